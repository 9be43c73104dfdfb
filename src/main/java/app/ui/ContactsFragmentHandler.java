/*
 * Handles the contacts tab's callbacks, one per kind, sharing the fragment's binding,
 * selectedItems and pendingItems. Kind 0 starts a background contacts load and wires up search,
 * the add button, the search pill and the fast-scroller colors. Kind 1 stores a loaded list,
 * merges in pending items and posts an adapter rebuild to the UI thread. Kind 2 filters
 * selectedItems by the search text, and any other kind reloads contacts when given true. Kind 0
 * registers a kind-2 handler on the search field, so each filter runs against the list that kind 1
 * last stored.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.lordatec.commons.models.SimpleContact;

import java.util.ArrayList;

import app.blocklist.ActionClickListener;
import app.blocklist.ActionRunner;
import app.ui.binding.ContactsBinding;
import app.util.AppUtils;
import common.ContextExtensions;
import contacts.PhoneNumber;
import dialogs.AttachmentListener;
import listeners.ClickListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import messaging.BackgroundExecutor;
import mime.MimeTypes;
import tint.TintUtils;
import views.ViewFinder;

public final class ContactsFragmentHandler implements Function1<Object, Unit> {
    public final int kind;
    public final ContactsFragment fragment;

    public ContactsFragmentHandler(ContactsFragment contactsFragment, int kind) {
        this.kind = kind;
        fragment = contactsFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                ContactsFragment contactsFragment = fragment;
                ActionRunner actionRunner = new ActionRunner(11, contactsFragment);
                Context loadContext = contactsFragment.requireContext();
                // The contacts cursor is fetched on the calling thread; only the work
                // AttachmentListener does with it runs in the background.
                Cursor cursor = ContextExtensions.getContactsCursor(loadContext);
                BackgroundExecutor.runInBackground(new AttachmentListener(contactsFragment, loadContext, cursor, actionRunner, 1));
                ContactsBinding binding = contactsFragment.binding;
                // checkNotNull throws if the fragment's binding is null here, so this setup needs
                // the fragment's view to exist.
                Intrinsics.checkNotNull(binding);
                // Every text change reruns the kind-2 filter with the new text.
                ViewFinder.onTextChanged(binding.searchEditText, new ContactsFragmentHandler(contactsFragment, 2));
                Context context = contactsFragment.requireContext();
                ContactsBinding binding2 = contactsFragment.binding;
                Intrinsics.checkNotNull(binding2);
                TintUtils.applyColorFilter(binding2.addContactButton, com.lordatec.commons.ThemeColors.getTextColor(context));
                ContactsBinding binding3 = contactsFragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.addContactButton.setOnClickListener(new ClickListener(contactsFragment, 4, context));
                ContactsBinding binding4 = contactsFragment.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.searchPillLabel2.setOnClickListener(new ActionClickListener(7, contactsFragment));
                // The primary color drives the pressed letter and the thumb, and the thumb's text
                // uses the contrast color so its label stands out against the thumb.
                int primaryColor = com.lordatec.commons.ThemeColors.getPrimaryColor(context);
                ContactsBinding binding5 = contactsFragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.fastScroller.setTextColor(AppUtils.colorStateListOf(com.lordatec.commons.ThemeColors.getTextColor(context)));
                ContactsBinding binding6 = contactsFragment.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.fastScroller.setPressedTextColor(primaryColor);
                ContactsBinding binding7 = contactsFragment.binding;
                Intrinsics.checkNotNull(binding7);
                FastScrollerThumbView thumbView = binding7.fastScrollerThumb;
                ContactsBinding scrollerBinding = contactsFragment.binding;
                Intrinsics.checkNotNull(scrollerBinding);
                thumbView.setupWithFastScroller(scrollerBinding.fastScroller);
                ContactsBinding binding8 = contactsFragment.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.fastScrollerThumb.setTextColor(AppUtils.getContrastColor(primaryColor));
                ContactsBinding binding9 = contactsFragment.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.fastScrollerThumb.setThumbColor(AppUtils.colorStateListOf(primaryColor));
                return Unit.INSTANCE;
            case 1:
                ArrayList contacts = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(contacts, "it");
                ContactsFragment contactsFragment2 = fragment;
                // The incoming list replaces selectedItems by reference. pendingItems are appended
                // and the combined list is sorted only when there are any, so otherwise the loaded
                // order is kept.
                contactsFragment2.selectedItems = contacts;
                if (!contactsFragment2.pendingItems.isEmpty()) {
                    contactsFragment2.selectedItems.addAll(contactsFragment2.pendingItems);
                    CollectionsKt.sort(contactsFragment2.selectedItems);
                }
                // getActivity() is null once the fragment is detached, and the rebuild is then
                // skipped; FragmentViewRunnable kind 1 rechecks isAdded and binding on the UI
                // thread.
                Activity activity = contactsFragment2.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new FragmentViewRunnable(contactsFragment2, 1));
                }
                return Unit.INSTANCE;
            case 2:
                String searchString = (String) obj;
                Intrinsics.checkNotNullParameter(searchString, "searchString");
                ArrayList matches = new ArrayList();
                ContactsFragment contactsFragment3 = fragment;
                ArrayList<SimpleContact> arrayList2 = contactsFragment3.selectedItems;
                // A contact matches if any phone number's normalized form contains the text,
                // ignoring case, or if its name matches in one of three ways: raw name against raw
                // text, raw name against normalized text, or normalized name against raw text. An
                // empty search matches every contact, since every string contains the empty
                // string.
                for (SimpleContact simpleContact : arrayList2) {
                    ArrayList<PhoneNumber> phoneNumbers = simpleContact.getPhoneNumbers();
                    boolean numberMatches = false;
                    for (PhoneNumber phoneNumber : phoneNumbers) {
                        if (StringsKt.contains(phoneNumber.normalizedNumber, searchString, true)) {
                            numberMatches = true;
                            // One matching number is enough, so the number loop stops there.
                            break;
                        }
                    }
                    if (!numberMatches && !StringsKt.contains(simpleContact.getName(), searchString, true) && !StringsKt.contains(simpleContact.getName(), MimeTypes.normalizeString(searchString), true) && !StringsKt.contains(MimeTypes.normalizeString(simpleContact.getName()), searchString, true)) {
                        continue;
                    }
                    matches.add(simpleContact);
                }
                // Matches are ordered by a SearchComparator built from the same text and then
                // shown. selectedItems itself is not filtered, so the next search still sees every
                // contact.
                CollectionsKt.sortWith(matches, new SearchComparator(searchString, 0));
                contactsFragment3.setupAdapter(matches);
                ContactsBinding binding10 = contactsFragment3.binding;
                Intrinsics.checkNotNull(binding10);
                // The add-contact button shows only for searches longer than two characters, e.g.
                // "abc" shows it and "ab" hides it.
                com.lordatec.commons.ViewUtils.showIf(binding10.addContactButton, searchString.length() > 2);
                return Unit.INSTANCE;
            default:
                // Reloads the same way as the first step of kind 0, but only when passed true;
                // false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    ContactsFragment contactsFragment4 = fragment;
                    ActionRunner actionRunner2 = new ActionRunner(11, contactsFragment4);
                    Context reloadContext = contactsFragment4.requireContext();
                    Cursor reloadCursor = ContextExtensions.getContactsCursor(reloadContext);
                    BackgroundExecutor.runInBackground(new AttachmentListener(contactsFragment4, reloadContext, reloadCursor, actionRunner2, 1));
                }
                return Unit.INSTANCE;
        }
    }
}
