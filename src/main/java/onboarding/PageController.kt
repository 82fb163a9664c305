package onboarding

/** A page's own behaviour, created by the page's modifier each time the page is bound. */
interface PageController {
    /** Called when the page has been bound. */
    fun onBind()

    /** The page's position from the pager's transformer: 0 centred, -1 / 1 one page off. */
    fun onTransform(position: Float)
}
