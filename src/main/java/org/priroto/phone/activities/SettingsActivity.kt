package org.priroto.phone.activities

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.CallLog
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import app.binding.ExportCallback
import app.dialer.actions.ActionRunner
import app.dialer.actions.AppConfigs
import app.lock.ConfirmState
import app.ui.dialogs.ExportCallHistoryDialog
import com.rendanex.myphotodialer.dialcolor.R
import org.json.JSONArray
import org.json.JSONObject
import org.priroto.commons.activities.ManageBlockedNumbersActivity
import pickers.FilePickerDialog
import telecom.TelecomUtils
import java.io.File
import kotlin.concurrent.thread

/**
 * The call settings (action "<package>.callsetting"): the switches that the dialpad and the
 * in-call screen read, the speed dial and blocked-number screens, the call history's export and
 * import (a JSON list of number, name, date, duration and type), and the app lock of the file
 * picker's hidden items (the prefs that ActionClickListener kind 5 reads).
 */
class SettingsActivity : SimpleActivity(), ExportCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val prefs = AppConfigs.preferences(this).prefs
        // Until the user changes them, vibration is on and the other two switches are off.
        bindSwitch(R.id.settings_dialpad_vibration, prefs, "dialpad_vibration", true)
        bindSwitch(R.id.settings_disable_proximity_sensor, prefs, "disable_proximity_sensor", false)
        bindSwitch(R.id.settings_disable_swipe_to_answer, prefs, "disable_swipe_to_answer", false)
        findViewById<View>(R.id.settings_manage_speed_dial).setOnClickListener {
            startActivity(Intent(this, ManageSpeedDialActivity::class.java))
        }
        findViewById<View>(R.id.settings_manage_blocked_numbers).setOnClickListener {
            startActivity(Intent(this, ManageBlockedNumbersActivity::class.java))
        }
        findViewById<View>(R.id.settings_export_calls).setOnClickListener { ExportCallHistoryDialog(this, this) }
        findViewById<View>(R.id.settings_import_calls).setOnClickListener { FilePickerDialog(this) { importCalls(it) } }
        bindPasswordProtection()
    }

    /** Shows the stored [key] (or [default]) on the switch and stores each change. */
    private fun bindSwitch(id: Int, prefs: SharedPreferences, key: String, default: Boolean) {
        val switch = findViewById<SwitchCompat>(id)
        switch.isChecked = prefs.getBoolean(key, default)
        switch.setOnCheckedChangeListener { _, checked -> prefs.edit().putBoolean(key, checked).apply() }
    }

    /**
     * Turning the lock on sets a protection in the app-lock prompt (all its tabs: the type and its
     * PIN or pattern); turning it off asks for the stored one. The switch changes once the prompt passes.
     */
    private fun bindPasswordProtection() {
        // The lock settings live in baseConfig's prefs, not in AppConfigs.preferences like the
        // switches above.
        val prefs = TelecomUtils.baseConfig(this).prefs
        val switch = findViewById<SwitchCompat>(R.id.settings_password_protection)
        switch.isChecked = prefs.getBoolean("password_protection", false)
        switch.setOnClickListener {
            // The state is read from the prefs, because the click has already flipped the switch.
            val on = prefs.getBoolean("password_protection", false)
            // Undoes the click's flip, so the switch changes only after the prompt passes.
            switch.isChecked = on
            // Turning off checks the stored hash. Turning on passes an empty hash, so the prompt
            // sets a new one.
            val hash = if (on) prefs.getString("password_hash", "")!! else ""
            // Turning off uses the stored type; turning on offers every type.
            ConfirmState(this, hash, if (on) prefs.getInt("protection_type", 0) else ConfirmState.SHOW_ALL_TABS) { newHash, type, _ ->
                prefs.edit().putBoolean("password_protection", !on).putString("password_hash", if (on) "" else newHash)
                    .putInt("protection_type", type).apply()
                switch.isChecked = !on
            }
        }
    }

    /** The export dialog's name: the user picks where the document goes. */
    override fun onExport(fileName: String) {
        // The chosen location comes back in onActivityResult under PICK_EXPORT_FILE.
        createDocument(fileName, "application/json", PICK_EXPORT_FILE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so SimpleActivity still handles its tree request (1001), which uses a
        // different code.
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or one with no URI, exports nothing.
        if (requestCode == PICK_EXPORT_FILE && resultCode == RESULT_OK && uri != null) exportCalls(uri)
    }

    /** Writes the call log's rows to [uri] as a JSON list. */
    private fun exportCalls(uri: Uri) {
        // The query and the write run off the UI thread; only the toast is posted back.
        thread {
            val calls = JSONArray()
            val message = try {
                val projection = arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE)
                // Newest first. A null cursor leaves the array empty, and "[]" is still written.
                contentResolver.query(CallLog.Calls.CONTENT_URI, projection, null, null, "${CallLog.Calls.DATE} DESC")?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // The indices follow the projection's order (0 number, 1 name, 2 date, 3
                        // duration, 4 type). Reordering the projection requires changing them too.
                        calls.put(JSONObject().put("number", cursor.getString(0)).put("name", cursor.getString(1))
                            .put("date", cursor.getLong(2)).put("duration", cursor.getInt(3)).put("type", cursor.getInt(4)))
                    }
                }
                // "wt" truncates, so a shorter export leaves no tail of older content in the
                // document.
                contentResolver.openOutputStream(uri, "wt")!!.bufferedWriter().use { it.write(calls.toString()) }
                // An empty log still writes a file but reports that there was nothing to export.
                if (calls.length() == 0) R.string.no_entries_for_exporting else R.string.exporting_successful
            } catch (e: Exception) {
                // A failure in the query, the open or the write gives the same generic message.
                R.string.unknown_error_occurred
            }
            runOnUiThread { TelecomUtils.showToast(this, message, Toast.LENGTH_SHORT) }
        }
    }

    /** Writes the calls of an exported file at [path] into the call log (dialer ActionRunner kind 20 tells of it). */
    private fun importCalls(path: String) {
        thread {
            var imported = 0
            try {
                // The whole file is read at once. Invalid JSON throws before any row is inserted.
                val calls = JSONArray(File(path).readText())
                for (i in 0 until calls.length()) {
                    // Items that are not objects, or have no "number", are skipped. Other missing
                    // fields become "" or 0, so a missing date imports as 0.
                    val call = calls.optJSONObject(i) ?: continue
                    if (!call.has("number")) continue
                    val values = ContentValues()
                    values.put(CallLog.Calls.NUMBER, call.optString("number"))
                    values.put(CallLog.Calls.CACHED_NAME, call.optString("name"))
                    values.put(CallLog.Calls.DATE, call.optLong("date"))
                    values.put(CallLog.Calls.DURATION, call.optInt("duration"))
                    values.put(CallLog.Calls.TYPE, call.optInt("type"))
                    // A failing insert ends the loop in the catch; rows inserted before it stay in
                    // the call log and only the error is shown.
                    contentResolver.insert(CallLog.Calls.CONTENT_URI, values)
                    imported++
                }
            } catch (e: Exception) {
                runOnUiThread { TelecomUtils.showError(this, e) }
                return@thread
            }
            runOnUiThread {
                // Zero imported rows, for example from an empty list, give the "nothing to import"
                // toast instead.
                if (imported == 0) TelecomUtils.showToast(this, R.string.no_entries_for_importing, Toast.LENGTH_SHORT)
                else ActionRunner(20, this).invoke()
            }
        }
    }

    companion object {
        /**
         * Must differ from OPEN_TREE_REQUEST (1001), which the same onActivityResult chain also
         * receives.
         */
        private const val PICK_EXPORT_FILE = 21
    }
}
