// Stands in for the Mobile Ads SDK's internal banner ad result (the SDK is not served).
package app.adbanner

class BannerAd
