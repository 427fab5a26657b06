package settings

import org.priroto.phone.activities.SimpleActivity

/** The settings import prompt of a dialer screen. */
class SettingsDialog(@JvmField val activity: SimpleActivity)
