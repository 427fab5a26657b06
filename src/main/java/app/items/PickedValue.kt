package app.items

/** The item chosen from a list of choices: its position, the text shown and its value. */
class PickedValue(@JvmField val id: Int, @JvmField val title: String, @JvmField val value: String)
