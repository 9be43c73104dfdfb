/*
 * Shows the details screen for one conversation thread. It draws edge to edge and keeps content
 * clear of the system bars through a window-insets listener. It reads the thread id from the
 * launching intent and hands loading to a background ConversationDetailsTask. onResume reapplies
 * theme text colors, then pins the title and the delete and block labels to fixed colors.
 */
package com.lordatec.messages.activities;

import app.blocklist.ActivityBindingFactory;

import app.ui.BaseActivity;
import app.ui.ConversationDetailsTask;
import app.ui.ConversationInsetsListener;
import app.ui.binding.ConversationDetailsBinding;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;

import com.lordatec.commons.ThemeColors;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import messaging.BackgroundExecutor;

import model.DetailsHolder;

import java.util.ArrayList;

public final class ConversationDetailsActivity extends BaseActivity {

    public DetailsHolder detailsHolder;
    public ArrayList pendingItems;
    public long threadId;
    public int basePaddingTop;

    public final Object bindingLazy;

    public ConversationDetailsActivity() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 3));
    }

    public final ConversationDetailsBinding getBinding() {
        return (ConversationDetailsBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        useTransparentBars = true;
        super.onCreate(savedInstanceState);
        // Below API 30 the decor-view flags are set; from 30 setDecorFitsSystemWindows and the
        // insets controller take over, so exactly one path runs on any device.
        if (Build.VERSION.SDK_INT < 30) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        setContentView(getBinding().rootLayout);
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(8, 8);
            }
        }
        updateStatusBarColor(0);
        setupMaterialViews(getBinding().toolbar, getBinding().scrollView, true, false);
        // Read before the insets listener is attached, so this keeps the layout's own top padding
        // rather than one already altered by insets.
        basePaddingTop = getBinding().contentRoot.getPaddingTop();
        ConversationInsetsListener insetsListener = new ConversationInsetsListener(this, 0, getBinding());
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().contentRoot, insetsListener);
        // Defaults to 0 when the intent carries no thread_id; it is set before the task starts, so
        // anything the task reads from this activity sees the final value.
        threadId = getIntent().getLongExtra("thread_id", 0L);
        ConversationDetailsTask task = new ConversationDetailsTask(this, 2);
        BackgroundExecutor.execute(task);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateStatusBarColor(0);
        LinearLayout linearLayout = getBinding().holder;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationDetailsHolder");
        // The theme color is applied first; the three setTextColor calls after it override it for
        // the title and the delete and block labels.
        ThemeColors.applyTextColor(this, linearLayout);
        getBinding().titleText.setTextColor(Color.WHITE);
        getBinding().deleteText.setTextColor(Color.parseColor("#F44336"));
        getBinding().blockText.setTextColor(Color.parseColor("#F44336"));
    }
}
