// Stands in for Firebase App Check's DefaultAppCheckTokenResult (App Check is not served): a token
// string, with the error that stopped a fresh token, if any.
package appcheck

import com.google.firebase.FirebaseException
import tokens.Token

class TokenResult(@JvmField val token: String, @JvmField val error: FirebaseException?) {
    companion object {
        @JvmStatic
        fun fromToken(token: Token?): TokenResult = TokenResult(token!!.token, null)
    }
}
