/*
 * Returns the activity's ViewModelStore, read each time it is invoked rather than at construction.
 */
package com.example.translateall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
