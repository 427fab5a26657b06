package O

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/**
 * The torch of the device for FlashPattern: I is the id of the first camera with a flash unit ("" when
 * there is none), J the CameraManager that switches it.
 */
class t_2(context: Context) {
    @JvmField val J: Any? = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
    @JvmField val I: Any? = (J as CameraManager?)?.let { manager ->
        try {
            // == true counts a null FLASH_INFO_AVAILABLE as no flash.
            manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: Exception) {
            null
        }
    } ?: ""
}
