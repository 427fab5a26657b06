// Stands in for androidx.browser's CustomTabsIntent (not a dependency here): the view intent and
// the start options.
package tabs

import android.content.Intent
import android.os.Bundle

class TabLaunch(@JvmField val intent: Intent, @JvmField val startAnimationBundle: Bundle?)
