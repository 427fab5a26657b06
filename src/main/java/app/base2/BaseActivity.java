package app.base2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import ads.ConsentManager;
import android.support.v4.media.session.a_2;
import app.ads.AdProvider;
import app.base.BaseSuspendTask;
import app.ads.BillingManager;
import app.banner.AdBannerView;
import app.billing.AdConfig;
import billing.PurchaseCallback;
import billing.PurchaseState;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the app's screens. onCreate builds the binding (initView), shows its root, passes the
 * system bar insets to applyInsets, takes the premium path (onPremiumBehavior) or the ad path
 * (checkAdConsent), then runs initData. Back asks onBack, whose default is shouldExitOnBack: true
 * keeps the screen (the subclass took over, e.g. with an interstitial), false closes it.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /** Night mode the Sugar screens were built with. */
    public static int sugarCurrentMode;

    public VB binding;
    public AdProvider adManager;
    public BillingManager premiumManager;
    public ConsentManager consentManager;
    /** Set when a rewarded ad granted its reward; read when the ad closes. */
    public boolean rewardPending;
    public PurchaseCallback purchaseCallback;
    public PurchaseState purchaseState;
    private static final ExecutorService TASKS = Executors.newCachedThreadPool();
    private final HashSet<String> runningTasks = new HashSet<>();
    private FrameLayout loadingView;
    private TextView loadingText;

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when either the premium or the ad manager is missing; init only creates the missing
        // one.
        if (AdConfig.instance == null || a_2.a == null) AdConfig.init(getApplicationContext());
        premiumManager = AdConfig.instance;
        purchaseState = premiumManager.purchaseState;
        adManager = a_2.a;
        consentManager = ConsentManager.getInstance(this);
        // initView must assign binding; a null binding fails at setContentView below.
        initView();
        setContentView(binding.getRoot());
        // Content draws behind the system bars from here on; applyInsets pads it back clear of
        // them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, insets) -> {
            applyInsets(insets.getInsets(WindowInsetsCompat.Type.navigationBars()),
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()));
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // onBack returning true means the screen handled back and stays open.
                if (!onBack()) finish();
            }
        });
        // The premium or ad path is started before initData, every time the screen is created.
        if (premiumManager.isProUnlocked()) {
            onPremiumBehavior();
        } else {
            checkAdConsent();
        }
        initData();
    }

    /** Back in front: the app-open ad may show (ActivityTask kind 0). */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        new ActivityTask(this, 0).run();
    }

    /** Keeps the content clear of the system bars: status bar above, navigation bar below. */
    public void applyInsets(Insets navInsets, Insets statusInsets) {
        binding.getRoot().setPadding(0, statusInsets.top, 0, navInsets.bottom);
    }

    /** Whether this screen shows ads at all. */
    public boolean isAdAllowed() {
        return true;
    }

    /** The ad path: once consent allows ads, the screen's ad views load. */
    public void checkAdConsent() {
        if (consentManager.info.canRequestAds()) {
            refreshAdBanners();
        } else {
            // Whatever the consent request returns, error included, the banners are refreshed;
            // refreshAdBanners checks canRequestAds again.
            consentManager.request(this, error -> refreshAdBanners());
        }
    }

    /** The premium path: no ads for a premium user. */
    public void onPremiumBehavior() {
        if (adManager != null) adManager.setEnabled(false);
        refreshAdBanners();
    }

    /** Ids of this screen's ad views (Banner, NativeBanner). */
    public int[] getAdBannerIds() {
        return null;
    }

    /** Turns this screen's ad views on or off for the current ad, consent and premium state. */
    public void refreshAdBanners() {
        int[] ids = getAdBannerIds();
        // A screen without ad views returns null and nothing is touched.
        if (ids == null) return;
        boolean show = isAdAllowed() && adManager != null && adManager.enabled
                && !premiumManager.isProUnlocked() && consentManager.info.canRequestAds();
        for (int id : ids) {
            View view = findViewById(id);
            // Ids whose view is missing or is not an AdBannerView are skipped.
            if (view instanceof AdBannerView) ((AdBannerView) view).setAdEnabled(show);
        }
    }

    /** An interstitial would be shown on the way into the next screen now. */
    public boolean isAdPositionForward() {
        return isAdAllowed() && adManager != null && !premiumManager.isProUnlocked() && adManager.isInterstitialDue();
    }

    /** An interstitial would be shown on the way back out of this screen now. */
    public boolean isAdPositionBackward() {
        // By default the way back follows the same rule as the way forward.
        return isAdPositionForward();
    }

    /** Back press: true when handled here, false to close the screen. */
    public boolean onBack() {
        return shouldExitOnBack();
    }

    /** True keeps the screen open on back (the subclass goes on, e.g. after an interstitial). */
    public boolean shouldExitOnBack() {
        return false;
    }

    /** Called when a rewarded ad granted its reward. */
    public void onAdsReady() {
    }

    public void gotoUpgradePro() {
        startActivity(new Intent().setClassName(this, "com.rendanex.ui.pro.UpgradeActivity"));
    }

    /** Opens this app's page in the system settings, where permissions are granted. */
    public void openPermissionSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Runs task (doInBackground on a worker thread, onPostExecute on the main thread) unless a task
     * under the same key is still running; a screen that is gone gets no result.
     */
    public void runTaskOnce(String key, BaseSuspendTask task) {
        // A second call under a running key is dropped, not queued. The key is removed on the main
        // thread, so calling from there keeps the plain HashSet on one thread.
        if (!runningTasks.add(key)) return;
        Handler main = new Handler(getMainLooper());
        TASKS.execute(() -> {
            Object result = null;
            try {
                result = task.doInBackground(task.arg);
            } catch (Exception e) {
                Log.e("BaseActivity", "runTaskOnce " + key, e);
            }
            // A final copy for the lambda, since result is reassigned above.
            Object done = result;
            main.post(() -> {
                // The key is freed even when the screen is gone, so the same key can run again.
                runningTasks.remove(key);
                // A destroyed screen gets no result, so onPostExecute never touches its dead
                // views.
                if (!isDestroyed()) task.onPostExecute(done);
            });
        });
    }

    @SuppressWarnings("unchecked")
    public <T> T getBinding() {
        // Unchecked: a wrong T fails with ClassCastException at the caller's assignment, not here.
        return (T) binding;
    }

    /** A busy overlay over the whole screen, with an optional message. */
    public void showLoadingMessage(String message) {
        // The overlay is built on the first call and reused after that.
        if (loadingView == null) {
            loadingView = new FrameLayout(this);
            // Clickable so that touches stop at the overlay and never reach the screen below.
            loadingView.setClickable(true);
            // Translucent black: alpha 0x66 of 0xFF, about 40% opacity.
            loadingView.setBackgroundColor(0x66000000);
            LinearLayout box = new LinearLayout(this);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setTextColor(0xFFFFFFFF);
            box.addView(loadingText);
            loadingView.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loadingText.setText(message);
        // A null or empty message hides the text and leaves only the spinner.
        loadingText.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        showLoadingMessage(null);
    }

    public void hideLoading() {
        // Before the first showLoading there is no overlay, and this does nothing.
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }
}
