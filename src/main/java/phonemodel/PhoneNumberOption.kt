package phonemodel

/** One number offered for a call: its position in the contact, the number, and the text shown. */
class PhoneNumberOption(@JvmField val id: Int, @JvmField val value: String, @JvmField val title: String)
