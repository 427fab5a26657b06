/*
 * Keeps app-wide display settings in a single Sugar ORM row, read through a cached instance.
 * getConfig returns the first stored row, creating and saving a default row when the table is
 * empty, and instance() caches that result. Each apply method reloads the row with getConfig,
 * changes its fields, saves it and makes that object the cache, so the receiver's own fields are
 * not what gets written.
 */
package com.rendanex.model

import androidx.annotation.Keep
import com.orm.SugarRecord

@Keep
data class Config(
    var theme: Int = 1,
    var dialerBgPath: String = "",
    var dialerBgThumb: String = "",
    var dialerBgType: Int = 3,
    var callerBgPath: String = "",
    var callerBgThumb: String = "",
    var callerBgType: Int = 3,
    var animation: Int = 0,
    var enableSpeaker: Boolean = false,
    var patternStart: String = "",
    var patternEnd: String = "",
    // speakers
    var speakerSpeed: Int = 2,
    var speakLang: String = ""

) : SugarRecord() {

    companion object {

        /**
         * The theme field defaults to THEME_DARK.
         */
        const val THEME_DARK = 1
        const val THEME_LIGHT = 2

        private var INSTANCE: Config? = null

        /**
         * Caches the first loaded row; the apply methods below put the row they save in its place.
         */
        fun instance(): Config {
            if (null == INSTANCE)
                INSTANCE = Config.getConfig()

            return INSTANCE!!
        }

        fun getConfig(): Config {
            val list = listAll(Config::class.java)
            return if (list == null || list.isEmpty()) {
                val c = Config()
                // The id returned by save() is kept on the new object so it carries its row's id.
                val id = c.save()
                c.id = id
                c
            } else {
                list[0]
            }
        }

    }

    /**
     * A fresh default Config has empty dialer path and thumb, so it reports true; setting only one
     * of the two still reports true.
     */
    fun isDefault(): Boolean {
        return dialerBgPath.isEmpty() || dialerBgThumb.isEmpty()
    }

    /**
     * apply dialer background configuration
     */
    fun applyDialer(path: String, thumb: String, type: Int) {
        // The change is written to a freshly loaded row, which becomes the cached instance.
        getConfig().apply {
            dialerBgPath = path
            dialerBgThumb = thumb
            dialerBgType = type
            save()
            INSTANCE = this
        }
    }

    /**
     * apply caller background configuration
     */
    fun applyCaller(path: String, thumb: String, type: Int) {
        getConfig().apply {
            callerBgPath = path
            callerBgThumb = thumb
            callerBgType = type
            save()
            INSTANCE = this
        }
    }

    fun applyTheme(theme: Int) {
        getConfig().apply {
            this.theme = theme
            save()
            INSTANCE = this
        }
    }

    fun applyAnimation(type: Int) {
        getConfig().apply {
            this.animation = type
            save()
            INSTANCE = this
        }
    }


}
