package onboarding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Turns a binder and a binding modifier into a page modifier working on the page's root view. */
object PageBinding {
    /**
     * The binder runs on each call, so every bind gets a fresh binding and controller.
     */
    fun <VB : ViewBinding> create(binder: (View) -> VB, modifier: (VB) -> PageController?): (View) -> PageController? =
        { view -> modifier(binder(view)) }
}
