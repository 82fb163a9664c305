/*
 * Injects a notification listener's dependencies from its Hilt service component before the
 * service starts.
 */
package base

import android.service.notification.NotificationListenerService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import lib.module.chat.service.NotificationListener
import lib.module.chat.service.NotificationListener_GeneratedInjector

/**
 * Notification listener base that injects the listener from the service component in onCreate,
 * before the service does any work.
 */
abstract class BaseNotificationListener : NotificationListenerService(),
    GeneratedComponentManagerHolder {
    private var componentManager: ServiceComponentManager? = null
    private var injected = false

    override fun onCreate() {
        // Runs before super.onCreate, so injected fields are set before any service work.
        inject()
        super.onCreate()
    }

    protected open fun inject() {
        // The flag makes repeat calls do nothing; the cast requires the subclass to be a
        // NotificationListener.
        if (!injected) {
            injected = true
            (generatedComponent() as NotificationListener_GeneratedInjector)
                .inject(this as NotificationListener)
        }
    }

    override fun componentManager(): ServiceComponentManager {
        // Created on first use and kept, so every call returns the same manager.
        return componentManager ?: ServiceComponentManager(this).also { componentManager = it }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()
}
