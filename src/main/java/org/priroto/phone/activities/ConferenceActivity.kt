/*
 * Builds one row per child call of CallState.activeCall, showing the number from its handle; with
 * no active call the list stays empty.
 */
package org.priroto.phone.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.call.CallState
import app.click.handlers.ClickDispatcher
import com.rendanex.myphotodialer.dialcolor.R

/**
 * The people of the active conference call, each with split and hang up; back closes the screen
 * (ClickDispatcher kind 9).
 */
class ConferenceActivity : SimpleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conference)
        findViewById<TextView>(R.id.btnConferenceBack).setOnClickListener(ClickDispatcher(9, this))
        val list = findViewById<LinearLayout>(R.id.conferenceList)
        for (child in CallState.activeCall?.children.orEmpty()) {
            val row = LayoutInflater.from(this).inflate(R.layout.item_conference_call, list, false)
            // For a tel: handle the scheme-specific part is the number; a null handle leaves the
            // text empty.
            row.findViewById<TextView>(R.id.tvConferenceCaller).text = child.details.handle?.schemeSpecificPart
            // Splitting closes the screen instead of updating the list.
            row.findViewById<TextView>(R.id.btnConferenceSplit).setOnClickListener {
                child.splitFromConference()
                finish()
            }
            // Hanging up removes only this row; the screen stays open.
            row.findViewById<TextView>(R.id.btnConferenceEnd).setOnClickListener {
                child.disconnect()
                list.removeView(row)
            }
            list.addView(row)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
