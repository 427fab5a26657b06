/*
 * Suspend function object that takes a ProduceStateScope and copies each value of flow into its
 * value while lifecycle is at least minState.
 */
package lifecycle

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private class LifecycleRepeatLambda<T>(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: Flow<T>
) : suspend (ProduceStateScope<T>) -> Unit {
    override suspend fun invoke(ProduceStateScope: ProduceStateScope<T>) {
        // repeatOnLifecycle starts the block each time the lifecycle reaches minState and cancels
        // it when the lifecycle drops below, so collection is restarted on every return.
        lifecycle.repeatOnLifecycle(minState) {
            if (context == EmptyCoroutineContext) {
                flow.collect { ProduceStateScope.value = it }
            } else {
                withContext(context) {
                    flow.collect { ProduceStateScope.value = it }
                }
            }
        }
    }

}
