// A fragment that started an IntentSender for a result (the served FragmentManager's private
// LaunchedFragmentInfo, read through app.delegate's accessors): who it is and its request code.
package fragments

class PendingSender(@JvmField val who: String, @JvmField val requestCode: Int)
