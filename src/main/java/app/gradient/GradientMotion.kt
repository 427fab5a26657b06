package app.gradient

/** The turn a moving gradient still has to make, in degrees; the next frame applies it and resets it. */
class GradientMotion {
    /**
     * In degrees; a frame that finds 0 has no turn to apply.
     */
    @JvmField var angle = 0f
}
