// Stands in for the Mobile Ads SDK's internal service holder (the SDK is not served): its
// configuration and its error reporter, which records nothing.
package provider

import config.AccountConfig

class AccountProvider private constructor() {
    val config = AccountConfig()
    val errorReporter = ErrorReporter()

    companion object {
        @JvmStatic
        val instance = AccountProvider()
    }
}

class ErrorReporter {
    fun report(where: String, cause: Throwable) {
    }
}
