// Stands in for shrunk library state objects merged under this name. Kind 16: a state entry of
// material's StateListAnimator (its Tuple). Others add their kinds.
package com.google.gson.internal

class e_2(@JvmField val kind: Int) {
    @JvmField var value: Any? = null
}
