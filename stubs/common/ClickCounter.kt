// Stands in for Compose foundation's ClicksCounter (internal to its module): the view configuration
// that gives the double-tap timeout and slop, the clicks counted so far and the last press's change.
package common

import platform.ValueSink
import pointer.PointerChange

class ClickCounter(@JvmField val viewConfiguration: ValueSink) {
    @JvmField var clicks = 0
    @JvmField var lastChange: PointerChange? = null
}
