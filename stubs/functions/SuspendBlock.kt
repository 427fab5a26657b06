// The renamed suspending block that a coroutine runs on its receiver (kotlinx CoroutineStart's block).
package functions

typealias SuspendBlock = suspend Any?.() -> Any?
