/*
 * GLSurfaceView's GL thread drives the renderer, while setShader may be called from any thread and
 * only stores the source and speed. onDrawFrame compares the source with builtSource and, when
 * they differ, builds the program lazily on the GL thread. onSurfaceCreated forgets the old
 * program, because a new context makes its handles invalid. Each frame sets resolution and time,
 * draws a full-screen quad, advances time and notifies frameListener.
 */
package render

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws a GLSL ES 1.0 fragment shader over the whole view. The shader reads `uniform vec2
 * resolution` (pixels) and `uniform float time`, which grows by speed each frame.
 */
class ShaderRenderer : GLSurfaceView.Renderer {
    /** Told after each frame on the GL thread. */
    interface FrameListener {
        fun onFrame(renderer: ShaderRenderer)
    }

    /**
     * It is volatile because it is set from the UI thread and read on the GL thread.
     */
    @Volatile
    var frameListener: FrameListener? = null

    @Volatile
    var speed = 0.05f

    @Volatile
    var source: String? = null
    var time = 0f
    var program = 0
    /**
     * This holds the source the current program came from; null forces a rebuild on the next
     * frame.
     */
    var builtSource: String? = null
    /**
     * The size stays 1×1 until onSurfaceChanged reports the surface size.
     */
    var width = 1
    var height = 1
    /**
     * GL reads a direct buffer in native order: 8 floats take 32 bytes. position(0) makes it read
     * from the start.
     */
    val quad: FloatBuffer = ByteBuffer.allocateDirect(QUAD.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().apply { put(QUAD).position(0) }

    fun setShader(source: String?, speed: Float) {
        this.source = source
        this.speed = speed
        time = 0f
    }

    /** The GL context is gone: the program is rebuilt in the next one. */
    fun onContextLost() {
        // The old handles belong to the lost context, so they are dropped, not deleted.
        program = 0
        builtSource = null
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        onContextLost()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // With no source, each frame is black and time does not advance.
        val src = source ?: return
        // When a build fails, builtSource is still set, so a broken source is not recompiled every
        // frame.
        if (src != builtSource) {
            if (program != 0) GLES20.glDeleteProgram(program)
            program = buildProgram(VERTEX, src)
            builtSource = src
        }
        if (program != 0) {
            GLES20.glUseProgram(program)
            val position = GLES20.glGetAttribLocation(program, "position")
            GLES20.glEnableVertexAttribArray(position)
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad)
            GLES20.glUniform2f(
                GLES20.glGetUniformLocation(program, "resolution"),
                width.toFloat(),
                height.toFloat()
            )
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "time"), time)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GLES20.glDisableVertexAttribArray(position)
        }
        // time advances even when the program failed; at 0.05 per frame, 60 frames add 3.0.
        time += speed
        frameListener?.onFrame(this)
    }

    companion object {
        /**
         * The corners run bottom-left, bottom-right, top-left, top-right, which a triangle strip
         * turns into two triangles covering the clip space.
         */
        val QUAD = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
        const val VERTEX = "attribute vec2 position;\nvoid main() { gl_Position = vec4(position, 0.0, 1.0); }\n"

        /** Compiles and links the two shaders; 0 when either fails. */
        fun buildProgram(vertexSource: String, fragmentSource: String): Int {
            val vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource)
            val fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
            if (vertex == 0 || fragment == 0) return 0
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, vertex)
            GLES20.glAttachShader(program, fragment)
            GLES20.glLinkProgram(program)
            // Once attached, the shaders are only marked for deletion and are freed with the
            // program.
            GLES20.glDeleteShader(vertex)
            GLES20.glDeleteShader(fragment)
            val status = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
            if (status[0] != GLES20.GL_TRUE) {
                Log.e("ShaderRenderer", "link: " + GLES20.glGetProgramInfoLog(program))
                GLES20.glDeleteProgram(program)
                return 0
            }
            return program
        }

        fun compile(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] != GLES20.GL_TRUE) {
                Log.e("ShaderRenderer", "compile: " + GLES20.glGetShaderInfoLog(shader))
                GLES20.glDeleteShader(shader)
                return 0
            }
            return shader
        }
    }
}
