package fragments

import androidx.fragment.app.Fragment

/**
 * Base of the translate module's screens.
 */
abstract class BaseFragment : Fragment()
