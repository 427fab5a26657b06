// Stands in for fragment's DefaultSpecialEffectsController (package-private in the served fragment
// 1.3.6): the container whose view transitions it runs.
package effects

import android.view.ViewGroup

class EffectsController(@JvmField val container: ViewGroup)
