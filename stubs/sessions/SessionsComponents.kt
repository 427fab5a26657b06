// Stands in for Firebase Sessions' component graph (its classes are internal to that library): one
// per app.
package sessions

import com.google.firebase.FirebaseApp

class SessionsComponents private constructor(@JvmField val app: FirebaseApp) {
    companion object {
        private val components = HashMap<String, SessionsComponents>()

        @JvmStatic
        fun forApp(app: FirebaseApp): SessionsComponents = synchronized(components) {
            components.getOrPut(app.name) { SessionsComponents(app) }
        }
    }
}
