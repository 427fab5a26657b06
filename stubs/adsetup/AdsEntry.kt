// Stands in for the Mobile Ads SDK's initialization request (the SDK is not served): the context
// that MobileAds.initialize was called with (TaskRunner kind 6).
package adsetup

import android.content.Context

class AdsEntry(@JvmField val context: Context)
