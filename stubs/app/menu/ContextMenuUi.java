// Hands on to foundation's context-menu item (ContextMenuItem, internal to Kotlin callers) for
// shrunk code that passes the composer by hand: the label, enabled, the item colours and the click;
// modifier and leading icon left default (mask 24).
package app.menu;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextMenuUi {
    private ContextMenuUi() {
    }

    public static void item(String label, boolean enabled, MenuItemStyle style, Function0<Unit> onClick, Composer composer, int changed) {
        ContextMenuUi_androidKt.ContextMenuItem(label, enabled, style.colors, Modifier.Companion, null, onClick, composer, 0, 24);
    }
}
