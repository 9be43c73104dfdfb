/*
 * Bundles many unrelated deferred actions behind one zero-argument function. The kind given at
 * construction picks a branch in invoke, and arg is cast to whatever that branch needs, so a kind
 * paired with the wrong arg fails with a ClassCastException when invoked. Most branches work on UI
 * objects directly. Kinds 11, 14 and 18 build a repository and hand a task to BackgroundExecutor.
 * Kind 16 reads the database itself and then posts the result through runOnUiThread. Kind 6
 * returns the supplier's value, the fallback returns an iterator, and every other branch returns
 * Unit.
 */
package app.blocklist

import app.callbacks.CursorRowReader
import app.chat.bind.ConversationAdapter
import app.common.FragmentCallback
import app.common.ImageLoadListener
import app.data.DataRepository
import app.export.ImportFragment
import app.export.PagerFragment
import app.main.PagerHolder
import app.models.NamedEntry
import app.pages.PagerPage
import app.ui.BaseActivity
import app.ui.ContactsFragment
import app.ui.ContactsFragmentHandler
import app.ui.ConversationContactsHandler
import app.ui.HomeFragment
import common.ContextExtensions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.room.util.performBlocking
import com.lordatec.commons.views.Breadcrumbs
import com.lordatec.commons.views.LineColorPicker
import com.lordatec.messages.activities.NewConversationActivity
import com.lordatec.messages.activities.SplashActivity
import messaging.BackgroundExecutor
import messaging.MessagingRepository
import messaging.ValueSupplier

// Runs one of several deferred actions, chosen by kind, on the given argument.
class ActionRunner(
    val kind: Int,
    val arg: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = (arg as BaseActivity)
                val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                // Tries the document-tree picker first; any Exception from that launch falls
                // through to a second attempt with a wildcard type set on the same intent.
                try { activity.startActivityForResult(intent, 1001); Unit
                } catch (exception: Exception) {
                    intent.type = "*/*"
                    // On the second attempt, ActivityNotFoundException is caught before the
                    // general Exception, so a missing handler shows one toast and any other
                    // failure shows a different one.
                    try { activity.startActivityForResult(intent, 1001); Unit
                    } catch (activityNotFound: ActivityNotFoundException) {
                        ContextExtensions.showToast(activity, 2131887258, 1); Unit
                    } catch (anyException: Exception) {
                        ContextExtensions.showToast(activity, 2131887371, 0); Unit
                    }
                }
                Unit
            }
            1 -> {
                val splash = (arg as SplashActivity)
                // Defers the follow-up action by 1000 ms on the splash activity's handler instead
                // of running it now.
                splash.handler.postDelayed(ActivityRunnable(8, splash), 1000L)
                Unit
            }
            4 -> { val holder = arg as PagerHolder
                // Assumes the adapter holds at least three items. Each page gets true only when
                // its index equals the current item: currentItem 1 selects page 1 and deselects
                // pages 0 and 2. Null pages are skipped.
                for (i in 0 until 3) (holder.adapter.items[i] as PagerPage?)?.onSelectionChanged(holder.pager.currentItem == i)
                Unit }
            5 -> {
                val editText = arg as AppCompatEditText
                // Puts the cursor after the last character; an empty field gives position 0.
                editText.setSelection(editText.text.toString().length)
                Unit
            }
            6 -> (arg as ValueSupplier).get()
            8 -> {
                val breadcrumbs = arg as Breadcrumbs
                // Records the left edge of the first crumb, or 0 while the holder has no children.
                breadcrumbs.firstItemX = if (breadcrumbs.itemsHolder.childCount > 0) breadcrumbs.itemsHolder.getChildAt(0).left else 0
                Unit
            }
            9 -> {
                val picker = arg as LineColorPicker
                // Falls back to the view's own width only while pickerWidth is still 0.
                if (picker.pickerWidth == 0) picker.pickerWidth = picker.width
                // Swatches are built only once; the flag is set first, and removeAllViews clears
                // any earlier children before one swatch per color is added.
                if (!picker.wasInit) {
                    picker.wasInit = true
                    picker.removeAllViews()
                    val inflater = LayoutInflater.from(picker.context)
                    for (color in picker.colors) {
                        val itemView = inflater.inflate(2131492981, picker, false)
                        itemView.setBackgroundColor(color)
                        picker.addView(itemView)
                    }
                    // Only the swatch at lastColorIndex has its vertical margins cleared;
                    // getChildAt gives null for an index outside the children, which skips this.
                    val child = picker.getChildAt(picker.lastColorIndex)
                    if (child != null) {
                        val params = child.layoutParams as LinearLayout.LayoutParams
                        params.bottomMargin = 0
                        params.topMargin = 0
                        child.requestLayout()
                    }
                }
                Unit
            }
            11 -> { val fragment = arg as ContactsFragment
                val context = fragment.requireContext()
                val repository = MessagingRepository(context)
                val handler = ContactsFragmentHandler(fragment, 1)
                BackgroundExecutor.runInBackground(BackgroundTask(repository, 9, handler))
                Unit }
            12 -> { val activity = arg as BaseActivity
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                activity.startActivity(intent)
                Unit }
            // binding!! throws if the binding is null, and an adapter that isn't a
            // ConversationAdapter is left untouched.
            13 -> { val fragment = arg as HomeFragment
                (fragment.binding!!.recyclerView.adapter as? ConversationAdapter)?.notifyDataSetChanged()
                Unit }
            14 -> { val activity = arg as NewConversationActivity
                val repository = MessagingRepository(activity)
                val handler = ConversationContactsHandler(activity, 0)
                BackgroundExecutor.runInBackground(BackgroundTask(repository, 9, handler))
                Unit }
            15 -> {
                ContextExtensions.updateUI(arg as BaseActivity)
                Unit
            }
            16 -> {
                val adapter = arg as ConversationAdapter
                // names is filled from entries only after the query, so a failed query still posts
                // an empty map.
                val names = HashMap<Long, String?>()
                names.clear()
                val activity = adapter.activity
                val entries = HashMap<Long, String?>()
                // performBlocking runs the CursorRowReader query on the calling thread; any
                // exception is printed and leaves entries empty.
                try {
                    @Suppress("UNCHECKED_CAST")
                    val rows = performBlocking(ContextExtensions.getDatabaseDao(activity).database, true, false, CursorRowReader(5)) as List<NamedEntry>
                    for (row in rows) {
                        // If an id appears more than once, the name from the last row wins.
                        entries[row.id] = row.name
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                for ((key, value) in entries) {
                    names[key] = value
                }
                // The collected names reach the adapter on the UI thread through
                // ImageLoadListener.
                activity.runOnUiThread(ImageLoadListener(adapter, 21, names))
                Unit
            }
            17 -> { val fragment = arg as PagerFragment
                // Same selection update as kind 4, but nothing happens when the pager or the
                // adapter is null.
                fragment.pager?.let { pager ->
                    for (i in 0 until 3) fragment.adapter?.let { pagesAdapter -> (pagesAdapter.items[i] as PagerPage?)?.onSelectionChanged(pager.currentItem == i) }
                }
                Unit }
            18 -> { val fragment = arg as ImportFragment
                // The cast throws unless requireActivity() returns a BaseActivity.
                val activity = fragment.requireActivity() as BaseActivity
                val repository = DataRepository(activity)
                val items = fragment.items
                val callback = FragmentCallback(28, fragment)
                // Imports the fragment's items off the main thread, with a FragmentCallback bound
                // to the fragment.
                BackgroundExecutor.runInBackground(ImportTask(items, repository, callback, 11))
                Unit }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val array = arg as Array<Any?>
                // Any unlisted kind, including 2, 3, 7 and 10, treats arg as an array and returns
                // an iterator over it instead of Unit.
                array.iterator() }
        }
    }
}
