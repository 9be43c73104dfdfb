/*
 * Lists the recycle bin's conversations and keeps the list current. reload reads them on a
 * background thread and hands the result to the UI thread. It runs on every onResume and on each
 * RefreshEvent from the EventBus. emptyRecycleBin deletes in the background and then posts a
 * RefreshEvent, which brings this screen back through reload. The adapter is made on first use in
 * ensureAdapter and reused after that. The EventBus registration in onCreate is matched by the
 * unregister in onDestroy.
 */
package com.lordatec.messages.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import action.DatabaseAction;
import app.blocklist.ActivityBindingFactory;
import app.blocklist.AdapterContext;
import app.blocklist.ViewInsetsListener;
import app.chat.bind.ArchivedConversationsAdapter;
import app.database.ArchivedListRunnable;
import app.models.RefreshEvent;
import app.tasks.ConversationLoader;
import app.ui.BaseActivity;
import app.ui.binding.ToolbarListBinding;
import common.ContextExtensions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import messaging.BackgroundExecutor;
import messaging.NavIconType;

/**
 * The recycle bin: the conversations with deleted messages. A tap opens the thread's deleted
 * messages, whose menu restores them; the menu here empties the bin, deleting them for good.
 */
public final class RecycleBinConversationsActivity extends BaseActivity {
    /**
     * Typed as Object and cast to Lazy in getBinding. It is built in the constructor, so it exists
     * before onCreate.
     */
    public final Object bindingLazy;

    public RecycleBinConversationsActivity() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 8));
    }

    public final ToolbarListBinding getBinding() {
        return (ToolbarListBinding) ((Lazy) bindingLazy).getValue();
    }

    /**
     * Makes and installs the adapter on the first call and returns the installed one afterwards.
     * The refresh callback goes back through ensureAdapter, so it always acts on the adapter the
     * list holds.
     */
    public final ArchivedConversationsAdapter ensureAdapter() {
        RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ArchivedConversationsAdapter(this, getBinding().recyclerView, () -> {
                ensureAdapter().refresh();
                return Unit.INSTANCE;
            }, new DatabaseAction(19, this));
            getBinding().recyclerView.setAdapter(adapter);
        }
        return (ArchivedConversationsAdapter) adapter;
    }

    public final void reload() {
        BackgroundExecutor.execute(() -> {
            // Read off the UI thread. The list is then passed to the UI thread in a runnable,
            // because views may only be changed there.
            ArrayList conversations = ConversationLoader.readConversations(this, 3);
            runOnUiThread(new ArchivedListRunnable(this, 7, conversations));
            return Unit.INSTANCE;
        });
    }

    // Deletes the messages in the bin from the provider and clears the bin.
    public final Unit emptyRecycleBin() {
        BackgroundExecutor.execute(() -> {
            try {
                // A failure is shown on the UI thread. The refresh is posted even after a failure,
                // so the list shows whatever remains.
                ContextExtensions.emptyRecycleBin(this);
            } catch (Exception e) {
                runOnUiThread(() -> ContextExtensions.showError(this, e));
            }
            EventBus.getDefault().post(new RefreshEvent());
            return Unit.INSTANCE;
        });
        // Returns at once; the deletion finishes later on the background thread.
        return Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs.
        useTransparentBars = true;
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);
        getBinding().toolbar.inflateMenu(R.menu.menu_recycle_bin);
        getBinding().toolbar.setOnMenuItemClickListener(new ViewInsetsListener(8, this));
        setupMaterialViews(getBinding().contentLayout, getBinding().recyclerView, true, false);
        setupToolbarScroll(getBinding().recyclerView, getBinding().toolbar);
        // Registered here and unregistered in onDestroy, so events reach only a live activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdapterContext.setupToolbar(this, getBinding().toolbar, NavIconType.Arrow, 0, 12);
        updateStatusBarColor(com.lordatec.commons.ThemeColors.getBackgroundColor(this));
        // Reloads on every return to the screen, so messages restored or deleted in a thread are
        // reflected on coming back.
        reload();
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread whatever thread posted the event, such as the
     * background one in emptyRecycleBin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshMessages(RefreshEvent event) {
        reload();
    }
}
