// Stand in for the consent SDK's form-loading internals (the User Messaging Platform is not served).
// Consent is never required here: the status of every host reads as enabled, so no form is built.
package app.dialer

import android.app.Activity
import android.os.Looper
import java.util.concurrent.atomic.AtomicReference

fun interface Supplier<T> {
    fun get(): T

    companion object {
        /** A supplier handing on to [value] when it is one, else giving [value] itself. */
        @JvmStatic
        fun of(value: Any?): Supplier<Any?> =
            if (value is Supplier<*>) Supplier { value.get() } else Supplier { value }
    }
}

class Completer {
    @JvmField var value: Any? = null
    fun completeWith(result: Any?) {
        value = result
    }
}

/** A pending form load; the first completer taken from [pending] completes it. */
class Result {
    @JvmField val pending = AtomicReference<Any?>(Completer())
    @JvmField var subscriber: Any? = null
    @JvmField var listener: Any? = null

    fun subscribe(subscriber: Any?, listener: Any?) {
        this.subscriber = subscriber
        this.listener = listener
    }
}

class ContactPreviewBinding(private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled
}

class Form

class FormHolder(@JvmField val form: Any?) {
    /** The consent form last offered (app.dialer.DispatchTask kind 0 sets it). */
    @JvmField val reference = AtomicReference<Any?>()
}

class FormProvider(@JvmField val holder: FormHolder?, @JvmField val kind: Int) : Supplier<Any?> {
    override fun get(): Any? = holder?.form
}

class FormFactory {
    @JvmField val formSource = AtomicReference<Any?>(null)
    @JvmField val builders: Supplier<Any?> = Supplier { null }
}

class FormBuilder(@JvmField val component: FormComponent)

class FormComponent {
    @JvmField val statusSupplier: Supplier<Any?> = Supplier { ContactPreviewBinding(true) }
    @JvmField val factorySupplier: Supplier<Any?> = Supplier { FormFactory() }
    @JvmField val holder: Any? = FormHolder(null)
    @JvmField val threadSupplier: Supplier<Any?> = Supplier { Looper.getMainLooper() }
    @JvmField val rewardSlot: Any? = null
    @JvmField val executorSupplier: Supplier<Any?> = Supplier { null }
    @JvmField val pendingSupplier: Supplier<Any?> = Supplier { null }

    companion object {
        private val component = FormComponent()

        @JvmStatic
        fun forHost(host: Activity?): FormComponent = component
    }
}

object MainThread {
    @JvmStatic
    fun assertMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread." }
}
