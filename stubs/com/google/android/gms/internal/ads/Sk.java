// Stands in for a Google Mobile Ads SDK internal ad request (renamed Sk): d holds its timing extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class Sk {
    public final Bundle d = new Bundle();
}
