package app.export;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.measurement.L1_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.lordatec.commons.views.MyAppCompatCheckbox;
import com.lordatec.commons.views.MyTextInputLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import app.state.StateCallback;

import app.transform.PayloadTransformer;

import app.background.BackgroundTasks;
import app.backends.BackendLookup;
import app.cancel.CancellationHandle;
import app.database.ActionCallback;
import app.database.DialogBuilder;
import app.database.SettingsAccess;
import app.errors.OperationException;
import app.extras.ExtrasBundle;
import app.headers.HeadersBuilder;
import app.http.HttpRequest;
import app.http.RequestUrl;
import app.index.IndexedEntry;
import app.inject.ValueFactory;
import app.lazy.LazyValue;
import app.owner.OwnerAccessor;
import app.payload.RequestPayload;
import app.prefs.PreferenceUtils;
import app.providers.InstanceProvider;
import app.runtime.ClassRef;
import app.scheduling.QueueScheduler;
import app.scheduling.TaskScheduler;
import app.store.EventStore;
import app.support.CachingProvider;
import app.symbols.Marker;
import app.sync.SyncGuard;
import app.tasks.ScheduleTask;
import app.transport.Destination;
import app.transport.EncodedPayload;
import app.transport.Event;
import app.transport.EventBuilder;
import app.transport.SendRuntime;
import app.ui.BaseActivity;
import app.codec2.EventCallback;
import app.codec2.EventRecord;
import app.codec2.Encoding;
import app.ui.binding.FingerprintBinding;
import app.upload.UploadScheduler;
import app.util.AppUtils;
import app.viewmodel.ViewModelResolver;
import flow.FlowConstants;
import flow.state.ValueFlow;
import flow.state.ValueFlowImpl;
import messaging.MessagingPrefs;
import app.runtime.Intrinsics;
import app.views.ViewFinder;
import app.common.KeywordStore;

/**
 * One class serving several roles chosen by variant; each method assumes the slots hold that
 * role's types, and calling it on another role fails with ClassCastException.
 */
public final class ExportHelper implements ValueFactory, LazyValue {
    // Selects which role this instance plays; the slots below hold different objects per role
    public final int variant;
    public Object tertiary;
    public Object primary;
    public Object quaternary;
    public Object quinary;
    public Object secondary;

    public ExportHelper(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.variant = i;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.quaternary = fourth;
        this.quinary = fifth;
    }

    /**
     * Lazy ViewModel role used by getValue; quinary stays null until first resolved.
     */
    public ExportHelper(ClassRef modelClass, OwnerAccessor storeOwner, OwnerAccessor factoryOwner, OwnerAccessor extrasOwner) {
        this.variant = 3;
        this.primary = modelClass;
        this.secondary = storeOwner;
        this.tertiary = factoryOwner;
        this.quaternary = extrasOwner;
    }

    /**
     * Requires a URL in primary; a missing URL fails here rather than when the request is used.
     */
    public HttpRequest build() {
        if (((RequestUrl) this.primary) != null) {
            return new HttpRequest(this);
        }
        throw new IllegalStateException("url == null");
    }

    /**
     * Reads from the entry list of role 5; an out-of-range index throws.
     */
    public IndexedEntry getItem(int i) {
        return (IndexedEntry) ((Vector) this.primary).get(i);
    }

    @Override
    public final Object get() {
        // Each call fetches from the providers and builds a new QueueScheduler; nothing is cached
        // here.
        Executor executor = (Executor) ((InstanceProvider) this.primary).get();
        BackendLookup backendLookup = (BackendLookup) ((InstanceProvider) this.secondary).get();
        UploadScheduler uploadScheduler = (UploadScheduler) ((CachingProvider) this.tertiary).get();
        EventStore eventStore = (EventStore) ((InstanceProvider) this.quaternary).get();
        SyncGuard syncGuard = (SyncGuard) ((InstanceProvider) this.quinary).get();
        return new QueueScheduler(executor, backendLookup, uploadScheduler, eventStore, syncGuard);
    }

    public ExportHelper(int i) {
        this.variant = i;
        switch (i) {
            // Entry list plus four lookup maps, keyed by ID, name, label and tag, which indexEntry
            // fills.
            case 5:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = null;
                this.quinary = null;
                this.primary = new Vector();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                this.quaternary = new HashMap();
                this.quinary = new HashMap();
                break;
            case 8:
                // Request builder defaults: method GET and an empty headers builder.
                this.secondary = "GET";
                this.tertiary = new HeadersBuilder(3);
                break;
            default:
                break;
        }
    }

    /**
     * The initial state is copied, so later puts never change the caller's map. tertiary and
     * quaternary hold per-key flows notified by putAndNotify.
     */
    public ExportHelper(Map map) {
        this.variant = 6;
        Intrinsics.checkNotNullParameter(map, "initialState");
        this.primary = new LinkedHashMap<>(map);
        this.secondary = new LinkedHashMap<>();
        this.tertiary = new LinkedHashMap<>();
        this.quaternary = new LinkedHashMap<>();
        this.quinary = new StateCallback(1, this);
    }

    public ExportHelper(Context context, Uri uri, String[] strArr) {
        this.variant = 7;
        ThreadPoolExecutor threadPool = BackgroundTasks.threadPool;
        // Keeps the application context, which outlives any activity that created this helper.
        this.primary = context.getApplicationContext();
        this.secondary = new L1_2(this);
        this.tertiary = uri;
        this.quaternary = strArr;
    }

    public Cursor query() {
        Cursor query;
        synchronized (this) {
            // Published under the lock so another thread can cancel the running query through it.
            this.quinary = new CancellationHandle();
        }
        try {
            ContentResolver contentResolver = ((Context) this.primary).getContentResolver();
            Uri uri = (Uri) this.tertiary;
            String[] strArr = (String[]) this.quaternary;
            CancellationHandle cancellationHandle = (CancellationHandle) this.quinary;
            CancellationSignal cancellationSignal = cancellationHandle != null ? (CancellationSignal) cancellationHandle.getSignal() : null;
            try {
                query = contentResolver.query(uri, null, null, strArr, null, cancellationSignal);
            } catch (Exception e) {
                // Cancellation surfaces as OperationException(2); other failures propagate
                // unchanged.
                if (e instanceof OperationCanceledException) {
                    throw new OperationException(2);
                }
                throw e;
            }
            if (query != null) {
                try {
                    // Forces the count to be computed here, inside the cancellable section.
                    query.getCount();
                    query.registerContentObserver((L1_2) this.secondary);
                } catch (RuntimeException e2) {
                    // A cursor that failed setup is closed before rethrowing, so it never leaks.
                    query.close();
                    throw e2;
                }
            }
        } catch (Throwable th) {
            // The handle is cleared on every exit path, so a later cancel cannot reach a finished
            // query.
            synchronized (this) {
                this.quinary = null;
            }
            throw th;
        }
        synchronized (this) {
            this.quinary = null;
            return query;
        }
    }

    /**
     * Builds an event from the record and hands it to the scheduler's executor; the scheduler must
     * be a QueueScheduler.
     */
    public void transform(EventRecord eventRecord, EventCallback eventCallback) {
        SendRuntime sendRuntime = (SendRuntime) this.quinary;
        Destination destination = (Destination) this.primary;
        String str = (String) this.secondary;
        PayloadTransformer transformer = (PayloadTransformer) this.quaternary;
        if (transformer == null) {
            // A missing transformer fails before any event is built.
            throw new NullPointerException("Null transformer");
        }
        Encoding encoding = (Encoding) this.tertiary;
        TaskScheduler taskScheduler = sendRuntime.scheduler;
        // The destination carries the record's own priority.
        Destination prioritized = destination.withPriority(eventRecord.priority);
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.metadata = new HashMap();
        eventBuilder.eventMillis = sendRuntime.eventClock.getTime();
        eventBuilder.uptimeMillis = sendRuntime.uptimeClock.getTime();
        eventBuilder.transportName = str;
        eventBuilder.payload = new EncodedPayload(encoding, (byte[]) transformer.apply(eventRecord.payload));
        eventBuilder.code = null;
        Event event = eventBuilder.build();
        QueueScheduler queueScheduler = (QueueScheduler) taskScheduler;
        queueScheduler.executor.execute(new ScheduleTask(queueScheduler, prioritized, eventCallback, event, 2));
    }

    public void setMethod(String str, RequestPayload requestPayload) {
        // Null or empty methods are rejected. Bodies are allowed only where permitted and are
        // mandatory where required.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("method == null || method.length() == 0");
        }
        if (requestPayload != null && !SettingsAccess.permitsRequestBody(str)) {
            throw new IllegalArgumentException(PreferenceUtils.format("method ", str, " must not have a request body."));
        }
        if (requestPayload == null && SettingsAccess.requiresRequestBody(str)) {
            throw new IllegalArgumentException(PreferenceUtils.format("method ", str, " must have a request body."));
        }
        // Both fields are stored only after every check passes, so a rejected call leaves the
        // previous method intact.
        this.secondary = str;
        this.quaternary = requestPayload;
    }

    /**
     * Needs the headers builder set by the int constructor with 8; the boolean constructor leaves
     * it null.
     */
    public void addHeader(String str, String str2) {
        ((HeadersBuilder) this.tertiary).add(str, str2);
    }

    /**
     * Null fields are skipped. A repeated key replaces the earlier entry in that map. Bytes use
     * the platform default charset, and the entry list is not touched.
     */
    public void indexEntry(IndexedEntry entry) {
        byte[] idBytes = entry.getId();
        if (idBytes != null) {
            ((HashMap) this.secondary).put(new String(idBytes), entry);
        }
        byte[] nameBytes = entry.getName();
        if (nameBytes != null) {
            ((HashMap) this.tertiary).put(new String(nameBytes), entry);
        }
        byte[] labelBytes = entry.getLabel();
        if (labelBytes != null) {
            ((HashMap) this.quaternary).put(new String(labelBytes), entry);
        }
        byte[] tagBytes = entry.getTag();
        if (tagBytes != null) {
            ((HashMap) this.quinary).put(new String(tagBytes), entry);
        }
    }

    @Override
    public Object getValue() {
        ViewModel cached = (ViewModel) this.quinary;
        if (cached == null) {
            ViewModelStore store = ((OwnerAccessor) this.secondary).owner.getStore();
            ViewModelProvider.Factory factory = ((OwnerAccessor) this.tertiary).owner.getFactory();
            ExtrasBundle extras = ((OwnerAccessor) this.quaternary).owner.getExtras();
            Intrinsics.checkNotNullParameter(factory, "factory");
            ViewModelResolver resolver = new ViewModelResolver(store, factory, extras);
            ClassRef modelClass = (ClassRef) this.primary;
            String name = modelClass.getName();
            // Local and anonymous classes have no name to build the key from.
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the fixed prefix plus the class name, so the same class always maps to
            // the same stored instance.
            return this.quinary = resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), modelClass);
        }
        return cached;
    }

    /**
     * The map is updated even when no flow observes the key; null reaches the flows as nullToken.
     */
    public void putAndNotify(Object obj, String str) {
        Marker nullToken = FlowConstants.nullToken;
        Intrinsics.checkNotNullParameter(str, "key");
        ((LinkedHashMap) this.primary).put(str, obj);
        ValueFlow valueFlow = (ValueFlow) ((LinkedHashMap) this.tertiary).get(str);
        if (valueFlow != null) {
            ((ValueFlowImpl) valueFlow).updateState(null, obj == null ? nullToken : obj);
        }
        ValueFlow valueFlow2 = (ValueFlow) ((LinkedHashMap) this.quaternary).get(str);
        if (valueFlow2 != null) {
            ((ValueFlowImpl) valueFlow2).updateState(null, obj == null ? nullToken : obj);
        }
    }

    /**
     * Export dialog role: restores saved checkbox states and the default file name, then shows the
     * dialog.
     */
    public ExportHelper(BaseActivity baseActivity, ActionCallback actionCallback) {
        this.variant = 0;
        this.primary = baseActivity;
        this.secondary = actionCallback;
        MessagingPrefs prefs = SettingsAccess.settingsFor(baseActivity);
        SharedPreferences sharedPreferences = prefs.preferences;
        this.tertiary = prefs;
        View inflate = baseActivity.getLayoutInflater().inflate(R.layout.dialog_fingerprint, null, false);
        int i = R.id.et_filename;
        TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findView(inflate, R.id.et_filename);
        if (textInputEditText != null) {
            i = R.id.etl_filename;
            if (((MyTextInputLayout) ViewFinder.findView(inflate, R.id.etl_filename)) != null) {
                i = R.id.export_holder;
                if (((LinearLayout) ViewFinder.findView(inflate, R.id.export_holder)) != null) {
                    ScrollView scrollView = (ScrollView) inflate;
                    i = R.id.mms;
                    MyAppCompatCheckbox myAppCompatCheckbox = (MyAppCompatCheckbox) ViewFinder.findView(inflate, R.id.mms);
                    if (myAppCompatCheckbox != null) {
                        i = R.id.progress_bar;
                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewFinder.findView(inflate, R.id.progress_bar);
                        if (linearProgressIndicator != null) {
                            i = R.id.sms;
                            MyAppCompatCheckbox myAppCompatCheckbox2 = (MyAppCompatCheckbox) ViewFinder.findView(inflate, R.id.sms);
                            if (myAppCompatCheckbox2 != null) {
                                FingerprintBinding fingerprintBinding = new FingerprintBinding(scrollView, textInputEditText, myAppCompatCheckbox, linearProgressIndicator, myAppCompatCheckbox2, 1);
                                myAppCompatCheckbox2.setChecked(sharedPreferences.getBoolean("export_sms", true));
                                myAppCompatCheckbox.setChecked(sharedPreferences.getBoolean("export_mms", true));
                                textInputEditText.setText(baseActivity.getString(R.string.messenger_export) + "_" + KeywordStore.getVersionName(baseActivity));
                                this.quinary = fingerprintBinding;
                                DialogBuilder builder = AppUtils.dialogBuilderFor(baseActivity);
                                // The buttons get no listeners of their own; clicks are handled by
                                // the ActionCallback passed below.
                                builder.setPositiveButton(R.string.files, null);
                                builder.setNegativeButton(R.string.clipboard, null);
                                Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                AppUtils.showCustomDialog(baseActivity, scrollView, builder, R.string.cpr_exportedmessages, null, false, new ActionCallback(27, this), 24);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Names the first required view missing from the layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike the int constructor with 8, this leaves the method and headers unset.
     */
    public ExportHelper(boolean z) {
        this.variant = 8;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.variant) {
            // Only the query role formats itself, for example "ExportHelper{1b6d3586 id=0}"; the
            // id is always 0.
            case 7:
                StringBuilder sb = new StringBuilder(64);
                String simpleName = getClass().getSimpleName();
                // Anonymous classes have an empty simple name. The full name is then trimmed after
                // its last '.' (46); for example "a.b.C$1" becomes "C$1".
                if (simpleName.length() <= 0) {
                    simpleName = getClass().getName();
                    int lastIndexOf = simpleName.lastIndexOf(46);
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1);
                    }
                }
                sb.append(simpleName);
                sb.append('{');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" id=");
                sb.append(0);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
