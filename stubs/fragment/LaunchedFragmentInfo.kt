// Stands in for the renamed record of a request that a fragment launched for a result.
package fragment

class LaunchedFragmentInfo(@JvmField val who: String, @JvmField val requestCode: Int)
