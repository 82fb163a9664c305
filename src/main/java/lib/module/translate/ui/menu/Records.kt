package lib.module.translate.ui.menu

import android.app.Application
import app.ads2.BaseApplication
import app.ads2.DaggerAppComponent
import repository.RoomDBRepository

/**
 * The app graph's single repository of translation records, for view models that this module
 * builds itself.
 */
fun recordRepository(application: Application): RoomDBRepository =
    ((application as BaseApplication).generatedComponent() as DaggerAppComponent.AppComponentImpl)
        .roomRepositoryProvider.get() as RoomDBRepository
