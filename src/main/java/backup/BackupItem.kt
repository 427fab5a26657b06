package backup

/** One imported setting: its preference key and its value as text. */
class BackupItem(@JvmField val key: String, @JvmField val value: String)
