package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordatec.messages.activities.ThreadActivity

/**
 * kind selects both the behaviour and the type target is cast to: 0 for ThreadActivity. A
 * mismatched target fails with ClassCastException.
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
                val lastVisibleIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                // Example: with itemCount at 100 and scrollDownThreshold 5, positions 95 and up
                // hide the button. No child gives -1 and shows it.
                if (lastVisibleIndex >= activity.getThreadAdapter().itemCount - activity.scrollDownThreshold) {
                    activity.binding.scrollDownButton.hide()
                } else {
                    activity.binding.scrollDownButton.show()
                    // Shown during a layout pass, the button was measured while gone and is laid out at
                    // 0x0: it is measured again once the pass is over.
                    if (view.isInLayout) activity.binding.scrollDownButton.post { activity.binding.scrollDownButton.requestLayout() }
                }
            }
        }
    }
}
