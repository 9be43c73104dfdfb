/*
 * Shows the archived-conversations list. A lazily built binding supplies the views, and reload()
 * hands an ArchivedConversationsTask to the background executor. reload() also registers the
 * activity on the default EventBus, so a posted RefreshEvent reruns it on the main thread.
 * ensureAdapter() attaches the list adapter once and returns that same one afterwards. onDestroy
 * unregisters from the bus only if reload has stored it.
 */
package com.lordatec.messages.activities;

import action.DatabaseAction;

import app.blocklist.ActivityBindingFactory;
import app.blocklist.AdapterContext;
import app.blocklist.ViewInsetsListener;
import app.chat.bind.ArchivedConversationsAdapter;
import app.ui.ArchivedConversationsTask;
import app.ui.BaseActivity;
import app.ui.binding.ToolbarListBinding;
import app.util.AppUtils;

import android.os.Bundle;

import com.lordatec.messages.R;

import common.ContextExtensions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import messaging.BackgroundExecutor;
import messaging.NavIconType;

import app.models.RefreshEvent;

import org.greenrobot.eventbus.ThreadMode;

import androidx.recyclerview.widget.RecyclerView;

public final class ArchivedConversationsActivity extends BaseActivity {

    public EventBus eventBus;

    /**
     * Holds a kotlin Lazy made with LazyThreadSafetyMode.NONE, so the binding is built on the
     * first getBinding() call and must only be reached from one thread.
     */
    public final Object bindingLazy;

    public ArchivedConversationsActivity() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 2));
    }

    public final ToolbarListBinding getBinding() {
        return (ToolbarListBinding) ((Lazy) bindingLazy).getValue();
    }

    /**
     * Returns the adapter already on the RecyclerView, or builds, attaches and returns a new one;
     * the final cast assumes no other adapter type is ever set on this list.
     */
    public final ArchivedConversationsAdapter ensureAdapter() {
        RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
        if (adapter == null) {
            AppUtils.hideKeyboard(this);
            DatabaseAction action = new DatabaseAction(18, this);
            final ArchivedConversationsAdapter result = new ArchivedConversationsAdapter(
                this,
                getBinding().recyclerView,
                new ArchivedConversationsTask(this, 2),
                action);
            getBinding().recyclerView.setAdapter(result);
            // The layout animation can only play when the adapter is first attached, since later
            // calls take the non-null branch.
            if (ContextExtensions.shouldAnimate(this)) {
                getBinding().recyclerView.scheduleLayoutAnimation();
            }
            adapter = result;
        }
        return (ArchivedConversationsAdapter) adapter;
    }

    /**
     * Called from onCreate, every onResume and each RefreshEvent, so it runs twice on first launch
     * and register() is reached while already registered; the empty catch keeps that from escaping
     * reload.
     */
    public final void reload() {
        BackgroundExecutor.execute(new ArchivedConversationsTask(this, 0));
        EventBus bus = EventBus.getDefault();
        eventBus = bus;
        try {
            bus.register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        useTransparentBars = true;
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);
        getBinding().toolbar.inflateMenu(R.menu.menu_archived_conversations);
        getBinding().toolbar.setOnMenuItemClickListener(new ViewInsetsListener(5, this));
        setupMaterialViews(getBinding().contentLayout, getBinding().recyclerView, true, false);
        setupToolbarScroll(getBinding().recyclerView, getBinding().toolbar);
        reload();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdapterContext.setupToolbar(this, getBinding().toolbar, NavIconType.Arrow, 0, 12);
        updateStatusBarColor(com.lordatec.commons.ThemeColors.getBackgroundColor(this));
        reload();
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver the event on the main thread, so reload runs there
     * too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshMessages(RefreshEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        reload();
    }
}
