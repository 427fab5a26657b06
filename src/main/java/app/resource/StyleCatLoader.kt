/*
 * Loads the alert styles of one category from that category's cached JSON file. It hands them to
 * CallAlertActivity.onStylesLoaded unless the activity is finishing. `cat` must be non-null by the
 * time doInBackground runs, or the `!!` throws. A missing, empty or blank file gives an empty
 * list.
 */
package app.resource

import app.base.BaseSuspendTask
import com.google.gson.Gson
import theme.ThemeAttrResolver as FileUtils
import com.rendanex.model.AlertStyle
import com.rendanex.model.AlertStyleCat
import com.rendanex.model.AlertStyleWrapper
import com.rendanex.ui.alert.CallAlertActivity
import java.io.File

class StyleCatLoader(
    val activity: CallAlertActivity,
    val cat: AlertStyleCat?
) :
    BaseSuspendTask("") {
    override fun doInBackground(options: Any?): List<AlertStyle?>? {
        val cacheManager = activity.cacheManager!!
        val cat = this.cat!!
        val styleList = ArrayList<AlertStyle?>()
        val file = cacheManager.getCatFile(cat)
        if (file.exists() && file.length() > 0L) {
            val json = FileUtils.readText(file)
            if (json != null && json.length != 0) {
                val wrapper = Gson().fromJson(json, AlertStyleWrapper::class.java)
                // prefer the downloaded file as thumbnail once it exists
                for (style in wrapper.list) {
                    // For example, a style whose path file exists shows that local file. Otherwise
                    // its thumb keeps the value parsed from JSON.
                    style.thumb = if (File(style.path).exists()) style.path else style.thumb
                }
                // The parsed list is returned as is. styleList is used only for the missing or
                // blank cases.
                return wrapper.list
            }
        }
        return styleList
    }

    override fun onPostExecute(result: Any?) {
        val styleList = result as List<AlertStyle?>?
        if (!activity.isFinishing && styleList != null) CallAlertActivity.onStylesLoaded(
            activity,
            styleList as List<AlertStyle>
        )
    }
}
