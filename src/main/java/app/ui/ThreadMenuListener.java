/*
 * Handles the thread screen's popup menu by item id for the one ThreadActivity it holds. Each case
 * reads that activity's participants, thread id, details or binding. Some cases run a ThreadTask
 * on BackgroundExecutor directly, others hand the task to a ConfirmationDialog first, and the rest
 * start other screens or show and hide the attachment holder. The method returns true for every
 * known id, and for any id when the conversation has no participants.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import components.PromptDialog;
import com.lordatec.commons.models.SimpleContact;
import com.lordatec.messages.activities.ThreadActivity;
import com.lordatec.messages.activities.ThreadCustomizationActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.AppUtils;
import common.ContextExtensions;
import components.ConfirmationDialog;
import contacts.ContactHelper;
import contacts.PhoneNumber;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import messaging.BackgroundExecutor;
import models.ThreadDetails;

/**
 * The thread screen's menu: each item acts on the open conversation (its participants and thread
 * id); archiving, deleting, restoring and marking unread run as ThreadTask kinds.
 */
public final class ThreadMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ThreadActivity activity;

    public ThreadMenuListener(ThreadActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false only for an id with no case here, which tells the popup menu the click was not
     * handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ThreadMenuListener menuListener = this;
        boolean z2 = false;
        if (menuListener != null) {
            ThreadActivity threadActivity = menuListener.activity;
            // With no participants, every item is reported handled without any action.
            if (!threadActivity.participants.isEmpty()) {
                switch (menuItem.getItemId()) {
                    case 2131296345:
                        // Uses the first participant's first number. A null at any step
                        // skips the action, but the item still counts as handled.
                        SimpleContact simpleContact = (SimpleContact) CollectionsKt.firstOrNull(threadActivity.participants);
                        if (simpleContact != null) {
                            ArrayList<PhoneNumber> phoneNumbers = simpleContact.getPhoneNumbers();
                            if (phoneNumbers != null) {
                                PhoneNumber phoneNumber = (PhoneNumber) CollectionsKt.firstOrNull(phoneNumbers);
                                if (phoneNumber != null) {
                                    String str = phoneNumber.value;
                                    if (str != null) {
                                        // INSERT_OR_EDIT with the contact item type asks the
                                        // contacts app to add the number to a new or existing
                                        // contact; "phone" is the extra key for the number.
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.INSERT_OR_EDIT");
                                        intent.setType("vnd.android.cursor.item/contact");
                                        intent.putExtra("phone", str);
                                        ContextExtensions.launchIntent(threadActivity, intent);
                                    }
                                }
                            }
                        }
                        break;
                    case 2131296371:
                        // Queued at once as ThreadTask kind 8, with no confirmation.
                        BackgroundExecutor.execute(new ThreadTask(threadActivity, 8));
                        break;
                    case 2131296406:
                        ArrayList<SimpleContact> arrayList = threadActivity.participants;
                        // The names come from the live participant list; they are both shown in
                        // the question and kept by the callback.
                        ArrayList arrayList2 = ContactHelper.getNames(arrayList);
                        String string = threadActivity.getResources().getString(2131886207);
                        // The format gets one argument, the joined names, e.g. "Ann, Bob".
                        String format = String.format(string, Arrays.copyOf(new Object[]{TextUtils.join(", ", arrayList2)}, 1));
                        // The callback copies the participants now, so it blocks exactly the
                        // people named in the question.
                        ThreadDialogCallback callback = new ThreadDialogCallback(0, threadActivity, arrayList2);
                        new ConfirmationDialog(threadActivity, format, 0, 0, 0, callback, 124);
                        break;
                    case 2131296574:
                        // Opens the details screen for this thread id.
                        AppUtils.openConversationDetails(threadActivity, threadActivity.threadId);
                        break;
                    case 2131296598:
                        long j = threadActivity.threadId;
                        Intent intent2 = new Intent(threadActivity, ThreadCustomizationActivity.class);
                        // The id travels as a long extra named "thread_id".
                        intent2.putExtra("thread_id", j);
                        threadActivity.startActivity(intent2);
                        break;
                    case 2131296629:
                        String string2 = threadActivity.getString(2131886357);
                        // The task is not run here: it is handed to the confirmation dialog as its
                        // callback, unlike the items queued straight to BackgroundExecutor.
                        ThreadTask task = new ThreadTask(threadActivity, 5);
                        new ConfirmationDialog(threadActivity, string2, 0, 0, 0, task, 124);
                        break;
                    case 2131296640:
                        // Takes the first participant's first number; the check above guarantees
                        // the participant list is not empty.
                        String dialNumber = ((PhoneNumber) CollectionsKt.first(((SimpleContact) CollectionsKt.first(threadActivity.participants)).getPhoneNumbers())).value;
                        // The keyboard is hidden before the screen hands over to the dialer.
                        AppUtils.hideKeyboard(threadActivity);
                        Intent intent3 = new Intent("android.intent.action.DIAL");
                        // Uri.fromParts encodes the number as the tel URI's scheme-specific part,
                        // so characters such as '#' are escaped rather than read as a fragment.
                        intent3.setData(Uri.fromParts("tel", dialNumber, null));
                        // A missing dialer shows a toast, and any other failure shows an
                        // error toast. Neither propagates out of the menu callback.
                        try {
                            threadActivity.startActivity(intent3);
                        } catch (ActivityNotFoundException unused) {
                            ContextExtensions.showToast(threadActivity, 2131886938, 0);
                        } catch (Exception e3) {
                            ContextExtensions.showError(threadActivity, e3);
                        }
                        break;
                    case 2131296953:
                        // Visibility 0 is View.VISIBLE. A hidden holder gets prepared,
                        // shown and focused with the keyboard; a shown one hides the
                        // keyboard first.
                        if (threadActivity.getBinding().thumbnailHolder.getVisibility() != 0) {
                            // prepareAttachment runs first; then the holder appears and the name
                            // field takes focus and the keyboard.
                            threadActivity.prepareAttachment();
                            View view = threadActivity.getBinding().thumbnailHolder;
                            com.lordatec.commons.ViewUtils.show(view);
                            threadActivity.getBinding().attachmentName.requestFocus();
                            EditText editText = threadActivity.getBinding().attachmentName;
                            AppUtils.showSoftKeyboard(threadActivity, editText);
                            break;
                        } else {
                            View holderView = threadActivity.getBinding().thumbnailHolder;
                            AppUtils.hideKeyboard(threadActivity);
                            com.lordatec.commons.ViewUtils.hide(holderView);
                            break;
                        }
                    case 2131296954:
                        // Queued at once as ThreadTask kind 9, with no confirmation.
                        BackgroundExecutor.execute(new ThreadTask(threadActivity, 9));
                        break;
                    case 2131297221:
                        ThreadDetails details = threadActivity.threadDetails;
                        // The details must be loaded before this item can be used; a null
                        // fails here.
                        Intrinsics.checkNotNull(details);
                        // The prompt gets the loaded details and reports back through
                        // ThreadResultCallback kind 4.
                        ThreadResultCallback resultCallback = new ThreadResultCallback(threadActivity, 4);
                        new PromptDialog(threadActivity, details, resultCallback);
                        break;
                    case 2131297244:
                        String string3 = threadActivity.getString(2131887105);
                        // As with kind 5 above, the dialog receives the task and nothing runs
                        // here.
                        ThreadTask task2 = new ThreadTask(threadActivity, 6);
                        new ConfirmationDialog(threadActivity, string3, 0, 0, 0, task2, 124);
                        break;
                    case 2131297609:
                        // Queued at once as ThreadTask kind 3, with no confirmation.
                        BackgroundExecutor.execute(new ThreadTask(threadActivity, 3));
                        break;
                    default:
                        // Unknown item ids report unhandled.
                        return z2;
                }
            }
            // Reached after every case that breaks, and when the participant list is empty.
            z2 = true;
        }
        return z2;
    }
}
