/*
 * Runs a screen that shows and edits blocked numbers, backed by a view model that holds the list
 * and two settings as state flows. onCreate inflates the layout, wires every click to one listener
 * class chosen by kind, and starts collection. onResume re-reads the list and onDestroy cancels
 * the collection. The view model reads the list through a background executor and re-reads the two
 * boolean preferences whenever any preference changes.
 */
package com.lordatec.commons.activities;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.blocklist.AdapterContext;
import app.blocklist.BlockedNumbersFileListener;
import app.blocklist.ManageBlockedNumbersClickListener;
import app.blocklist.RoleHelper;
import app.blocklist.TopMarginRunnable;
import app.ui.binding.ManageBlockedNumbersBinding;
import common.ContextExtensions;
import androidx.activity.result.ActivityResultLauncher;
import helpers.UserConfig;
import messaging.BackgroundExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import models.BlockedNumber;

/**
 * The system's blocked numbers: the list with add, edit, copy and delete, the "block unknown" and
 * "block hidden" switches, export and import. Changing the list needs the default SMS app role.
 */
public final class ManageBlockedNumbersActivity extends AdapterContext {
    // The number being edited; the add dialog's callback deletes it once the new one is saved.
    public BlockedNumber editedBlockedNumber;
    /**
     * Created on first use. ViewModelProvider returns the same model across configuration changes,
     * and the activity's default factory can build it because its only constructor takes the
     * Application.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(BlockedNumbersViewModel.class));
    /**
     * Registered in field initializers during construction, which meets the rule that result
     * callbacks are registered before the activity is started.
     */
    public final ActivityResultLauncher<String> exportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument(), new BlockedNumbersFileListener(this, 0));
    public final ActivityResultLauncher<String> importLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new BlockedNumbersFileListener(this, 1));
    public final String importMimeType = "text/plain";
    public boolean isUpdatingSwitches;
    /**
     * Set in onCreate right after inflation and before the insets listener is attached, so it
     * holds the layout's own padding.
     */
    public int initialTopPadding;
    private ManageBlockedNumbersBinding binding;
    private Job collection;

    /**
     * Null until onCreate has inflated the layout.
     */
    public final ManageBlockedNumbersBinding getBinding() {
        return binding;
    }

    public final BlockedNumbersViewModel getBlockedNumbersModel() {
        return (BlockedNumbersViewModel) viewModelLazy.getValue();
    }

    public final UserConfig getConfig() {
        return ContextExtensions.getConfig(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ManageBlockedNumbersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialTopPadding = binding.rootHolder.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootHolder, new BlockedNumbersFileListener(this, 0));
        // A view above the root may take the insets, so the content goes below the header here too.
        binding.header.post(new TopMarginRunnable(this, 0));
        binding.backButton.setOnClickListener(new ManageBlockedNumbersClickListener(this, 0));
        binding.menuButton.setOnClickListener(new ManageBlockedNumbersClickListener(this, 1));
        binding.addButton.setOnClickListener(new ManageBlockedNumbersClickListener(this, 2));
        binding.blockUnknownHolder.setOnClickListener(new ManageBlockedNumbersClickListener(this, 3));
        binding.blockHiddenHolder.setOnClickListener(new ManageBlockedNumbersClickListener(this, 4));
        binding.emptyPlaceholderAction.setOnClickListener(new ManageBlockedNumbersClickListener(this, 5));
        binding.defaultAppAction.setOnClickListener(new ManageBlockedNumbersClickListener(this, 6));
        // Started last, after the binding and click listeners exist; the returned job is kept so
        // onDestroy can cancel it.
        collection = BlockedNumbersPickerKt.collectBlockedNumbers(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The role may have changed while the screen was away.
        getBlockedNumbersModel().refresh();
    }

    @Override
    public final void onDestroy() {
        // Cancelling this parent job also cancels the three child coroutines it launched. The
        // MainScope is not tied to the activity's lifecycle, so without this they would keep
        // collecting after the screen is gone.
        collection.cancel(null);
        super.onDestroy();
    }

    // Asks for the default SMS app role, unless the app holds it already.
    public final void requestDefaultApp() {
        RoleManager roleManager = getSystemService(RoleManager.class);
        // Returns without asking when there is no RoleManager, the role is unavailable or the app
        // already holds it.
        if (roleManager != null && RoleHelper.isRoleAvailable(roleManager) && !RoleHelper.isRoleHeld(roleManager)) {
            startActivityForResult(RoleHelper.createRequestRoleIntent(roleManager), 1);
        }
    }

    /** The blocked numbers (null until first read) and the two block settings, as flows. */
    public static final class BlockedNumbersViewModel extends AndroidViewModel {
        public final MutableStateFlow<java.util.List<BlockedNumber>> blockedNumbers = StateFlowKt.MutableStateFlow(null);
        // "block unknown numbers"
        public final MutableStateFlow<Boolean> blockUnknownNumbers;
        public final MutableStateFlow<Boolean> blockHiddenNumbers;
        private final SharedPreferences prefs;
        /**
         * Kept in a field because SharedPreferences holds registered listeners only weakly, and an
         * inline lambda could be collected and stop firing. It fires for any key and re-reads both
         * settings.
         */
        private final SharedPreferences.OnSharedPreferenceChangeListener prefsListener = (prefs, key) -> readSettings();

        public BlockedNumbersViewModel(Application application) {
            super(application);
            prefs = ContextExtensions.getConfig(application).prefs;
            // Both settings default to false when they were never stored.
            blockUnknownNumbers = StateFlowKt.MutableStateFlow(prefs.getBoolean("block_unknown_numbers", false));
            blockHiddenNumbers = StateFlowKt.MutableStateFlow(prefs.getBoolean("block_hidden_numbers", false));
            prefs.registerOnSharedPreferenceChangeListener(prefsListener);
        }

        private void readSettings() {
            // StateFlow ignores a value equal to the current one, so a change to an unrelated key
            // re-reads both settings but wakes no collector.
            blockUnknownNumbers.setValue(prefs.getBoolean("block_unknown_numbers", false));
            blockHiddenNumbers.setValue(prefs.getBoolean("block_hidden_numbers", false));
        }

        // Reads the list again in the background.
        public final void refresh() {
            // The value is set from the background thread, which MutableStateFlow allows. If two
            // refreshes overlap, the one that finishes last wins.
            BackgroundExecutor.execute(() -> {
                blockedNumbers.setValue(ContextExtensions.getBlockedNumbers(getApplication()));
                return Unit.INSTANCE;
            });
        }

        @Override
        protected final void onCleared() {
            // prefs comes from the application's config, not from this model, so the listener is
            // removed here to stop it calling into a cleared model.
            prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        }
    }
}
