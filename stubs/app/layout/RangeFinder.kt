// Stands in for the delimiter finder type of the Kotlin standard library's private
// DelimitedRangesSequence, which FileWalk (kind 3) takes: from a start index, the next delimiter's
// (index, length), or null when there is none.
package app.layout

typealias RangeFinder = CharSequence.(Int) -> Pair<Int, Int>?
