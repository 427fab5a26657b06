/*
 * Runs one of many small deferred actions, picked by an integer kind fixed at construction,
 * against a single target object that each branch casts to the type it needs. The branches cover
 * client teardown, scroll and touch follow-ups, ad expiry checks, running a worker, clearing a
 * stale app set ID, loading a form, measurement and upload startup, and bottom-sheet settling. The
 * instance keeps no state beyond its two final fields; every effect lands on the target or objects
 * reached from it. Some branches re-post this same instance, so one object can drive a repeating
 * loop: the auto-scroll branch once per animation frame, the ad-expiry branch once per second. If
 * the target does not match the type the kind expects, the cast throws ClassCastException.
 */
package app.task;

import app.alarm.AlarmScheduler;

import app.dialer.Completer;
import app.dialer.ContactPreviewBinding;
import app.dialer.Form;
import app.dialer.FormBuilder;
import app.dialer.FormComponent;
import app.dialer.FormFactory;
import app.dialer.FormHolder;
import app.dialer.FormProvider;
import app.dialer.MainThread;
import app.dialer.Result;
import app.dialer.Supplier;

import app.dialer.export.AppConfig;
import app.dialer.export.AppMeasurement;
import app.dialer.export.AppService;
import app.dialer.export.AppSettings;
import app.dialer.export.BatchTask;
import app.dialer.export.ConfigCache;
import app.dialer.export.ConfigEntry;
import app.dialer.export.ConfigKeys;
import app.dialer.export.ConfigStore;
import app.dialer.export.Dispatcher;
import app.dialer.export.Diagnostics;
import app.dialer.export.Environment;
import app.dialer.export.EventStore;
import app.dialer.export.Executor2;
import app.dialer.export.ForegroundEvent;
import app.dialer.export.LastRunRecord;
import app.dialer.export.ListenerRegistry;
import app.dialer.export.Logger2;
import app.dialer.export.MeasurementHelper;
import app.dialer.export.MeasurementTask;
import app.dialer.export.Runner;
import app.dialer.export.ScheduleTask;
import app.dialer.export.ServiceWrapper;
import app.dialer.export.SessionController;
import app.dialer.export.TriggerStore;
import app.dialer.export.UploadBatch;
import app.dialer.export.UploadConfig;
import app.dialer.export.UploadDatabase;
import app.dialer.export.UploadStats;
import app.dialer.export.AlarmHelper;

import app.ads.AdProvider;
import app.ads.AdRequest;
import app.ads.AdResultCallback;
import app.ads.AdTarget;
import app.click.handlers.ExpiredPredicate;
import app.delegate.MultiTypeDelegate;
import app.observer.ObservableNotifier;
import app.tags.StatusPanel;
import app.util.TaggedWrapper;

import app.task2.MultiTask;
import app.task2.TaskConstants;
import app.task2.TaskHolder;
import app.task2.TaskMessage;
import app.task2.TaskSession;

import app.client.ServiceClient;
import com.google.android.gms.common.api.Status;
import app.view.ViewSupport;
import app.scroll.ScrollableView;
import app.inject.ProviderFactory;
import app.binding.BindingHolder;
import ads.AdListener;
import platform.OwnerView;
import app.autoscroll.AutoScroller;
import app.autoscroll.ScrollAnimator;
import androidx.work.ListenableWorker;
import androidx.customview.widget.ViewDragHelper;
import app.appset.RewardSlot;
import app.link.ProviderLink;
import app.holder.Holder;
import app.entries.AdEntry;
import kotlin.jvm.functions.Function0;
import app.callbacks.CallbackHolder;
import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.work.Worker;

import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import scroll.FastScrollerParts;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// Runs one of several small tasks, chosen by kind, on the given target.
public final class TaskRunnable implements Runnable {
    /**
     * The object the selected branch works on; its runtime type must match what the branch for
     * this kind casts it to.
     */
    public final Object target;
    /**
     * Selects the branch in run(); any value outside 0 to 28 falls to the default bottom-sheet
     * branch.
     */
    public final int kind;

    /**
     * General constructor; the caller must pair the kind with a target of the matching type.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the task is kept, as the target for kind 3; the host argument is not stored.
     */
    public TaskRunnable(TaskHost host, MultiTask task) {
        kind = 3;
        target = task;
    }

    /**
     * Only the dispatcher is kept, as the target for kind 15, whose branch flushes the
     * dispatcher's logger; the boolean is not stored.
     */
    public TaskRunnable(Dispatcher dispatcher, boolean flag) {
        kind = 15;
        target = dispatcher;
    }

    /**
     * Only the logger is kept, as the target for kind 19, the upload initialization branch; the
     * config argument is not stored.
     */
    public TaskRunnable(Logger2 logger, UploadConfig config) {
        kind = 19;
        target = logger;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no branch falls through into the next.
        switch (kind) {
            case 0:
                ((ClientHolder) target).disconnect();
                return;
            case 1: {
                TaggedWrapper holder = (TaggedWrapper) target;
                // The wrapper's value must itself be a ClientHolder, because the client is read
                // from there rather than from the target.
                ServiceClient client = ((ClientHolder) holder.value).client;
                String name = client.getClass().getName();
                // The disconnect reason is the client's class name followed by the fixed sign-out
                // text.
                client.disconnect(name.concat(" disconnecting because it was signed out."));
                return;
            }
            case 2: {
                ConnectionState state = (ConnectionState) target;
                state.listener.post(new Status(4));
                return;
            }
            case 3:
                throw null;
            case 4: {
                RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) target;
                // Passing false asks the shared helper to hide the fast scroller's popup text
                // view.
                FastScrollerParts.animateVisibility(RecyclerViewFastScroller.Companion, fastScroller.getPopupTextView(), false);
                return;
            }
            case 5: {
                ScrollableView scrollable = (ScrollableView) target;
                // The state is set before onScrollStopped so the stop handler already sees the new
                // state.
                scrollable.setScrollState(0);
                scrollable.onScrollStopped();
                return;
            }
            case 6: {
                ObservableNotifier notifier = (ObservableNotifier) target;
                // The flag is cleared first so refresh() redraws with the notifier hidden.
                notifier.visible = false;
                notifier.refresh();
                return;
            }
            case 7: {
                OwnerView view = (OwnerView) target;
                // Removing any pending post of this runnable keeps a queued copy from replaying
                // the same event a second time.
                view.removeCallbacks(this);
                MotionEvent event = view.previousMotionEvent;
                if (event != null) {
                    // Only the first pointer's tool type decides which path is taken.
                    int toolType = event.getToolType(0);
                    int action = event.getActionMasked();
                    // Mouse pointers (tool type 3) also stop on hover exit.
                    if (toolType == 3) {
                        // For a mouse, hover exit (10) and up (1) end the gesture, so nothing is
                        // replayed.
                        if (action == 10 || action == 1) return;
                        // Hover move (7) and hover enter (9) are replayed as hover move; any other
                        // action is replayed as move (2). Example: a mouse whose last event was
                        // hover enter gets a simulated action 7.
                        int action2 = action == 7 || action == 9 ? 7 : 2;
                        OwnerView view2 = (OwnerView) target;
                        view2.sendSimulatedEvent(event, action2, view2.relayoutTime, false);
                    } else {
                        // For touch and other tools only up ends the gesture; hover exit is still
                        // replayed, as a move.
                        if (action == 1) return;
                        int action3 = action == 7 || action == 9 ? 7 : 2;
                        OwnerView view3 = (OwnerView) target;
                        view3.sendSimulatedEvent(event, action3, view3.relayoutTime, false);
                    }
                }
                return;
            }
            case 8: {
                AutoScroller scroller = (AutoScroller) target;
                // When auto-scroll has been switched off, returning here without re-posting is
                // what ends the frame loop.
                if (!scroller.active) return;
                // On the first frame the animator's clock is reset: start and last-frame times
                // become now, and a stop time of -1 marks it as not stopping yet.
                if (scroller.needsStart) {
                    scroller.needsStart = false;
                    ScrollAnimator anim = scroller.animator;
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    anim.startTime = now;
                    anim.stopTime = -1L;
                    anim.lastFrameTime = now;
                    anim.velocity = 0.5f;
                }
                ScrollAnimator anim = scroller.animator;
                // Once a stop time has been set, the loop keeps running for the animator's
                // duration after it and then ends.
                if (anim.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > anim.stopTime + anim.duration) {
                    scroller.active = false;
                    return;
                }
                if (!scroller.canScroll()) {
                    scroller.active = false;
                    return;
                }
                View child = scroller.view;
                // The first scrolling frame sends a single synthetic ACTION_CANCEL (3) at
                // coordinates 0,0 to the view, ending whatever touch sequence was in progress. The
                // event is recycled right after use.
                if (scroller.needsCancel) {
                    scroller.needsCancel = false;
                    long uptime = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                    child.onTouchEvent(cancel);
                    cancel.recycle();
                }
                ScrollAnimator anim2 = scroller.animator;
                // A zero last-frame time means the start step above never ran, so no time delta
                // can be measured.
                if (anim2.lastFrameTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long now = AnimationUtils.currentAnimationTimeMillis();
                float t = anim2.interpolate(now);
                // Storing now as the last-frame time makes the next frame measure only its own
                // elapsed time.
                long dt = now - anim2.lastFrameTime;
                anim2.lastFrameTime = now;
                // The factor -4t²+4t is 0 at t=0 and t=1 and peaks at 1 at t=0.5, so speed ramps
                // up and back down. Example: dt=16, t=0.5, scale=2 gives (int)(16*1*2)=32; t=0.25
                // gives 0.75 and delta 24. The int cast drops the fraction.
                float quad = -4.0f * t * t + 4.0f * t;
                int delta = (int) (dt * quad * anim2.scale);
                scroller.recycler.scrollListBy(delta);
                WeakHashMap viewMap = ViewSupport.viewMap;
                // Re-posting this instance on the view's next animation frame keeps the scroll
                // going until a check above turns it off.
                child.postOnAnimation(this);
                return;
            }
            case 9: {
                AdProvider provider = (AdProvider) target;
                try {
                    Log.d("BaseAdProvider", "run: isCheckingTimeOut");
                    // loadPending stays true while the sweep runs and is set back to false after
                    // the expired keys are removed.
                    provider.loadPending = true;
                    ArrayList<Object> expiredKeys = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) provider.pendingRequests.entrySet()) {
                        AdEntry adEntry = (AdEntry) entry.getValue();
                        if (adEntry == null) continue;
                        long expire = ((Number) adEntry.expiryTime).longValue();
                        // An expiry of zero or less means the entry never expires; otherwise it
                        // expires once the wall clock reaches that time. Example: expiry 5000 with
                        // clock 4999 is kept, with clock 5000 it expires.
                        if (expire <= 0L || System.currentTimeMillis() < expire) continue;
                        AdEntry entryValue = (AdEntry) entry.getValue();
                        if (entryValue != null) {
                            AdListener adListener = (AdListener) entryValue.listener;
                            if (adListener != null) {
                                adListener.onAdExpired();
                            }
                        }
                        // Keys are collected and removed only after the loop, so the map is not
                        // changed while its entry set is being iterated.
                        expiredKeys.add(entry.getKey());
                    }
                    // Removal goes through the key set view, so the matching entries leave
                    // pendingRequests itself.
                    provider.pendingRequests.keySet().removeIf(new ExpiredPredicate(1, expiredKeys)::test);
                    provider.loadPending = false;
                    // While requests remain, the check repeats every 1000 ms on the provider's
                    // handler; without a handler, timerStarted is still set but nothing is posted.
                    if (!provider.pendingRequests.isEmpty()) {
                        provider.timerStarted = true;
                        Handler handler = provider.handler;
                        if (handler != null) {
                            handler.postDelayed(this, 1000L);
                            return;
                        }
                        return;
                    }
                    provider.timerStarted = false;
                    return;
                } catch (Exception e) {
                    // Any failure in the sweep stops the timer, and the error is only logged.
                    provider.timerStarted = false;
                    Log.d("BaseAdProvider", "isCheckingTimeOut:err ", e);
                    return;
                }
            }
            case 10: {
                Worker worker = (Worker) target;
                try {
                    ListenableWorker.Result result = worker.doWork();
                    // The worker's result, or anything it throws, completes the worker's future,
                    // so a waiting caller always gets an outcome.
                    TaskInternals.workerFuture(worker).set(result);
                } catch (Throwable t) {
                    TaskInternals.workerFuture(worker).setException(t);
                }
                return;
            }
            case 11:
                TaskInternals.setDragState((ViewDragHelper) target, 0);
                return;
            case 12: {
                // Clears the app set ID once it has gone unused for too long.
                RewardSlot slot = (RewardSlot) target;
                Context context = (Context) slot.target;
                long lastUsed = RewardSlot.getPrefs(context).getLong("app_set_id_last_used_time", -1L);
                // The stored time is in milliseconds and -1 means it was never recorded. The added
                // 33696000000 ms equals 390 days. Example: last used at 1,000,000,000,000 expires
                // after 1,033,696,000,000.
                long expire2 = (lastUsed != -1) ? lastUsed + 33696000000L : -1L;
                if (expire2 != -1 && System.currentTimeMillis() > expire2) {
                    Context context2 = (Context) slot.target;
                    // commit() writes synchronously and returns false on failure, which is only
                    // logged; the second removal is still tried.
                    if (!RewardSlot.getPrefs(context2).edit().remove("app_set_id").commit()) {
                        String pkg = String.valueOf(context2.getPackageName());
                        Log.e("AppSet", pkg.length() != 0 ? "Failed to clear app set ID generated for App ".concat(pkg) : new String("Failed to clear app set ID generated for App "));
                    }
                    // Mode 0 is Context.MODE_PRIVATE; this removal runs even when clearing the ID
                    // itself failed.
                    if (!context2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String pkg2 = String.valueOf(context2.getPackageName());
                        Log.e("AppSet", pkg2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(pkg2) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }
            case 13: {
                zzg timeout = new zzg(4, "Web view timed out.");
                Result result2 = (Result) target;
                // getAndSet(null) hands the completer to at most one caller, so when the pending
                // result was already completed the timeout does nothing.
                Completer completer = (Completer) result2.pending.getAndSet(null);
                if (completer != null) {
                    completer.completeWith(timeout.a());
                }
                return;
            }
            case 14: {
                AdRequest request = (AdRequest) target;
                AdTarget tag = (AdTarget) request.adTarget;
                AdResultCallback callback = new AdResultCallback(tag);
                Activity host = (Activity) request.host;
                // When the status supplier reports enabled, the callback completes at once with
                // null and no form is loaded.
                if (((ContactPreviewBinding) ((Supplier) FormComponent.forHost(host).statusSupplier).get()).isEnabled()) {
                    callback.complete(null);
                    return;
                }
                FormFactory factory = (FormFactory) ((Supplier) FormComponent.forHost(host).factorySupplier).get();
                // Both the panel construction and the form lookup need the main thread, checked
                // before each step.
                MainThread.assertMainThread();
                StatusPanel panel = new StatusPanel(host, 8, callback);
                TaggedWrapper wrapper2 = new TaggedWrapper(16, callback);
                factory.getClass();
                MainThread.assertMainThread();
                Form form = (Form) factory.formSource.get();
                if (form == null) {
                    // With no form available, the error goes to the same wrapper that would
                    // receive a built result.
                    wrapper2.onUrlBuilt(new zzg(3, "No available form can be built.").a());
                } else {
                    FormBuilder builder = (FormBuilder) factory.builders.get();
                    builder.getClass();
                    FormComponent component = builder.component;
                    FormHolder holder2 = (FormHolder) component.holder;
                    Supplier contactsProvider = Supplier.of(new FormProvider(holder2, 1));
                    FormHolder formHolder = new FormHolder(form);
                    // The delegate is handed to photoProvider before its target exists, which lets
                    // renderSupplier be linked in afterwards even though it depends on providers
                    // built from the delegate.
                    MultiTypeDelegate outDelegate = new MultiTypeDelegate(14, false);
                    FormHolder holder3 = (FormHolder) component.holder;
                    Supplier threadSupplier = (Supplier) component.threadSupplier;
                    RewardSlot rewardSlot = (RewardSlot) component.rewardSlot;
                    Supplier executorSupplier = (Supplier) component.executorSupplier;
                    ProviderFactory photoProvider = new ProviderFactory(holder3, contactsProvider, threadSupplier, rewardSlot, outDelegate, executorSupplier, 3);
                    ProviderLink link = new ProviderLink(contactsProvider, 9, photoProvider);
                    Supplier pendingSupplier = (Supplier) component.pendingSupplier;
                    Supplier renderSupplier = Supplier.of(new ProviderFactory(holder3, pendingSupplier, contactsProvider, executorSupplier, formHolder, link, 2));
                    // The delegate's target may be set only once; a second assignment throws.
                    if (outDelegate.target != null) {
                        throw new IllegalStateException();
                    }
                    outDelegate.target = renderSupplier;
                    ((Result) outDelegate.get()).subscribe(panel, wrapper2);
                }
                return;
            }
            case 15: {
                Dispatcher dispatcher = (Dispatcher) target;
                Logger2 logger2 = (Logger2) dispatcher.logger;
                logger2.flush();
                return;
            }
            case 16: {
                ServiceWrapper wrapper = (ServiceWrapper) target;
                MeasurementHelper helper = wrapper.helper;
                Context context2 = ((AppMeasurement) helper.appMeasurement).context;
                ComponentName name2 = new ComponentName(context2, "com.google.android.gms.measurement.AppMeasurementService");
                // Binds using a component name built from the measurement context and the fixed
                // service class name.
                MeasurementHelper.bindService(helper, name2);
                return;
            }
            case 17: {
                BindingHolder holder3 = (BindingHolder) target;
                ServiceWrapper wrapper3 = (ServiceWrapper) holder3.holder;
                MeasurementHelper helper2 = wrapper3.helper;
                Executor2 executor = ((AppMeasurement) helper2.appMeasurement).executor;
                AppMeasurement.checkInitialized(executor);
                MeasurementTask task3 = new MeasurementTask(helper2, 2);
                // The measurement task runs on the measurement executor, after the executor has
                // been checked.
                executor.execute(task3);
                return;
            }
            case 18: {
                ForegroundEvent event2 = (ForegroundEvent) target;
                AppService service = (AppService) event2.holder.service;
                service.assertInitialized();
                AppMeasurement measurement = (AppMeasurement) service.measurement;
                Diagnostics diag = measurement.diagnostics;
                AppMeasurement.checkInitialized(diag);
                diag.verbose.log("Application going to the background");
                SessionController session = measurement.session;
                AppMeasurement.checkComponent(session);
                // Background handling first logs the transition, enables the session state and
                // marks the service active.
                session.sessionState.setEnabled(true);
                service.assertInitialized();
                service.active = true;
                AppConfig appConfig = measurement.appConfig;
                // When measurement is disabled, an alarm is scheduled with the event's delay and
                // the alarm helper is then cancelled.
                if (!appConfig.isMeasurementEnabled()) {
                    long delay = event2.delayMillis;
                    AlarmScheduler alarm = service.alarm;
                    alarm.schedule(false, false, delay);
                    AlarmHelper helper3 = (AlarmHelper) alarm.helper;
                    helper3.cancel();
                }
                Diagnostics diag2 = measurement.diagnostics;
                AppMeasurement.checkInitialized(diag2);
                Long millis = event2.timestamp;
                diag2.background.log(millis, "Application backgrounded at: timestamp_millis");
                TriggerStore trigger = measurement.trigger;
                AppMeasurement.checkStarted(trigger);
                trigger.assertInitialized();
                trigger.assertSetup();
                AppMeasurement am = (AppMeasurement) trigger.appMeasurement;
                MeasurementHelper helper4 = am.getHelper();
                helper4.assertInitialized();
                helper4.assertSetup();
                // hasService() decides whether the batch upload is gated on the settings version.
                boolean sgtm = helper4.hasService();
                // With a bound service, the batch is only posted for settings version 242600 and up.
                if (sgtm) {
                    AppSettings settings = ((AppMeasurement) helper4.appMeasurement).settings;
                    AppMeasurement.checkComponent(settings);
                    if (settings.getVersion() >= 242600) {
                        MeasurementHelper helper5 = am.getHelper();
                        helper5.assertInitialized();
                        helper5.assertSetup();
                        UploadBatch batch = helper5.openBatch(true);
                        BatchTask task = new BatchTask(helper5, batch, 2);
                        helper5.post(task);
                    }
                } else {
                    MeasurementHelper helper5 = am.getHelper();
                    helper5.assertInitialized();
                    helper5.assertSetup();
                    UploadBatch batch = helper5.openBatch(true);
                    BatchTask task = new BatchTask(helper5, batch, 2);
                    helper5.post(task);
                }
                // The upload delay defaults to 1000 ms and is replaced by the configured latency
                // only when the upload flag is on and the package is not enabled in settings.
                // Example: flag on and enabled gives 1000; flag on, not enabled, latency 5000
                // gives 5000; flag off schedules nothing here.
                long delay2 = 1000L;
                boolean flag = appConfig.isEnabled(null, ConfigKeys.sgtmUploadFlag);
                if (flag) {
                    AppSettings settings2 = measurement.settings;
                    AppMeasurement.checkComponent(settings2);
                    Context context3 = measurement.context;
                    String pkg3 = context3.getPackageName();
                    boolean sgtm2 = settings2.isSgtmEnabled(pkg3, appConfig.target);
                    if (!sgtm2) {
                        String pkg4 = context3.getPackageName();
                        long latency = appConfig.getLatency(pkg4, ConfigKeys.sgtmUploadLatency);
                        delay2 = latency;
                    }
                    AppMeasurement.checkInitialized(diag2);
                    Long delayMs = delay2;
                    diag2.info.log(delayMs, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    AppMeasurement.checkNotNull(measurement.scheduler);
                    measurement.scheduler.schedule(delay2);
                }
                return;
            }
            case 19: {
                Logger2 logger3 = (Logger2) target;
                // Initialization must run on the logger's executor; each component below is built,
                // initialized and stored in this order before the dispatcher is created.
                logger3.getExecutor().assertInitialized();
                logger3.listeners = new ListenerRegistry(logger3);
                UploadDatabase db = new UploadDatabase(logger3);
                db.init();
                logger3.uploadDatabase = db;
                AppConfig config = logger3.getConfig();
                Environment env = logger3.environment;
                // A null environment throws NullPointerException here, before any config field is
                // assigned.
                java.util.Objects.requireNonNull(env);
                config.environment = env;
                UploadStats stats = new UploadStats(logger3);
                stats.init();
                logger3.uploadStats = stats;
                ConfigCache cache = new ConfigCache(logger3);
                cache.init();
                logger3.configCache = cache;
                EventStore events = new EventStore(logger3, 1);
                events.init();
                logger3.eventStore = events;
                ConfigStore store = new ConfigStore(logger3);
                store.init();
                logger3.configStore = store;
                Dispatcher dispatcher2 = new Dispatcher(logger3);
                logger3.dispatcher = dispatcher2;
                // A count mismatch only logs a warning; startup goes on and the initialized flag
                // is still set.
                if (logger3.expectedComponents != logger3.initializedComponents) {
                    Diagnostics diag3 = logger3.getDiagnostics();
                    Integer expected = logger3.expectedComponents;
                    Integer initialized = logger3.initializedComponents;
                    diag3.warnings.log(expected, "Not all upload components initialized", initialized);
                }
                logger3.initialized.set(true);
                Diagnostics diag4 = logger3.getDiagnostics();
                diag4.info.log("UploadController is now fully initialized");
                logger3.getExecutor().assertInitialized();
                UploadDatabase db2 = logger3.uploadDatabase;
                Logger2.checkReady(db2);
                db2.load();
                UploadDatabase db3 = logger3.uploadDatabase;
                Logger2.checkReady(db3);
                db3.assertInitialized();
                db3.openDatabase();
                boolean flag2 = db3.hasTriggers();
                if (flag2) {
                    ConfigEntry maxAge = ConfigKeys.triggerUriMaxAge;
                    // A maximum age of 0 turns the stale trigger purge off.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase sqlDb = db3.getWritableDatabase();
                        AppMeasurement am2 = (AppMeasurement) db3.appMeasurement;
                        am2.clock.getClass();
                        String table = "trigger_uris";
                        // Rows whose timestamp is further than the maximum age from now, in either
                        // direction, are deleted. Example: now 10,000 and max age 3,000 delete a
                        // row at 6,000 (gap 4,000) and keep one at 8,000 (gap 2,000).
                        String whereClause = "abs(timestamp_millis - ?) > cast(? as integer)";
                        String[] args = {String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))};
                        int deleted = sqlDb.delete(table, whereClause, args);
                        if (deleted > 0) {
                            Diagnostics diag5 = am2.diagnostics;
                            AppMeasurement.checkInitialized(diag5);
                            Integer count = deleted;
                            diag5.info.log(count, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                long lastRun = logger3.uploadStats.lastRun.get();
                // A last-run value of 0 means none was recorded, so the current wall-clock time is
                // stored as a starting point.
                if (lastRun == 0) {
                    LastRunRecord rec = logger3.uploadStats.lastRun;
                    logger3.getClock().getClass();
                    rec.set(System.currentTimeMillis());
                }
                // The flush runs only after every component is up and stale triggers are gone.
                logger3.flush();
                return;
            }
            case 20: {
                AppMeasurement measurement2 = (AppMeasurement) target;
                AppSettings settings3 = measurement2.settings;
                AppMeasurement.checkComponent(settings3);
                settings3.assertInitialized();
                long state = settings3.getState();
                // Only state 1 counts as eligible; any other value just logs a warning.
                if (state == 1) {
                    TriggerStore trigger3 = measurement2.trigger;
                    AppMeasurement.checkStarted(trigger3);
                    trigger3.assertInitialized();
                    Runner runner = trigger3.runner;
                    if (runner != null) {
                        // The runner runs synchronously on this thread if one is set, before the
                        // schedule task starts on a new thread.
                        runner.run();
                    }
                    AppMeasurement.checkStarted(trigger3);
                    ScheduleTask task2 = new ScheduleTask(trigger3, 3);
                    Thread thread = new Thread(task2);
                    thread.start();
                } else {
                    Diagnostics diag6 = measurement2.diagnostics;
                    AppMeasurement.checkInitialized(diag6);
                    diag6.warning.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 21: {
                Holder holder2 = (Holder) target;
                AppMeasurement measurement3 = (AppMeasurement) holder2.measurement;
                AppMeasurement.checkNotNull(measurement3.scheduler);
                // The delay comes from the batch upload config entry, read with a null argument.
                Long delay3 = (Long) ConfigKeys.batchUploadDelay.get(null);
                measurement3.scheduler.schedule(delay3);
                return;
            }
            case 22: {
                CallbackHolder holder3 = (CallbackHolder) target;
                // The callback runs while holding the holder's lock; a null callback is skipped.
                synchronized (holder3.lock) {
                    Function0 callback2 = (Function0) holder3.callback;
                    if (callback2 != null) {
                        callback2.invoke();
                    }
                }
                return;
            }
            case 23: {
                DialogFragment dialogHost = (DialogFragment) target;
                // The dismiss listener is called with whatever dialog the fragment holds at this
                // moment.
                TaskInternals.onDismissListener(dialogHost).onDismiss(dialogHost.getDialog());
                return;
            }
            case 24: {
                Fragment page = (Fragment) target;
                // The host is read only while the fragment still has a view.
                if (page.getView() != null) {
                    page.getHost();
                }
                return;
            }
            case 25:
                ((View) target).setEnabled(true);
                return;
            case 26: {
                TaskHolder holder4 = (TaskHolder) target;
                TaskSession session2 = holder4.session;
                // The session state is set before the message is sent, and the same default
                // message is then dispatched on the holder.
                session2.setState(0);
                int requestCode = 24;
                int eventId = 6;
                TaskMessage msg = TaskConstants.defaultMessage;
                session2.sendMessage(requestCode, eventId, msg);
                holder4.dispatch(msg);
                return;
            }
            case 27: {
                androidx.media.a_2 callbacks = (androidx.media.a_2) target;
                // Removes the binder of the messenger found in b.I from the collection d.I.
                callbacks.d.I.remove(((Messenger) callbacks.b.I).getBinder());
                return;
            }
            case 28: {
                com.bumptech.glide.RequestManager manager = (com.bumptech.glide.RequestManager) target;
                // Registers the request manager as a listener on its own lifecycle.
                TaskInternals.glideLifecycle(manager).addListener(manager);
                return;
            }
            default: {
                AccountProvider provider2 = (AccountProvider) target;
                // The flag is cleared first, so this post is treated as finished even when
                // settle() follows.
                provider2.settling = false;
                BottomSheetBehavior sheet = (BottomSheetBehavior) provider2.sheet;
                ViewDragHelper helper = TaskInternals.dragHelper(sheet);
                // If the drag helper still has movement left, settling continues toward the target
                // state; otherwise a sheet left in state 2 (BottomSheetBehavior's settling state)
                // is put into the target state.
                if (helper != null && helper.continueSettling(true)) {
                    provider2.settle(provider2.targetState);
                } else if (TaskInternals.state(sheet) == 2) {
                    TaskInternals.setStateInternal(sheet, provider2.targetState);
                }
                return;
            }
        }
    }
}
