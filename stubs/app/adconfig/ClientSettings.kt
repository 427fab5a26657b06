// Stands in for the Mobile Ads SDK's internal client settings (the SDK is not served): every flag
// reads its default value.
package app.adconfig

import com.google.android.gms.internal.ads.v7_2

class ClientSettings private constructor() {
    class Flags {
        fun getValue(flag: v7_2): Any? = flag.defaultValue
    }

    @JvmField val flags = Flags()

    companion object {
        @JvmField val instance = ClientSettings()
    }
}
