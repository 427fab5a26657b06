package entries

/** A contact group as read from the groups table: its row id and title. */
class NamedItem {
    @JvmField var id = 0L
    @JvmField var title = ""
}
