package app.rooms

import repository.RoomDBRepository

class ObserveFavoritesUseCase(
    private val roomDBRepository: RoomDBRepository
) {
    /**
     * Returns whatever roomDBRepository.getAll produces, with no dispatcher switch or mapping.
     */
    fun getFavorites() = roomDBRepository.getAll()
}
