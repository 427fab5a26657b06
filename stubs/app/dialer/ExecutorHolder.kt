// Stands in for the User Messaging Platform's holder of the executor its callbacks run on (SDK
// internals, not served).
package app.dialer

import java.util.concurrent.Executor

class ExecutorHolder(@JvmField val executor: Executor)
