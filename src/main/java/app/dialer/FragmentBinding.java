/*
 * One class fills several roles, chosen by constructor and mode. In mode 0 it assembles a
 * ConsentRequester from scoped providers. In modes 4 and 5 it is a view binding for two layouts.
 * It can also hold Glide executors and engines with an object pool, or a flag with four maps. Its
 * get() builds a data-transport Uploader from providers held in the slots. provide(), getRoot()
 * and get() each read slots filled by a particular constructor, so calling one on an instance
 * built for another role fails at its casts.
 */
package app.dialer;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import base.LayoutBinding;
import app.background.ResultCallback;
import app.dialer.export.ElapsedTimeSource;
import app.dialer.export.MultiHolder;
import app.dialer.export.WallTimeSource;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import app.factories.ObjectFactory;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.bumptech.glide.load.engine.Engine;
import app.modules.StatusModule;
import app.pools.Pools;
import javax.inject.Provider;
import app.rewards.RewardSlot;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import app.tags.StatusPanel;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.click.handlers.FragmentHandler;

import components.Checks;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.measurement.U1_2;
import com.rendanex.myphotodialer.dialcolor.R;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.priroto.commons.views.Breadcrumbs;
import org.priroto.commons.views.MyFloatingActionButton;
import org.priroto.commons.views.MyRecyclerView;
import org.priroto.commons.views.MyTextView;

public final class FragmentBinding implements InstanceProvider, ObjectFactory, LayoutBinding {
    public final int mode;
    public final Object first;
    /**
     * Unlike the other slots, this one and seventh are not final. The no-argument constructor
     * leaves both null.
     */
    public Object second;
    public final Object third, fourth, fifth, sixth;
    public Object seventh;

    /**
     * Parameter order does not match slot order: executorProvider goes to fifth, statusModule to
     * sixth and rewardSlot to seventh, matching the slots provide() reads.
     */
    public FragmentBinding(ApplicationHolder applicationHolder, ScopedProvider settingsProvider, ScopedProvider prefsProvider, ScopedProvider formProvider, StatusModule statusModule, RewardSlot rewardSlot, ScopedProvider executorProvider) {
        this.mode = 0;
        this.first = applicationHolder;
        this.second = settingsProvider;
        this.third = prefsProvider;
        this.fourth = formProvider;
        this.sixth = statusModule;
        this.seventh = rewardSlot;
        this.fifth = executorProvider;
    }

    public FragmentBinding(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int i) {
        this.mode = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Mode 2 starts with a false AtomicBoolean and four empty maps with capacity 16 and load
     * factor 1.0, so each map resizes only once it holds more than 16 entries.
     */
    public FragmentBinding() {
        this.mode = 2;
        this.first = new AtomicBoolean();
        this.second = null;
        this.third = new HashMap<>(16, 1.0f);
        this.fourth = new HashMap<>(16, 1.0f);
        this.fifth = new HashMap<>(16, 1.0f);
        this.sixth = new HashMap<>(16, 1.0f);
        this.seventh = null;
    }

    /**
     * Mode 4 keeps seven of the thirteen views: the root, the breadcrumbs, the second button, both
     * relative layouts, the second recycler view and the second text view. The rest are not
     * stored.
     */
    public FragmentBinding(CoordinatorLayout coordinatorLayout, Breadcrumbs breadcrumbs, MyFloatingActionButton myFloatingActionButton, MyFloatingActionButton myFloatingActionButton2, MyFloatingActionButton myFloatingActionButton3, LinearLayout linearLayout, RecyclerViewFastScroller recyclerViewFastScroller, RelativeLayout relativeLayout, MyTextView myTextView, MyRecyclerView myRecyclerView, RelativeLayout relativeLayout2, MyRecyclerView myRecyclerView2, MyTextView myTextView2) {
        this.mode = 4;
        this.first = coordinatorLayout;
        this.second = breadcrumbs;
        this.third = myFloatingActionButton2;
        this.fourth = relativeLayout;
        this.fifth = relativeLayout2;
        this.sixth = myRecyclerView2;
        this.seventh = myTextView2;
    }

    public FragmentBinding(GlideExecutor executor, GlideExecutor secondExecutor, GlideExecutor thirdExecutor, GlideExecutor fourthExecutor, Engine jobListener, Engine resourceListener) {
        this.mode = 3;
        // Assigned first, so the ResultCallback receives this binding while the executor and
        // engine slots are still unset. It must not read them during construction.
        this.seventh = Pools.create(150, new ResultCallback(8, this));
        this.first = executor;
        this.second = secondExecutor;
        this.third = thirdExecutor;
        this.fourth = fourthExecutor;
        this.fifth = jobListener;
        this.sixth = resourceListener;
    }

    /**
     * Looks up each required child of the root in a fixed order, recording the id being looked for
     * in i. The first null lookup ends the chain, and the exception names that id. For example, a
     * missing progress bar reports the resource name of R.id.progress. On success, the root and
     * six views form a mode 5 binding.
     */
    public static FragmentBinding bind(FragmentHandler rootView) {
        int i = R.id.fragment_list;
        MyRecyclerView myRecyclerView = (MyRecyclerView) U1_2.i(R.id.fragment_list, rootView);
        if (myRecyclerView != null) {
            i = R.id.fragment_placeholder;
            TextView textView = (TextView) U1_2.i(R.id.fragment_placeholder, rootView);
            if (textView != null) {
                i = R.id.fragment_placeholder_2;
                TextView textView2 = (TextView) U1_2.i(R.id.fragment_placeholder_2, rootView);
                if (textView2 != null) {
                    i = R.id.fragment_wrapper;
                    RelativeLayout relativeLayout = (RelativeLayout) U1_2.i(R.id.fragment_wrapper, rootView);
                    if (relativeLayout != null) {
                        i = R.id.letter_fastscroller;
                        FastScrollerView fastScrollerView = (FastScrollerView) U1_2.i(R.id.letter_fastscroller, rootView);
                        if (fastScrollerView != null) {
                            i = R.id.letter_fastscroller_thumb;
                            FastScrollerThumbView fastScrollerThumbView = (FastScrollerThumbView) U1_2.i(R.id.letter_fastscroller_thumb, rootView);
                            if (fastScrollerThumbView != null) {
                                i = R.id.progress;
                                ProgressBar progressBar = (ProgressBar) U1_2.i(R.id.progress, rootView);
                                if (progressBar != null) {
                                    return new FragmentBinding(rootView, myRecyclerView, textView, textView2, fastScrollerView, fastScrollerThumbView, progressBar, 5);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConsentRequester provide() {
        Application application = (Application) ((ApplicationHolder) this.first).application;
        ConsentSettings settings = (ConsentSettings) ((ScopedProvider) this.second).provide();
        Handler handler = Threads.mainHandler;
        Checks.checkNotNull(handler);
        SerialExecutor serialExecutor = Threads.background;
        Checks.checkNotNull(serialExecutor);
        ConsentPrefs consentPrefs = (ConsentPrefs) ((ScopedProvider) this.third).provide();
        FormHolder formHolder = (FormHolder) ((ScopedProvider) this.fourth).provide();
        StatusPanel statusPanel = ((StatusModule) this.sixth).providePanel();
        RewardSlot rewardSlot = ((RewardSlot) this.seventh).resolve();
        ExecutorHolder executorHolder = (ExecutorHolder) ((ScopedProvider) this.fifth).provide();
        return new ConsentRequester(application, handler, serialExecutor, consentPrefs, formHolder, statusPanel, rewardSlot, executorHolder, 4);
    }

    @Override
    public View getRoot() {
        // Only mode 4 roots at the CoordinatorLayout. Every other mode, including the mode 5
        // binding that bind() returns, casts first to the FragmentHandler root.
        switch (this.mode) {
            case 4:
                return (CoordinatorLayout) this.first;
            default:
                return (FragmentHandler) this.first;
        }
    }

    @Override
    public Object get() {
        Context context = (Context) ((InstanceFactory) this.first).get();
        BackendRegistry backendLookup = (BackendRegistry) ((Provider) this.second).get();
        EventStore eventStorage = (EventStore) ((Provider) this.third).get();
        WorkScheduler uploadScheduler = (WorkScheduler) ((MultiHolder) this.fourth).get();
        Executor executor = (Executor) ((Provider) this.fifth).get();
        SynchronizationGuard storeGuard = (SynchronizationGuard) ((Provider) this.sixth).get();
        WallTimeSource wallTimeSource = new WallTimeSource(20);
        ElapsedTimeSource elapsedTimeSource = new ElapsedTimeSource(20);
        ClientHealthMetricsStore healthMetricsStorage = (ClientHealthMetricsStore) ((Provider) this.seventh).get();
        return new Uploader(context, backendLookup, eventStorage, uploadScheduler, executor, storeGuard, wallTimeSource, elapsedTimeSource, healthMetricsStorage);
    }
}
