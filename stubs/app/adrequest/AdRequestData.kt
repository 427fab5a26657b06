// Stands in for the Mobile Ads SDK's internal ad request holder (the SDK is not served).
package app.adrequest

class AdRequestData(@JvmField val internalRequest: Any?)
