/*
 * Lets the user pick a wallpaper for one conversation, identified by the thread_id extra and
 * stored under "thread_wallpaper_" plus that id. onCreate lays the content out behind the system
 * bars, sets up a blur view over the window content, reads the saved wallpaper and queues
 * background loaders, and onResume queues one loader again. Picking a fixed option goes through
 * selectWallpaper. It marks that option, clears the adapter's selection, saves the choice and
 * starts background work with it.
 */
package com.lordatec.messages.activities;

import app.database.WallpaperSelectionListener;

import app.blocklist.ActivityBindingFactory;
import app.blocklist.ValueActionRunner;
import app.blocklist.ViewInsetsListener;


import app.ui.WallpaperLoader;
import app.ui.ThemeSelectionClickListener;
import app.ui.ThemeSelectionResetListener;
import app.ui.InsetPaddingRunnable;
import app.ui.BaseActivity;

import app.chat.bind.WallpaperBinder;

import app.ui.binding.ThreadCustomizationBinding;

import blur.BlurOptions;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.lordatec.commons.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.ArraysKt;

import java.util.List;

import common.ContextExtensions;

import messaging.BackgroundExecutor;

public final class ThreadCustomizationActivity extends BaseActivity {
    public static final int STABILITY;
    public final Object bindingLazy;
    /**
     * The id is 0 when the intent has no thread_id extra, which gives the key thread_wallpaper_0.
     */
    public long threadId;
    public String wallpaper;
    /**
     * This is the top padding of contentHolder as set in the layout, captured before the insets
     * listener is installed.
     */
    public int topPadding;
    public final WallpaperBinder wallpaperAdapter = new WallpaperBinder(new WallpaperSelectionListener(22, this));

    static {
        STABILITY = 0;
    }

    public ThreadCustomizationActivity() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 11));
    }

    public static void setDimmed(TextView textView) {
        textView.setBackgroundResource(2131231302);
        textView.setAlpha(0.6f);
    }

    public final void saveWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;
        SharedPreferences prefs = ContextExtensions.getPrefs(this).prefs;
        // apply() writes asynchronously. A null value acts like removing the key, because
        // SharedPreferences treats putString with null that way.
        prefs.edit().putString("thread_wallpaper_" + this.threadId, wallpaper).apply();
    }

    public final void selectWallpaper(int index, String wallpaper) {
        // There are seven fixed check marks in order, so index 0 is wallpaperCheck1.
        List<ImageView> options = ArraysKt.asList(new ImageView[]{getBinding().wallpaperCheck1, getBinding().wallpaperCheck2, getBinding().wallpaperCheck3, getBinding().wallpaperCheck4, getBinding().wallpaperCheck5, getBinding().wallpaperCheck6, getBinding().wallpaperCheck7});
        for (ImageView imageView : options) {
            ViewUtils.hide(imageView);
            imageView.setBackground(null);
        }
        // Every check is hidden first, then only the one at index is shown. An index of 7 or more,
        // such as 9, leaves all seven hidden.
        if (index < options.size()) {
            ImageView selected = options.get(index);
            selected.setBackground(getDrawable(2131230865));
            ViewUtils.show(selected);
        }
        // Clearing selectedWallpaper and redrawing the adapter leaves the adapter with no
        // selection while a fixed option is marked.
        wallpaperAdapter.selectedWallpaper = null;
        wallpaperAdapter.notifyDataSetChanged();
        // The choice is saved before the background task is queued, so the field and the
        // preference already hold the new value when the task starts.
        saveWallpaper(wallpaper);
        BackgroundExecutor.runInBackground(new ValueActionRunner(wallpaper, 19, this));
    }

    public final ThreadCustomizationBinding getBinding() {
        return (ThreadCustomizationBinding) ((Lazy) this.bindingLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.isMaterialActivity = true;
        super.onCreate(bundle);
        // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which lets
        // content draw under the status bar on releases before API 30.
        if (Build.VERSION.SDK_INT < 30) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        setContentView(getBinding().root);
        if (Build.VERSION.SDK_INT >= 30) {
            // This is the API 30+ route to the same layout. Mask and value 8,
            // APPEARANCE_LIGHT_STATUS_BARS, make the status bar icons dark.
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(8, 8);
            }
        }
        updateNavigationBarColor(0);
        setupMaterialViews(getBinding().customizationCoordinator, getBinding().customizationHolder, true, false);
        this.threadId = getIntent().getLongExtra("thread_id", 0L);
        this.topPadding = getBinding().contentHolder.getPaddingTop();
        ConstraintLayout constraintLayout = getBinding().contentHolder;
        ViewInsetsListener viewInsetsListener = new ViewInsetsListener(12, this);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, viewInsetsListener);
        // The runnable is posted, so it runs on a later main-thread pass after the hierarchy set
        // above is attached.
        getBinding().threadCustomBlurView.post(new InsetPaddingRunnable(this, 0));
        View decorView = getWindow().getDecorView();
        Drawable background = decorView.getBackground();
        ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
        // The blur view blurs the activity's content root, with the window background drawn behind
        // it.
        BlurOptions blurOptions = getBinding().threadCustomBlurView.setupWith(content);
        // Fall back to white when the window has no background to blur over
        blurOptions.frameBackground = background == null ? new ColorDrawable(Color.WHITE) : background;
        blurOptions.blurRadius = 3.0f;
        // Clipping to the background outline keeps the blurred area inside the view's background
        // shape.
        getBinding().threadCustomBlurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        getBinding().threadCustomBlurView.setClipToOutline(true);
        getBinding().pickWallpaperButton.setOnClickListener(new ThemeSelectionClickListener(this, 4));
        getBinding().resetWallpaperButton.setOnClickListener(new ThemeSelectionResetListener(1));
        SharedPreferences prefs = ContextExtensions.getPrefs(this).prefs;
        // The wallpaper is read before the background loaders are queued. It is null when this
        // thread has no saved wallpaper.
        this.wallpaper = prefs.getString("thread_wallpaper_" + this.threadId, null);
        BackgroundExecutor.runInBackground(new WallpaperLoader(this, 2));
        BackgroundExecutor.runInBackground(new WallpaperLoader(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateNavigationBarColor(0);
        CoordinatorLayout coordinatorLayout = getBinding().root;
        com.lordatec.commons.ThemeColors.applyTextColor(this, coordinatorLayout);
        // Only loader 2 is queued again on resume. Loader 0 runs only from onCreate.
        BackgroundExecutor.runInBackground(new WallpaperLoader(this, 2));
    }
}
