// Stands in for the Mobile Ads SDK's initialization-listener binder (kind 1 reports to the
// settings manager); the stand-in manager never calls it.
package com.google.android.gms.internal.ads

class wl(@JvmField val kind: Int, @JvmField val target: Any?)
