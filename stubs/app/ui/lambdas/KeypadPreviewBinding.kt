// Stands in for Compose foundation's FlingCalculator (internal in the served foundation 1.7.7):
// the friction and physical coefficient a spline-based fling decay works with.
package app.ui.lambdas

class KeypadPreviewBinding(@JvmField val kind: Int) {
    /**
     * Both stay 0 here; FlingCalculator sets them when it is built.
     */
    @JvmField var friction = 0f
    @JvmField var physicalCoefficient = 0f
}
