package app.dialer.actions

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.telecom.PhoneAccountHandle
import com.google.gson.Gson
import sim.StoredAccount
import models.SimAccount
import telecom.TelecomUtils

/**
 * The phone accounts (SIMs) that Telecom offers for calls.
 */
object AccountProvider {
    /**
     * The call-capable accounts in Telecom's order, slots counted from 1. Needs READ_PHONE_STATE.
     */
    @JvmStatic
    fun getSimAccounts(context: Context): ArrayList<SimAccount> {
        val telecom = TelecomUtils.getTelecomManager(context)
        val accounts = ArrayList<SimAccount>()
        // An account that Telecom cannot resolve is skipped but still uses up its index, so slot
        // numbers can have gaps.
        telecom.callCapablePhoneAccounts.forEachIndexed { index, handle ->
            val account = telecom.getPhoneAccount(handle) ?: return@forEachIndexed
            var label = account.label?.toString() ?: ""
            // The address is appended only when there is one, so a label "SIM 1" with address 555
            // becomes "SIM 1 (555)".
            val address = account.address?.schemeSpecificPart?.let(Uri::decode) ?: ""
            if (address.isNotEmpty()) {
                label += " ($address)"
            }
            accounts.add(SimAccount(index + 1, account.accountHandle, label, address))
        }
        return accounts
    }

    /** The SIM choices remembered per number, kept in the app's settings. */
    @JvmStatic
    fun getConfig(context: Context): SimChoices = SimChoices(AppConfigs.preferences(context).prefs)

    /** The SIM remembered for a number (key "remember_sim_<number>", a StoredAccount as JSON). */
    class SimChoices(@JvmField val prefs: SharedPreferences) {
        fun getAccountFor(number: String): PhoneAccountHandle? {
            // With no stored choice, or JSON that parses to null, there is no handle for the
            // number.
            val json = prefs.getString("remember_sim_$number", null) ?: return null
            val stored = Gson().fromJson(json, StoredAccount::class.java) ?: return null
            return PhoneAccountHandle(ComponentName(stored.packageName, stored.className), stored.id)
        }
    }
}
