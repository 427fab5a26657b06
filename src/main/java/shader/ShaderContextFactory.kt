package shader

import android.opengl.GLSurfaceView
import render.ShaderRenderer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

/**
 * Makes OpenGL ES 2 contexts and tells the renderer when its context is destroyed, so that it
 * builds its program again in the next one.
 */
class ShaderContextFactory(val renderer: ShaderRenderer?) : GLSurfaceView.EGLContextFactory {
    override fun createContext(egl: EGL10, display: EGLDisplay, config: EGLConfig): EGLContext {
        // 0x3098 is EGL_CONTEXT_CLIENT_VERSION, which EGL10 does not define. The attribute list
        // must end with EGL_NONE.
        val attributes = intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attributes)
    }

    override fun destroyContext(egl: EGL10, display: EGLDisplay, context: EGLContext) {
        // The renderer is told before the context is destroyed, so it rebuilds its program in the
        // next context.
        renderer?.onContextLost()
        egl.eglDestroyContext(display, context)
    }

    companion object {
        const val EGL_CONTEXT_CLIENT_VERSION = 0x3098
    }
}
