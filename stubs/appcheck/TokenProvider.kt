// Stands in for Firebase App Check's DefaultFirebaseAppCheck (App Check is not served): no provider
// is installed, so it only keeps the last token it was given.
package appcheck

import tokens.Token

class TokenProvider {
    @JvmField var cachedToken: Token? = null

    /** Where the last token is kept between runs. */
    lateinit var storage: TokenStorage
}
