// Stands in for Firebase Storage's ActivityLifecycleListener (firebase-storage is not served): the
// listeners scoped to an activity, dropped again when their task no longer holds them (kind 23).
package cleanup

class ScopeRegistry private constructor() {
    private val scoped = HashSet<Any?>()

    fun unregister(key: Any?) {
        synchronized(scoped) { scoped.remove(key) }
    }

    companion object {
        @JvmField val INSTANCE = ScopeRegistry()
    }
}
