// Stands in for the settable future of a copied executor service: completed with the callable's
// value or its exception (kind 17).
package threads

import java.util.concurrent.CompletableFuture

class TaskFuture : CompletableFuture<Any?>() {
    fun set(value: Any?) = complete(value)

    fun setException(error: Throwable) = completeExceptionally(error)
}
