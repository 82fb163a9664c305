package app.rooms

import repository.RoomDBRepository

/**
 * Holds no state beyond the repository it reads favourites from.
 */
class ObserveFavoritesUseCase(
    private val roomDBRepository: RoomDBRepository
) {
    /**
     * Returns whatever roomDBRepository.getFavorites produces, with no dispatcher switch or mapping.
     */
    fun getFavorites() = roomDBRepository.getFavorites()
}
