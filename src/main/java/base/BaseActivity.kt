package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity that inflates its view binding in onCreate, sets it as the content view and exposes it
 * as [binding].
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity() {

    /**
     * Null until onCreate; reading binding before then throws NullPointerException.
     */
    private var _binding: VB? = null

    /** Valid from onCreate on. */
    val binding: VB get() = _binding!!

    /** Called before super.onCreate, so a theme set here applies to every view. */
    open fun applyTheme() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }
}
