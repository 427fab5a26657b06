// Renamed androidx.recyclerview FastScroller (package-private in recyclerview 1.3.2): named here by
// its public base class; the fields that scroll.FastScrollListener's mode 1 (a copy of its
// updateScrollPosition) reads and writes are reflection accessors in stubs/scroll/FastScrollerInternals.kt.
package o2

import androidx.recyclerview.widget.RecyclerView

typealias o_2 = RecyclerView.ItemDecoration
