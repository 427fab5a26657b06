// Stands in for the renamed stack-trace printer interface of the served template library.
package printing

interface StackTraceOutput {
    fun print(line: String?)
    fun println(obj: Any?)
    fun printThrowable(t: Throwable)
    fun println()
}
