// Hands the internal and private members of served library classes that app.async.DispatchRunnable's
// library kinds read on through reflection: Room 2.5.0's InvalidationTracker (database, cleanup
// statement, initialization, observers) and RoomDatabase's lock, recyclerview's
// StaggeredGridLayoutManager.checkForGaps, material 1.4.0's TextInputLayout end icon, and
// biometric's FingerprintDialogFragment view model.
package app.async

import android.view.View
import androidx.arch.core.internal.SafeIterableMap
import androidx.biometric.FingerprintDialogFragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Each lookup here binds to the member's name in Room 2.5.0's own bytecode. It runs once, when
 * this file's class is first loaded, so a missing member fails at that point rather than at its
 * first use.
 */
private fun method(cls: Class<*>, name: String, vararg types: Class<*>) =
    cls.getDeclaredMethod(name, *types).apply { isAccessible = true }

private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

private val trackerDatabase = method(InvalidationTracker::class.java, "getDatabase\$room_runtime_release")
private val trackerCleanup = method(InvalidationTracker::class.java, "getCleanupStatement\$room_runtime_release")
private val trackerInit = method(InvalidationTracker::class.java, "ensureInitialization\$room_runtime_release")
private val trackerObservers = method(InvalidationTracker::class.java, "getObserverMap\$room_runtime_release")
private val databaseLock = field(RoomDatabase::class.java, "readWriteLock")

val InvalidationTracker.database: RoomDatabase get() = trackerDatabase.invoke(this) as RoomDatabase

val InvalidationTracker.cleanupStatement: SupportSQLiteStatement? get() = trackerCleanup.invoke(this) as SupportSQLiteStatement?

fun InvalidationTracker.ensureInitialized(): Boolean = trackerInit.invoke(this) as Boolean

/** Observer to its wrapper (InvalidationTracker.ObserverWrapper, internal); lock it while iterating. */
@Suppress("UNCHECKED_CAST")
val InvalidationTracker.observers: SafeIterableMap<InvalidationTracker.Observer, Any>
    get() = trackerObservers.invoke(this) as SafeIterableMap<InvalidationTracker.Observer, Any>

/** Tells an observer wrapper (InvalidationTracker.ObserverWrapper) which tables were invalidated. */
fun Any.notifyTables(tableIds: Set<Int>) {
    // The method is looked up again on every call. Unlike the lookups above, getMethod finds only
    // public methods.
    javaClass.getMethod("notifyByTableInvalidStatus\$room_runtime_release", Set::class.java).invoke(this, tableIds)
}

val RoomDatabase.readWriteLock: ReentrantReadWriteLock get() = databaseLock.get(this) as ReentrantReadWriteLock

private val checkForGapsMethod = method(StaggeredGridLayoutManager::class.java, "checkForGaps")

fun StaggeredGridLayoutManager.checkForGaps(): Boolean = checkForGapsMethod.invoke(this) as Boolean

private val endIconField = field(TextInputLayout::class.java, "endIconView")

val TextInputLayout.endIconView: View get() = endIconField.get(this) as View

private val promptModel = field(FingerprintDialogFragment::class.java, "mViewModel")

/** FingerprintDialogFragment's view model (package-private BiometricViewModel there). */
class FingerprintModel(private val model: Any) {
    fun setDialogState(state: Int) {
        method(model.javaClass, "setFingerprintDialogState", Int::class.javaPrimitiveType!!).invoke(model, state)
    }

    fun setHelpText(text: CharSequence) {
        method(model.javaClass, "setFingerprintDialogHelpMessage", CharSequence::class.java).invoke(model, text)
    }
}

/**
 * Wraps whatever mViewModel holds and throws a NullPointerException while it is null. Each setter
 * above looks its method up again, on the model's own class, on every call.
 */
val FingerprintDialogFragment.viewModel: FingerprintModel get() = FingerprintModel(promptModel.get(this)!!)
