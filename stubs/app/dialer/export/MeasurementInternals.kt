// Stand in for Google Analytics for Firebase's measurement internals (Firebase Analytics is not
// served): the parts that app.task.TaskRunnable's measurement kinds (15-21) touch. They record and
// upload nothing; checks pass and flags are only kept.
package app.dialer.export

import android.content.ComponentName
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.alarm.AlarmScheduler
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Component {
    @JvmField var appMeasurement: Any? = null
    fun assertInitialized() {}
    fun assertSetup() {}
}

class DiagLog {
    fun log(message: String) {}
    fun log(value: Any?, message: String) {}
    fun log(value: Any?, message: String, other: Any?) {}
}

class Diagnostics {
    @JvmField val verbose = DiagLog()
    @JvmField val background = DiagLog()
    @JvmField val info = DiagLog()
    @JvmField val warning = DiagLog()
    @JvmField val warnings = DiagLog()
}

class ConfigEntry(private val default: Any?) {
    fun get(override: Any?): Any? = override ?: default
}

object ConfigKeys {
    @JvmField val sgtmUploadFlag = ConfigEntry(false)
    @JvmField val sgtmUploadLatency = ConfigEntry(1000L)
    @JvmField val triggerUriMaxAge = ConfigEntry(0L)
    @JvmField val batchUploadDelay = ConfigEntry(5000L)
}

class Environment

class AppConfig {
    @JvmField var target: Any? = null
    @JvmField var environment: Environment? = null
    fun isMeasurementEnabled(): Boolean = false
    /**
     * Ignores packageName and passes no override, so every key gives its default here, such as
     * false for sgtmUploadFlag, whereas the SDK can hold a different value for each app.
     */
    fun isEnabled(packageName: String?, entry: ConfigEntry): Boolean = entry.get(null) == true
    fun getLatency(packageName: String?, entry: ConfigEntry): Long = entry.get(null) as Long
}

class AppSettings : Component() {
    fun getVersion(): Int = 0
    fun getState(): Long = 0
    fun isSgtmEnabled(packageName: String?, target: Any?): Boolean = false
}

class Executor2 : Component() {
    fun execute(task: Runnable) {}
}

class Scheduler {
    fun schedule(delayMillis: Long) {}
}

class SessionController {
    class SessionState {
        @JvmField var enabled = false
        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
    }

    @JvmField val sessionState = SessionState()
}

class UploadBatch

class MeasurementHelper : Component() {
    fun hasService(): Boolean = false
    fun openBatch(foreground: Boolean): UploadBatch = UploadBatch()
    fun post(task: Runnable) {}

    companion object {
        @JvmStatic
        fun bindService(helper: MeasurementHelper, name: ComponentName) {}
    }
}

class BatchTask(@JvmField val helper: MeasurementHelper, @JvmField val batch: UploadBatch, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

class MeasurementTask(@JvmField val helper: MeasurementHelper, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

fun interface Runner {
    fun run()
}

class TriggerStore : Component() {
    @JvmField var runner: Runner? = null
}

class ScheduleTask(@JvmField val trigger: TriggerStore, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

class AlarmHelper {
    fun cancel() {}
}

class AppMeasurement(@JvmField val context: Context) {
    @JvmField val executor = Executor2()
    @JvmField val diagnostics = Diagnostics()
    @JvmField val session = SessionController()
    @JvmField val appConfig = AppConfig()
    @JvmField val trigger = TriggerStore()
    @JvmField val settings = AppSettings()
    @JvmField val scheduler = Scheduler()
    @JvmField val clock = Any()
    private val helper = MeasurementHelper().also { it.appMeasurement = this }

    fun getHelper(): MeasurementHelper = helper

    companion object {
        /**
         * These three accept anything, null included, while the SDK's checks throw
         * IllegalStateException for a component not yet created, as
         * MeasurementRuntime.checkInitialized does here.
         */
        @JvmStatic fun checkInitialized(component: Any?) {}
        @JvmStatic fun checkComponent(component: Any?) {}
        @JvmStatic fun checkStarted(component: Any?) {}
        @JvmStatic fun checkNotNull(component: Any?) = requireNotNull(component)
    }
}

class ServiceWrapper(@JvmField val helper: MeasurementHelper)

class AppService(@JvmField val measurement: Any?, @JvmField val alarm: AlarmScheduler) : Component() {
    @JvmField var active = false
}

class ForegroundEvent(@JvmField val holder: ServiceRef, @JvmField val delayMillis: Long, @JvmField val timestamp: Long?) {
    class ServiceRef(@JvmField val service: Any?)
}

class UploadConfig

class ListenerRegistry(@JvmField val logger: Logger2)

class LastRunRecord {
    private val time = AtomicLong(0)
    fun get(): Long = time.get()
    fun set(value: Long) = time.set(value)
}

open class LoggerPart(@JvmField val logger: Logger2) : Component() {
    fun init() {}
}

class UploadDatabase(logger: Logger2) : LoggerPart(logger) {
    fun load() {}
    fun openDatabase() {}
    fun hasTriggers(): Boolean = false
    /**
     * Each call opens a new in-memory database through SQLiteDatabase.create(null), so rows
     * written through one result are not seen through the next, unlike the SDK, which keeps its
     * rows in a database file.
     */
    fun getWritableDatabase(): SQLiteDatabase = SQLiteDatabase.create(null)
}

class UploadStats(logger: Logger2) : LoggerPart(logger) {
    @JvmField val lastRun = LastRunRecord()
}

class ConfigCache(logger: Logger2) : LoggerPart(logger)

class EventStore(logger: Logger2, @JvmField val kind: Int) : LoggerPart(logger)

class ConfigStore(logger: Logger2) : LoggerPart(logger)

class Dispatcher(@JvmField val logger: Any?)

class Logger2(@JvmField val environment: Environment) {
    private val executor = Executor2()
    private val config = AppConfig()
    private val diagnostics = Diagnostics()
    @JvmField var listeners: ListenerRegistry? = null
    @JvmField var uploadDatabase: UploadDatabase? = null
    @JvmField var uploadStats: UploadStats? = null
    @JvmField var configCache: ConfigCache? = null
    @JvmField var eventStore: EventStore? = null
    @JvmField var configStore: ConfigStore? = null
    @JvmField var dispatcher: Dispatcher? = null
    @JvmField var expectedComponents = 0
    @JvmField var initializedComponents = 0
    @JvmField val initialized = AtomicBoolean(false)

    // the upload side (MultiHolder's network callbacks): nothing is queued or sent
    @JvmField var uploading = false
    @JvmField val store = UploadQueue()
    @JvmField val networkMonitor = NetworkMonitor()
    private val logLevels = LogLevels()
    private val uploadSettings = UploadSettings()

    fun log(): LogLevels = logLevels
    fun settings(): UploadSettings = uploadSettings
    fun onBatchResponse(success: Boolean, status: Int, error: java.io.IOException?, body: ByteArray?, appId: String?, batches: List<*>?) {}
    fun uploadNext(appId: String?) {}
    fun scheduleNextUpload() {}
    fun onUploadFinished() {}

    fun getExecutor(): Executor2 = executor
    fun getConfig(): AppConfig = config
    fun getDiagnostics(): Diagnostics = diagnostics
    /**
     * Hands back this Logger2 itself rather than a clock object as the SDK does.
     */
    fun getClock(): Any = this
    fun flush() {}

    private val eventLogger = EventLogger()

    /** The event and error logger (app.dialer.DispatchTask kinds 2-4). */
    fun getLogger(): EventLogger = eventLogger

    /** Throws when called off the measurement worker thread (here: on the main thread). */
    fun checkOnWorkerThread() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw IllegalStateException("Call expected from worker thread")
        }
    }

    /** The trigger URIs registered for an app; none are kept here. */
    fun getTriggerUris(app: AppInfo?, params: android.os.Bundle?): List<android.os.Bundle> = emptyList()

    /** The answer of an upload request (app.delegate.MultiTypeDelegate's response kind); nothing is uploaded here. */
    fun log(tag: String?, status: Int, error: java.io.IOException?, body: ByteArray?, headers: Map<*, *>?) {}

    companion object {
        @JvmStatic
        fun checkReady(part: Any?) = requireNotNull(part)

        @JvmStatic
        fun checkInitialized(part: Any?) = requireNotNull(part)
    }
}
