/*
 * Shows the floating_alert layout in a system overlay window pinned to the top of the screen, then
 * applies the saved background style. onCreate and onStartCommand follow the same order: remove
 * any attached overlay, get the window manager and inflater if missing, inflate the views once,
 * and attach them. Adding and removing the window happen only while the app may draw overlays.
 * onDestroy removes the window and drops both view references, so a later start inflates the
 * layout again.
 */
package com.rendanex.ui.alert.service

import display.DisplayUtils
import image.DrawableDecoder
import W6.LocalBinder
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable
import com.rendanex.model.AlertStyle
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.alert.FloatingView
import java.io.File
import java.io.FileInputStream
import kotlin.math.min

open class FloatingAlertService : Service() {
    private var windowManager: WindowManager? = null
    private var layoutInflater: LayoutInflater? = null
    private var overlayView: View? = null
    private var floatingView: FloatingView? = null
    /**
     * The same binder instance is returned to every client in onBind.
     */
    private val binder = LocalBinder()

    /**
     * Removal needs both overlay permission and an attached view. removeViewImmediate detaches
     * synchronously, so the attach that follows in the same call does not clash with it.
     */
    private fun removeOverlay() {
        Log.d("FloatingAlertService", "removeAllViews: ")
        if (Settings.canDrawOverlays(this)) {
            overlayView?.run {
                if (isAttachedToWindow) {
                    windowManager?.removeViewImmediate(overlayView)
                    Log.d("FloatingAlertService", "removeAllViews removed")
                }
            }
        }
    }

    /**
     * The layout is inflated with no parent, so its window size comes only from the params in
     * attachViews.
     */
    private fun inflateViews() {
        Log.d("FloatingAlertService", "setupViews: ")
        if (layoutInflater == null) {
            layoutInflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        overlayView =
            layoutInflater!!.inflate(R.layout.floating_alert, null)
        floatingView = overlayView!!.findViewById(R.id.floatingView)
    }

    private fun attachViews() {
        if (Settings.canDrawOverlays(this)) {
            Log.d("FloatingAlertService", "attachViews: " + floatingView + "/" + windowManager)
            overlayView?.run {
                if (!isAttachedToWindow) {
                    val screenSize = DisplayUtils.getScreenSize(this@FloatingAlertService)
                    // The width is the smallest of screen width, screen height and 450 dp. On a
                    // 1080×2340 screen where 450 dp is 1350 px, the result is 1080. The height
                    // wraps the content.
                    val newWith = min(
                        screenSize.width,
                        min(screenSize.height, DisplayUtils.dpToPx(this@FloatingAlertService, 450))
                    )
                    val params = WindowManager.LayoutParams(
                        newWith,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT
                    ).apply {
                        gravity = Gravity.TOP
                    }
                    // The view is added only when detached, so repeated start commands never add
                    // it twice. loadStyle still runs every time.
                    windowManager?.addView(overlayView, params)
                }
            }
            loadStyle()
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        removeOverlay()
        setupWindowManager()
        setupLayoutInflater()
        if (overlayView == null) {
            inflateViews()
        }
        attachViews()
    }

    private fun setupWindowManager() {
        if (windowManager == null) {
            Log.d("FloatingAlertService", "setupWindowManager: ")
            windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("FloatingAlertService", "onDestroy: ")
        removeOverlay()
        floatingView = null
        overlayView = null
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        Log.d("FloatingAlertService", "onStartCommand: ")
        // The overlay is removed here and attached again below, so each start command shows it
        // afresh.
        removeOverlay()
        val previewMode = intent?.getBooleanExtra("arg_preview_mode", false)
        setupWindowManager()
        setupLayoutInflater()
        if (overlayView == null) inflateViews()
        attachViews()

        return super.onStartCommand(intent, flags, START_STICKY)
    }

    private fun setupLayoutInflater() {
        if (layoutInflater == null) layoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private fun loadStyle() {
        val style = AlertStyle.style
        Log.d("FloatingAlertService", "loadStyle: $style")
        // Only type 0 sets an image background. Other types leave the current background in place.
        if (style.type == 0) {
            loadBg(style.path)
        }
    }

    private fun loadBg(path: String) {
        Log.d("FloatingAlertService", "loadBg: $path")
        val file = File(path)
        // A missing file, an empty file or a decode exception all fall back to bg_floating.
        if (file.exists() && file.length() > 0) {
            try {
                val fis = FileInputStream(file)
                val bitmap =
                    DrawableDecoder.decode(this, fis, resources.displayMetrics.densityDpi)
                floatingView?.background = bitmap.toDrawable(resources)

            } catch (e: Exception) {
                Log.e("FloatingAlertService", "loadBg: ", e)
                floatingView?.setBackgroundResource(R.drawable.bg_floating)

            }
        } else {
            floatingView?.setBackgroundResource(R.drawable.bg_floating)

        }
    }

}
