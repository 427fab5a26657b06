// Stands in for a shrunk library's work scheduler: the context and configuration it schedules with.
package scheduling

import android.content.Context

class WorkScheduler(@JvmField val context: Context, @JvmField val config: SchedulingConfig)
