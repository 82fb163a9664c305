/*
 * Wraps a plain function as a LiveData observer that forwards each new value to it.
 */
package com.example.translateall

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so two
     * wrappers of one function match; hashCode follows the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
