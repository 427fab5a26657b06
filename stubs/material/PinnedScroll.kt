// Stands in for material3's PinnedScrollBehavior (private to material3; TopAppBarDefaults.pinnedScrollBehavior
// makes it only inside a composable): the top app bar stays pinned and its state's content offset follows
// the content's scrolling, so overlappedFraction tells when content is under the bar.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class PinnedScroll(appBarState: AppBars.State, @JvmField val canScroll: () -> Boolean) : TopAppBarScrollBehavior {
    override val state: TopAppBarState = appBarState.state
    override val isPinned: Boolean = true
    override val snapAnimationSpec: AnimationSpec<Float>? = null
    override val flingAnimationSpec: DecayAnimationSpec<Float>? = null
    override val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            if (!canScroll()) return Offset.Zero
            if (consumed.y == 0f && available.y > 0f) {
                // Scrolled back to the top: nothing is under the bar any more.
                state.contentOffset = 0f
            } else {
                state.contentOffset += consumed.y
            }
            return Offset.Zero
        }
    }
}
