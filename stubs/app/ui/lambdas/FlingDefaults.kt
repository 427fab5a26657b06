// Stands in for Compose foundation's platformFlingScrollFriction (internal in the served
// foundation 1.7.7): the platform's scroll friction.
package app.ui.lambdas

import android.view.ViewConfiguration

object FlingDefaults {
    @JvmField val friction: Float = ViewConfiguration.getScrollFriction()
}
