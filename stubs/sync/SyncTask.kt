// Stands in for a shrunk library task that app.dispatch.TaskRunnable kind 12 hands on to its own executor.
package sync

import java.util.concurrent.Executor

abstract class SyncTask(@JvmField val executor: Executor) : Runnable
