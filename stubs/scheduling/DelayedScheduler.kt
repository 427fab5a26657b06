// Stands in for WorkManager 2.9's TimeLimiter (not in the served 2.8): the launcher whose work it
// stops once the time is up (TaskRunner kind 10).
package scheduling

import specs.WorkLauncher

class DelayedScheduler(@JvmField val launcher: WorkLauncher)
