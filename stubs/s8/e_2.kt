// kotlinx.coroutines' Android awaitFrame under the shrunk name that app/compose/DialogUi.kt calls: c() waits
// for the next frame.
package s8

import kotlinx.coroutines.android.awaitFrame

object e_2 {
    suspend fun c(): Long = awaitFrame()
}
