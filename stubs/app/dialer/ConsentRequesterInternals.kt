// Stand in for the User Messaging Platform's dependency wiring around its consent-info requester
// (SDK internals, not served): the provider interface, the application it is built for, a provider
// that makes its value once, the settings slot, and the main and background threads it runs on.
package app.dialer

import android.app.Application
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

interface InstanceProvider {
    fun provide(): Any?
}

class ApplicationHolder(@JvmField val application: Application)

/** Makes its value once, from [source], and hands the same one on after. */
class ScopedProvider(private val source: InstanceProvider) : InstanceProvider {
    private val value by lazy { source.provide() }

    override fun provide(): Any? = value
}

class ConsentSettings

/** Runs its tasks one at a time, in order, on one background thread. */
class SerialExecutor : Executor {
    private val thread by lazy { Executors.newSingleThreadExecutor { Thread(it, "consent").apply { isDaemon = true } } }

    override fun execute(command: Runnable) = thread.execute(command)
}

object Threads {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val background = SerialExecutor()
}
