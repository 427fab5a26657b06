package org.priroto.phone.activities

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import app.dialer.actions.AppConfigs
import com.rendanex.myphotodialer.dialcolor.R

/**
 * The call settings (action "<package>.callsetting"): the switches that the dialpad and the
 * in-call screen read.
 */
class SettingsActivity : SimpleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val prefs = AppConfigs.preferences(this).prefs
        bindSwitch(R.id.settings_dialpad_vibration, prefs, "dialpad_vibration", true)
        bindSwitch(R.id.settings_disable_proximity_sensor, prefs, "disable_proximity_sensor", false)
        bindSwitch(R.id.settings_disable_swipe_to_answer, prefs, "disable_swipe_to_answer", false)
    }

    /** Shows the stored [key] (or [default]) on the switch and stores each change. */
    private fun bindSwitch(id: Int, prefs: SharedPreferences, key: String, default: Boolean) {
        val switch = findViewById<SwitchCompat>(id)
        switch.isChecked = prefs.getBoolean(key, default)
        switch.setOnCheckedChangeListener { _, checked -> prefs.edit().putBoolean(key, checked).apply() }
    }
}
