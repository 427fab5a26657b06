// Stands in for the value consumer of copied library code that TaskRunner kind 9 hands a value to.
package events

fun interface EventSink {
    fun accept(value: Any?)
}
