package shader

import android.content.Context
import android.opengl.GLSurfaceView
import render.ShaderRenderer

/**
 * A GL surface that shows one fragment shader through its ShaderRenderer.
 */
class ShaderView(context: Context?) : GLSurfaceView(context) {
    /**
     * Must be assigned before loadShader. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shaderRenderer: ShaderRenderer

    /** Sets the shader source and the time it advances per frame. */
    fun loadShader(source: String?, speed: Float) {
        shaderRenderer?.setShader(source, speed)
    }
}
