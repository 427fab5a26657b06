// Makes one of Glide's engine jobs (the served class is package-private, so its constructor is
// reached through reflection), as Glide's own job factory does.
package app.engine

import androidx.core.util.Pools
import com.bumptech.glide.load.engine.Engine
import com.bumptech.glide.load.engine.executor.GlideExecutor

private val engineJobClass = Class.forName("com.bumptech.glide.load.engine.EngineJob")
private val engineJobConstructor = engineJobClass.getDeclaredConstructor(
    GlideExecutor::class.java, GlideExecutor::class.java, GlideExecutor::class.java, GlideExecutor::class.java,
    Class.forName("com.bumptech.glide.load.engine.EngineJobListener"),
    Class.forName("com.bumptech.glide.load.engine.EngineResource\$ResourceListener"),
    Pools.Pool::class.java
).apply { isAccessible = true }

fun EngineJob(
    diskCacheExecutor: GlideExecutor, sourceExecutor: GlideExecutor, sourceUnlimitedExecutor: GlideExecutor,
    animationExecutor: GlideExecutor, engineJobListener: Engine, resourceListener: Engine, pool: Pools.Pool<*>
): Any = engineJobConstructor.newInstance(
    diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, engineJobListener, resourceListener, pool
)
