// Stands in for Firebase App Check's DefaultAppCheckToken (App Check is not served): a token string
// with the time it was received and its lifetime, in milliseconds.
package tokens

class Token(@JvmField val token: String, @JvmField val receivedAt: Long, @JvmField val expiresIn: Long) {
    companion object {
        /** A stored default token: JSON with "token", "receivedAt" and "expiresIn". */
        @JvmStatic
        fun parseDefault(json: String): Token? = try {
            val obj = org.json.JSONObject(json)
            Token(obj.getString("token"), obj.getLong("receivedAt"), obj.getLong("expiresIn"))
        } catch (e: org.json.JSONException) {
            null
        }

        /** A stored token of unknown kind: the raw token, with no known lifetime. */
        @JvmStatic
        fun parseUnknown(token: String): Token = Token(token, 0L, 0L)
    }
}
