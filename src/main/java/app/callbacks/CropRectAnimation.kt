/*
 * Animates a crop overlay and an image view together. On each frame it derives a crop window
 * rectangle, eight bound points and nine image matrix values from the stored start and end values,
 * using Iterators.lerp with the interpolated time. It applies the rectangle and points to the
 * overlay and the values to the image view. The start and end fields are read on every frame, so
 * callers fill them before the animation starts. The animation listens to itself and clears itself
 * from the image view when it ends.
 */
package app.callbacks

import android.graphics.Matrix
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.View
import android.widget.ImageView
import hashing.Iterators

/* Moves the crop window and the image matrix from their start values to their end values. */
class CropRectAnimation(
    val imageView: ImageView,
    val cropOverlayView: View // the cropper's CropOverlayView (Kotlin-internal there)
) : Animation(), Animation.AnimationListener {

    /**
     * The eight points go to setBounds together with the image view's width and height. The matrix
     * arrays hold nine values because Matrix.setValues reads nine.
     */
    val startPoints = FloatArray(8)
    val endPoints = FloatArray(8)
    val startRect = RectF()
    val endRect = RectF()
    val startMatrixValues = FloatArray(9)
    val endMatrixValues = FloatArray(9)

    init {
        // fillAfter keeps the last frame applied after the 300 ms run ends.
        duration = 300L
        fillAfter = true
        interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(this)
    }

    public override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        val rect = RectF(
            Iterators.lerp(this.endRect.left, this.startRect.left, interpolatedTime, this.startRect.left),
            Iterators.lerp(this.endRect.top, this.startRect.top, interpolatedTime, this.startRect.top),
            Iterators.lerp(this.endRect.right, this.startRect.right, interpolatedTime, this.startRect.right),
            Iterators.lerp(this.endRect.bottom, this.startRect.bottom, interpolatedTime, this.startRect.bottom)
        )
        val points = FloatArray(8)
        for (i in 0 until 8) {
            points[i] = Iterators.lerp(this.endPoints[i], this.startPoints[i], interpolatedTime, this.startPoints[i])
        }
        CropInternals.setCropWindowRect(this.cropOverlayView, rect)
        CropInternals.setBounds(this.cropOverlayView, points, this.imageView.width, this.imageView.height)
        this.cropOverlayView.invalidate()
        val matrixValues = FloatArray(9)
        for (i in 0 until 9) {
            matrixValues[i] = Iterators.lerp(this.endMatrixValues[i], this.startMatrixValues[i], interpolatedTime, this.startMatrixValues[i])
        }
        val matrix = Matrix()
        matrix.setValues(matrixValues)
        this.imageView.imageMatrix = matrix
        this.imageView.invalidate()
    }

    override fun onAnimationEnd(animation: Animation) {
        this.imageView.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
