package contactmodel

/** An account that holds contacts: its name and type. */
data class ContactSource(@JvmField val name: String, @JvmField val type: String) {
    /** "name:type", the form in which hidden sources are stored. */
    fun getFullIdentifier(): String = "$name:$type"
}
