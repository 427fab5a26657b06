/*
 * Drives the upgrade screen through Robolectric and checks how the billing purchase list shapes
 * it. With no matching purchase, the screen offers plans and reports failure on Continue or
 * Restore. With a "pro" purchase, it shows the premium layout. Each test clears two static fields
 * before it starts. The store's test purchases are emptied afterwards, because they are added
 * through static methods and would otherwise carry into later tests.
 */
package com.rendanex.ui.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.rendanex.myphotodialer.dialcolor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.billing.AdConfig;
import testing.MainLooper;

/** The upgrade screen against the stand-in store, which is unpaid unless the test buys. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {
    @Before
    public void freshManagers() {
        // AdConfig.instance and a_2.a are static, so nulling them keeps values set by an earlier
        // test in the same process from reaching this one.
        AdConfig.instance = null;
        a_2.a = null;
    }

    @After
    public void emptyStore() {
        BillingClient.clearTestPurchases();
    }

    private UpgradeActivity open() {
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        // setup() runs the activity up to resumed, and idling the main looper then runs the tasks
        // posted during startup, so layouts are settled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void continueStartsThePurchaseWhichEndsUnpaid() {
        UpgradeActivity activity = open();
        // No purchase was added, so the unpaid state shows the plan picker and hides the premium
        // layout entirely with GONE.
        assertFalse(activity.premiumManager.isProUnlocked());
        assertEquals(View.VISIBLE, activity.binding.plansLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.premiumLayout.getVisibility());
        // the product asked for is the remote "dialer_pro_id", "pro" when unset; its yearly plan is chosen
        assertEquals("pro", activity.getCoverImageLoader().getProductId());
        assertTrue(activity.binding.contYearly.isSelected());
        assertEquals(View.VISIBLE, activity.binding.contMonthly.getVisibility());

        // The purchase flow's outcome arrives through posted work, hence the idle before reading
        // the latest dialog.
        activity.binding.btnContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the store's flow ends as ITEM_UNAVAILABLE: still unpaid, and the app says the upgrade did not go through
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_upgrade_failed),
                ((TextView) answer.findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(activity.premiumManager.isProUnlocked());
    }

    @Test
    public void anotherProductBoughtIsNotPremium() throws Exception {
        // purchaseState 0 with a productId other than "pro" shows that premium depends on the
        // product id, not on owning any purchase at all.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"other\",\"purchaseState\":0}", ""));
        UpgradeActivity activity = open();
        assertFalse(activity.premiumManager.isProUnlocked());
        assertEquals(View.VISIBLE, activity.binding.plansLayout.getVisibility());
    }

    @Test
    public void coverLoadsFromStorage() {
        UpgradeActivity activity = open();
        // The test passes once a BitmapDrawable has been set on the cover view within the limit
        // given to waitFor, however long after open() that happens.
        MainLooper.waitFor(300, () -> activity.binding.imgProCover.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void restoreWithoutPurchaseSaysSo() {
        UpgradeActivity activity = open();
        activity.binding.btnRestore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Restoring with an empty store leaves the user unpaid and reports the error as a toast
        // rather than a dialog.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_restore_pro_err), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.premiumManager.isProUnlocked());
    }

    @Test
    public void purchasedUserSeesThePremiumView() throws Exception {
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"pro\",\"purchaseState\":0}", ""));
        UpgradeActivity activity = open();
        assertTrue(activity.premiumManager.isProUnlocked());
        assertEquals(View.VISIBLE, activity.binding.premiumLayout.getVisibility());
        // The paid layout hides the plans with INVISIBLE rather than GONE, unlike the unpaid
        // layout hiding premiumLayout, so the plans still take up their space.
        assertEquals(View.INVISIBLE, activity.binding.plansLayout.getVisibility());
    }
}
