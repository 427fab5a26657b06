// Hands on, through reflection, the private members of the cropper's CropImageActivity that
// app.callbacks.ActionInvoker kind 0 (a copy of its image-source choice) uses: the camera's target
// uri, the camera launcher and the gallery launcher.
package app.callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageActivity

private fun cropField(name: String) = CropImageActivity::class.java.getDeclaredField(name).apply { isAccessible = true }

private val latestTmpUri = cropField("latestTmpUri")
private val takePicture = cropField("takePicture")
private val pickImageGallery = cropField("pickImageGallery")

/** Where the camera writes the picture; read when its result comes. */
var CropImageActivity.m0: Uri?
    get() = latestTmpUri.get(this) as Uri?
    set(value) = latestTmpUri.set(this, value)

@Suppress("UNCHECKED_CAST")
val CropImageActivity.o0: ActivityResultLauncher<Uri> get() = takePicture.get(this) as ActivityResultLauncher<Uri>

@Suppress("UNCHECKED_CAST")
val CropImageActivity.n0: ActivityResultLauncher<String> get() = pickImageGallery.get(this) as ActivityResultLauncher<String>
