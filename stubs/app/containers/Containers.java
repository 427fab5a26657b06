// Hands on to foundation's context-menu column (ContextMenuColumn, internal to Kotlin callers) for
// shrunk code that passes the composer by hand: the items in the menu's colours.
package app.containers;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.menu.MenuItemStyle;
import kotlin.jvm.functions.Function3;

public final class Containers {
    private Containers() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void container(MenuItemStyle style, Modifier modifier, Function3 content, Composer composer, int changed) {
        ContextMenuUi_androidKt.ContextMenuColumn(style.colors, modifier, content, composer, 0, 0);
    }
}
