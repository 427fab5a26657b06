// Stands in for androidx.browser's Custom Tabs locale helper (not a dependency here): the language
// tag of the first default locale, for the Accept-Language header.
package browser

import android.os.LocaleList

object LocaleHelper {
    @JvmStatic
    fun getDefaultLocale(): String? {
        val locales = LocaleList.getAdjustedDefault()
        return if (locales.size() > 0) locales.get(0).toLanguageTag() else null
    }
}
