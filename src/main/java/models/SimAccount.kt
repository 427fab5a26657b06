package models

import android.telecom.PhoneAccountHandle

/**
 * A SIM that can place calls: its 1-based slot, its Telecom handle, the label shown for it
 * ("label (number)" when the SIM knows its number) and that number.
 */
data class SimAccount(
    @JvmField val slot: Int,
    @JvmField val handle: PhoneAccountHandle,
    @JvmField val label: String,
    @JvmField val number: String,
)
