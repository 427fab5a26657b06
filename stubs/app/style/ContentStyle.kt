// The shrunk name of foundation's context-menu colours as the menu column takes them (the stand-in
// app.menu.MenuItemStyle).
package app.style

typealias ContentStyle = app.menu.MenuItemStyle
