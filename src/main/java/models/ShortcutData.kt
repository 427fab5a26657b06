package models

/**
 * Who is on a call or behind a shortcut: the name shown (the number itself, or a label such as
 * "Conference", when no contact matches), the contact photo, the number and the label of its
 * phone type.
 */
class ShortcutData(
    @JvmField var name: String = "",
    @JvmField var photoUri: String = "",
    @JvmField var number: String = "",
    @JvmField var icon: String = "",
)
