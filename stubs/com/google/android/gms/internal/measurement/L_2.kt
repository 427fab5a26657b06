// Stands in for the analytics SDK's bundle receiver binder interface (renamed L_2; Firebase
// Analytics is not served).
package com.google.android.gms.internal.measurement

import android.os.Bundle

interface L_2 {
    fun onBundle(bundle: Bundle)
}
