// Hands on, under the name the shrunk theme code uses, to material3's top app bar state:
// rememberState() = rememberTopAppBarState(), its overlappedFraction() the state's overlappedFraction.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object AppBars {
    class State(@JvmField val state: TopAppBarState) {
        fun overlappedFraction(): Float = state.overlappedFraction
    }

    @Composable
    fun rememberState(): State {
        val state = rememberTopAppBarState()
        return remember(state) { State(state) }
    }
}
