// Internals of served libraries that CommonUtils names (not public there): the parked "GmsDynamite"
// thread of play-services-basement's dynamite loader (package-private com.google.android.gms.dynamite.zza,
// made through reflection), and Metrics, the class whose static value packHigh reads only to load it.
package app.common

private val dynamiteThreadConstructor =
    Class.forName("com.google.android.gms.dynamite.zza")
        .getDeclaredConstructor(ThreadGroup::class.java, String::class.java)
        .apply { isAccessible = true }

@Suppress("FunctionName")
fun DynamiteThread(group: ThreadGroup, name: String): Thread =
    dynamiteThreadConstructor.newInstance(group, name) as Thread

object Metrics {
    const val baseValue = 0
}
