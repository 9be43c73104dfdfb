/*
 * Lists contacts. onCreateView inflates the layout and builds binding, throwing if a required view
 * is missing. onViewCreated then sets up insets handling, keyboard focus and the blurred search
 * pill, and asks a BaseActivity host for permission 5 through ContactsFragmentHandler.
 * setupAdapter fills the list, creating ContactsAdapter on first use and refreshing it afterwards,
 * and switches between the empty state and a blurred header card with a fast scroller. binding
 * exists from onCreateView until onDestroyView, and onResume, onViewCreated and setupAdapter
 * dereference it with !!. The companion's openThread starts ThreadActivity with the thread extras.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.blocklist.ViewInsetsListener
import app.chat.bind.ContactsAdapter
import app.ui.binding.ContactsBinding
import app.util.AppUtils.Companion.hideKeyboard
import collectors.ContactSectionLabel
import com.google.gson.Gson
import common.ContextExtensions
import tint.TintUtils
import com.google.android.material.card.MaterialCardView
import com.lordatec.commons.models.SimpleContact
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import com.lordatec.commons.views.MyEditText
import com.lordatec.commons.views.MyRecyclerView
import com.lordatec.commons.views.MyTextView
import com.lordatec.messages.R
import com.lordatec.messages.activities.ThreadActivity
import eightbitlab.com.blurview.BlurView

class ContactsFragment : Fragment() {

    companion object {
        // Opens the conversation for the given number(s); several numbers are passed on as one serialized value.
        fun openThread(fragment: ContactsFragment, phoneNumber: String, title: String) {
            // Delegates with an empty starting text.
            openThread(fragment.requireActivity(), phoneNumber, title, "")
        }

        // The same from any screen (the new conversation screen's too), with the text to start with.
        fun openThread(activity: Activity, phoneNumber: String, title: String, text: String) {
            (activity as? BaseActivity)?.let { it.hideKeyboard() }
            // Example: "123;456" gives two numbers, so thread_number becomes their serialized form
            // from Gson. A single number is passed through unchanged.
            val numbers = phoneNumber.split(";").toSet()
            var threadNumber: String = phoneNumber
            // Duplicates collapse in the set: "123;123" gives a set of size 1, so thread_number
            // keeps the raw string, separator included.
            if (numbers.size != 1) {
                threadNumber = Gson().toJson(numbers)
            }
            val intent = Intent(activity, ThreadActivity::class.java)
            val context = activity
            var threadId = 0L
            // If getOrCreateThreadId throws, the exception is dropped and thread_id stays 0, but
            // ThreadActivity is still started.
            try {
                // The deduplicated set is passed here, not the raw string.
                threadId = Telephony.Threads.getOrCreateThreadId(context, numbers)
            } catch (e: Exception) {
            }
            intent.putExtra("thread_id", threadId)
            intent.putExtra("thread_title", title)
            intent.putExtra("thread_text", text)
            intent.putExtra("thread_number", threadNumber)
            activity.startActivity(intent)
        }
    }
    @JvmField var binding: ContactsBinding? = null
    @JvmField var selectedItems = ArrayList<SimpleContact>()
    @JvmField var pendingItems = ArrayList<SimpleContact>()
    /**
     * Taken in onViewCreated from emptyView's top padding before the insets listener is attached,
     * so it holds the layout's own padding.
     */
    var headerPaddingTop = 0

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // Runs on every resume, so these colours are read from ThemeColors again each time the
        // fragment comes back.
        binding!!.searchPillLabel2.setTextColor(com.lordatec.commons.ThemeColors.getPrimaryColor(context))
        ContextExtensions.underlineText(binding!!.searchPillLabel2)
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        binding!!.searchPillScroll.setTextColor(-1)
        TintUtils.applyColorFilter(binding!!.addContactButton, com.lordatec.commons.ThemeColors.getTextColor(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_contacts, container, false)
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val coordinatorLayout = view as CoordinatorLayout
        // Like generated view bindings, fails with the name of the first missing view.
        var missingId = R.id.contacts_header_container
        // The loop body runs once. Each break jumps past it to the throw, with missingId naming
        // the view whose lookup returned null.
        do {
            val relativelayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.contacts_header_container) ?: break
            missingId = R.id.contacts_fastScroller
            val fastscrollerview = ViewBindings.findChildViewById<FastScrollerView>(view, R.id.contacts_fastScroller) ?: break
            missingId = R.id.contacts_fastScroller_thumb
            val fastscrollerthumbview = ViewBindings.findChildViewById<FastScrollerThumbView>(view, R.id.contacts_fastScroller_thumb) ?: break
            missingId = R.id.contacts_list
            val myrecyclerview = ViewBindings.findChildViewById<MyRecyclerView>(view, R.id.contacts_list) ?: break
            missingId = R.id.contacts_header_view
            val blurview = ViewBindings.findChildViewById<BlurView>(view, R.id.contacts_header_view) ?: break
            missingId = R.id.contacts_message
            val materialcardview = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.contacts_message) ?: break
            missingId = R.id.empty_view
            val constraintlayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.empty_view) ?: break
            missingId = R.id.search_edit_text
            val myedittext = ViewBindings.findChildViewById<MyEditText>(view, R.id.search_edit_text) ?: break
            missingId = R.id.search_pill_blur
            val blurview2 = ViewBindings.findChildViewById<BlurView>(view, R.id.search_pill_blur) ?: break
            missingId = R.id.search_pill_container
            // search_pill_container is only checked for presence; it is not passed to
            // ContactsBinding.
            if ((ViewBindings.findChildViewById<FrameLayout>(view, R.id.search_pill_container)) == null) break
            missingId = R.id.search_pill_fade_left
            val imageview = ViewBindings.findChildViewById<ImageView>(view, R.id.search_pill_fade_left) ?: break
            missingId = R.id.search_pill_fade_right
            val imageview2 = ViewBindings.findChildViewById<ImageView>(view, R.id.search_pill_fade_right) ?: break
            missingId = R.id.search_pill_label_1
            val myTextView = ViewBindings.findChildViewById<MyTextView>(view, R.id.search_pill_label_1) ?: break
            missingId = R.id.search_pill_label_2
            val myTextView2 = ViewBindings.findChildViewById<MyTextView>(view, R.id.search_pill_label_2) ?: break
            missingId = R.id.search_pill_row
            val linearlayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.search_pill_row) ?: break
            missingId = R.id.search_pill_scroll
            val myTextView3 = ViewBindings.findChildViewById<MyTextView>(view, R.id.search_pill_scroll) ?: break
            missingId = R.id.search_pill_scroll_container
            val horizontalscrollview = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.search_pill_scroll_container) ?: break
            missingId = R.id.section_label
            val textview = ViewBindings.findChildViewById<TextView>(view, R.id.section_label) ?: break
            // The root and the seventeen views found above are passed in the order they were
            // looked up.
            binding =
                ContactsBinding(
                    coordinatorLayout,
                    relativelayout,
                    fastscrollerview,
                    fastscrollerthumbview,
                    myrecyclerview,
                    blurview,
                    materialcardview,
                    constraintlayout,
                    myedittext,
                    blurview2,
                    imageview,
                    imageview2,
                    myTextView,
                    myTextView2,
                    linearlayout,
                    myTextView3,
                    horizontalscrollview,
                    textview
                )
            // Reached only when every lookup succeeded.
            return coordinatorLayout
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // setupAdapter later switches this colour according to whether the list is empty.
        binding!!.sectionLabel.setTextColor(-1)
        // Read before the insets listener is attached below.
        headerPaddingTop = binding!!.emptyView.paddingTop
        val container = binding!!.emptyView
        val insetsListener = ViewInsetsListener(6, this)
        ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener)
        // post() queues the runnable on the view's message queue, so it runs after onViewCreated
        // has returned.
        binding!!.emptyView.post(FragmentViewRunnable(this, 2))
        val context = requireContext()
        com.lordatec.commons.ThemeColors.applyTextColor(context, binding!!.content)
        val activity = activity
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                window.setSoftInputMode(5)
            }
        }
        // Puts the cursor in the search field as soon as the view is set up.
        binding!!.searchEditText.requestFocus()
        val contentView = requireActivity().window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
        val decorBackground = requireActivity().window.decorView
            .background
        // The blur samples the content view. frameBackground gets the decor background, or white when the window
        // has no background.
        val blurOptions = binding!!.searchPillBlur.setupWith(contentView)
        blurOptions.frameBackground = decorBackground ?: ColorDrawable(Color.WHITE)
        // The header blur in setupAdapter uses a stronger radius of 15.
        blurOptions.blurRadius = 10f
        // Clipping to the background's outline makes the blurred pill take the shape of its
        // background drawable.
        binding!!.searchPillBlur.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding!!.searchPillBlur.clipToOutline = true
        (requireActivity() as? BaseActivity)?.handlePermission(
            5,
            ContactsFragmentHandler(this, 0)
        )
    }

    override fun onDestroyView() {
        // binding is cleared only after super.onDestroyView() has run.
        super.onDestroyView()
        // binding stays null until onCreateView() runs again. setupAdapter and onResume() dereference it with !!,
        // so they must run only while the view exists.
        binding = null
    }

    fun setupAdapter(
        contacts: ArrayList<SimpleContact>
    ) {
        // The empty state drives every visibility and styling choice below.
        val isEmpty = contacts.isEmpty()
        com.lordatec.commons.ViewUtils.showIf(binding!!.contactsList, !isEmpty)
        com.lordatec.commons.ViewUtils.showIf(binding!!.searchPillLabel1, isEmpty)
        // The second label is shown only when the list is empty and permission 5 is not granted.
        com.lordatec.commons.ViewUtils.showIf(
            binding!!.searchPillLabel2,
            isEmpty && !ContextExtensions.hasPermission(requireContext(), 5)
        )
        if (isEmpty) {
            // contacts_empty_filtered is used when ContextExtensions.hasPermission(requireContext(), 5) holds, and
            // contacts_empty otherwise.
            binding!!.searchPillLabel1.setText(
                getString(
                    if (ContextExtensions.hasPermission(requireContext(), 5)
                    )
                        R.string.contacts_empty_filtered
                    else
                        R.string.contacts_empty
                )
            )
        }
        // The adapter is created only on a call where the list has no adapter yet and the host is
        // a BaseActivity. Later calls reuse it.
        val baseActivity = requireActivity() as? BaseActivity
        val currentAdapter: ContactsAdapter
        val adapter = (binding!!.contactsList.adapter)
        if (adapter == null && baseActivity != null) {
            val list = binding!!.contactsList
            val clickAction =
                ContactClickAction(
                    baseActivity,
                    10,
                    this
                )
            // The adapter receives the list view together with the click action.
            currentAdapter = ContactsAdapter(baseActivity, contacts, list, clickAction)
            binding!!.contactsList.adapter = currentAdapter
        } else {
            currentAdapter = (adapter as ContactsAdapter)
            // ArrayList.hashCode depends on the elements, so a list with the same contents skips
            // the refresh through notifyDataSetChanged().
            if (contacts.hashCode() != currentAdapter.contacts.hashCode()) {
                // The adapter takes this list instance itself. Later changes to it reach the
                // adapter without going through this method.
                currentAdapter.contacts = contacts
                currentAdapter.notifyDataSetChanged()
            }
        }
        val fastscrollerview = binding!!.fastScroller
        val list = binding!!.contactsList
        val contactSectionLabel =
            ContactSectionLabel(contacts, 3)
        // The fast scroller is bound again on each call, with a ContactSectionLabel built over the
        // current contacts.
        fastscrollerview.setupWithRecyclerView(list, contactSectionLabel)
        // Without the dark card the title stands on the screen's background in the text colour.
        binding!!.sectionLabel.setTextColor(if (isEmpty) com.lordatec.commons.ThemeColors.getTextColor(requireContext()) else -1)
        if (isEmpty) {
            // Colour 0 is fully transparent, so the empty state shows no card fill and no stroke.
            binding!!.contactsMessage.setCardBackgroundColor(0)
            binding!!.contactsMessage.setStrokeWidth(0)
            binding!!.contactsMessage.setStrokeColor(0)
            // The blurred header is hidden while there are no contacts.
            com.lordatec.commons.ViewUtils.hide(binding!!.contactsHeaderView)
        } else {
            // Alpha 0xB3 is 179 of 255, about 70% opaque, over a dark grey.
            binding!!.contactsMessage.setCardBackgroundColor(
                Color.parseColor("#B3181818")
            )
            val density = resources.displayMetrics.density
            // One dp in pixels, truncated: a density of 2.75 gives 2.
            val strokeWidth = (1.0f * density).toInt()
            binding!!.contactsMessage.setStrokeWidth(strokeWidth)
            // -0x777778 as an ARGB int is 0xFF888888, an opaque grey.
            binding!!.contactsMessage.setStrokeColor(-0x777778)
            com.lordatec.commons.ViewUtils.show(binding!!.contactsHeaderView)
            val contentView = requireActivity().window.decorView
                .findViewById<ViewGroup>(android.R.id.content)
            val decorBackground = requireActivity().window.decorView
                .background
            // The same blur setup as the search pill in onViewCreated. It is redone on every call
            // that has contacts.
            val blurOptions = binding!!.contactsHeaderView.setupWith(contentView)
            blurOptions.frameBackground = decorBackground ?: ColorDrawable(Color.WHITE)
            blurOptions.blurRadius = 15f
            binding!!.contactsHeaderView.outlineProvider = ViewOutlineProvider.BACKGROUND
            binding!!.contactsHeaderView.clipToOutline = true
        }
    }

}
