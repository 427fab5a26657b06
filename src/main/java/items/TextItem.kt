package items

/** A list entry shown as text, with an on/off flag. */
class TextItem(@JvmField val text: String, @JvmField val flag: Boolean)
