// Stands in for Compose ui-text's TextForegroundStyle (internal to its module, so the copies in
// app/brush cannot implement the served one): a text foreground's colour (packed Color value), alpha
// and shader.
package app.brush

import android.graphics.Shader

interface Brush {
    val alpha: Float
    val color: Long
    fun getShader(): Shader?
}
