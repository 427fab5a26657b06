// The renamed pool helper of Glide (served): hands on to FactoryPools' thread-safe pool.
package app.pools

import com.bumptech.glide.util.pool.FactoryPools

object Pools {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun create(size: Int, factory: FactoryPools.Factory<*>): androidx.core.util.Pools.Pool<*> =
        FactoryPools.threadSafe(size, factory as FactoryPools.Factory<FactoryPools.Poolable>)
}
