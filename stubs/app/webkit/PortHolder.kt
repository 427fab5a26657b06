// Stands in for androidx.webkit's WebMessagePortImpl over a boundary port (its boundary field is
// private in the served webkit 1.4.0).
package app.webkit

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class PortHolder(@JvmField val kind: Int) {
    @JvmField var delegate: WebMessagePortBoundaryInterface? = null
}
