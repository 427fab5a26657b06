// Stands in for fragment's DefaultSpecialEffectsController.AnimationInfo (package-private in the
// served fragment 1.3.6): an animation of an operation, completed when it ends.
package effects

class AnimationInfo(private val onComplete: Runnable) {
    private var completed = false

    /** Marks the animation done; the operation hears of it once. */
    fun complete() {
        if (completed) return
        completed = true
        onComplete.run()
    }
}
