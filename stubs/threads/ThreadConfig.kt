// Stands in for the settings of a copied thread factory (Firebase's CustomThreadFactory): the
// priority and strict-mode policy its threads run under (kind 16).
package threads

import android.os.StrictMode

class ThreadConfig(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
