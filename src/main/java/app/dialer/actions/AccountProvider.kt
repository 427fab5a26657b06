package app.dialer.actions

import android.content.Context
import android.net.Uri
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
        telecom.callCapablePhoneAccounts.forEachIndexed { index, handle ->
            val account = telecom.getPhoneAccount(handle) ?: return@forEachIndexed
            var label = account.label?.toString() ?: ""
            val address = account.address?.schemeSpecificPart?.let(Uri::decode) ?: ""
            if (address.isNotEmpty()) {
                label += " ($address)"
            }
            accounts.add(SimAccount(index + 1, account.accountHandle, label, address))
        }
        return accounts
    }
}
