// Stands in for foundation's context-menu colours (ContextMenuColors, internal to Kotlin callers,
// which shrunk code names MenuItemStyle): holds the served colours that ContextMenuUi.item hands on.
package app.menu;

import androidx.compose.foundation.contextmenu.ContextMenuColors;

public final class MenuItemStyle {
    public final ContextMenuColors colors;

    public MenuItemStyle(ContextMenuColors colors) {
        this.colors = colors;
    }
}
