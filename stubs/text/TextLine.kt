// Stands in for Compose ui-text's ParagraphInfo (internal to the served library): the character
// range [startIndex, endIndex) of a paragraph and its vertical extent [top, bottom).
package text

class TextLine(
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val top: Float,
    @JvmField val bottom: Float,
) {
    val startOffset: Int get() = startIndex
    val endOffset: Int get() = endIndex
}
