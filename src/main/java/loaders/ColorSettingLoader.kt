package loaders

import android.content.Context
import base.SettingsAccess

/** Reads a colour setting of [context] by [kind]: 1 the background colour. */
class ColorSettingLoader(@JvmField val context: Context, @JvmField val kind: Int) : () -> Int {
    /**
     * Any kind other than 1 throws when invoked, not when the loader is built.
     */
    override fun invoke(): Int = when (kind) {
        1 -> SettingsAccess.of(context).backgroundColor()
        else -> throw IllegalStateException("no colour setting of kind $kind")
    }
}
