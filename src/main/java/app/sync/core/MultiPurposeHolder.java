/*
 * Acts as many unrelated callbacks at once, with an integer kind choosing the role and target
 * holding the object that role works on. Most methods cast target to the type their role expects,
 * so a holder must be built with the constructor and target matching the methods it will receive,
 * or the cast fails with ClassCastException. Roles cover toolbar menu dispatch, fragment result
 * and dialog delivery, recycler adapter and layout callbacks, loader and job factories,
 * profile-install logging, measurement logging, consent state encoding, fingerprint icon updates
 * and a pool of cache keys. Methods that switch on kind pick their branch from it, and the others
 * ignore it.
 */
package app.sync.core;

import app.ui.ThreadDialogCallback;
import app.ui.ThreadMenuListener;
import app.ui.ThreadResultCallback;
import app.ui.ThreadTask;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstallReceiver;

import biometric.DrawableAnimator;
import biometric.FingerprintDialog;

import bridges.ToolbarBridge;

import checks.NullChecks;

import clients.ServiceClient;

import collections.CollectionUtils;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.lordatec.commons.models.SimpleContact;
import com.lordatec.messages.activities.ThreadActivity;
import com.lordatec.messages.activities.ThreadCustomizationActivity;

import components.ComponentBase;
import components.ConfirmationDialog;

import messaging.BackgroundExecutor;

import connection.ConnectionStatus;

import connector.DefaultEventConnector;
import connector.EventConnector;

import contacts.ContactHelper;

import emoji.EditTextHelper;

import engine.JobListener;
import engine.ListenerHolder;
import engine.LoadJob;

import enums.EnumUtils;

import events.EventHandler;

import executors.TaskExecutor;

import extensions.ContextExtensions;

import fragments.DialogHostFragment;
import fragments.HostCallbacks;
import fragments.HostedFragment;
import fragments.ImageLoadListener;
import fragments.LongClickListener;
import fragments.MenuProviderEntry;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jobs.JobFactory;

import keys.CacheKey;

import lists.FixedList;

import loaders.AssetLoader;
import loaders.DataLoader;
import loaders.FetcherFactory;
import loaders.LoaderCache;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.LogChannel;
import measurement.LogLevelMapping;
import measurement.MeasurementComponent;
import measurement.MeasurementLog;
import measurement.MeasurementService;
import measurement.PendingResult;

import menu.MenuCallback;
import menu.MenuModel;

import models.ThreadDetails;

import phone.PhoneNumber;

import pool.ObjectFactory;

import pools.ObjectPool;

import profile.InstallDiagnostics;

import recycler.BoundsCallback;
import recycler.ImageClickListener;
import recycler.ItemParams;
import recycler.LayoutHelper;
import recycler.ListUpdateListener;

import results.ActivityResultData;
import results.ResultListener;

import rules.EventRules;

import runnables.ResetTask;

import tasks.TaskListener;
import tasks.TaskState;
import tasks.TaskWrapper;

import urlloaders.UrlLoader;

import utility.CommonUtils;

import app.util.AppUtils;

import widget.ItemClickListener;
import widget.MenuClickListener;
import widget.OverflowPresenter;

public final class MultiPurposeHolder implements ConnectionReportCallback, Observer, ResultListener, ObjectFactory,
        MenuCallback, LoaderFactory, FetcherFactory, InstallDiagnostics, TaskListener, ListUpdateListener,
        BoundsCallback, EventHandler {
    /**
     * Chooses the branch in every method that switches on it, and what target starts as in the
     * one-argument constructor.
     */
    public final int kind;
    /**
     * Public and not final. Methods cast it by role, for example to EnumMap for kind 18, to
     * Toolbar or ActionMenuView for the menu roles, and to ArrayDeque for the key pool.
     */
    public Object target;

    /**
     * Wraps an existing object for the given kind without checking that its type matches what that
     * kind's methods will cast it to.
     */
    public MultiPurposeHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 18 consent holder. The entries are copied into a fresh EnumMap, so later puts here do
     * not change consentMap and the reverse holds too.
     */
    public MultiPurposeHolder(EnumMap<ConsentType, ConsentSource> consentMap) {
        this.kind = 18;
        EnumMap<ConsentType, ConsentSource> copy = new EnumMap<>(ConsentType.class);
        this.target = copy;
        copy.putAll(consentMap);
    }

    /**
     * Builds the starting target for kinds that own their state. Kind 16 gets a nested kind-13
     * holder, 17 leaves target null, 18 gets an empty consent map, 21 an access-ordered
     * LinkedHashMap, 22 an empty ArrayDeque, 25 a TaskState, and any other kind a LoaderCache
     * built with 500L. For example, new MultiPurposeHolder(16) has a target holder whose own
     * target is that LoaderCache.
     */
    public MultiPurposeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = new MultiPurposeHolder(13);
                break;
            case 17:
                break;
            case 18:
                this.target = new EnumMap(ConsentType.class);
                break;
            case 21:
                // The third argument true makes iteration follow access order, from least to most
                // recently accessed.
                this.target = new LinkedHashMap(0, 0.75f, true);
                break;
            case 22:
                // Reading the field makes sure CommonUtils is initialised before the queue is created.
                char[] chars = CommonUtils.chars;
                // releaseObject later offers returned keys into this deque.
                this.target = new ArrayDeque(0);
                break;
            case 25:
                this.target = new TaskState();
                break;
            default:
                this.target = new LoaderCache(500L);
                break;
        }
    }

    /**
     * Only valid for kind 18, and replaces any source already stored for the type.
     */
    public void putConsentStatus(ConsentType consentType, ConsentSource consentStatus) {
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    /**
     * Treats target as the Service, looks up the MeasurementService for it and returns that
     * service's log once checkInitialized has accepted it.
     */
    public MeasurementLog getServiceHolder() {
        MeasurementLog holder = MeasurementService.getInstance((Service) this.target, null, null).log;
        MeasurementService.checkInitialized(holder);
        return holder;
    }

    /**
     * Kind 1, whose target becomes an EditTextHelper built around the given EditText.
     */
    public MultiPurposeHolder(EditText editText) {
        this.kind = 1;
        this.target = new EditTextHelper(editText);
    }

    private void ignoreMenu(MenuModel menu) {
    }

    /**
     * Kind 8 treats target as an ActionMenuView and follows its N listener to a Toolbar. The
     * toolbar's menu providers are asked in order, and the first that handles the item ends the
     * search with true. Only when none does is the toolbar's W listener asked for the result. With
     * no N listener the result is false. Every other kind casts target to Toolbar, which fails if
     * it is not one, and returns false.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        switch (this.kind) {
            case 8:
                MenuClickListener clickListener = ((ActionMenuView) this.target).N;
                boolean z = false;
                if (clickListener != null) {
                    Toolbar toolbar = (Toolbar) ((ToolbarBridge) clickListener).target;
                    Iterator it = ((CopyOnWriteArrayList) toolbar.U.providers).iterator();
                    boolean onMenuItemClick = false;
                    // Both branches leave the loop by break: one after the W listener once the
                    // providers run out, the other on the first provider that consumes the item.
                    while (true) {
                        if (!it.hasNext()) {
                            ItemClickListener itemClickListener = toolbar.W;
                            if (itemClickListener != null) {
                                onMenuItemClick = itemClickListener.onMenuItemClick(menuItem);
                            }
                            break;
                        }
                        if (((MenuProviderEntry) it.next()).manager.dispatchItemSelected()) {
                            onMenuItemClick = true;
                            break;
                        }
                    }
                    if (onMenuItemClick) {
                        z = true;
                    }
                }
                return z;
            default:
                ((Toolbar) this.target).getClass();
                return false;
        }
    }

    /**
     * Takes the most recent launch record from launchedFragments. It hands the result code and
     * data, with the record's request code, to the fragment whose who key matches. When pollLast
     * gives null, or no stored fragment has that key, the result is dropped with only a warning
     * logged.
     */
    @Override
    public void onActivityResultDelivered(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        ImageLoadListener imageLoadListener = (ImageLoadListener) this.target;
        LongClickListener pollLast = (LongClickListener) imageLoadListener.launchedFragments.pollLast();
        if (pollLast != null) {
            String str = pollLast.who;
            int i = pollLast.requestCode;
            HostedFragment fragment = imageLoadListener.store.findByWho(str);
            if (fragment != null) {
                fragment.onActivityResultReceived(i, result.resultCode, result.data);
            } else {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str);
            }
        } else {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        }
    }

    /**
     * These adapter range callbacks pass positions and counts unchanged to the observable of the
     * ImageClickListener in target.
     */
    @Override
    public void onItemRangeInserted(int i, int i2) {
        ((ImageClickListener) this.target).observable.notifyRangeInserted(i, i2);
    }

    @Override
    public void onItemRangeRemoved(int i, int i2) {
        ((ImageClickListener) this.target).observable.notifyRangeRemoved(i, i2);
    }

    /**
     * Returns the LayoutHelper's width minus its end padding, for example width 1080 and end
     * padding 24 give 1056.
     */
    @Override
    public int getItemCountWithoutFooter() {
        LayoutHelper helper = (LayoutHelper) this.target;
        return helper.width - helper.paddingEnd();
    }

    /**
     * Hands the status to the ServiceClient in target as a connection report.
     */
    @Override
    public void bindViewHolder(ConnectionStatus status) {
        ((ServiceClient) this.target).onConnectionReport(status);
    }

    /**
     * Child top edge moved up by its decoration inset and top margin. For example, top 100, inset
     * 8 and margin 4 give 88.
     */
    @Override
    public int getDecoratedTopWithMargins(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemParams) view.getLayoutParams();
        return view.getTop() - ((ItemParams) view.getLayoutParams()).insets.top - layoutParams.topMargin;
    }

    @Override
    public void onPrepareMenu(MenuModel menu) {
        switch (this.kind) {
            case 8:
                MultiPurposeHolder multiPurposeHolder = ((ActionMenuView) this.target).I;
                if (multiPurposeHolder != null) {
                    multiPurposeHolder.onPrepareMenu(menu);
                }
                break;
            case 9:
                break;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                OverflowPresenter presenter = toolbar.o.H;
                // Providers are asked only while the toolbar's overflow presenter is absent or
                // reports its overflow as closed.
                if (presenter == null || !presenter.isOverflowShowing()) {
                    for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.U.providers) {
                        entry.manager.dispatchPrepareMenu();
                    }
                    break;
                }
                break;
        }
    }

    /**
     * The value is only cast, so obj must be null or a Void. Completes the source of the
     * TaskWrapper held as the pending result's result.
     */
    @Override
    public void onLoadFinished(Object obj) {
        Void unused = (Void) obj;
        ((TaskWrapper) ((PendingResult) this.target).result).source.complete();
    }

    /**
     * Each call builds a new LoadJob from the four executors, two listeners and object pool held
     * by the JobFactory in target.
     */
    @Override
    public Object createPermissionState() {
        JobFactory factory = (JobFactory) this.target;
        return new LoadJob((TaskExecutor) factory.firstExecutor, (TaskExecutor) factory.secondExecutor,
                (TaskExecutor) factory.thirdExecutor, (TaskExecutor) factory.fourthExecutor,
                (JobListener) factory.firstListener, (JobListener) factory.secondListener, (ObjectPool) factory.pool);
    }

    /**
     * Ignores kind and target, and passes 1 as the third argument of the new fetcher.
     */
    @Override
    public DataFetcher createFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j(assetManager, str, 1);
    }

    /**
     * Kind 12 builds an AssetLoader over the AssetManager in target and passes this holder along.
     * Every other kind wraps the nested holder in target in a UrlLoader, so target must be a
     * MultiPurposeHolder there.
     */
    @Override
    public DataLoader createDataLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 12:
                return new AssetLoader((AssetManager) this.target, 0, this);
            default:
                return new UrlLoader((MultiPurposeHolder) this.target);
        }
    }

    @Override
    public void logDiagnosticProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * The nested conditional reads inward from the first test: 1 gives RESULT_INSTALL_SUCCESS, 2
     * RESULT_ALREADY_INSTALLED, and so on through 8, then 10 and 11. For example, 7 gives
     * RESULT_IO_EXCEPTION. Codes 6, 7 and 8 are logged as errors with obj cast to Throwable, and
     * the rest at debug level. The code is always passed to the receiver as its result code.
     */
    @Override
    public void onInstallResult(int i, Object obj) {
        String s = i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 10 ? i != 11 ? "" : "RESULT_DELETE_SKIP_FILE_SUCCESS" : "RESULT_INSTALL_SKIP_FILE_SUCCESS" : "RESULT_PARSE_EXCEPTION" : "RESULT_IO_EXCEPTION" : "RESULT_BASELINE_PROFILE_NOT_FOUND" : "RESULT_DESIRED_FORMAT_UNSUPPORTED" : "RESULT_NOT_WRITABLE" : "RESULT_UNSUPPORTED_ART_VERSION" : "RESULT_ALREADY_INSTALLED" : "RESULT_INSTALL_SUCCESS";
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", s);
        } else {
            Log.e("ProfileInstaller", s, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public View getChildViewAt(int i) {
        // Returns the child view at index i of the LayoutHelper in target.
        return ((LayoutHelper) this.target).childAt(i);
    }

    @Override
    public void notifyItemMovedAt(int i, int i2) {
        ((ImageClickListener) this.target).observable.notifyRangeMoved(i, i2);
    }

    /**
     * Sends a null payload along with the changed range.
     */
    @Override
    public void notifyItemRangeChanged(int i, int i2) {
        ((ImageClickListener) this.target).observable.notifyRangeChanged(i, i2, null);
    }

    @Override
    public int getColumnCount() {
        // Returns the start padding of the LayoutHelper in target.
        return ((LayoutHelper) this.target).paddingStart();
    }

    /**
     * Mirror of the top calculation. For example, bottom 200, inset 8 and margin 4 give 212.
     */
    @Override
    public int getDecoratedBottomWithMargins(View view) {
        ItemParams params = (ItemParams) view.getLayoutParams();
        return view.getBottom() + ((ItemParams) view.getLayoutParams()).insets.bottom + params.bottomMargin;
    }

    /**
     * Sends the bundle as an _ae event from origin clx through the measurement client. This
     * happens only when clx is not a blocked origin, _ae is not a blocked event and the bundle
     * holds none of the restricted parameter keys.
     */
    @Override
    public void logAppEventIfNeeded(Bundle bundle) {
        DefaultEventConnector eventConnector = (DefaultEventConnector) (EventConnector) this.target;
        // Throws NullPointerException here if target is null, before any rule is checked.
        eventConnector.getClass();
        if (!EventRules.blockedOrigins.contains("clx")) {
            boolean contains = EventRules.blockedEvents.contains("_ae");
            boolean shouldLog = false;
            if (!contains) {
                // Log only when the bundle carries none of the restricted keys.
                FixedList paramKeys = EventRules.restrictedParams;
                int size = paramKeys.size;
                shouldLog = true;
                for (int i = 0; i < size; i++) {
                    if (bundle.containsKey((String) paramKeys.get(i))) {
                        shouldLog = false;
                        break;
                    }
                }
            }
            if (shouldLog) {
                // Adds _r set to 1 to the caller's own bundle before it is sent.
                bundle.putLong("_r", 1L);
                i0_2 client = (i0_2) eventConnector.sdk.client;
                client.b(new com.google.android.gms.internal.measurement.p0_2(client, "clx", "_ae", bundle, true));
            }
        }
    }

    /**
     * Kind 18 encodes consent as 1 followed by one code per ConsentType in enum order, using
     * UNSET's code for types missing from the map. With three types this gives 1 plus three codes.
     * Other kinds use the default Object form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource consentSource = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (consentSource == null) {
                        consentSource = ConsentSource.UNSET;
                    }
                    sb.append(consentSource.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 3 treats target as a DialogHostFragment. When a non-null owner arrives and the fragment
     * shows a dialog, its root view becomes the dialog's content view. A root view that already
     * has a parent throws IllegalStateException. A null owner, or showsDialog being false, leaves
     * everything unchanged.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 3:
                LifecycleOwner owner = (LifecycleOwner) obj;
                DialogHostFragment fragment = (DialogHostFragment) this.target;
                if (owner != null && fragment.showsDialog) {
                    View view = fragment.requireRootView();
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    }
                    if (fragment.dialog != null) {
                        if (ImageLoadListener.isLoggable(3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.dialog);
                        }
                        fragment.dialog.setContentView(view);
                    }
                    break;
                }
                break;
            default:
                // Other kinds treat target as a FingerprintDialog and obj as the new icon state,
                // so obj must be a non-null Integer.
                Integer num = (Integer) obj;
                FingerprintDialog dialog = (FingerprintDialog) this.target;
                Handler handler = dialog.handler;
                ResetTask resetTask = dialog.resetTask;
                // Removing first keeps a single reset pending, so every change restarts the 2000
                // ms delay.
                handler.removeCallbacks(resetTask);
                int intValue = num.intValue();
                if (dialog.iconView != null) {
                    int i2 = dialog.state.iconState;
                    Context context = dialog.getContextOrNull();
                    Drawable drawable = null;
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                    } else if (i2 == 0 && intValue == 1) {
                        drawable = context.getDrawable(2131230910);
                    } else if (i2 == 1 && intValue == 2) {
                        drawable = context.getDrawable(2131230909);
                    } else if ((i2 == 2 && intValue == 1) || (i2 == 1 && intValue == 3)) {
                        drawable = context.getDrawable(2131230910);
                    }
                    if (drawable != null) {
                        dialog.iconView.setImageDrawable(drawable);
                        // Animates only the moves 1 to 2 and 2 to 1. For example, state 1 with
                        // value 2 shows the second drawable, animates it and stores 2.
                        if ((i2 != 0 || intValue != 1) && ((i2 == 1 && intValue == 2) || (i2 == 2 && intValue == 1))) {
                            DrawableAnimator.start(drawable);
                        }
                        // Stored only when a drawable was set, so moves that set no drawable, such
                        // as 0 to 2, keep the old state.
                        dialog.state.iconState = intValue;
                    }
                }
                int intValue2 = num.intValue();
                TextView textView = dialog.helpText;
                if (textView != null) {
                    // State 2 shows the help text in the error colour, and every other state in
                    // the normal colour.
                    textView.setTextColor(intValue2 == 2 ? dialog.errorColor : dialog.textColor);
                }
                handler.postDelayed(resetTask, 2000L);
                break;
        }
    }

    public void markStateNotSaved() {
        HostCallbacks hostCallbacks = (HostCallbacks) this.target;
        // Tells the HostCallbacks' fragment manager that its state is not saved.
        hostCallbacks.manager.noteStateNotSaved();
    }

    /**
     * Nulls both parts of the key so it keeps no objects alive, then offers it to the kind-22
     * deque for reuse. The method is synchronized on this holder so concurrent releases do not
     * interleave on the deque.
     */
    public synchronized void releaseObject(CacheKey key) {
        key.first = null;
        key.second = null;
        ((ArrayDeque) this.target).offer(key);
    }

    /**
     * Chooses a channel from the mapped level of i. Level 1 gives debug, 4 gives verbose and any
     * other level gives info. Levels 2 and 3 give the error or warning family, where z picks the
     * service channel and otherwise z2 picks the plain channel over the internal one. Then one,
     * two or three list items go to the matching call with str as the message. Any other size,
     * including 0 or more than 3, logs str alone.
     */
    public void logEventWithParams(int i, String str, List list, boolean z, boolean z2) {
        ComponentBase component = (MeasurementComponent) this.target;
        LogChannel channel;
        switch (LogLevelMapping.levels[EnumUtils.ordinalOf(i)]) {
            case 1:
                channel = component.getLog().debug;
                break;
            case 2:
                if (!z) {
                    if (!z2) {
                        channel = component.getLog().internalError;
                        break;
                    } else {
                        channel = component.getLog().error;
                        break;
                    }
                } else {
                    channel = component.getLog().serviceError;
                    break;
                }
            case 3:
                if (!z) {
                    if (!z2) {
                        channel = component.getLog().internalWarning;
                        break;
                    } else {
                        channel = component.getLog().warning;
                        break;
                    }
                } else {
                    channel = component.getLog().serviceWarning;
                    break;
                }
            case 4:
                channel = component.getLog().verbose;
                break;
            default:
                channel = component.getLog().info;
                break;
        }
        int size = list.size();
        if (size == 1) {
            channel.logWithArg(list.get(0), str);
            return;
        }
        if (size == 2) {
            channel.logWithTwoArgs(list.get(0), list.get(1), str);
        } else if (size != 3) {
            channel.log(str);
        } else {
            // The three-argument form takes the message first, unlike the one- and two-argument
            // forms.
            channel.logWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
        }
    }

    /**
     * Maps a rank to its source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION and any other value gives UNSET. The result is then stored for the type,
     * replacing any earlier entry. For example, rank 5 stores UNSET.
     */
    public void mapConsentValue(ConsentType consentType, int consentRank) {
        ConsentSource consentSource;
        if (consentRank != -30) {
            if (consentRank != -20) {
                if (consentRank == -10) {
                    consentSource = ConsentSource.MANIFEST;
                } else if (consentRank != 0) {
                    consentSource = consentRank != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
                } else {
                    consentSource = ConsentSource.API;
                }
            } else {
                consentSource = ConsentSource.API;
            }
        } else {
            consentSource = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, consentSource);
    }
}
