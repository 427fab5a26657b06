// The renamed clocks of datatransport's time module (served), under the shrunk merged names that
// take a kind: hand on to WallTimeClock (wall time) and UptimeClock (elapsed time since boot).
package app.dialer.export

import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.time.WallTimeClock

class WallTimeSource(@JvmField val kind: Int) : WallTimeClock()

class ElapsedTimeSource(@JvmField val kind: Int) : UptimeClock()
