// The shrunk name of a context menu's builder block (foundation's ContextMenuScope.() -> Unit; the
// scope is internal to Kotlin callers, so the block is held untyped).
package app.foundation

typealias MenuContent = Function1<Any?, Unit>
