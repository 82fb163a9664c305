/*
 * Supplies ViewModel creation extras, taking them from the given producer when there is one and
 * otherwise from the activity's defaults.
 */
package com.example.translateall

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetterThree(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies only when the producer itself is null, because a producer always
        // returns non-null extras.
        return extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
    }
}
