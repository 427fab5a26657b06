/*
 * Zero-argument factory that returns a new LazyListState at the first item with no offset on each
 * call.
 */
package app.defaults

import androidx.compose.foundation.lazy.LazyListState as DefaultState
import kotlin.jvm.functions.Function0 as Action
import kotlin.jvm.internal.Lambda

class DefaultStateFactory(arity: Int) : Lambda<DefaultState?>(arity), Action<DefaultState?> {
    override fun invoke(): DefaultState? {
        return DefaultState(0, 0)
    }
}
