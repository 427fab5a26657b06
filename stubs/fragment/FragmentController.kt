// Stands in for the renamed fragment manager internals that deliver results to the fragment
// that asked for them.
package fragment

import android.content.Intent
import java.util.ArrayDeque

class FragmentController {
    @JvmField
    val launchedFragments = ArrayDeque<LaunchedFragmentInfo>()

    @JvmField
    val fragmentStore = Store()

    interface ResultTarget {
        fun deliverResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    class Store {
        private val active = HashMap<String, ResultTarget>()

        fun add(who: String, target: ResultTarget) {
            active[who] = target
        }

        fun findByWho(who: String): ResultTarget? = active[who]
    }
}
