// Stands in for Play Billing's proxy activity for the alternative-billing dialog (Play Billing is
// not served): d0 is the receiver that gets the dialog's result.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver d0;
}
