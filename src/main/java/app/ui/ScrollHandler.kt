package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.lordatec.messages.activities.ThreadActivity

/**
 * kind selects both the behaviour and the type target is cast to: 0 for ThreadActivity, 1 for
 * RecyclerViewFastScroller, anything else for z0.s_2. A mismatched target fails with
 * ClassCastException.
 */
class ScrollHandler(val kind: Int, val target: Any) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        view: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        when (kind) {
            0 -> {
                // Toggles the scroll-down button depending on whether the last messages are visible.
                val activity = target as ThreadActivity
                val layoutManager = activity.binding.messagesList.layoutManager as LinearLayoutManager
                val lastVisiblePosition =
                    layoutManager.Q0(layoutManager.childCount - 1, -1, true, false)
                // Example: with a() at 100 and scrollDownThreshold 5, positions 95 and up call
                // d(true). No child gives -1 and calls f(true).
                val lastVisibleIndex = if (lastVisiblePosition != null) layoutManager.getPosition(
                    lastVisiblePosition
                ) else -1
                if (lastVisibleIndex >= activity.getThreadAdapter().a() - activity.scrollDownThreshold) {
                    activity.binding.scrollDownButton.d(true)
                } else {
                    activity.binding.scrollDownButton.f(true)
                }
            }
            1 -> {
                // Keeps the fast scroller handle in sync with the list position.
                val fs = target as RecyclerViewFastScroller
                if (!fs.D || !fs.p) {
                    // J is a running offset built from dy. The manual vertical path uses it with
                    // fullContentHeight in place of the view's own offset, so it stays in sync
                    // only if every such event adds to it.
                    fs.J += dy
                    val recyclerView = view
                    val orientation = (recyclerView.layoutManager as LinearLayoutManager).orientation
                    val scrollMetrics = if (orientation == 0) {
                        i5.m_2(
                            recyclerView.computeHorizontalScrollRange(),
                            recyclerView.computeHorizontalScrollExtent(),
                            recyclerView.computeHorizontalScrollOffset()
                        )
                    } else if (orientation == 1) {
                        if (fs.calculateScrollPositionManually) {
                            i5.m_2(
                                fs.fullContentHeight,
                                recyclerView.computeVerticalScrollExtent(),
                                fs.J
                            )
                        } else {
                            i5.m_2(
                                recyclerView.computeVerticalScrollRange(),
                                recyclerView.computeVerticalScrollExtent(),
                                recyclerView.computeVerticalScrollOffset()
                            )
                        }
                    } else {
                        throw IllegalStateException("The orientation of the LinearLayoutManager should be horizontal or vertical")
                    }
                    val computeScrollRange = scrollMetrics.o
                    val computeScrollExtent = scrollMetrics.p
                    val computeScrollOffset = scrollMetrics.q
                    // Content that fits (extent >= range) has nothing to scroll. This guard also
                    // keeps range - extent from being zero in the division below.
                    if (computeScrollExtent < computeScrollRange) {
                        if (dy != 0 && orientation == 1) {
                            RecyclerViewFastScroller.d(
                                fs.handleImageView,
                                true
                            )
                            fs.handleImageView.setEnabled(
                                true
                            )
                            fs.trackView.setEnabled(
                                true
                            )
                        }
                        val d = RecyclerViewFastScroller.b(fs)
                        // Handle position is the offset over the scrollable distance, scaled by
                        // the track length left after d. Example: range 2000, extent 500, offset
                        // 750 and d 100 give 0.5 * 400 = 200.
                        val f = computeScrollOffset.toFloat() / (computeScrollRange - computeScrollExtent).toFloat() * (computeScrollExtent - d)
                        if (dy != 0 && orientation == 1 || dx != 0 && orientation == 0) {
                            fs.e(f)
                        }
                    } else if (dx != 0 && orientation == 0) {
                        RecyclerViewFastScroller.d(
                            fs.handleImageView,
                            false
                        )
                        fs.trackView.setEnabled(
                            false
                        )
                        fs.handleImageView.setEnabled(
                            false
                        )
                    }
                }
            }
            else -> {
                // Recomputes the thumb sizes and positions of the list's built-in fast scroller.
                val listener = target as z0.s_2
                val horizontal = view.computeHorizontalScrollOffset()
                val vertical = view.computeVerticalScrollOffset()
                val minScrollSize = listener.a
                val verticalRange = listener.s.computeVerticalScrollRange()
                val verticalSize = listener.r
                // A thumb is needed only when content exceeds the viewport and the viewport is at
                // least the minimum size a.
                val verticalNeeded = verticalRange - verticalSize > 0 && verticalSize >= minScrollSize
                listener.t = verticalNeeded
                val horizontalRange = listener.s.computeHorizontalScrollRange()
                val horizontalSize = listener.q
                val horizontalNeeded = horizontalRange - horizontalSize > 0 && horizontalSize >= minScrollSize
                listener.u = horizontalNeeded
                if (!verticalNeeded && !horizontalNeeded) {
                    if (listener.v != 0) {
                        listener.l(0)
                    }
                } else {
                    if (verticalNeeded) {
                        val f = verticalSize.toFloat()
                        // Example: size 500, offset 750 and range 2000 give (250 + 750) * 500 /
                        // 2000 = 250. k then is min(500, 250000 / 2000) = 125.
                        val scrollPercentage = (f / 2.0f + vertical) * f / verticalRange
                        listener.l = scrollPercentage.toInt()
                        listener.k = Math.min(
                            verticalSize,
                            verticalSize * verticalSize / verticalRange
                        )
                    }
                    // Reads u, which was set just above to horizontalNeeded.
                    if (listener.u) {
                        val f2 = horizontalSize.toFloat()
                        val scrollPercentage2 = (f2 / 2.0f + horizontal) * f2 / horizontalRange
                        listener.o = scrollPercentage2.toInt()
                        listener.n = Math.min(
                            horizontalSize,
                            horizontalSize * horizontalSize / horizontalRange
                        )
                    }
                    val state = listener.v
                    if (state == 0 || state == 1) {
                        listener.l(1)
                    }
                }
            }
        }
    }
}
