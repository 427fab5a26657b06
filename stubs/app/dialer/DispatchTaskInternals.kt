// Hands the package-private members of served library classes that app.dialer.DispatchTask's
// library kinds read on through reflection: WorkManager's WorkForegroundUpdater (work spec DAO,
// foreground processor) and androidx.media's MediaBrowserServiceCompat (connections, a
// connection's package and subscriptions, performLoadChildren).
package app.dialer

import android.os.Bundle
import android.os.IBinder
import androidx.core.util.Pair
import androidx.media.MediaBrowserServiceCompat
import androidx.work.impl.foreground.ForegroundProcessor
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.WorkForegroundUpdater
import java.lang.reflect.InvocationTargetException

object DispatchTaskInternals {
    private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

    private val updaterDao = field(WorkForegroundUpdater::class.java, "mWorkSpecDao")
    private val updaterProcessor = field(WorkForegroundUpdater::class.java, "mForegroundProcessor")
    private val connections = field(MediaBrowserServiceCompat::class.java, "mConnections")
    private val recordClass = Class.forName("androidx.media.MediaBrowserServiceCompat\$ConnectionRecord")
    private val recordPkg = field(recordClass, "pkg")
    private val recordSubscriptions = field(recordClass, "subscriptions")
    private val performLoadChildren = MediaBrowserServiceCompat::class.java.getDeclaredMethod(
        "performLoadChildren", String::class.java, recordClass, Bundle::class.java, Bundle::class.java
    ).apply { isAccessible = true }

    @JvmStatic
    fun workSpecs(updater: WorkForegroundUpdater): WorkSpecDao = updaterDao.get(updater) as WorkSpecDao

    @JvmStatic
    fun foregroundProcessor(updater: WorkForegroundUpdater): ForegroundProcessor =
        updaterProcessor.get(updater) as ForegroundProcessor

    /** The connection record of a browser's callback binder, or null when it isn't registered. */
    @JvmStatic
    fun connection(service: MediaBrowserServiceCompat, binder: IBinder): Any? = (connections.get(service) as Map<*, *>)[binder]

    @JvmStatic
    fun pkg(connection: Any): String = recordPkg.get(connection) as String

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun subscriptions(connection: Any): HashMap<String, List<Pair<IBinder, Bundle>>> =
        recordSubscriptions.get(connection) as HashMap<String, List<Pair<IBinder, Bundle>>>

    /**
     * Loads a subscribed id's children for the connection (the service's onLoadChildren); false
     * when performLoadChildren reports that the service neither sent nor detached its result.
     */
    @JvmStatic
    fun loadChildren(service: MediaBrowserServiceCompat, parentId: String, connection: Any, options: Bundle?): Boolean =
        try {
            performLoadChildren.invoke(service, parentId, connection, options, null)
            true
        } catch (e: InvocationTargetException) {
            val cause = e.targetException
            if (cause is IllegalStateException && cause.message.orEmpty().startsWith("onLoadChildren must call")) false
            else throw cause
        }
}
