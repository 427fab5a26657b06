// Internals that MultiHolder's library kinds name and that are not public (or not served):
// firebase-encoders-proto's ProtobufDataEncoderContext and the builder's fallback encoder
// (package-private, made through reflection); AppCompat's TwilightManager.TwilightState
// (package-private, made through reflection); lifecycle-service's dispatch runnable (internal:
// hands one event to the registry once); Compose's SaveableStateRegistryImpl.valueProviders
// (private); and, standing in for Firebase Analytics' measurement upload (not served, uploads
// nothing), its network callback, batch and flags.
package app.dialer.export

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext
import java.io.IOException
import java.io.OutputStream

object ProtobufEncoderContext {
    private val contextClass = Class.forName("com.google.firebase.encoders.proto.ProtobufDataEncoderContext")

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val DEFAULT_FALLBACK_ENCODER: ObjectEncoder<Any?> =
        Class.forName("com.google.firebase.encoders.proto.ProtobufEncoder\$Builder")
            .getDeclaredField("DEFAULT_FALLBACK_ENCODER").apply { isAccessible = true }.get(null) as ObjectEncoder<Any?>

    operator fun invoke(
        stream: OutputStream?,
        objectEncoders: Map<*, *>,
        valueEncoders: Map<*, *>?,
        fallbackEncoder: ObjectEncoder<Any?>?,
    ): ObjectEncoderContext =
        contextClass.getDeclaredConstructor(OutputStream::class.java, Map::class.java, Map::class.java, ObjectEncoder::class.java)
            .apply { isAccessible = true }
            .newInstance(stream, objectEncoders, valueEncoders, fallbackEncoder) as ObjectEncoderContext
}

/** A new AppCompat TwilightManager.TwilightState (not night, nothing computed yet). */
fun newTwilightState(): Any =
    Class.forName("androidx.appcompat.app.TwilightManager\$TwilightState")
        .getDeclaredConstructor().apply { isAccessible = true }.newInstance()

/** Hands [event] to [registry] once, as lifecycle-service's dispatch runnable does. */
class LifecycleDispatchRunnable(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}

/** The providers that a Compose SaveableStateRegistry keeps per key (private there). */
@Suppress("UNCHECKED_CAST")
val SaveableStateRegistry.valueProviders: MutableMap<String?, MutableList<() -> Any?>>
    get() = javaClass.getDeclaredField("valueProviders").apply { isAccessible = true }.get(this)
        as MutableMap<String?, MutableList<() -> Any?>>

/** The measurement network callback: the answer to an upload request. */
fun interface Dismissable {
    fun onResponse(tag: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}

/** An uploaded batch of the measurement queue. */
class Batch(@JvmField val rowId: Long)

/** Measurement flags. */
object Flags {
    @JvmField
    val CONTINUE_UPLOADS = ConfigEntry(false)
}

/** The measurement upload queue: nothing is queued. */
class UploadQueue {
    fun deleteBatch(rowId: Long) {}

    fun hasPendingBatches(appId: String?): Boolean = false

    fun markBatchFailed(rowId: Long) {}
}

class NetworkMonitor {
    /** Whether uploads can go out now: never, there is no upload. */
    fun isConnected(): Boolean = false
}

class UploadSettings {
    fun isEnabled(appId: String?, flag: ConfigEntry): Boolean = false
}

/** Measurement log levels; messages go to the Android log. */
class LogLevels {
    @JvmField val verbose = LogLevel(android.util.Log.VERBOSE)
    @JvmField val warning = LogLevel(android.util.Log.WARN)
}

class LogLevel(private val priority: Int) {
    fun logPair(first: Any?, message: String, second: Any?) {
        android.util.Log.println(priority, "FA", "$message: $first, $second")
    }

    fun logTriple(message: String, first: Any?, second: Any?, third: Any?) {
        android.util.Log.println(priority, "FA", "$message: $first, $second, $third")
    }
}

/**
 * A state whose generation object changes whenever it does (MultiHolder kind 7 compares it by
 * identity with the one it captured).
 */
interface StateSource {
    val generation: Any?
}
