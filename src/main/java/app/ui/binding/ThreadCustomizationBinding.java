/*
 * Holds the thread customization screen's views: three action buttons, the contact's number and
 * avatar, a scrolling content area under a blur view, seven wallpaper entries, four option texts,
 * the wallpaper pick and reset buttons and a preview list. The constructor stores each argument in
 * the field of the same name. It then fills five more fields, topBar and themeOption0 to
 * themeOption3, with views already passed in, so either name reaches the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

public final class ThreadCustomizationBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final ImageView actionButton1;

    public final ImageView actionButton2;

    public final ImageView actionButton3;

    public final TextView phoneNumberText;

    public final ImageView avatarImage;

    public final CoordinatorLayout customizationCoordinator;

    public final NestedScrollView customizationHolder;

    public final ConstraintLayout contentHolder;

    public final BlurView threadCustomBlurView;

    /**
     * The wallpaper views arrive as four runs of seven parameters: items, checks, images, then
     * labels, each numbered 1 to 7. Neighbours share a type, so swapping two arguments compiles
     * without any error and makes the field name point at a different entry.
     */
    public final LinearLayout wallpaperItem1;

    public final LinearLayout wallpaperItem2;

    public final LinearLayout wallpaperItem3;

    public final LinearLayout wallpaperItem4;

    public final LinearLayout wallpaperItem5;

    public final LinearLayout wallpaperItem6;

    public final LinearLayout wallpaperItem7;

    public final ImageView wallpaperCheck1;

    public final ImageView wallpaperCheck2;

    public final ImageView wallpaperCheck3;

    public final ImageView wallpaperCheck4;

    public final ImageView wallpaperCheck5;

    public final ImageView wallpaperCheck6;

    public final ImageView wallpaperCheck7;

    public final ImageView wallpaperImage1;

    public final ImageView wallpaperImage2;

    public final ImageView wallpaperImage3;

    public final ImageView wallpaperImage4;

    public final ImageView wallpaperImage5;

    public final ImageView wallpaperImage6;

    public final ImageView wallpaperImage7;

    public final TextView wallpaperLabel1;

    public final TextView wallpaperLabel2;

    public final TextView wallpaperLabel3;

    public final TextView wallpaperLabel4;

    public final TextView wallpaperLabel5;

    public final TextView wallpaperLabel6;

    public final TextView wallpaperLabel7;

    public final TextView firstOption;

    public final TextView secondOption;

    public final TextView thirdOption;

    public final TextView fourthOption;

    // The same views under the names the screen's loader and insets runnable read.
    public final BlurView topBar;
    /**
     * themeOption0 is firstOption, 1 is second, 2 is third and 3 is fourth. The aliases count from
     * zero while the originals count from one, so themeOption2 and thirdOption are one view.
     */
    public final TextView themeOption0;
    public final TextView themeOption1;
    public final TextView themeOption2;
    public final TextView themeOption3;

    public final ImageView pickWallpaperButton;

    public final ImageView resetWallpaperButton;

    public final RecyclerView wallpaperPreview;

    /**
     * Forty-five positional parameters, many of one type. Their order must match the order in
     * which the caller passes the views, since the compiler only catches a mismatch of type.
     */
    public ThreadCustomizationBinding(
            CoordinatorLayout root,
            ImageView actionButton1,
            ImageView actionButton2,
            ImageView actionButton3,
            TextView phoneNumberText,
            ImageView avatarImage,
            CoordinatorLayout customizationCoordinator,
            NestedScrollView customizationHolder,
            ConstraintLayout contentHolder,
            BlurView threadCustomBlurView,
            LinearLayout wallpaperItem1,
            LinearLayout wallpaperItem2,
            LinearLayout wallpaperItem3,
            LinearLayout wallpaperItem4,
            LinearLayout wallpaperItem5,
            LinearLayout wallpaperItem6,
            LinearLayout wallpaperItem7,
            ImageView wallpaperCheck1,
            ImageView wallpaperCheck2,
            ImageView wallpaperCheck3,
            ImageView wallpaperCheck4,
            ImageView wallpaperCheck5,
            ImageView wallpaperCheck6,
            ImageView wallpaperCheck7,
            ImageView wallpaperImage1,
            ImageView wallpaperImage2,
            ImageView wallpaperImage3,
            ImageView wallpaperImage4,
            ImageView wallpaperImage5,
            ImageView wallpaperImage6,
            ImageView wallpaperImage7,
            TextView wallpaperLabel1,
            TextView wallpaperLabel2,
            TextView wallpaperLabel3,
            TextView wallpaperLabel4,
            TextView wallpaperLabel5,
            TextView wallpaperLabel6,
            TextView wallpaperLabel7,
            TextView firstOption,
            TextView secondOption,
            TextView thirdOption,
            TextView fourthOption,
            ImageView pickWallpaperButton,
            ImageView resetWallpaperButton,
            RecyclerView wallpaperPreview) {
        this.root = root;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
        this.phoneNumberText = phoneNumberText;
        this.avatarImage = avatarImage;
        this.customizationCoordinator = customizationCoordinator;
        this.customizationHolder = customizationHolder;
        this.contentHolder = contentHolder;
        this.threadCustomBlurView = threadCustomBlurView;
        this.wallpaperItem1 = wallpaperItem1;
        this.wallpaperItem2 = wallpaperItem2;
        this.wallpaperItem3 = wallpaperItem3;
        this.wallpaperItem4 = wallpaperItem4;
        this.wallpaperItem5 = wallpaperItem5;
        this.wallpaperItem6 = wallpaperItem6;
        this.wallpaperItem7 = wallpaperItem7;
        this.wallpaperCheck1 = wallpaperCheck1;
        this.wallpaperCheck2 = wallpaperCheck2;
        this.wallpaperCheck3 = wallpaperCheck3;
        this.wallpaperCheck4 = wallpaperCheck4;
        this.wallpaperCheck5 = wallpaperCheck5;
        this.wallpaperCheck6 = wallpaperCheck6;
        this.wallpaperCheck7 = wallpaperCheck7;
        this.wallpaperImage1 = wallpaperImage1;
        this.wallpaperImage2 = wallpaperImage2;
        this.wallpaperImage3 = wallpaperImage3;
        this.wallpaperImage4 = wallpaperImage4;
        this.wallpaperImage5 = wallpaperImage5;
        this.wallpaperImage6 = wallpaperImage6;
        this.wallpaperImage7 = wallpaperImage7;
        this.wallpaperLabel1 = wallpaperLabel1;
        this.wallpaperLabel2 = wallpaperLabel2;
        this.wallpaperLabel3 = wallpaperLabel3;
        this.wallpaperLabel4 = wallpaperLabel4;
        this.wallpaperLabel5 = wallpaperLabel5;
        this.wallpaperLabel6 = wallpaperLabel6;
        this.wallpaperLabel7 = wallpaperLabel7;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        // The aliases read the constructor parameters, not the fields, so they point at exactly
        // the objects passed in whatever order these assignments run in.
        this.topBar = threadCustomBlurView;
        this.themeOption0 = firstOption;
        this.themeOption1 = secondOption;
        this.themeOption2 = thirdOption;
        this.themeOption3 = fourthOption;
        this.pickWallpaperButton = pickWallpaperButton;
        this.resetWallpaperButton = resetWallpaperButton;
        this.wallpaperPreview = wallpaperPreview;
    }

    @Override
    public final View getRoot() {
        // Returns root, not the inner customizationCoordinator.
        return root;
    }
}
