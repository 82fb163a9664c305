// Stand-in for the private base-UI library's RTLImageView (not served by any registry): an
// ImageView that mirrors its picture when the layout direction is right-to-left.
package com.module.librarybaseui.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class RTLImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        scaleX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
    }
}
