// Stands in for the renamed API-20 window insets controller of the served androidx.core.
package coreview

import android.view.Window
import input.KeyboardControl

class InsetsControllerApi20(@JvmField val window: Window, @JvmField val keyboard: KeyboardControl)
