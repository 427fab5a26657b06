// Stands in for Play Billing's PendingPurchasesParams: which pending purchases the app supports, as flags.
package params

class PendingPurchasesSupport(@JvmField val flags: Int)
