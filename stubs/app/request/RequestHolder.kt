// Stand-in for a Mobile Ads SDK internal request holder (the SDK is not served): request is the ad
// request (com.google.android.gms.internal.ads.Sk) whose timings are recorded.
package app.request

class RequestHolder(@JvmField val request: Any?)
