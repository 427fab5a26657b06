// Two renamed library helpers under one name: kotlin's failed Result (createFailure) and Guava's
// Strings.lenientFormat (%s placeholders), handed on to kotlin.Result and String.format.
package support

object Results {
    @JvmStatic
    fun failure(exception: Throwable): Result<Any?> = Result.failure(exception)

    /**
     * Unlike Guava's lenientFormat, missing arguments throw here and extra ones are dropped.
     */
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)
}
