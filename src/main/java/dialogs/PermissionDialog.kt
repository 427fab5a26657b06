package dialogs

import org.priroto.phone.activities.SimpleActivity

/** A prompt that needs the contacts write permission (code 6) first; [granted] is the answer. */
class PermissionDialog(@JvmField val activity: SimpleActivity) {
    @JvmField var granted = false
}
