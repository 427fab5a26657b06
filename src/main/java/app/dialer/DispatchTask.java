/*
 * Runs one of ten jobs chosen by mode, over up to five untyped slots: a consent-info request that
 * stores status and form and then reports success or failure, promoting WorkManager work to a
 * foreground service, returning measurement trigger URIs, fetching conditional properties into a
 * shared reference or to a receiver, adding a media browser subscription, answering a media custom
 * action, logging a canceled precache event, reporting an attribution error, and initializing a
 * mediation adapter. The caller must put each object in the slot its mode casts it to. A mismatch
 * surfaces only when run() executes, as a ClassCastException.
 */
package app.dialer;

import app.adconfig.AdSettings;
import m4.i_2;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import app.callbacks.OnClickAction;
import app.consent.ConsentContext;
import app.dialer.export.AppInfo;
import app.dialer.export.EventLogger;
import app.dialer.export.Logger2;
import app.dialer.export.MeasurementRuntime;
import app.dialer.export.MeasurementService;
import app.dialer.export.MeasurementUtils;
import app.dialer.export.ServiceClient;
import app.dialer.export.ServiceStub;
import app.dialer.export.TriggerUriCallback;
import com.google.android.gms.dynamic.ObjectWrapper;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.model.WorkSpecKt;
import app.media.CallbackRecord;
import androidx.work.ForegroundInfo;
import app.parsing.ResponseParser;
import android.support.v4.os.ResultReceiver;
import app.results.ConsentResult;
import app.rewards.RewardSlot;
import app.settings.DebugSettings;
import app.status.StatusHolder;
import app.tags.StatusPanel;
import androidx.work.impl.model.WorkSpec;
import app.tasks.CallbackTask;
import androidx.core.util.Pair;
import androidx.work.impl.utils.WorkForegroundUpdater;
import app.util.TaggedWrapper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import com.google.android.gms.internal.ads.Cq;
import com.google.android.gms.internal.ads.Ir;
import com.google.android.gms.internal.ads.Mf;
import com.google.android.gms.internal.ads.Vb;
import com.google.android.gms.internal.ads.Zc;
import com.google.android.gms.internal.ads.ke;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zzfcw;
import com.google.android.gms.internal.ads.zzfwa;
import com.google.android.gms.internal.consent_sdk.zzg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable whose work is chosen by its mode; the meaning of the held objects depends on that mode.
 */
public final class DispatchTask implements Runnable {
    public final int mode;
    /**
     * Slot meaning depends on mode. In mode 1, for example, first is the SettableFuture to
     * complete, second the work UUID, third the ForegroundInfo, fourth the Context and fifth the
     * WorkForegroundUpdater.
     */
    public final Object first, second, third, fourth, fifth;

    public DispatchTask(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.mode = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Stores the same slots as the other constructor but takes fifth as its first argument. The
     * boolean only selects this overload and is not stored.
     */
    public DispatchTask(Object fifth, Object first, Object second, Object third, Object fourth, int i, boolean shifted) {
        this.mode = i;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Each case casts the slots to its own types. Any mode outside 0 to 8 falls to the default
        // branch, which initializes an adapter.
        switch (mode) {
            case 0 -> {
                // The requester supplies the request source, slot, prefs store, form holder,
                // executor and handler used below. The fifth slot receives failures, and the
                // fourth slot receives success.
                ConsentRequester requester = (ConsentRequester) this.first;
                ConsentContext consentContext = (ConsentContext) this.second;
                TaggedWrapper parameters = (TaggedWrapper) this.third;
                OnConsentInfoUpdateSuccessListener updateListener = (OnConsentInfoUpdateSuccessListener) this.fourth;
                OnClickAction errorAction = (OnClickAction) this.fifth;
                try {
                    DebugSettings debugSettings = (DebugSettings) parameters.value;
                    // The hint naming this device's hashed id is logged only when debug settings
                    // are absent or not enabled.
                    if (debugSettings == null || !debugSettings.enabled) {
                        Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + DeviceIds.hashedId((Application) requester.application) + "\") to set this as a debug device.");
                    }
                    // Builds the request from the context and parameters, sends it, and parses the
                    // response against the requester's slot. A zzg thrown anywhere in this chain
                    // jumps to the first catch, so nothing below it is stored.
                    ConsentResponse response = requester.send(((StatusPanel) requester.requestSource).buildRequest(consentContext, parameters));
                    RewardSlot slot = (RewardSlot) requester.slot;
                    ConsentResult result = new ResponseParser(slot, response).parse();
                    ConsentPrefs consentPrefs = (ConsentPrefs) requester.prefsStore;
                    int i = result.consentStatus;
                    // commit() writes synchronously, so the status is already persisted when the
                    // success callback is queued.
                    consentPrefs.prefs.edit().putInt("consent_status", i).commit();
                    int i2 = result.requirement;
                    SharedPreferences.Editor editor = consentPrefs.prefs.edit();
                    String str;
                    // Requirement 1, 2 and 3 map to UNKNOWN, NOT_REQUIRED and REQUIRED. Any other
                    // value reaches throw null, which raises a NullPointerException. The
                    // RuntimeException catch turns that into a failure callback, after
                    // consent_status has already been committed.
                    if (i2 == 1) {
                        str = "UNKNOWN";
                    } else if (i2 == 2) {
                        str = "NOT_REQUIRED";
                    } else if (i2 == 3) {
                        str = "REQUIRED";
                    } else {
                        throw null;
                    }
                    editor.putString("privacy_options_requirement_status", str).commit();
                    FormHolder formHolder = (FormHolder) requester.formHolder;
                    FormInfo formInfo = (FormInfo) result.form;
                    // The parsed form is placed in the holder's reference before success is handed
                    // to the executor, so the success path can read it.
                    formHolder.reference.set(formInfo);
                    ((ExecutorHolder) requester.executorHolder).executor.execute(new CallbackTask(requester, updateListener, result, 4, false));
                } catch (zzg e) {
                    ((Handler) requester.handler).post(new ConsentInfoTask(errorAction, e, 0));
                } catch (RuntimeException e2) {
                    // Other runtime failures are wrapped in a zzg carrying the stack trace text.
                    // Both failure paths post to the requester's handler, so the error listener is
                    // called on that handler's thread rather than here.
                    zzg error = new zzg(1, "Caught exception when trying to request consent info update: " + Log.getStackTraceString(e2));
                    ((Handler) requester.handler).post(new ConsentInfoTask(errorAction, error, 1));
                }
            }
            case 1 -> {
                try {
                    // A canceled future skips the foreground promotion but still reaches set(null)
                    // below.
                    if (!((SettableFuture) first).isCancelled()) {
                        String uuid = ((UUID) second).toString();
                        WorkSpec record = DispatchTaskInternals.workSpecs((WorkForegroundUpdater) fifth).getWorkSpec(uuid);
                        // Work that is unknown or already finished cannot be promoted. This
                        // exception, like any other failure in the block, is caught below and set
                        // on the future instead of escaping run().
                        if (record == null || record.state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // The foreground processor is told first. Then a start intent built from
                        // the record's generational id and the ForegroundInfo is sent through
                        // startService on the fourth slot's context.
                        DispatchTaskInternals.foregroundProcessor((WorkForegroundUpdater) fifth).startForeground(uuid, (ForegroundInfo) third);
                        Intent intent = SystemForegroundDispatcher.createStartForegroundIntent((Context) fourth, WorkSpecKt.generationalId(record), (ForegroundInfo) third);
                        ((Context) fourth).startService(intent);
                    }
                    ((SettableFuture) first).set(null);
                } catch (Throwable th) {
                    ((SettableFuture) first).setException(th);
                }
            }
            // The owner's worker-thread check runs before the URIs are collected for the app info
            // and bundle in the second and third slots.
            case 2 -> {
                TriggerUriCallback callback = (TriggerUriCallback) fourth;
                ServiceStub stub = (ServiceStub) first;
                Logger2 logger2 = stub.owner;
                logger2.checkOnWorkerThread();
                List uris = logger2.getTriggerUris((AppInfo) second, (Bundle) third);
                try {
                    // A RemoteException from the callback is logged with the fifth slot's string
                    // as its first argument and is not rethrown, so the task ends normally.
                    callback.onTriggerUris(uris);
                } catch (RemoteException e3) {
                    stub.owner.getLogger().errors.log((String) fifth, "Failed to return trigger URIs for app", e3);
                }
            }

            // Fills the AtomicReference in the first slot while holding its monitor, and notifies
            // it on every exit path. A thread waiting on that reference therefore wakes once a
            // result is set or an error escapes. The second and third slots are strings and the
            // fourth is the AppInfo.
            case 3 -> {
                AtomicReference atomicReference = (AtomicReference) first;
                synchronized (atomicReference) {
                    try {
                        try {
                            ServiceClient client = (ServiceClient) fifth;
                            MeasurementService service = client.service;
                            if (service != null) {
                                if (TextUtils.isEmpty(null)) {
                                    atomicReference.set(service.getConditionalProperties((String) second, (String) third, (AppInfo) fourth));
                                } else {
                                    atomicReference.set(service.getConditionalPropertiesByOrigin(null, (String) second, (String) third));
                                }
                                // The service is marked used only after getConditionalProperties
                                // returns without a RemoteException.
                                client.markServiceUsed();
                            } else {
                                EventLogger logger = ((MeasurementRuntime) client.runtime).logger;
                                MeasurementRuntime.checkInitialized(logger);
                                logger.errors.logDetailed("(legacy) Failed to get conditional properties; not connected to service", null, (String) second, (String) third);
                                // With no service connected, the caller still gets a non-null
                                // empty list rather than being left with whatever the reference
                                // held.
                                atomicReference.set(Collections.emptyList());
                            }
                        } catch (RemoteException e4) {
                            EventLogger logger = ((MeasurementRuntime) ((ServiceClient) fifth).runtime).logger;
                            MeasurementRuntime.checkInitialized(logger);
                            logger.errors.logDetailed("(legacy) Failed to get conditional properties; remote exception", null, (String) second, e4);
                            ((AtomicReference) first).set(Collections.emptyList());
                        }
                    } catch (Throwable th2) {
                        ((AtomicReference) first).notify();
                        // notify() runs before the rethrow, so a waiter is not left blocked when
                        // an unchecked error or Error escapes the lookup.
                        throw th2;
                    }
                    ((AtomicReference) first).notify();
                }
            }
            // Does the same lookup as mode 3, but returns the result through the receiver in the
            // fourth slot instead of a shared reference. The app id comes from the first slot and
            // the origin from the second.
            case 4 -> {
                com.google.android.gms.internal.measurement.L_2 receiver = (com.google.android.gms.internal.measurement.L_2) fourth;
                String origin = (String) second;
                String appId = (String) first;
                ServiceClient client = (ServiceClient) fifth;
                MeasurementRuntime runtime = (MeasurementRuntime) client.runtime;
                // Starts as an empty list so the finally block has something to send when the
                // service is missing or the call throws.
                ArrayList list = new ArrayList<>();
                try {
                    MeasurementService service = client.service;
                    if (service != null) {
                        // The service result is converted to a list of bundles before it is handed
                        // to sendBundles.
                        list = MeasurementUtils.toBundleList(service.getConditionalProperties(appId, origin, (AppInfo) third));
                        client.markServiceUsed();
                    } else {
                        EventLogger logger = runtime.logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.errors.log(appId, "Failed to get conditional properties; not connected to service", origin);
                    }
                } catch (RemoteException e5) {
                    EventLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.errors.logDetailed("Failed to get conditional properties; remote exception", appId, origin, e5);
                } finally {
                    // The result always goes back to the caller, empty when the lookup failed.
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.checkCreated(utils);
                    utils.sendBundles(receiver, list);
                }
            }
            // Adds a subscription for the media id in the second slot, for the callback binder in
            // the third slot with the options in the fourth. The caller is identified by the
            // binder of the messenger in the first slot's CallbackRecord.
            case 5 -> {
                IBinder binder = ((Messenger) ((CallbackRecord) first).messenger).getBinder();
                StatusHolder holder = (StatusHolder) fifth;
                Object connection = DispatchTaskInternals.connection((MediaBrowserServiceCompat) holder.service, binder);
                String str = (String) second;
                // A binder with no registered connection is only logged, and nothing is added.
                if (connection == null) {
                    Log.w("MBServiceCompat", "addSubscription for callback that isn't registered id=" + str);
                    return;
                }
                MediaBrowserServiceCompat mediaBrowserServiceCompat = (MediaBrowserServiceCompat) holder.service;
                HashMap hashMap = DispatchTaskInternals.subscriptions(connection);
                List list = (List) hashMap.get(str);
                // A first subscription to this id starts a new list, which is put into the
                // connection's map after the add below.
                if (list == null) {
                    list = new ArrayList();
                }
                IBinder callbackBinder = (IBinder) third;
                Bundle options = (Bundle) fourth;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    // Callback binders are compared by reference identity, not equals.
                    if (callbackBinder == pair.first) {
                        // Two option bundles match when they are the same object, or when their
                        // PAGE and PAGE_SIZE extras agree, with -1 standing for a missing key. For
                        // example, null options match a bundle that lacks both keys, but PAGE 0
                        // with PAGE_SIZE 20 does not match PAGE 1 with PAGE_SIZE 20.
                        Bundle other = (Bundle) pair.second;
                        // Same callback with the same paging options is already subscribed.
                        if (options == other || (options == null
                                ? other.getInt("android.media.browse.extra.PAGE", -1) == -1
                                && other.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                                : other == null
                                ? options.getInt("android.media.browse.extra.PAGE", -1) == -1
                                && options.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                                : options.getInt("android.media.browse.extra.PAGE", -1)
                                == other.getInt("android.media.browse.extra.PAGE", -1)
                                && options.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                                == other.getInt("android.media.browse.extra.PAGE_SIZE", -1))) {
                            // A duplicate subscription returns before anything is added and before
                            // children are loaded again.
                            return;
                        }
                    }
                }
                // The pair is recorded before loading, so it stays in the map even if the check
                // below throws.
                list.add(new Pair(callbackBinder, options));
                hashMap.put(str, list);
                boolean done;
                if (options == null) {
                    done = DispatchTaskInternals.loadChildren(mediaBrowserServiceCompat, str, connection, null);
                } else {
                    done = DispatchTaskInternals.loadChildren(mediaBrowserServiceCompat, str, connection, options);
                }
                // The subscription stays recorded in the map; the service must have sent or
                // detached its result by now.
                if (!done) throw new IllegalStateException("onLoadChildren must call detach() or sendResult() before returning for package=" + DispatchTaskInternals.pkg(connection) + " id=" + str);
            }
            // Answers a custom action. An unregistered caller is only logged, with the action and
            // extras. A registered caller gets result code -1 with no data on the ResultReceiver
            // in the fourth slot. The getClass() call throws NullPointerException if the holder
            // has no service.
            case 6 -> {
                IBinder binder2 = ((Messenger) ((CallbackRecord) first).messenger).getBinder();
                StatusHolder holder2 = (StatusHolder) fifth;
                if (DispatchTaskInternals.connection((MediaBrowserServiceCompat) holder2.service, binder2) == null) {
                    Log.w("MBServiceCompat", "sendCustomAction for callback that isn't registered action=" + (String) second + ", extras=" + (Bundle) third);
                    return;
                }
                ((MediaBrowserServiceCompat) holder2.service).getClass();
                ((ResultReceiver) fourth).send(-1, null);
            }
            // Builds a precacheCanceled event map from the source, the optional cached source, the
            // reason and the optional message, and passes it to ke.j together with the fifth slot.
            case 7 -> {
                HashMap map = new HashMap<>();
                map.put("event", "precacheCanceled");
                map.put("src", (String) first);
                String cachedSrc = (String) second;
                // Null or empty values leave out the cachedSrc key, and likewise the message key
                // below.
                if (!TextUtils.isEmpty(cachedSrc)) {
                    map.put("cachedSrc", cachedSrc);
                }
                String reason = (String) third;
                String type;
                // Maps each reason to an error type. For example, downloadTimeout gives network,
                // sizeExceeded gives policy, noCacheDir gives io, and playerFailed or any unlisted
                // reason gives internal. A null reason throws NullPointerException at this switch.
                switch (reason) {
                    case "expireFailed":
                    case "noCacheDir":
                        type = "io";
                        break;
                    case "badUrl":
                    case "downloadTimeout":
                        type = "network";
                        break;
                    case "externalAbort":
                    case "sizeExceeded":
                        type = "policy";
                        break;
                    case "contentLengthMissing":
                    case "error":
                    case "inProgress":
                    case "interrupted":
                    case "noop":
                    case "playerFailed":
                    default:
                        type = "internal";
                        break;
                }
                map.put("type", type);
                map.put("reason", reason);
                String message = (String) fourth;
                if (!TextUtils.isEmpty(message)) {
                    map.put("message", message);
                }
                ke.j((ke) fifth, map);
            }
            case 8 -> {
                v7_2 v7_2 = z7_2.oa;
                // Unboxing the flag throws NullPointerException if the setting yields null. A true
                // flag logs the throwable through Vb.e, and a false one logs it through Vb.a under
                // the Sampled tag.
                boolean reportAll = (Boolean) AdSettings.instance.flags.get(v7_2);
                Zc zc = (Zc) first;
                Throwable throwable = (Throwable) second;
                if (reportAll) {
                    Vb.e(((Mf) zc.L).a).c("AttributionReporting.registerSourceAndPingClickUrl", throwable);
                } else {
                    Vb.a(((Mf) zc.L).a).c("AttributionReportingSampled.registerSourceAndPingClickUrl", throwable);
                }
                // After reporting, the fourth slot's string and this fifth-slot object are passed
                // to the third slot's a().
                com.google.android.material.datepicker.h_2 h_2 = (com.google.android.material.datepicker.h_2) fifth;
                ((Ir) third).a((String) fourth, h_2, null, null);
            }
            // Initializes the adapter whose class name is in the second slot. The AdMob adapter
            // only gets pl.c(). Others are started through cq.a.c2 with a wrapped context and the
            // fifth slot's list, using the context from ql.g and falling back to ql.f when that is
            // null.
            default -> {
                ql ql = (ql) first;
                String str3 = (String) second;
                pl pl = (pl) third;
                Cq cq = (Cq) fourth;
                ArrayList arrayList = (ArrayList) fifth;
                try {
                    if (Objects.equals(str3, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        pl.c();
                    } else {
                        Context context = (Context) ql.g.get();
                        if (context == null) {
                            context = ql.f;
                        }
                        try {
                            // Any Throwable from c2 becomes a zzfcw, so the catch below reports it
                            // to pl.e4 as a missing initialize() method.
                            cq.a.c2(ObjectWrapper.wrap(context), pl, arrayList);
                        } catch (Throwable th3) {
                            throw new zzfcw(th3);
                        }
                    }
                } catch (zzfcw e5) {
                    // If reporting the failure itself throws a RemoteException, it is only logged,
                    // and the task ends normally.
                    try {
                        pl.e4("Failed to initialize adapter. " + str3 + " does not implement the initialize() method.");
                    } catch (RemoteException e6) {
                        i_2.error("", e6);
                    }
                } catch (RemoteException e7) {
                    // A RemoteException from pl.c() escapes run(), wrapped in the unchecked zzfwa.
                    throw new zzfwa(e7);
                }
            }
        }

    }
}
