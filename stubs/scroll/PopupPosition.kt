// Not a stand-in: the name under which scroll.FastScrollTask reads qtalk RecyclerViewFastScroller's direction
// (N, from the served fastScrollDirection): HORIZONTAL places the popup beside the track of a vertical list,
// VERTICAL above the track of a horizontal one.
package scroll

enum class PopupPosition { HORIZONTAL, VERTICAL }
