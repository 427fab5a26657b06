package com.rendanex.ui.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import app.billing.AdConfig;

/** Job 60/61: the upgrade screen against the stand-in store, which is unpaid unless the test buys. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {
    @Before
    public void freshManagers() {
        AdConfig.instance = null;
        a_2.a = null;
    }

    @After
    public void emptyStore() {
        BillingClient.clearTestPurchases();
    }

    private UpgradeActivity open() {
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidUserSeesThePlansOfTheQueriedProduct() {
        UpgradeActivity activity = open();
        assertFalse(activity.premiumManager.isProUnlocked());
        assertEquals(View.VISIBLE, activity.binding.plansLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.premiumLayout.getVisibility());
        // the product asked for is the remote "dialer_pro_id", "pro" when unset; the store prices no plan
        assertEquals("pro", activity.getCoverImageLoader().getProductId());
        assertFalse(activity.binding.btnContinue.isEnabled());
    }

    @Test
    public void restoreWithoutPurchaseSaysSo() {
        UpgradeActivity activity = open();
        activity.binding.btnRestore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_restore_pro_err), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.premiumManager.isProUnlocked());
    }

    @Test
    public void purchasedUserSeesThePremiumView() throws Exception {
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"pro\",\"purchaseState\":0}", ""));
        UpgradeActivity activity = open();
        assertTrue(activity.premiumManager.isProUnlocked());
        assertEquals(View.VISIBLE, activity.binding.premiumLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.plansLayout.getVisibility());
    }
}
