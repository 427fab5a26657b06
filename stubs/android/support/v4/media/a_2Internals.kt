// Hands the non-public members of served library classes that android.support.v4.media.a_2 reads
// on through reflection: Glide.getGlideContext (package-private in Glide 4.16) and
// firebase-components' Component.Builder type and factory fields (set through private fields /
// its factory method).
package android.support.v4.media

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideContext
import com.bumptech.glide.GlideExperiments
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory

private val glideContextMethod = Glide::class.java.getDeclaredMethod("getGlideContext").apply { isAccessible = true }

val Glide.glideContext: GlideContext get() = glideContextMethod.invoke(this) as GlideContext

private val imageDecoderExperiment = Class.forName("com.bumptech.glide.GlideBuilder\$EnableImageDecoderForBitmaps")
private val experimentEnabled = GlideExperiments::class.java.getMethod("isEnabled", Class::class.java)

/** Whether Glide decodes bitmaps with ImageDecoder (GlideBuilder.EnableImageDecoderForBitmaps, package-private). */
fun GlideExperiments.imageDecoderForBitmapsEnabled(): Boolean = experimentEnabled.invoke(this, imageDecoderExperiment) as Boolean

private val builderType = Component.Builder::class.java.getDeclaredField("type").apply { isAccessible = true }
private val builderFactory = Component.Builder::class.java.getDeclaredField("factory").apply { isAccessible = true }

/** The component's type (0 value, 1 set). */
var Component.Builder<*>.type: Int
    get() = builderType.getInt(this)
    set(value) = builderType.setInt(this, value)

@Suppress("UNCHECKED_CAST")
var <T> Component.Builder<T>.factory: ComponentFactory<T>
    get() = builderFactory.get(this) as ComponentFactory<T>
    set(value) {
        factory(value)
    }
