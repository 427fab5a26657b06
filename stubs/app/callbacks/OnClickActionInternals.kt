// Hands the private and package-private members of served library classes that
// app.callbacks.OnClickAction's library kinds read (datatransport's Uploader, SQLiteEventStore and
// WorkInitializer; the image cropper's CropImageActivity) on through reflection, and the
// cursor-closing helper of SQLiteEventStore (package-private there).
package app.callbacks

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.time.Clock

private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

private val uploaderMetricsStore = field(Uploader::class.java, "clientHealthMetricsStore")
private val storeWallClock = field(SQLiteEventStore::class.java, "wallClock")
private val storeConfig = field(SQLiteEventStore::class.java, "config")
private val storeGetDb = SQLiteEventStore::class.java.getDeclaredMethod("getDb").apply { isAccessible = true }
private val configCleanUpAge = Class.forName("com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig")
    .getDeclaredMethod("getEventCleanUpAge").apply { isAccessible = true }
private val initializerStore = field(WorkInitializer::class.java, "store")
private val initializerScheduler = field(WorkInitializer::class.java, "scheduler")

/** The uploader's client-health metrics store (the SQLiteEventStore). */
val Uploader.databaseHelper: Any get() = uploaderMetricsStore.get(this)!!

fun SQLiteEventStore.getDatabase(): SQLiteDatabase = storeGetDb.invoke(this) as SQLiteDatabase
val SQLiteEventStore.clock: Clock get() = storeWallClock.get(this) as Clock
/** The store's event clean-up setting: events older than ageMs are dropped. */
class EventCleanUp(@JvmField val ageMs: Long)

val SQLiteEventStore.eventCleanUp: EventCleanUp get() = EventCleanUp(configCleanUpAge.invoke(storeConfig.get(this)) as Long)

val WorkInitializer.storeHelper: EventStore get() = initializerStore.get(this) as EventStore
val WorkInitializer.dispatcher: WorkScheduler get() = initializerScheduler.get(this) as WorkScheduler

/** Runs [handler] on the cursor and closes the cursor afterwards. */
fun tryWithCursor(cursor: Cursor, handler: (Cursor) -> Any?): Any? {
    try {
        return handler(cursor)
    } finally {
        cursor.close()
    }
}

private val cropUri = field(CropImageActivity::class.java, "cropImageUri")
private val cropView = field(CropImageActivity::class.java, "cropImageView")

/** The image the crop activity works on. */
var CropImageActivity.i0: Uri?
    get() = cropUri.get(this) as Uri?
    set(value) = cropUri.set(this, value)

/** The crop activity's image view. */
val CropImageActivity.k0: CropImageView? get() = cropView.get(this) as CropImageView?
