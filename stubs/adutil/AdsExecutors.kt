// Stands in for the Mobile Ads SDK's executors: two background executors.
package adutil

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AdsExecutors {
    @JvmField val background: Executor = Executors.newSingleThreadExecutor()
    @JvmField val secondary: Executor = Executors.newSingleThreadExecutor()
}
