/*
 * Hosts a three-page ViewPager2 for contacts, home and settings under a blurred bottom bar of
 * pill-shaped tabs. onCreate binds every view and turns off swiping, so pages change only from
 * code. It also wires one click listener per tab and restores the chosen tab. selectTab() repaints
 * the bar so that at most one tab is highlighted. The choice is kept as a view id in selectedTab,
 * saved in onSaveInstanceState and mapped back to a page index on recreate.
 */
package com.lordatec.messages.activities;

import app.blocklist.BottomInsetListener;

import app.ui.BaseActivity;
import app.ui.MainPagerAdapter;
import app.ui.DispatchingCallback;
import app.ui.PageNavigationClickListener;

import blur.BlurOptions;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.lordatec.messages.R;

import eightbitlab.com.blurview.BlurView;

import kotlin.jvm.internal.Intrinsics;


public final class MainActivity2 extends BaseActivity {
    public BlurView blurView;
    public LinearLayout tabContacts;
    public LinearLayout tabHome;
    public LinearLayout tabSettings;
    public ViewPager2 viewPager;
    public ImageView iconContacts;
    public ImageView iconHome;
    public ImageView iconSettings;
    public TextView labelContacts;
    public TextView labelHome;
    public TextView labelSettings;
    /**
     * Holds the layout id of the chosen tab, not the page index; it starts as the home tab and is
     * what onSaveInstanceState writes out.
     */
    public int selectedTab = R.id.tab_home;

    /**
     * Repaints all three tabs as unselected, then highlights the one whose id matches. An id
     * matching none leaves every tab plain while selectedTab still records it. Each null check
     * throws UninitializedPropertyAccessException naming the field, so calling this before
     * onCreate binds the views fails at once.
     */
    public final void selectTab(int tabId) {
        this.selectedTab = tabId;
        if (this.tabContacts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabContacts");
            throw null;
        }
        if (this.iconContacts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconContacts");
            throw null;
        }
        if (this.labelContacts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelContacts");
            throw null;
        }
        resetTab(this.tabContacts, this.iconContacts, this.labelContacts);

        if (this.tabHome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabHome");
            throw null;
        }
        if (this.iconHome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconHome");
            throw null;
        }
        if (this.labelHome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelHome");
            throw null;
        }
        resetTab(this.tabHome, this.iconHome, this.labelHome);

        if (this.tabSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabSettings");
            throw null;
        }
        if (this.iconSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconSettings");
            throw null;
        }
        if (this.labelSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelSettings");
            throw null;
        }
        resetTab(this.tabSettings, this.iconSettings, this.labelSettings);

        // Checked in the order contacts, home, settings; the return after each highlight skips the
        // remaining comparisons.
        if (tabId == R.id.tab_contacts) {
            if (this.tabContacts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabContacts");
                throw null;
            }
            if (this.iconContacts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconContacts");
                throw null;
            }
            if (this.labelContacts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelContacts");
                throw null;
            }
            highlightTab(this.tabContacts, this.iconContacts, this.labelContacts);
            return;
        }
        if (tabId == R.id.tab_home) {
            if (this.tabHome == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabHome");
                throw null;
            }
            if (this.iconHome == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconHome");
                throw null;
            }
            if (this.labelHome == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelHome");
                throw null;
            }
            highlightTab(this.tabHome, this.iconHome, this.labelHome);
            return;
        }
        if (tabId == R.id.tab_settings) {
            if (this.tabSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabSettings");
                throw null;
            }
            if (this.iconSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconSettings");
                throw null;
            }
            if (this.labelSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelSettings");
                throw null;
            }
            highlightTab(this.tabSettings, this.iconSettings, this.labelSettings);
        }
    }

    /**
     * An instance method because getDrawable needs this activity as context; resetTab needs no
     * context and is static.
     */
    public final void highlightTab(LinearLayout tab, ImageView icon, TextView label) {
        tab.setBackground(getDrawable(R.drawable.bg_pill_selected));
        icon.setColorFilter(Color.WHITE);
        // Both highlight and reset write alpha 1.0, so switching tabs changes only background and
        // tint, never opacity.
        icon.setAlpha(1.0f);
        label.setTextColor(Color.WHITE);
        label.setAlpha(1.0f);
    }

    public static void resetTab(LinearLayout tab, ImageView icon, TextView label) {
        // Clears the pill background and tints icon and label with the same fixed #999999 color,
        // the counterpart of highlightTab.
        tab.setBackground(null);
        icon.setColorFilter(Color.parseColor("#999999"));
        icon.setAlpha(1.0f);
        label.setTextColor(Color.parseColor("#999999"));
        label.setAlpha(1.0f);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        useTransparentBars = true;
        super.onCreate(savedInstanceState);
        // Below API 30 the decor-view flags are set; from 30 setDecorFitsSystemWindows and the
        // insets controller take over, so only one path runs.
        if (Build.VERSION.SDK_INT < 30) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        setContentView(R.layout.activity_main_2);
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(8, 8);
            }
        }
        updateStatusBarColor(0);
        // Each lookup is null-checked right away, so a layout lacking one of these ids fails here
        // rather than later inside selectTab.
        View blurViewView = findViewById(R.id.bottom_bar_blur);
        Intrinsics.checkNotNullExpressionValue(blurViewView, "findViewById(...)");
        blurView = (BlurView) blurViewView;
        View viewPagerView = findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(viewPagerView, "findViewById(...)");
        viewPager = (ViewPager2) viewPagerView;
        View tabContactsView = findViewById(R.id.tab_contacts);
        Intrinsics.checkNotNullExpressionValue(tabContactsView, "findViewById(...)");
        tabContacts = (LinearLayout) tabContactsView;
        View tabHomeView = findViewById(R.id.tab_home);
        Intrinsics.checkNotNullExpressionValue(tabHomeView, "findViewById(...)");
        tabHome = (LinearLayout) tabHomeView;
        View tabSettingsView = findViewById(R.id.tab_settings);
        Intrinsics.checkNotNullExpressionValue(tabSettingsView, "findViewById(...)");
        tabSettings = (LinearLayout) tabSettingsView;
        View iconContactsView = findViewById(R.id.icon_contacts);
        Intrinsics.checkNotNullExpressionValue(iconContactsView, "findViewById(...)");
        iconContacts = (ImageView) iconContactsView;
        View iconHomeView = findViewById(R.id.icon_home);
        Intrinsics.checkNotNullExpressionValue(iconHomeView, "findViewById(...)");
        iconHome = (ImageView) iconHomeView;
        View iconSettingsView = findViewById(R.id.icon_settings);
        Intrinsics.checkNotNullExpressionValue(iconSettingsView, "findViewById(...)");
        iconSettings = (ImageView) iconSettingsView;
        View labelContactsView = findViewById(R.id.label_contacts);
        Intrinsics.checkNotNullExpressionValue(labelContactsView, "findViewById(...)");
        labelContacts = (TextView) labelContactsView;
        View labelHomeView = findViewById(R.id.label_home);
        Intrinsics.checkNotNullExpressionValue(labelHomeView, "findViewById(...)");
        labelHome = (TextView) labelHomeView;
        View labelSettingsView = findViewById(R.id.label_settings);
        Intrinsics.checkNotNullExpressionValue(labelSettingsView, "findViewById(...)");
        labelSettings = (TextView) labelSettingsView;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // MainPagerAdapter supplies the pages that the indices 0, 1 and 2 used below refer to.
        viewPager.setAdapter(new MainPagerAdapter(this));

        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // With swiping off, the visible page changes only through setCurrentItem calls.
        viewPager.setUserInputEnabled(false);

        // Default page index for the restore branch; it stays 1, the home page, when the saved id
        // matches no tab.
        int selection = 1;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Registered before the setCurrentItem calls at the end of onCreate, so this callback also
        // sees the initial page selection.
        DispatchingCallback pageChangeListener = new DispatchingCallback(0, this);
        viewPager.registerOnPageChangeCallback(pageChangeListener);

        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        Drawable background = decorView.getBackground();
        View content = decorView.findViewById(android.R.id.content);
        if (blurView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blurView");
            throw null;
        }
        // The blur samples the window's content root. When the decor view has no background, a
        // white ColorDrawable serves as the frame background, and the radius is fixed at 5.
        BlurOptions blurOptions = blurView.setupWith((ViewGroup) content);
        if (background == null) {
            background = new ColorDrawable(Color.WHITE);
        }
        blurOptions.frameBackground = background;
        blurOptions.blurRadius = 5.0f;
        if (blurView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blurView");
            throw null;
        }
        // The BACKGROUND outline provider plus clip-to-outline trims the blurred content to the
        // shape of the view's background.
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        if (blurView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blurView");
            throw null;
        }
        blurView.setClipToOutline(true);

        if (tabContacts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabContacts");
            throw null;
        }
        // The second argument runs 0, 1, 2 for contacts, home and settings, the same order as the
        // page indices used when restoring below.
        PageNavigationClickListener navListener1 = new PageNavigationClickListener(this, 0);
        tabContacts.setOnClickListener(navListener1);

        if (tabHome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabHome");
            throw null;
        }
        PageNavigationClickListener navListener2 = new PageNavigationClickListener(this, 1);
        tabHome.setOnClickListener(navListener2);

        if (tabSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabSettings");
            throw null;
        }
        PageNavigationClickListener navListener3 = new PageNavigationClickListener(this, 2);
        tabSettings.setOnClickListener(navListener3);

        // bottomPadding becomes the card's bottom margin when its layout params are
        // CoordinatorLayout params, and 0 otherwise; that base value goes to the insets listener.
        // If no view has the R.id.bottom_bar id, no listener is set.
        int bottomPadding = 0;
        MaterialCardView cardView = (MaterialCardView) findViewById(R.id.bottom_bar);
        if (cardView != null) {
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            ViewGroup.LayoutParams lparams = null;
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                lparams = layoutParams;
            }
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) lparams;
            bottomPadding = (lp != null ? bottomPadding = lp.bottomMargin : 0);
            BottomInsetListener insetListener = new BottomInsetListener(bottomPadding, 2);
            ViewCompat.setOnApplyWindowInsetsListener(cardView, insetListener);
        }

        // A fresh start opens page 1 and highlights home. On recreate the saved tab id is mapped
        // to a page: a saved R.id.tab_settings gives selection 2. The pager then jumps there
        // without animation, and selectTab repaints that tab.
        if (savedInstanceState == null) {
            viewPager.setCurrentItem(1, false);
            selectTab(R.id.tab_home);
        } else {
            int index = savedInstanceState.getInt("selectedTab", R.id.tab_home);
            selectedTab = index;
            if (index == R.id.tab_contacts) {
                selection = 0;
            } else if (index == R.id.tab_home) {
                selection = 1;
            } else if (index == R.id.tab_settings) {
                selection = 2;
            }
            viewPager.setCurrentItem(selection, false);
            selectTab(selectedTab);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The status bar color is reapplied on every resume as well as in onCreate.
        updateStatusBarColor(0);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saves the tab's view id rather than the page index; onCreate maps it back to 0, 1 or 2.
        outState.putInt("selectedTab", selectedTab);
    }
}
