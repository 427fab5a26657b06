// Stands in for Firebase Installations' persisted installation entry (Firebase Installations is
// not served): registration status 1..5 (not generated, unregistered, registered, register error,
// attempt migration).
package installations

class InstallationEntry(
    @JvmField val fid: String?,
    @JvmField val status: Int,
    @JvmField val authToken: String?,
    @JvmField val refreshToken: String?,
    @JvmField val expiresInSecs: Long,
    @JvmField val tokenCreationEpochInSecs: Long,
    @JvmField val fisError: String?
)
