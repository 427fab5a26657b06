// Hands on, under its shrunk name, to Compose runtime's SideEffect for shrunk code holding a W.p_2.
package W

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.ComposableLambda

object d_2 {
    private val sideEffect: @Composable (() -> Unit) -> Unit = { effect -> SideEffect(effect) }

    // Called through ComposableLambda: a cast to a function type of three parameters fails at run time (the
    // lambda counts as a Function2 first).
    @JvmStatic
    fun g(effect: () -> Unit, composer: p_2) {
        (sideEffect as ComposableLambda).invoke(effect, composer.composer, 0)
    }
}
