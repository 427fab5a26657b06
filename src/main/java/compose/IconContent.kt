package compose

import android.support.v4.media.a
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.function.impl.MenuEntry

/** An action's icon button (android.support.v4.media.a) with its icon, tinted, titled for accessibility. */
fun IconContent(entry: MenuEntry, tint: Long, title: String): @Composable () -> Unit = {
    val icon: @Composable () -> Unit = { Icon(entry.icon!!, title, tint = Color(tint.toULong())) }
    @Suppress("UNCHECKED_CAST")
    a(entry.action, null, null, tint, icon as Function2<Composer, Int, Any?>, currentComposer, 0)
}
