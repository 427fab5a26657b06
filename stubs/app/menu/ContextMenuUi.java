// Hands on to foundation's context-menu item and popup (ContextMenuItem, ContextMenuPopup, internal to
// Kotlin callers) for shrunk code that passes the composer by hand. item: the label, enabled, the item
// colours and the click; modifier and leading icon left default (mask 24). popup: the builder block's
// items where the position provider puts them; modifier and colours left default.
package app.menu;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextMenuUi {
    private ContextMenuUi() {
    }

    public static void item(String label, boolean enabled, MenuItemStyle style, Function0<Unit> onClick, Composer composer, int changed) {
        ContextMenuUi_androidKt.ContextMenuItem(label, enabled, style.colors, Modifier.Companion, null, onClick, composer, 0, 24);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void popup(PopupPositionProvider position, Function0 onDismiss, Function1 builder, Composer composer, int changed) {
        ContextMenuUi_androidKt.ContextMenuPopup(position, onDismiss, Modifier.Companion, builder, composer, 0, 4);
    }
}
