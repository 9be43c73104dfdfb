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
    public final int mode;
    public final ThreadCustomizationActivity activity;

    public WallpaperLoader(ThreadCustomizationActivity threadCustomizationActivity, int i) {
        this.mode = i;
        this.activity = threadCustomizationActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ThreadCustomizationActivity threadCustomizationActivity = this.activity;
                ThreadInfo threadInfoD = SettingsAccess.getDatabase(threadCustomizationActivity).getThreadInfo(threadCustomizationActivity.threadId);
                // A hidden thread yields an empty list instead of its items. A missing ThreadInfo
                // counts as not hidden.
                ArrayList arrayListP0 = (threadInfoD == null || !threadInfoD.isHidden) ? SettingsAccess.loadThreadItems(threadCustomizationActivity, threadCustomizationActivity.threadId, null) : new ArrayList();
                threadCustomizationActivity.runOnUiThread(new ThreadCustomizationLoader(threadCustomizationActivity, arrayListP0, 1));
                return unit;
            case 1:
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                ThreadCustomizationActivity threadCustomizationActivity2 = this.activity;
                ArrayList arrayList = new ArrayList();
                try {
                    // An IOException from listing assets is printed and leaves the list empty, so
                    // an empty selection is still posted.
                    String[] list = threadCustomizationActivity2.getAssets().list("wallpapers");
                    if (list != null) {
                        if (!(list.length == 0)) {
                            Object objCopyOf = Arrays.copyOf(list, list.length);
                            Intrinsics.checkNotNullExpressionValue(objCopyOf, "copyOf(...)");
                            String[] strArr = (String[]) objCopyOf;
                            if (strArr.length > 1) {
                                // Sorting by name makes the order fixed, and with it which entries
                                // count as the first seven.
                                Arrays.sort(strArr);
                            }
                            for (String str : ArraysKt.asList(strArr)) {
                                // Names that fail all four extension checks are skipped, so the
                                // list holds image paths only.
                                if (StringsKt.endsWith(str, ".webp", true) || StringsKt.endsWith(str, ".png", true) || StringsKt.endsWith(str, ".jpg", true) || StringsKt.endsWith(str, ".jpeg", true)) {
                                    arrayList.add("wallpapers/" + str);
                                }
                            }
                        }
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // Past seven wallpapers, pick four at random from those after the first seven
                List listP0;
                if (arrayList.size() > 7) {
                    List listU0 = CollectionsKt.toMutableList(CollectionsKt.drop(arrayList, 7));
                    Collections.shuffle(listU0);
                    listP0 = CollectionsKt.take(listU0, 4);
                } else {
                    List listU02 = CollectionsKt.toMutableList(arrayList);
                    Collections.shuffle(listU02);
                    listP0 = CollectionsKt.take(listU02, 4);
                }
                threadCustomizationActivity2.runOnUiThread(new WallpaperSelectionRunnable(threadCustomizationActivity2, 18, listP0));
                return unit2;
            case 2:
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                ThreadCustomizationActivity threadCustomizationActivity3 = this.activity;
                // The key is "thread_wallpaper_" plus the thread id. When no value is stored,
                // nothing is loaded and the preview is left as it is.
                String string = ContextExtensions.getPreferences(threadCustomizationActivity3).getString("thread_wallpaper_" + threadCustomizationActivity3.threadId, null);
                if (string != null && StringsKt.startsWith(string, "wallpapers/", false)) {
                    // Any failure while opening or decoding the asset is printed, and the preview
                    // keeps its current background.
                    try {
                        InputStream inputStreamOpen = threadCustomizationActivity3.getAssets().open(string);
                        Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "open(...)");
                        Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpen);
                        inputStreamOpen.close();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(threadCustomizationActivity3.getResources(), bitmapDecodeStream);
                        threadCustomizationActivity3.runOnUiThread(new SetBackgroundRunnable(threadCustomizationActivity3, bitmapDrawable, 1));
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                return unit3;
            default:
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                ThreadCustomizationActivity threadCustomizationActivity4 = this.activity;
                ArrayList arrayList2 = new ArrayList();
                try {
                    String[] list2 = threadCustomizationActivity4.getAssets().list("wallpapers");
                    if (list2 != null && list2.length != 0) {
                        Object objCopyOf2 = Arrays.copyOf(list2, list2.length);
                        Intrinsics.checkNotNullExpressionValue(objCopyOf2, "copyOf(...)");
                        String[] strArr2 = (String[]) objCopyOf2;
                        if (strArr2.length > 1) {
                            Arrays.sort(strArr2);
                        }
                        // Each kept entry pairs the full asset path with the bare file name.
                        for (String str2 : CollectionsKt.take(ArraysKt.asList(strArr2), 7)) {
                            if (StringsKt.endsWith(str2, ".webp", true) || StringsKt.endsWith(str2, ".png", true) || StringsKt.endsWith(str2, ".jpg", true) || StringsKt.endsWith(str2, ".jpeg", true)) {
                                arrayList2.add(new Pair("wallpapers/" + str2, str2));
                            }
                        }
                    }
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
                threadCustomizationActivity4.runOnUiThread(new ThreadCustomizationLoader(threadCustomizationActivity4, arrayList2, 0));
                return unit4;
        }
    }
}
