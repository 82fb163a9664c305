/*
 * Returns the activity's default ViewModel factory, reading the property each time it is invoked
 * rather than once at construction.
 */
package com.example.translateall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
