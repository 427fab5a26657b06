// Stand-in for the state of a Compose slider library (not served) whose nested-scroll connection
// is a kind of app.delegate.MultiTypeDelegate: whether it reacts (isEnabled) and the slider's value.
package slider

import androidx.compose.runtime.mutableFloatStateOf

class SliderState(@JvmField val isEnabled: () -> Any?, @JvmField val slider: SliderValue)

class SliderValue(initial: Float) {
    @JvmField val value = FloatValue(initial)
}

class FloatValue(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    fun getFloat(): Float = state.floatValue

    fun setFloat(value: Float) {
        state.floatValue = value
    }
}
