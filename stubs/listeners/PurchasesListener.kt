// The renamed Play Billing PurchasesUpdatedListener (stand-in in com/android/billingclient/api).
package listeners

typealias PurchasesListener = com.android.billingclient.api.PurchasesUpdatedListener
