// Stands in for the Mobile Ads SDK's internal executors (the SDK is not served).
package app.adexecutor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AdExecutors {
    @JvmField val background: Executor = Executors.newSingleThreadExecutor()
}
