// Stand-in for a futures library's already-resolved future (not served).
package futures

import state.Deferred

class ResolvedFuture(value: Any?) : Deferred(value)
