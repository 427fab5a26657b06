// The renamed kotlinx.coroutines AbstractCoroutine (receiver and completion of a started coroutine),
// whose internal-API mark its callers can't opt in to: the served class under this name.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
abstract class BaseCoroutine(parentContext: CoroutineContext, initParentJob: Boolean, active: Boolean) :
    AbstractCoroutine<Any?>(parentContext, initParentJob, active)
