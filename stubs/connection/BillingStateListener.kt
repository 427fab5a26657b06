// The renamed Play Billing BillingClientStateListener (stand-in in com/android/billingclient/api).
package connection

typealias BillingStateListener = com.android.billingclient.api.BillingClientStateListener
