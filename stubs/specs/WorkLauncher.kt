// Stands in for WorkManager's WorkLauncher (2.9, newer than the served 2.8): stops the work that a
// start token started, with a stop reason.
package specs

import androidx.work.impl.StartStopToken

interface WorkLauncher {
    fun stopWork(token: StartStopToken, reason: Int)
}
