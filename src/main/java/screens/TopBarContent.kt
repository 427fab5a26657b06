@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.measurement.u1_2
import graphics.RectUtils
import material.PinnedScroll

/**
 * The themed scaffold's top bar (common2.CommonHelpers.ThemedScaffold): [title] on the bar colour [barColor]
 * (packed; it turns to the screen's colour once content scrolls under the bar, [overlap] > 0), its text and
 * icons in the bar colour's contrast colour, pinned by [scrollBehavior]. [listState], [settingColor] and
 * [backgroundColor] are the screen's list state and colour setting, which the bar passes on to nothing.
 */
@Composable
fun TopBarContent(
    title: ComposableLambda,
    barColor: ULong,
    listState: LazyListState,
    scrollBehavior: PinnedScroll,
    settingColor: Int,
    overlap: Float,
    backgroundColor: ULong
) {
    // The same colour is used for containerColor and scrolledContainerColor, so scrolling under
    // the bar leaves it barColor.
    val container = Color(barColor)
    // The packed barColor goes through RectUtils.toArgb to an int for u1_2.k, and the result is
    // wrapped back into a Color.
    val contrast = Color(u1_2.k(RectUtils.toArgb(barColor)))
    // listState, settingColor, overlap and backgroundColor are not read. title is invoked with the
    // current composer and no changed flags (0).
    TopAppBar(
        title = { title.invoke(currentComposer, 0) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = container,
            scrolledContainerColor = container,
            navigationIconContentColor = contrast,
            titleContentColor = contrast,
            actionIconContentColor = contrast
        ),
        scrollBehavior = scrollBehavior
    )
}
