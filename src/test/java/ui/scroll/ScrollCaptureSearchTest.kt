/*
 * Runs ScrollCaptureSearch over hand-built semantics trees: node() gives each node a
 * configuration, window bounds and children, and search() collects what collectCandidates reports
 * from the root at depth 0. The tests fix which nodes count as scrollable, the order, depth and
 * rounded bounds of candidates, the failure on a node without a coordinator, and the motion scale
 * EmptyScrollContext sets.
 */
package ui.scroll

import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlinx.coroutines.Dispatchers

class ScrollCaptureSearchTest {

    private val props = SemanticsProperties.INSTANCE

    /** A node; [max] set = vertically scrollable list scrolled to the top (value 0) with that max. */
    private fun node(
        max: Float? = null, bounds: Rect? = Rect(0f, 0f, 100f, 100f),
        disabled: Boolean = false, invisible: Boolean = false, children: List<SemanticsNode> = emptyList(),
    ): SemanticsNode {
        val config = SemanticsConfiguration()
        if (max != null) {
            config.set(props.verticalScrollAxisRange, ScrollAxisRange({ 0f }, { max }, false))
            // A do-nothing scroll action; the range alone does not make a node scrollable, as
            // scrollRuleAndMissingCoordinator shows.
            config.set(SemanticsActions.INSTANCE.scrollByOffset) { _: Any?, _: Any? -> Unit }
        }
        if (disabled) config.set(props.disabled, Unit)
        if (invisible) config.set(props.invisibleToUser, Unit)
        // No bounds means no coordinator.
        return SemanticsNode(config, bounds?.let { NodeCoordinator(it) }, children)
    }

    private fun search(root: SemanticsNode) = mutableListOf<ScrollCaptureCandidate>().also { found ->
        ScrollCaptureSearch.collectCandidates(root, 0) { found += it }
    }

    @Test
    fun findsScrollableNodesAndSkipsTheRest() {
        // Fractional bounds to check rounding: 10.4 becomes 10 and 60.6 becomes 61.
        val inner = node(max = 50f, bounds = Rect(10f, 10.4f, 90f, 60.6f))
        val list = node(max = 300f, children = listOf(inner))
        val wrapped = node(max = 200f)
        val root = node(children = listOf(
            node(children = listOf(wrapped)),                  // plain parent: searched through
            list,                                               // at the top, max > 0: a candidate
            node(max = 0f),                                     // nothing to scroll
            node(max = 100f, disabled = true),
            node(max = 100f, invisible = true),
            node(max = 100f, bounds = Rect(5f, 5f, 5f, 50f)),   // empty bounds
        ))
        val found = search(root)
        // Later children first; a parent is reported before its nested candidate, one level deeper.
        assertEquals(listOf(list, inner, wrapped), found.map { it.node })
        // Depth grows only under candidates: wrapped sits two levels below the root, behind a
        // plain parent, yet is reported at 1, like list, while inner under list gets 2.
        assertEquals(listOf(1, 2, 1), found.map { it.depth })
        assertEquals(listOf(10, 10, 90, 61), found[1].viewportBoundsInWindow.let { listOf(it.left, it.top, it.right, it.bottom) })
    }

    @Test
    fun scrollRuleAndMissingCoordinator() {
        assertFalse(ScrollCaptureSearch.canScroll(node()))
        val rangeOnly = SemanticsConfiguration().apply {
            set(props.verticalScrollAxisRange, ScrollAxisRange({ 0f }, { 10f }, false))
        }
        assertFalse(ScrollCaptureSearch.canScroll(SemanticsNode(rangeOnly, null, emptyList())))
        // The child has nothing to scroll, yet its missing coordinator still makes the search
        // throw.
        assertThrows(IllegalStateException::class.java) { search(node(children = listOf(node(bounds = null)))) }
    }

    @Test
    fun emptyScrollContextEndsMotionAtOnceAndIsFoundByItsKey() {
        val context = Dispatchers.Unconfined + EmptyScrollContext.instance
        assertSame(EmptyScrollContext.instance, context[MotionDurationScale.Key])
        // A scale factor of 0 makes motion durations zero.
        assertEquals(0f, context[MotionDurationScale.Key]!!.scaleFactor, 0f)
        // Removing the element leaves just the dispatcher, so the instance adds nothing else.
        assertSame(Dispatchers.Unconfined, context.minusKey(MotionDurationScale.Key))
    }
}
