/*
 * Runs one overlay action on a CallService, chosen by kind: 0 hides the overlay view, 1 adds it to
 * the window manager as a top-aligned overlay and then applies the current alert style's
 * background, and any other value calls detachViews. All state lives on the service (overlayView,
 * floatingView, windowManager, isStopped), so the effect depends on what the service holds when
 * the task runs.
 */
package app.callservice

import android.graphics.PixelFormat
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable
import com.rendanex.model.AlertStyle
import com.rendanex.myphotodialer.dialcolor.R
import image.DrawableDecoder
import org.priroto.phone.services.CallService
import display.DisplayUtils
import java.io.File
import java.io.FileInputStream

/**
 * Values of kind other than 0 and 1 fall through to detaching the views.
 */
class CallServiceTask(val service: CallService, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Hides the overlay view
            0 -> {
                val v = service.overlayView
                if (v != null) {
                    v.visibility = View.GONE
                }
            }

            // Attaches the overlay to the window and applies the alert style background
            1 -> {
                // A stopped service gets neither the overlay nor a background.
                if (!service.isStopped) {
                    val fv = service.floatingView
                    val windowManager = service.windowManager
                    Log.d("CallService", "attachViews: $fv/$windowManager")
                    val view = service.overlayView
                    // The attachment check avoids adding the same view twice, which WindowManager
                    // rejects.
                    if (view != null && !view.isAttachedToWindow) {
                        val dims = DisplayUtils.screenSize(service)
                        val widthPx = dims.width
                        val heightPx = dims.height
                        // The shorter screen side is used, so the width does not depend on
                        // orientation.
                        val width = minOf(widthPx, heightPx)
                        val maxWidth = DisplayUtils.dpToPx(service, 450)
                        // The 450 dp cap limits the width on large screens, while on narrow phones
                        // the shorter side is smaller and wins.
                        val widthParam = minOf(width, maxWidth)
                        // The width is fixed and the height wraps its content. Not focusable
                        // leaves key input to the window below, and no-limits lets the view extend
                        // past the screen edges.
                        val params = WindowManager.LayoutParams(
                            widthParam,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT
                        )
                        params.gravity = Gravity.TOP
                        service.windowManager?.addView(service.overlayView, params)
                    }
                    val fullStyle = AlertStyle.style
                    Log.d("CallService", "loadStyle: $fullStyle")
                    // Only style type 0 sets a background here, and any other type leaves
                    // floatingView as it is.
                    if (fullStyle.type == 0) {
                        val path = fullStyle.path
                        Log.d("CallService", "loadBg: $path")
                        val file = File(path)
                        // Empty files are skipped before decoding and get the default background.
                        if (file.exists() && file.length() > 0L) {
                            try {
                                val mph = DrawableDecoder.decode(
                                    service,
                                    FileInputStream(file),
                                    service.resources.displayMetrics.densityDpi
                                )
                                service.floatingView?.background = mph.toDrawable(service.resources)
                                // Returning skips the default background below.
                                return
                            } catch (e: Exception) {
                                Log.e("CallService", "loadBg: ", e)
                            }
                        }
                        // Missing, empty or undecodable image falls back to the default background
                        service.floatingView?.setBackgroundResource(R.drawable.bg_floating)
                    }
                }
            }

            else -> service.detachViews()
        }
    }
}
