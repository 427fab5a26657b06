package a

import android.content.Context
import app.config.BaseConfig

/** The commons theme settings of a context (its BaseConfig: text, background, primary colours ...). */
object ContextThemes {
    @JvmStatic
    fun config(context: Context): BaseConfig = BaseConfig(context)
}
