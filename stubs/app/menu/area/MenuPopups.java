// Hands on to foundation's context-menu popup (ContextMenuPopup, internal to Kotlin callers): the
// items of the builder block in a popup placed by the position provider; modifier left default.
package app.menu.area;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuPopups {
    private MenuPopups() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void popup(PopupPositionProvider position, Function0 onDismiss, Function1 builder, Composer composer) {
        ContextMenuUi_androidKt.ContextMenuPopup(position, onDismiss, Modifier.Companion, builder, composer, 0, 4);
    }
}
