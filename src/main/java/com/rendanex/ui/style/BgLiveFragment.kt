/*
 * Builds the fragment's views by hand and replaces the live background in containerEff each time
 * loadStyle runs. On view creation it makes a QualityController and loads the style named in
 * Config, unless the instance is a BgAutoLoadLiveFragment. It then marks itself ready and runs any
 * load queued by postLoadStyle, so a queued style replaces the config one. The BgLiveListener,
 * taken from the context or the activity, receives onLiveReady, onStyleLoaded and onLiveDestroyed.
 * Lifecycle callbacks find the current video or shader view by ID to pause and resume it, and
 * startOptimize attaches the QualityController to the active shader renderer.
 */
package com.rendanex.ui.style

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.VideoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.internal.measurement.U1_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.model.Config
import com.rendanex.myphotodialer.dialcolor.R
import effect.BlurTransform
import databinding.FragmentBgLiveBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import live.BgLiveListener
import live.BindingFragment
import live.OptimizeCallback
import live.QualityController
import quality.OptimizeListener
import render.ShaderRenderer
import shader.ShaderContextFactory
import shader.ShaderView

/**
 * Live background: a blurred thumbnail in imageViewBlur sits over a video (type 2), shader (type 3) or
 * image (any other type) added to containerEff.
 */
open class BgLiveFragment : BindingFragment<FragmentBgLiveBinding?>() {
    /**
     * Created in onViewCreated; loadStyle gives it the current ShaderView, and startOptimize makes
     * it that renderer's frame listener.
     */
    var qualityController: QualityController? = null
    var listener: BgLiveListener? = null
    /**
     * Holds only the latest postLoadStyle request made while not ready; a second early call
     * overwrites the first.
     */
    var pendingLoad: Runnable? = null
    var currentShaderName: String? = null
    /**
     * True from the end of onViewCreated until onDestroyView; postLoadStyle uses it to choose
     * between loading now and queuing.
     */
    var ready: Boolean = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener assigned before attach is kept; the context is used only when none is set and
        // the context implements BgLiveListener.
        if (listener == null && context is BgLiveListener) {
            listener = context as BgLiveListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Second check for a listener: the host activity is tried again when onAttach found none.
        if (listener == null && getActivity() is BgLiveListener) {
            listener = getActivity() as BgLiveListener
        }
    }

    /**
     * Inflates without a parent and builds the binding from the two required children; the parent
     * argument is not used.
     */
    override fun onCreateView(parent: ViewGroup?) {
        val rootView: View =
            getLayoutInflater().inflate(R.layout.fragment_bg_live, null as ViewGroup?, false)

        // missingId follows the lookup in progress, so the exception names containerEff when the
        // first lookup gives null, and imageViewBlur when only the second one does.
        var missingId = R.id.containerEff
        val containerEff = U1_2.i(R.id.containerEff, rootView) as RelativeLayout?
        if (containerEff != null) {
            missingId = R.id.imageViewBlur
            val imageViewBlur = U1_2.i(R.id.imageViewBlur, rootView) as ImageView?
            if (imageViewBlur != null) {
                this.binding = FragmentBgLiveBinding(rootView as RelativeLayout, containerEff, imageViewBlur)
                return
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        qualityController = QualityController(
            requireContext(), Handler(
                requireActivity().mainLooper
            )
        )
        if (shouldLoadStyle()) {
            val config: Config = Config.getConfig()
            loadStyle(
                config.dialerBgType,
                config.dialerBgPath,
                config.dialerBgThumb
            )
        }
        // ready is set after the config load and before the pending load, and pendingLoad is
        // cleared afterwards so it runs only once; the listener is told after both loads have run.
        this.ready = true
        if (pendingLoad != null) pendingLoad!!.run()
        pendingLoad = null
        if (listener != null) listener!!.onLiveReady()
    }

    /**
     * Open for subclasses; by default the config load is skipped only for BgAutoLoadLiveFragment
     * instances.
     */
    open fun shouldLoadStyle(): Boolean {
        return this !is BgAutoLoadLiveFragment
    }

    /**
     * Video is paused and resumed in onPause and onResume, while the shader view is paused and
     * resumed in onStop and onStart. Each looks up its view by the ID that loadStyle gave it and
     * does nothing when the current style has no such view.
     */
    override fun onPause() {
        super.onPause()
        val holder = binding
        if (holder != null) {
            val imageView: VideoView? =
                (holder.containerEff as RelativeLayout).findViewById(R.id.video_view_lock)
            if (imageView != null) imageView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        val holder = binding
        if (holder != null) {
            val imageView: VideoView? =
                (holder.containerEff as RelativeLayout).findViewById(R.id.video_view_lock)
            if (imageView != null) imageView.resume()
        }
    }

    override fun onStart() {
        super.onStart()
        val holder = binding
        if (holder != null) {
            val imageView: ShaderView? =
                (holder.containerEff as RelativeLayout).findViewById(R.id.shader_view_lock)
            if (imageView != null) imageView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        val holder = binding
        if (holder != null) {
            val imageView: ShaderView? =
                (holder.containerEff as RelativeLayout).findViewById(R.id.shader_view_lock)
            if (imageView != null) imageView.onPause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.ready = false
        // The controller's reference to the destroyed ShaderView is dropped, so startOptimize
        // cannot reach a renderer from a view that no longer exists.
        if (this.qualityController != null) {
            this.qualityController!!.shaderView = null
        }
    }

    override fun onDestroy() {
        if (listener != null) listener!!.onLiveDestroyed()
        super.onDestroy()
    }

    /**
     * The callback is wrapped in OptimizeListener even when no shader is showing. onStart and the
     * renderer hookup happen only when the controller holds a ShaderView that has a renderer.
     * fpsLimit comes from the Remote Config key shader_fps_limit, which gives 0.0 when no value is
     * set.
     */
    fun startOptimize(callback: OptimizeCallback?) {
        val controller = this.qualityController
        if (controller != null) {
            controller.callback = OptimizeListener(callback, this)
        }
        if (controller != null) {
            controller.fpsLimit =
                FirebaseRemoteConfig.getInstance().getDouble("shader_fps_limit").toFloat()
            Log.d("QualityController", "startOptimize " + controller.fpsLimit)
            val shaderView = controller.shaderView
            if (shaderView != null) {
                val renderer = shaderView.shaderRenderer
                if (renderer != null) {
                    // restart the frame-rate tuning on the current renderer
                    controller.quality = 0.01f
                    controller.lastFrameTime = 0L
                    controller.callback?.onStart()
                    // The renderer starts reporting frames to the controller only from this point,
                    // after quality and lastFrameTime are reset and onStart has fired.
                    renderer.frameListener = controller
                }
            }
        }
    }

    /**
     * Fades the blurred thumbnail back to full opacity over 400 ms and makes it visible as the
     * fade starts; showHolder does the same in 200 ms but also requires the fragment to be added.
     */
    fun stopLive() {
        Log.d(TAG, "stopLive")
        val holder = binding
        if ((holder == null)) return

        (holder.imageViewBlur as ImageView).animate()
            .alpha(1f)
            .setDuration(400)
            .withStartAction(
                Runnable {
                    // show the thumbnail view
                    (binding?.imageViewBlur as ImageView?)?.setVisibility(View.VISIBLE)
                })
            .start()
    }

    fun hideHolder() {
        Log.d(TAG, "hideHolder: ")
        // Requires a binding and an attached fragment. The end action reads binding again with a
        // safe call, because the view may be destroyed before the 400 ms fade ends, and sets GONE
        // so the hidden thumbnail drops out of layout.
        if ((binding != null && isAdded)) {
            (this.binding!!.imageViewBlur as ImageView).animate()
                .alpha(0f)
                .setDuration(400)
                .withEndAction(
                    Runnable {
                        (binding?.imageViewBlur as ImageView?)?.setVisibility(View.GONE)
                    })
                .start()
        }
    }

    /**
     * Does nothing without a binding. The container is emptied first, so each call replaces the
     * previous background. The blur view is set GONE, so the thumbnail loaded below stays hidden
     * until showHolder or stopLive shows it.
     */
    fun loadStyle(type: Int, path: String, thumb: String) {
        Log.d(TAG, "loadStyle: $type/$path/$thumb")
        if ((binding != null)) {
            (this.binding!!.containerEff as RelativeLayout).removeAllViews()
            (this.binding!!.imageViewBlur as ImageView).setVisibility(View.GONE)
            // Thumbnail source: a gs: URL is loaded through a Firebase Storage reference; a video
            // (type 2) with an empty thumb hands the video path itself to Glide; otherwise thumb
            // is used as given. Every branch applies BlurTransform and falls back to img_blur_live
            // on error.
            if (thumb.startsWith("gs:")) {
                Glide.with(requireContext())
                    .load(FirebaseStorage.getInstance().getReferenceFromUrl(thumb))
                    .apply(RequestOptions().centerCrop().transform(BlurTransform()))
                    .error(R.drawable.img_blur_live)
                    .into(this.binding!!.imageViewBlur as ImageView)
            } else if (type == 2 && thumb.length == 0) {
                Glide.with(requireContext())
                    .load(path)
                    .apply(RequestOptions().centerCrop().transform(BlurTransform()))
                    .error(R.drawable.img_blur_live)
                    .into(this.binding!!.imageViewBlur as ImageView)
            } else {
                Glide.with(requireContext())
                    .load(thumb)
                    .apply(RequestOptions().centerCrop().transform(BlurTransform()))
                    .error(R.drawable.img_blur_live)
                    .into(this.binding!!.imageViewBlur as ImageView)
            }
            // The video branch uses this to check a local path, and the shader branch uses it to
            // read the file and to name its speed key.
            val shaderFile = File(path)

            when (type) {
                2 -> {
                    val videoView = VideoView(context)
                    videoView.setId(R.id.video_view_lock)
                    val videoParams = createFullScreenParams()
                    (this.binding!!.containerEff as RelativeLayout).addView(videoView, videoParams)
                    var finalUri: Uri? = null
                    // A path starting with the file separator is treated as a local file and used
                    // only if it exists; anything else, such as a content or http URI, is parsed
                    // as given. For example, a missing /sdcard/a.mp4 leaves finalUri null and the
                    // VideoView empty.
                    if (path.startsWith(File.separatorChar)) {
                        if (shaderFile.exists()) {
                            finalUri = Uri.fromFile(shaderFile)
                        }
                    } else {
                        finalUri = Uri.parse(path)
                    }

                    if (finalUri != null) {
                        videoView.setVideoURI(finalUri)
                        // Once the video is prepared, playback loops with both channels at zero
                        // volume.
                        videoView.setOnPreparedListener { mediaPlayer: MediaPlayer? ->
                            mediaPlayer?.isLooping = true
                            mediaPlayer?.setVolume(0f, 0f)
                            videoView.start()
                        }
                    }
                }

                3 -> {
                    val shaderView = ShaderView(context)
                    shaderView.shaderRenderer = ShaderRenderer()
                    // Uses an OpenGL ES 2 context that is not kept across pause and renders
                    // continuously; the same ShaderRenderer is given to both the context factory
                    // and setRenderer.
                    shaderView.setEGLContextClientVersion(2)
                    shaderView.setPreserveEGLContextOnPause(false)
                    shaderView.setEGLContextFactory(ShaderContextFactory(shaderView.shaderRenderer))
                    shaderView.setRenderer(shaderView.shaderRenderer)
                    shaderView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
                    // Registered with the controller so that a later startOptimize can attach to
                    // this view's renderer.
                    if (qualityController != null) qualityController!!.shaderView = shaderView

                    shaderView.setId(R.id.shader_view_lock)
                    val shaderParams = createFullScreenParams()
                    (this.binding!!.containerEff as RelativeLayout).addView(shaderView, shaderParams)
                    val isFileShader = !TextUtils.isEmpty(path)
                    var shaderContent: String?
                    var speed = 0.05f

                    // Speed starts at 0.05 and is replaced by a float stored in the controller's
                    // prefs under the shader file name; for a path ending in wave.glsl the key is
                    // wave.glsl. fps is read the same way but is only logged.
                    if (isFileShader && shaderFile.exists()) {
                        this.currentShaderName = shaderFile.getName()
                        val fps = qualityController?.let {
                            if (!currentShaderName.isNullOrBlank()) it.prefs.getFloat(currentShaderName, 0.05f) else 0.05f
                        }
                        Log.d(TAG, "loadStyle: $currentShaderName/$fps")
                        shaderContent = shaderFile.readText()
                        if (qualityController != null && !currentShaderName.isNullOrBlank()) {
                            speed = qualityController!!.prefs.getFloat(currentShaderName, 0.05f)
                        }
                        shaderView.loadShader(shaderContent, speed)
                    } else {
                        // Falls back to the raw default_shader resource when the path is empty or
                        // the file is missing, and uses the key default_shader for the stored
                        // speed.
                        shaderContent = null
                        currentShaderName = "default_shader"
                        val inputStream: InputStream = context!!.resources
                            .openRawResource(R.raw.default_shader)
                        var byteArrayOutputStream: ByteArrayOutputStream? = null
                        try {
                            // Reads the resource in a single read sized by available(). If an
                            // IOException is thrown before the output stream is created,
                            // shaderContent stays null and null is passed to loadShader.
                            val bytes = ByteArray(inputStream.available())
                            inputStream.read(bytes)
                            byteArrayOutputStream = ByteArrayOutputStream()
                            byteArrayOutputStream.write(bytes)
                            byteArrayOutputStream.close()
                            inputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        if (byteArrayOutputStream != null) {
                            shaderContent = byteArrayOutputStream.toString()
                        }
                        if (qualityController != null && !currentShaderName.isNullOrBlank()) {
                            speed = qualityController!!.prefs.getFloat(currentShaderName, 0.05f)
                        }
                        shaderView.loadShader(shaderContent, speed)
                    }
                }

                else -> {
                    // Any type other than 2 or 3 shows path as a centre-cropped image, without
                    // Glide's disk cache or its transition.
                    val imageView = ImageView(context)
                    imageView.setId(R.id.image_view_lock)
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    val imageParams = createFullScreenParams()
                    (this.binding!!.containerEff as RelativeLayout).addView(imageView, imageParams)
                    Glide.with(requireContext())
                        .load(path)
                        .error(R.drawable.img_blur_live).apply(
                            RequestOptions().centerCrop()
                        ).diskCacheStrategy(
                            DiskCacheStrategy.NONE
                        ).dontAnimate()
                        .into(imageView)
                }
            }
            // Fires once the views are added, before the video is prepared or Glide has finished
            // loading.
            if (listener != null) listener!!.onStyleLoaded(type)
        }
    }

    /**
     * Loads at once when ready; otherwise the call is queued for onViewCreated, replacing any
     * earlier queued call.
     */
    fun postLoadStyle(type: Int, path: String, thumb: String) {
        Log.d(TAG, "postLoadStyle: $path")
        if (ready) {
            loadStyle(type, path, thumb)
        } else {
            this.pendingLoad = Runnable { loadStyle(type, path, thumb) }
        }
    }

    fun showHolder() {
        Log.d(TAG, "showHolder: ")
        if ((binding != null && isAdded)) {
            (this.binding!!.imageViewBlur as ImageView).animate().alpha(1f)
                .setDuration(200)
                .withStartAction(
                    Runnable {
                        (binding?.imageViewBlur as ImageView?)?.setVisibility(View.VISIBLE)
                    })
                .start()
        }
    }

    companion object {
        private const val TAG = "BgLiveFragment"

        /**
         * Fills the parent and pins all four edges, so each background view gets the container's
         * full size.
         */
        @JvmStatic
        fun createFullScreenParams(): RelativeLayout.LayoutParams {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1)
            return params
        }
    }


}
