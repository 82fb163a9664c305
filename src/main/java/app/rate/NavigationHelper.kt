/*
 * Moves a fragment on by handing its directions to the navigation controller found from the
 * fragment's host.
 */
package app.rate

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

object NavigationHelper {
    /** Follows [directions] from [fragment]'s nav controller. */
    fun navigate(fragment: Fragment, directions: NavDirections) {
        fragment.findNavController().navigate(directions)
    }
}
