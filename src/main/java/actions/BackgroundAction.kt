package actions

import app.dialer.actions.AppConfigs
import backup.BackupItem
import kotlin.jvm.internal.Ref
import org.priroto.phone.activities.SimpleActivity

/** Background step of a settings import, by [kind]; 1: stores the item, [result] says whether it was saved. */
class BackgroundAction(
    @JvmField val item: BackupItem,
    @JvmField val activity: SimpleActivity,
    @JvmField val result: Ref.BooleanRef,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // commit() writes at once and returns whether it was saved, which apply() cannot report;
        // kind is not read.
        result.element = AppConfigs.preferences(activity).prefs.edit().putString(item.key, item.value).commit()
    }
}
