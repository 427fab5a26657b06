/*
 * Runs one deferred action chosen by an integer code, so a single Runnable class can carry many
 * unrelated callbacks to executors, handlers or the main thread. Each instance holds a target, a
 * code and an argument. run() casts the target and argument to the types that code expects and
 * then performs the action. The actions include UI refreshes for the contact, favorite, recent and
 * file-picker screens, keypad styling, WorkManager and constraint-tracking futures, loading a
 * stored App Check token, provider hand-off, and wrappers that run a task serially or with a set
 * thread priority. Instances share no state, and a code paired with the wrong argument type fails
 * with a cast error only when run.
 */
package app.dialer.actions

import observers.LifecycleTask
import app.dispatch.areConstraintsUnmet
import app.dispatch.future as trackingFuture
import app.dispatch.lock as trackingLock
import app.contact.holder.ContactPickerBase as ContactPickerFragment
import app.defaults.Callback as ServiceCallback
import views.hide
import dialer.keypad.ImageKeypadFragment

import checks.Checks

import androidx.work.ListenableWorker.Result.Retry as RetryResult

import androidx.work.impl.ExecutionListener
import androidx.work.impl.StartStopToken as StartToken
import androidx.work.impl.Processor as WorkProcessor
import androidx.work.impl.WorkerWrapper as WorkerRunner

import common.SerialRunner


import components.DeferredSet
import components.OptionalProvider

import ui.binding.KeyboardBinding


import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.util.LongSparseArray
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.ListenableWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.Ca
import com.google.android.gms.internal.ads.Z7_2
import com.google.android.gms.internal.ads.wl
import com.google.android.gms.internal.ads.z7_2
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.storage.o_2
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.alert.FloatingView
import com.rendanex.ui.dialer.KeypadPreviewActivity
import com.rendanex.ui.view.KeycapTextView

import androidx.activity.OnBackPressedDispatcher as BackDispatcher
import androidx.activity.ComponentActivity as HostActivity

import ads.AdsFlags
import ads.AdsInitializer
import ads.InitTask

import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Semaphore

import kotlin.jvm.internal.Ref

import org.priroto.commons.views.Breadcrumbs
import org.priroto.commons.views.MyRecyclerView
import org.priroto.commons.views.MyTextView
import org.priroto.phone.fragments.ContactsFragment
import org.priroto.phone.fragments.FavoritesFragment
import org.priroto.phone.fragments.RecentsFragment

import app.binding2.NativeAdBinding

import telecom.TelecomUtils as ActivityExtensions
import functions.Func1
import adsetup.AdsEntry
import adlisteners.InitListenerWrapper
import adutil.AdsExecutors
import adutil.AdsLog
import events.EventSink
import scheduling.DelayedScheduler
import androidx.work.impl.model.WorkGenerationalId as WorkId
import specs.WorkLauncher
import appcheck.TokenProvider as AppCheckClient
import appcheck.AppCheckLogger
import tokens.Token as AppCheckToken
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable as ForegroundRunner
import runners.GuardedRunner
import androidx.work.impl.utils.futures.SettableFuture as SettableResult
import com.google.firebase.inject.Provider as ValueProvider
import threads.TaskFuture
import threads.ThreadConfig
import holders.FutureHolder
import overlay.DismissTask
import com.google.common.util.concurrent.ListenableFuture as PendingResult
import com.google.firebase.storage.TaskListenerImpl as ListenerRegistry
import cleanup.ScopeRegistry
import dialer.keypad.DialpadFragment as DefaultKeypadFragment
import dialer.keypad.KeypadFragment
import dialer.keypad.KeypadConfig
import caches.CacheUtils
import caches.ResourceCache
import pickers.FilePickerDialog
import pickers.PickerClickHandler
import models.FileItem as DirItem
import sorting.ItemSelector
import comparators.ChainedComparator
import adapters.FilePickerAdapter

/** Runs one of several deferred actions, picked by [kind], on [target] with [argument]. */
class TaskRunner(val target: Any?, val kind: Int, val argument: Any?) : Runnable {
  /**
   * The suppression covers the generic casts of the argument to typed lists, lambdas, providers
   * and futures in the branches below.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // Any code outside 0..28 falls into the else branch, so an unexpected code casts the target to
    // FilePickerDialog rather than doing nothing.
    when(kind) {
      0 -> {
        val uri = argument as Uri
        // Code 0 opens the system quick-contact screen for the contact Uri through the activity
        // helper.
        val l = target as Activity
        val intent1 = Intent()
        intent1.setAction("android.provider.action.QUICK_CONTACT")
        intent1.setData(uri)
        ActivityExtensions.launchIntent(l, intent1)
        return
      }
      1 -> {
        val contactsFragment = target as ContactsFragment
        // The loading view is hidden before the list is shown. The list is passed on unchecked, so
        // its element type is whatever the producer put in.
        val loadingView = contactsFragment.loadingView();
        hide(loadingView)
        contactsFragment.showContacts(uncheckedCast(argument as ArrayList<*>))
        return
      }
      2 -> {
        val favoritesFragment = target as FavoritesFragment
        // The lambda goes to refreshItems unchanged, and that method decides when it runs.
        val callback = argument as () -> Unit
        favoritesFragment.refreshItems(callback)
        return
      }
      3 -> {
        val recentsFragment = target as RecentsFragment

        val loadingView = recentsFragment.loadingView()
        hide(loadingView)
        recentsFragment.showRecents(uncheckedCast(argument as List<*>))
        return
      }
      4 -> {
        val pickerFragment = target as ContactPickerFragment
        // If the fragment's binding is null, this returns early and no contacts are shown.
        val adapter = pickerFragment.binding ?: return
        val contacts = argument as List<*>?
        if (contacts != null) {
          pickerFragment.showContacts(uncheckedCast(contacts))
        }
        return
      }
      5 -> {
        val callback = target as ServiceCallback
        // Ref.ObjectRef is Kotlin's box for a captured var, so the callback gets the element as it
        // is when run executes, not when the task was built.
        val element = (argument as Ref.ObjectRef<*>).element
        callback.invoke(element)
        return
      }
      6 -> {
        val context = (target as AdsEntry).context
        val listener = (argument as Func1)
        val targetListener = InitListenerWrapper(listener)
        val settings = AdsInitializer.getInstance()
        // The stateLock block has three outcomes. If another initialization is in progress, the
        // listener is queued and the task returns. If initialization is already done, the listener
        // is told true at once. Otherwise the flag is set and the listener queued, and this thread
        // does the work below. Because the flag is set inside the lock, only one caller gets past
        // this block per initialization.
        synchronized(settings.stateLock) {
            if (settings.initializing) {
                settings.pendingListeners.add(targetListener)
                return
            }
            if (settings.initialized) {
                settings.currentStatus()
                targetListener.listener.invoke(true)
                return
            }
            settings.initializing = true
            settings.pendingListeners.add(targetListener)
        }
        // Manager setup runs under a separate lock after stateLock is released, so callers that
        // arrive meanwhile only queue their listeners. A RemoteException from the manager calls is
        // logged, and initialization still continues after it.
        synchronized(settings.managerLock) {
                try {
                    settings.ensureManager(context);
                    settings.manager.G3(wl(1, settings));
                    settings.manager.c3(Ca());
                } catch (e: RemoteException) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                z7_2.a(context)
                // Each of the first two branches also requires the same store flag to be true. The
                // first passes runs InitTask with 0 on the background executor, the second runs it
                // with 1 on the secondary executor, and otherwise initialization runs on the
                // calling thread.
                if ((Z7_2.a.p() as Boolean) && (AdsFlags.INSTANCE.store.a(z7_2.gb) as Boolean)) {
                    AdsLog.info("Initializing on bg thread")
                    AdsExecutors.background.execute(InitTask(settings, context, 0))
                } else if ((Z7_2.b.p() as Boolean) && (AdsFlags.INSTANCE.store.a(z7_2.gb) as Boolean)) {
                    AdsExecutors.secondary.execute(InitTask(settings, context, 1))
                } else {
                    AdsLog.info("Initializing on calling thread")
                    settings.initializeOnCallingThread(context)
                }
        }
        return
      }
      7 -> {
        val processor = target as WorkProcessor
        val workId = argument as WorkId

        // Each registered listener gets onExecuted(workId, false), and the whole loop runs while
        // holding processor.lock.
        synchronized(processor.lock) {
            for (listener in processor.listeners) {
                listener.onExecuted(workId, false);
            }
        }
      }
      8 -> {
        val workerRunner = target as WorkerRunner
        val result = argument as SettableResult<*>
        // Code 8 passes cancellation along: if the wrapper's result future was cancelled, the
        // settable result is cancelled too, with interruption allowed. Otherwise the result is
        // left as it is.
        if (workerRunner.resultFuture.isCancelled) {
            result.cancel(true);
        }
        return
      }
      // Code 9 passes the argument to the sink as it is, null included.
      9 -> {
        (target as EventSink).accept(argument)
        return
      }
      10 -> {
        val scheduler = target as DelayedScheduler
        // stopWork is called with the token and the fixed value 3.
        val token = argument as StartToken
        (scheduler.launcher as WorkLauncher).stopWork(token, 3)
        return
      }
      11 -> {
        val client = target as AppCheckClient
        val logger = AppCheckLogger.INSTANCE
        val str = logger.tag;
        val firebaseCcct = client.storage;
        // Code 11 restores a stored App Check token. Both the type string and the token string
        // must be present; if either is missing, no parse is tried, but the task source still
        // completes below.
        val storedTokenType = (firebaseCcct.preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);

        val firebaseCct3 = client.storage;
        val storedToken = (firebaseCct3.preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
        var appCheckToken: AppCheckToken? = null

        if (storedTokenType != null && storedToken != null)
            try {
                // 1 is the default token type, 2 the unknown one
                val tokenType = if (storedTokenType.equals("DEFAULT_APP_CHECK_TOKEN")) {
                            1
                        } else if (storedTokenType.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                            2
                        } else {
                            throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + storedTokenType)
                        }


                // The type maps to 1 or 2, and subtracting 1 picks the parser. For example, a
                // stored "UNKNOWN_APP_CHECK_TOKEN" gives 2, so g is 1 and parseUnknown is used.
                val g = tokenType - 1
                if (g == 0) {

                    appCheckToken = AppCheckToken.parseDefault(storedToken)
                } else if (g == 1) {
                    appCheckToken = AppCheckToken.parseUnknown(storedToken)
                } else {
                    Log.e(str, "Reached unreachable section in #retrieveAppCheckToken()", null);
                }
            } catch (e2: IllegalArgumentException) {
                // An unrecognised type string throws in the mapping above and lands here, as does
                // any IllegalArgumentException from parsing. Both stored keys are then removed, so
                // the same entry is not read again.
                Log.e(str, "Failed to parse TokenType of stored token  with type [" + storedTokenType + "] with exception: " + e2.message, null);
                (firebaseCcct.preferences.get() as SharedPreferences).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
            }


        // Only a parsed token replaces cachedToken. A missing or cleared entry leaves any earlier
        // cached token in place.
        if (appCheckToken != null) {
            client.cachedToken = appCheckToken;
        }
        val taskSource = argument as TaskSource<Any?>
        // The task source completes with null on every path, including failed parsing. Waiters
        // learn that loading finished, not whether a token was found.
        taskSource.setResult(null);


        return
      }
      12 -> {
        val listeners = target as List<ConstraintListener<Any?>>
        val tracker = argument as ConstraintTracker<*>
        // Code 12 reads tracker.currentState again for each listener, in list order.
        for (listener in listeners) {
          listener.onConstraintChanged(tracker.currentState)
        }
        return
      }
      13 -> {
        val foregroundRunner = target as ForegroundRunner
        val result = argument as SettableResult<Any?>
        // If the foreground runnable's future is still live, the result follows the worker's
        // getForegroundInfoAsync future. If it was cancelled, the result is cancelled too.
        if (!foregroundRunner.future.isCancelled) {
            result.setFuture(foregroundRunner.worker.getForegroundInfoAsync())
        } else {
            result.cancel(true)
        }
        return
      }
      14 -> {
        val optionalProvider = target as OptionalProvider<Any?>

        val provider = argument as ValueProvider<Any?>
        val currentDelegate = optionalProvider.delegate
        val emptyDelegate = OptionalProvider.EMPTY
        // A provider can be supplied only once. Any delegate other than EMPTY means one was
        // already set, and the call throws.
        if (currentDelegate !== emptyDelegate) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // The pending handler is taken and cleared in the same locked step that installs the
        // provider. The handler must be non-null at this point, or the !! on the next line throws.
        val handler = synchronized(optionalProvider) {
            val pendingHandler = optionalProvider.handler
            optionalProvider.handler = null
            optionalProvider.delegate = provider
            pendingHandler
        }
        (handler!!).handle(provider)
        return
      }
      15 -> {
        val deferredSet = target as DeferredSet
        val provider = argument as ValueProvider<Any?>
        synchronized(deferredSet) {
            // While values is null the set is not yet resolved, so the provider is queued in
            // pending. Once values exists, provider.get() is called at once, inside the lock.
            if (deferredSet.values == null) {
                deferredSet.pending.add(provider)
            } else {
                deferredSet.values!!.add(provider.get())
            }
        }
        return
      }
      16 -> {
        val threadConfig = target as ThreadConfig
        // The priority and, if present, the StrictMode policy are applied to the current thread
        // before the runnable runs. Nothing here restores them afterwards.
        android.os.Process.setThreadPriority(threadConfig.priority)
        val threadPolicy = threadConfig.threadPolicy
        if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy)
        }
        (argument as Runnable).run()
        return
      }
      17 -> {
        val callable = target as Callable<*>
        val future = (argument as FutureHolder).future as TaskFuture
        // Any Exception from the callable becomes the future's failure. An Error is not an
        // Exception, so it escapes run and leaves the future unset.
        try {
            future.set(callable.call())
        } catch (e: Exception) {
            future.setException(e)
        }
        return
      }
      18 -> {
        val runnable = argument as Runnable
        val serialRunner = target as SerialRunner
        val semaphore = serialRunner.semaphore as Semaphore

        // The finally block frees the permit and schedules the next task even when the runnable
        // throws. The release comes first, so a permit is free by the time scheduleNext runs.
        try {
            runnable.run()
        } finally {
            semaphore.release()
            serialRunner.scheduleNext()
        }
        return
      }
      19 -> {
        (target as FloatingView).setVisibility(View.INVISIBLE)
        (this.argument as DismissTask).run()
        return
      }
      20 -> {
        val constraintTrackingWorker = target as ConstraintTrackingWorker
        val future = argument as PendingResult<ListenableWorker.Result>
        val lock = constraintTrackingWorker.trackingLock
        // The constraint check and the setting of the tracking future happen under one lock. Unmet
        // constraints give Retry; otherwise the tracking future follows the delegate's future.
        synchronized(lock) {
            if (constraintTrackingWorker.areConstraintsUnmet) {
                constraintTrackingWorker.trackingFuture.set(RetryResult())
            } else {
                constraintTrackingWorker.trackingFuture.setFuture(future)
            }
        }
        return
      }
      21 -> {
        val jobInfoSchedulerService = target as JobInfoSchedulerService
        val jobParameters = argument as JobParameters

        // Passing false to jobFinished reports the job as done without asking for a reschedule.
        jobInfoSchedulerService.jobFinished(jobParameters, false)
        return
      }
      22 -> {
        val userMetadata = target as UserMetadata;
        val c = argument as List<*>
        UserMetadata.b(userMetadata, uncheckedCast(c))
        return
      }
      23 -> {
        val listenerRegistry = target as ListenerRegistry<*>

        val key = argument
        // The key must be non-null. It is removed from the handler map, the queue and the scope
        // registry, all while holding the owner's lock.
        Checks.checkNotNull(key)
        synchronized((listenerRegistry.owner as o_2<*>).a) {
            (listenerRegistry.handlers as HashMap<Any?, Any?>).remove(key)
            (listenerRegistry.queue as ConcurrentLinkedQueue<Any?>).remove(key)
            ScopeRegistry.INSTANCE.unregister(key)
            return;
        }
      }
      24 -> {
        val keypadFragment = target as KeypadFragment<*>
        val keypadBinding = keypadFragment.binding as KeyboardBinding?
        val style = argument as KeypadConfig
        // The counter i gives each of the ten keycaps a map key: key1 uses "0", key2 uses "1", and
        // so on. For example, key4 has i = 3, so it uses keyCapMap["3"], or "0" if that entry is
        // missing.
        var i = 0;
        if (keypadBinding != null) {
            val keycaps = ArrayList<KeycapTextView>()
            keycaps.add(keypadBinding.key1)
            keycaps.add(keypadBinding.key2)
            keycaps.add(keypadBinding.key3)
            keycaps.add(keypadBinding.key4)
            keycaps.add(keypadBinding.key5)
            keycaps.add(keypadBinding.key6)
            keycaps.add(keypadBinding.key7)
            keycaps.add(keypadBinding.key8)
            keycaps.add(keypadBinding.key9)
            keycaps.add(keypadBinding.key10)
            for (keycap in keycaps) {
                val i2 = i+1
                if (i<0) {
                    throw ArithmeticException("Index overflow has happened.")
                    throw NullPointerException()
                }
                keycap.setTextColor(style.textColor)
                var drawable = style.keyCapMap.get(i.toString()) as Drawable?
                if (drawable == null) {
                    drawable = style.keyCapMap.get("0") as Drawable?
                }
                keycap.setBackgroundDrawable(drawable)
                i = i2
            }
            // key11 looks up "star" and key12 looks up "hash", and each falls back to the "0"
            // entry.
            keypadBinding.key11.setTextColor(style.textColor)
            val starDrawable = style.keyCapMap.get("star") as Drawable?
            keypadBinding.key11.setBackgroundDrawable(starDrawable ?: style.keyCapMap.get("0") as Drawable?)
            keypadBinding.key12.setTextColor(style.textColor)
            val hashDrawable = style.keyCapMap.get("hash") as Drawable?
            keypadBinding.key12.setBackgroundDrawable(hashDrawable ?: style.keyCapMap.get("0") as Drawable?)
        }
        val keypadListener = keypadFragment.presenter
        // The presenter is notified even when the binding is null. The "0" entry must exist,
        // because the !! throws on a missing one.
        if (keypadListener != null) {
            keypadListener.onRequestMapStyleWithKeypad(style.keyCapMap.get("0")!! as Drawable, style.textColor)
        }
        return
      }
      25 -> {
        val componentActivity = target as HostActivity
        val actv = argument as BackDispatcher
        // Code 25 registers a LifecycleTask built from the back dispatcher, code 2 and the
        // activity on the activity's lifecycle. LifecycleTask decides how each event is handled.
        val observer = LifecycleTask(actv, 2, componentActivity)
        val result = componentActivity.lifecycle
        result.addObserver(observer)
        return
      }
      26 -> {
        val keypadPreviewActivity = target as KeypadPreviewActivity
        // Nothing happens while the activity is finishing, so no fragment transaction is started
        // on a closing screen.
        if (!keypadPreviewActivity.isFinishing) {
            val supportFragmentManager = keypadPreviewActivity.supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            val stylePath = argument as String?
            val fragment = if (keypadPreviewActivity.keypadType == 1) {
                    val previewFragment = ImageKeypadFragment()
                    val bundle = Bundle()
                    bundle.putString("arg_style_path", stylePath)
                    bundle.putBoolean("arg_preview", true)
                    previewFragment.arguments = bundle
                    previewFragment
                } else {
                    DefaultKeypadFragment()
                }
            transaction.replace(R.id.frmKeypad, fragment)
            transaction.commit()
            return
        }
        return

      }
      27 -> {
        val runnable = this.argument as Runnable
        val guardedRunner = target as GuardedRunner
        // onComplete runs whether the runnable returns or throws. An exception still propagates
        // after it.
        try {
            runnable.run()
        } finally {
            guardedRunner.onComplete()
        }
        return
      }
      28 -> {
        // The sparse array is passed on unchecked, together with the cache.
        CacheUtils.prune(target as ResourceCache, uncheckedCast(argument as LongSparseArray<*>))
        return
      }
      else -> {
          val picker = target as FilePickerDialog
          val list = argument as ArrayList<DirItem>
          hide(picker.binding.placeholder as MyTextView)
          var hasDirectory = false;
          // The scan stops at the first directory it finds. An empty list leaves hasDirectory
          // false.
          if (!list.isEmpty()) {
              val iterator = list.iterator()
              while (iterator.hasNext()) {
                  if (iterator.next().isDirectory) {
                      hasDirectory = true
                      break
                  }
              }
          }
          // With no directories in the listing and none of firstLoad, folderMode or showHidden
          // set, the current folder is selected instead of being shown. For example, after the
          // first load, with folder mode and hidden files off, a folder holding only files is
          // selected straight away.
          if (!(hasDirectory || picker.firstLoad || picker.folderMode || picker.showHidden)) {
              picker.selectCurrent();
              return
          }

          // sortedWith returns a new list, so the argument list keeps its original order.
          val sortedItems = list.sortedWith(ChainedComparator(0, arrayOf<Func1>(ItemSelector(8), ItemSelector(9))))


          val binding = picker.binding;
          val recyclerView = binding.itemsList as MyRecyclerView
          val adapter = FilePickerAdapter(picker.activity, sortedItems, recyclerView, PickerClickHandler(picker, 2))

          val layoutManager = recyclerView.layoutManager as LinearLayoutManager
          // The scroll state of the folder being left is saved under lastPath before the adapter
          // is replaced. Trimming '/' lets "/a/b/" and "/a/b" share one entry.
          picker.scrollStates.put(picker.lastPath.trimEnd('/'), layoutManager.onSaveInstanceState())
          recyclerView.adapter = adapter
          (binding.breadcrumbs as Breadcrumbs).setBreadcrumb(picker.currentPath)
          val coordinatorLayout = binding.root as CoordinatorLayout
          val c = coordinatorLayout.context
          // The layout animation runs only when the system animator scale is above zero. If the
          // setting is missing, the default 0.0f also skips it.
          if (Settings.Global.getFloat(c.contentResolver, "animator_duration_scale", 0.0f) > 0.0f) {
              recyclerView.scheduleLayoutAnimation()
          }
          // For a folder never visited there is no saved entry, so get returns null and that null
          // is what the layout manager receives.
          layoutManager.onRestoreInstanceState(picker.scrollStates.get(picker.currentPath.trimEnd('/')) as Parcelable?)
          // Clearing firstLoad after the first display lets later listings with no directories
          // take the auto-select path above.
          picker.firstLoad = false

          // Updating lastPath makes the next listing save its scroll state under this folder.
          picker.lastPath = picker.currentPath
          return
      }
    }
  }

  // Lets a raw argument flow into a parameter whose element types are not known here.
  @Suppress("UNCHECKED_CAST")
  private fun <T> uncheckedCast(value: Any?): T = value as T
}
