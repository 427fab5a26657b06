// Stands in for qtalk RecyclerViewFastScroller's popup position (scroll.FastScrollTask places the
// popup beside the track for HORIZONTAL, above it for VERTICAL).
package scroll

enum class PopupPosition { HORIZONTAL, VERTICAL }
