// Stands in for a shrunk library scrolling view whose posted end-of-scroll step sets it idle
// (app.task.TaskRunnable kind 5).
package app.scroll

abstract class ScrollableView {
    abstract fun setScrollState(state: Int)
    abstract fun onScrollStopped()
}
