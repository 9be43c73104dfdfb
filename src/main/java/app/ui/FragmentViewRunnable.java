package app.ui;

import android.view.ViewGroup;

import app.ui.binding.ContactsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of three view steps chosen by kind. 0 posts the header measure (kind 2), 1 rebuilds the
 * adapter, and any other value sets the content's top margin to the header height.
 */
public final class FragmentViewRunnable implements Runnable {
    public final int kind;
    public final ContactsFragment fragment;

    public FragmentViewRunnable(ContactsFragment contactsFragment, int kind) {
        this.kind = kind;
        fragment = contactsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ContactsFragment headerFragment = fragment;
                ContactsBinding contactsBinding = headerFragment.binding;
                // The fragment's view may be gone by the time a retry runs.
                if (contactsBinding == null) {
                    return;
                }
                // The measure runs later from the header's message queue instead of immediately.
                contactsBinding.emptyView.post(new FragmentViewRunnable(headerFragment, 2));
                return;
            case 1:
                ContactsFragment contactsFragment = fragment;
                // This arrives through runOnUiThread and may run after the fragment is detached.
                if (contactsFragment.isAdded() && contactsFragment.binding != null) {
                    contactsFragment.setupAdapter(contactsFragment.selectedItems);
                }
                return;
            default:
                ContactsFragment contactsFragment2 = fragment;
                ContactsBinding binding = contactsFragment2.binding;
                if (binding == null) {
                    return;
                }
                int height = binding.emptyView.getHeight();
                if (height <= 0) {
                    // The header is not laid out yet: check again shortly
                    ContactsBinding binding2 = contactsFragment2.binding;
                    Intrinsics.checkNotNull(binding2);
                    // There is no retry limit. It goes back through kind 0 every 50 ms until the
                    // header height is positive, or until the fragment's view is gone.
                    binding2.emptyView.postDelayed(new FragmentViewRunnable(contactsFragment2, 0), 50L);
                    return;
                }
                ContactsBinding binding3 = contactsFragment2.binding;
                Intrinsics.checkNotNull(binding3);
                ViewGroup.LayoutParams layoutParams = binding3.content.getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginParams != null) {
                    // Only MarginLayoutParams are changed. Any other layout params keep their
                    // margin.
                    marginParams.topMargin = height;
                    ContactsBinding binding4 = contactsFragment2.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.content.setLayoutParams(marginParams);
                    return;
                }
                return;
        }
    }
}
