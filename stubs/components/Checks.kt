// Stands in for the User Messaging Platform's precondition check (SDK internals, not served).
package components

object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
