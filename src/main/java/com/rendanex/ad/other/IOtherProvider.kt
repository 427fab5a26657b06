/*
 * Contract for downloading a JSON list of promoted entries, loading it, and picking one to show.
 */
package com.rendanex.ad.other

import app.callback.Callback
import com.rendanex.ad.view.OtherView

interface IOtherProvider {
    fun fetchOtherData(callback: Callback?)

    fun prepareListSyc()

    fun suggestOther(name: String? = null): OtherItem?

    fun show(otherView: OtherView)

    fun all(): List<OtherItem>?
}
