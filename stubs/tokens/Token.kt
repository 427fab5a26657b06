// Stands in for Firebase App Check's DefaultAppCheckToken (App Check is not served): a token string
// with the time it was received and its lifetime, in milliseconds.
package tokens

class Token(@JvmField val token: String, @JvmField val receivedAt: Long, @JvmField val expiresIn: Long)
