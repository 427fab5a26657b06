// Stand-ins for Mobile Ads SDK client internals (the SDK is not served): the flag registry (every
// flag reads its default value) and the parameters of an ad request.
package adsclient

import android.os.Bundle
import com.google.android.gms.internal.ads.v7_2

class AdClientRegistry private constructor() {
    class Flags {
        fun read(flag: v7_2): Any? = flag.defaultValue
    }

    @JvmField val flags = Flags()

    companion object {
        @JvmField val instance = AdClientRegistry()
    }
}

class AdRequestParams {
    @JvmField val networkExtras = Bundle()
    @JvmField val testDevices = HashSet<String>()
}
