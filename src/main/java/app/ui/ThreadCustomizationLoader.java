/*
 * Fills the thread customization screen, picked by kind. Kind 0 takes (asset path, label) pairs
 * and binds up to seven wallpaper slots, each wired to a ThreadOptionClickListener. It then marks
 * the saved wallpaper, or selects the first one when none is saved. Any other kind takes a list
 * whose first element, if there is one, is the thread's SimpleContact. It fills the header from
 * that element or from the stored conversation, sets up the four theme buttons and queues two
 * WallpaperLoader runs on the background executor.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordatec.commons.models.SimpleContact;
import com.lordatec.messages.R;
import com.lordatec.messages.activities.ThreadCustomizationActivity;

import contacts.PhoneNumber;
import app.database.SettingsAccess;
import app.util.AppUtils;
import messaging.BackgroundExecutor;
import messaging.MessagingRepository;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class ThreadCustomizationLoader implements Runnable {
    public final int kind;
    public final ThreadCustomizationActivity activity;
    /**
     * Holds Pair items of path and label for kind 0 and SimpleContact items for the other kinds,
     * and it is only read, never modified.
     */
    public final ArrayList items;

    public ThreadCustomizationLoader(ThreadCustomizationActivity activity, ArrayList items, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ArrayList items = this.items;
        ThreadCustomizationActivity activity = this.activity;
        switch (kind) {
            case 0:
                // These four lists run in parallel: slot i uses the i-th image, label, container
                // and check view, which gives seven slots.
                List imageViews = ArraysKt.asList(new ImageView[]{activity.getBinding().wallpaperImage1, activity.getBinding().wallpaperImage2, activity.getBinding().wallpaperImage3, activity.getBinding().wallpaperImage4, activity.getBinding().wallpaperImage5, activity.getBinding().wallpaperImage6, activity.getBinding().wallpaperImage7});
                List labelViews = ArraysKt.asList(new TextView[]{activity.getBinding().wallpaperLabel1, activity.getBinding().wallpaperLabel2, activity.getBinding().wallpaperLabel3, activity.getBinding().wallpaperLabel4, activity.getBinding().wallpaperLabel5, activity.getBinding().wallpaperLabel6, activity.getBinding().wallpaperLabel7});
                List containerViews = ArraysKt.asList(new LinearLayout[]{activity.getBinding().wallpaperItem1, activity.getBinding().wallpaperItem2, activity.getBinding().wallpaperItem3, activity.getBinding().wallpaperItem4, activity.getBinding().wallpaperItem5, activity.getBinding().wallpaperItem6, activity.getBinding().wallpaperItem7});
                List checkViews = ArraysKt.asList(new ImageView[]{activity.getBinding().wallpaperCheck1, activity.getBinding().wallpaperCheck2, activity.getBinding().wallpaperCheck3, activity.getBinding().wallpaperCheck4, activity.getBinding().wallpaperCheck5, activity.getBinding().wallpaperCheck6, activity.getBinding().wallpaperCheck7});
                // position walks the items and index counts slots; both start at 0 and advance
                // once per item, so index always equals the item's position.
                int size = items.size();
                int index = 0;
                int position = 0;
                while (position < size) {
                    Object item = items.get(position);
                    position++;
                    int nextIndex = index + 1;
                    // A negative index could only come from counter overflow, and that case ends
                    // in an exception.
                    if (index < 0) {
                        AppUtils.indexOverflow();
                        throw null;
                    }
                    Pair assetPair = (Pair) item;
                    String path = (String) assetPair.getFirst();
                    String label = (String) assetPair.getSecond();
                    // Items beyond the seventh are skipped. An 8-item list fills slots 0 to 6 and
                    // leaves item 7 unbound, even though the loop still visits it.
                    if (index < imageViews.size()) {
                        try {
                            // The path is opened from the app's bundled assets, not from the file
                            // system.
                            InputStream input = activity.getAssets().open(path);
                            Intrinsics.checkNotNullExpressionValue(input, "open(...)");
                            Bitmap bitmap = BitmapFactory.decodeStream(input);
                            input.close();
                            Object obj = imageViews.get(index);
                            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                            ImageView imageView = (ImageView) obj;

                            imageView.setImageBitmap(bitmap);
                            // Clipping to the BACKGROUND outline trims the image to the outline of
                            // the view's background drawable.
                            imageView.setClipToOutline(true);
                            imageView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                            ((TextView) labelViews.get(index)).setText(label);
                            ((LinearLayout) containerViews.get(index)).setOnClickListener(new ThreadOptionClickListener(activity, index, path));
                        } catch (IOException e) {
                            // A failed asset open is printed and that slot is left as it was,
                            // while the loop goes on with the next item.
                            e.printStackTrace();
                        }
                    }
                    index = nextIndex;
                }
                // The check mark is shown only when a wallpaper is already saved. With none saved
                // and a non-empty list, the first item is selected instead.
                if (activity.wallpaper != null) {
                    int count = items.size();
                    int selectedIndex = 0;
                    int searchPosition = 0;
                    // A linear search for the first item whose path equals the saved wallpaper.
                    // selectedIndex ends at that item's position, or -1 if nothing matches; for
                    // example, items a, b, c with saved b give 1, and saved d gives -1.
                    while (true) {
                        if (searchPosition >= count) {
                            selectedIndex = -1;
                            break;
                        }
                        Object candidate = items.get(searchPosition);
                        searchPosition++;
                        if (Intrinsics.areEqual(((Pair) candidate).getFirst(), activity.wallpaper)) {
                            break;
                        }
                        selectedIndex++;
                    }
                    // Only a match within the seven check views is marked, so a match at position
                    // 7 or later shows no check.
                    if (selectedIndex >= 0 && selectedIndex < checkViews.size()) {
                        Object obj = checkViews.get(selectedIndex);
                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        View checkView = (ImageView) obj;

                        checkView.setBackground(activity.getDrawable(R.drawable.ic_check_accent));
                        com.lordatec.commons.ViewUtils.show(checkView);
                    }
                } else if (!items.isEmpty()) {
                    // The first pair's path is selected at slot 0, and an empty list leaves
                    // nothing selected.
                    activity.selectWallpaper(0, (String) ((Pair) items.get(0)).getFirst());
                }
                return;
            default:
                // Only the first element is used, and an empty list yields null.
                SimpleContact contact = (SimpleContact) CollectionsKt.firstOrNull(items);
                // Without a contact, the header uses the stored conversation's title and an empty
                // photo URI and number. The action buttons are then passed to
                // com.lordatec.commons.ViewUtils.hide instead of getting no-op listeners.
                if (contact != null) {
                    new MessagingRepository(activity).loadAvatarInto(contact.getPhotoUri(), activity.getBinding().avatarImage, contact.getName(), null);
                    PhoneNumber firstPhoneNumber = (PhoneNumber) CollectionsKt.firstOrNull(contact.getPhoneNumbers());
                    String str;
                    // The number text is the first phone number's value, or empty when the contact
                    // has no numbers or that value is null.
                    if (firstPhoneNumber == null || (str = firstPhoneNumber.value) == null) {
                        str = "";
                    }
                    activity.getBinding().phoneNumberText.setText(str);
                    activity.getBinding().avatarImage.setClipToOutline(true);
                    activity.getBinding().avatarImage.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    activity.getBinding().actionButton1.setOnClickListener(new ClickNoOp(1));
                    activity.getBinding().actionButton2.setOnClickListener(new ClickNoOp(1));
                    activity.getBinding().actionButton3.setOnClickListener(new ClickNoOp(1));
                } else {
                    // The conversation is looked up by threadId, and a missing conversation or a
                    // null title gives an empty name for the avatar.
                    com.lordatec.messages.models.Conversation conversation = SettingsAccess.getConversationsDao(activity).getConversation(activity.threadId);
                    String conversationTitle = conversation != null ? conversation.title : null;
                    if (conversationTitle == null) {
                        conversationTitle = "";
                    }
                    new MessagingRepository(activity).loadAvatarInto("", activity.getBinding().avatarImage, conversationTitle, null);
                    activity.getBinding().phoneNumberText.setText("");
                    activity.getBinding().avatarImage.setClipToOutline(true);
                    activity.getBinding().avatarImage.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    com.lordatec.commons.ViewUtils.hide(activity.getBinding().actionButton1);
                    com.lordatec.commons.ViewUtils.hide(activity.getBinding().actionButton2);
                    com.lordatec.commons.ViewUtils.hide(activity.getBinding().actionButton3);
                }

                // This sets the starting look of the themes: option 0 gets the
                // quick_reply_background drawable and options 1 to 3 go through setDimmed.
                activity.getBinding().themeOption0.setBackgroundResource(R.drawable.quick_reply_background);
                ThreadCustomizationActivity.setDimmed(activity.getBinding().themeOption1);
                ThreadCustomizationActivity.setDimmed(activity.getBinding().themeOption2);
                ThreadCustomizationActivity.setDimmed(activity.getBinding().themeOption3);

                // Each theme button passes its own index, 0 to 3, as the
                // ThemeSelectionClickListener kind.
                activity.getBinding().themeOption0.setOnClickListener(new ThemeSelectionClickListener(activity, 0));
                activity.getBinding().themeOption1.setOnClickListener(new ThemeSelectionClickListener(activity, 1));
                activity.getBinding().themeOption2.setOnClickListener(new ThemeSelectionClickListener(activity, 2));
                activity.getBinding().themeOption3.setOnClickListener(new ThemeSelectionClickListener(activity, 3));

                // The two WallpaperLoader runs, kind 3 and then kind 1, are queued on the
                // background executor only after the header and theme buttons are set up.
                BackgroundExecutor.execute(new WallpaperLoader(activity, 3));
                BackgroundExecutor.execute(new WallpaperLoader(activity, 1));
                return;
        }
    }
}
