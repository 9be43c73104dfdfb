/*
 * Runs the background jobs of thread customization, chosen by the mode fixed at construction, and
 * hands results to the view through the activity's runOnUiThread. The asset-reading jobs copy and
 * sort the names in the wallpapers folder and keep only those ending in .webp, .png, .jpg or
 * .jpeg, ignoring case. The listing job checks just the first seven sorted names, while the random
 * job skips the first seven matching paths. The restore job reads a per-thread preference and
 * decodes the named asset into a drawable for the preview.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

import common.ContextExtensions;
import app.database.SettingsAccess;
import app.database.WallpaperSelectionRunnable;
import app.model.ThreadInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;

/**
 * One job per mode for ThreadCustomizationActivity. Mode 0 loads the thread's items, 1 picks
 * wallpapers at random, 2 restores the thread's saved wallpaper, and any other mode lists
 * wallpaper assets. Results reach the views only through runOnUiThread, and every mode returns
 * Unit.INSTANCE.
 */
public final class WallpaperLoader implements Function0 {
    /**
     * Selects the job in invoke; any value other than 0, 1 or 2 runs the listing job.
     */
    public final int mode;
    public final ThreadCustomizationActivity activity;

    public WallpaperLoader(ThreadCustomizationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ThreadCustomizationActivity threadCustomizationActivity = this.activity;
                ThreadInfo threadInfo = SettingsAccess.getDatabase(threadCustomizationActivity).getThreadInfo(threadCustomizationActivity.threadId);
                // A hidden thread gets an empty list instead of its items; a thread with no stored
                // info is treated as not hidden and still loads.
                ArrayList items = (threadInfo == null || !threadInfo.isHidden) ? SettingsAccess.loadThreadItems(threadCustomizationActivity, threadCustomizationActivity.threadId, null) : new ArrayList();
                threadCustomizationActivity.runOnUiThread(new ThreadCustomizationLoader(threadCustomizationActivity, items, 1));
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                ThreadCustomizationActivity threadCustomizationActivity2 = this.activity;
                ArrayList paths = new ArrayList();
                try {
                    String[] list = threadCustomizationActivity2.getAssets().list("wallpapers");
                    if (list != null) {
                        if (!(list.length == 0)) {
                            // Sorting a copy makes the order, and so which names the drop below
                            // selects, independent of the order list returns; natural String order
                            // puts uppercase names before lowercase.
                            Object namesCopy = Arrays.copyOf(list, list.length);
                            Intrinsics.checkNotNullExpressionValue(namesCopy, "copyOf(...)");
                            String[] names = (String[]) namesCopy;
                            if (names.length > 1) {
                                Arrays.sort(names);
                            }
                            for (String name : ArraysKt.asList(names)) {
                                // The suffix match ignores case, so "Sky.JPG" is kept and
                                // "notes.txt" is skipped.
                                if (StringsKt.endsWith(name, ".webp", true) || StringsKt.endsWith(name, ".png", true) || StringsKt.endsWith(name, ".jpg", true) || StringsKt.endsWith(name, ".jpeg", true)) {
                                    paths.add("wallpapers/" + name);
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // A listing failure leaves paths empty, and an empty pick is still posted.
                    e.printStackTrace();
                }
                // Past seven wallpapers, pick four at random from those after the first seven
                List picked;
                if (paths.size() > 7) {
                    List shuffled = CollectionsKt.toMutableList(CollectionsKt.drop(paths, 7));
                    Collections.shuffle(shuffled);
                    picked = CollectionsKt.take(shuffled, 4);
                } else {
                    // take returns all elements when there are fewer than four. Here 5 paths give
                    // 4 picks, while 10 paths in the branch above leave 3 after dropping seven, so
                    // 3 are picked.
                    List shuffled = CollectionsKt.toMutableList(paths);
                    Collections.shuffle(shuffled);
                    picked = CollectionsKt.take(shuffled, 4);
                }
                // The picked asset paths, possibly empty, are passed on for display on the UI
                // thread.
                threadCustomizationActivity2.runOnUiThread(new WallpaperSelectionRunnable(threadCustomizationActivity2, 18, picked));
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                ThreadCustomizationActivity threadCustomizationActivity3 = this.activity;
                // The key is built from the thread id, so thread 42 reads "thread_wallpaper_42";
                // null means nothing was saved.
                String wallpaper = ContextExtensions.getPreferences(threadCustomizationActivity3).getString("thread_wallpaper_" + threadCustomizationActivity3.threadId, null);
                // Only values with the case-sensitive "wallpapers/" asset prefix are restored; any
                // other saved value, or none, leaves the preview untouched.
                if (wallpaper != null && StringsKt.startsWith(wallpaper, "wallpapers/", false)) {
                    try {
                        InputStream input = threadCustomizationActivity3.getAssets().open(wallpaper);
                        Intrinsics.checkNotNullExpressionValue(input, "open(...)");
                        Bitmap bitmap = BitmapFactory.decodeStream(input);
                        input.close();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(threadCustomizationActivity3.getResources(), bitmap);
                        threadCustomizationActivity3.runOnUiThread(new SetBackgroundRunnable(threadCustomizationActivity3, bitmapDrawable, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return unit3;
            default:
                Unit unit4 = Unit.INSTANCE;
                ThreadCustomizationActivity threadCustomizationActivity4 = this.activity;
                ArrayList wallpapers = new ArrayList();
                try {
                    String[] list2 = threadCustomizationActivity4.getAssets().list("wallpapers");
                    // A null or empty listing skips the loop, so an empty list is still posted
                    // below.
                    if (list2 != null && list2.length != 0) {
                        Object namesCopy = Arrays.copyOf(list2, list2.length);
                        Intrinsics.checkNotNullExpressionValue(namesCopy, "copyOf(...)");
                        String[] names = (String[]) namesCopy;
                        if (names.length > 1) {
                            Arrays.sort(names);
                        }
                        // Seven is taken before the suffix filter, so a non-image among the first
                        // seven names lowers the count; for example, six images and one .txt give
                        // six pairs.
                        for (String name : CollectionsKt.take(ArraysKt.asList(names), 7)) {
                            if (StringsKt.endsWith(name, ".webp", true) || StringsKt.endsWith(name, ".png", true) || StringsKt.endsWith(name, ".jpg", true) || StringsKt.endsWith(name, ".jpeg", true)) {
                                // Each pair holds the asset path first and the bare file name
                                // second.
                                wallpapers.add(new Pair("wallpapers/" + name, name));
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                threadCustomizationActivity4.runOnUiThread(new ThreadCustomizationLoader(threadCustomizationActivity4, wallpapers, 0));
                return unit4;
        }
    }
}
