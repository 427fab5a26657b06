// Stands in for the Mobile Ads SDK's flag store (zzba): every flag reads its default, false.
package ads

class AdsFlags private constructor() {
    @JvmField val store = Store()

    class Store {
        fun a(flag: Any?): Any = false
    }

    companion object {
        @JvmField val INSTANCE = AdsFlags()
    }
}
