// Stands in for the Mobile Ads SDK's flag store (zzba): every flag reads its default value.
package ads

class AdsFlags private constructor() {
    @JvmField val store = Store()

    class Store {
        fun a(flag: Any?): Any? = (flag as com.google.android.gms.internal.ads.v7_2).defaultValue
    }

    companion object {
        @JvmField val INSTANCE = AdsFlags()
    }
}
