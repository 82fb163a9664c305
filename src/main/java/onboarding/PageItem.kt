package onboarding

import androidx.annotation.LayoutRes
import android.view.View

/** One onboarding page: its layout and the modifier that wires the inflated page. */
class PageItem(@LayoutRes val layoutId: Int, val modifier: ((View) -> PageController?)?)
