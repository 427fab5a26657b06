package W6

import android.os.Binder

/** The binder FloatingAlertService hands to a client in this process. */
class LocalBinder : Binder()
