// Stands in for the image cropper's pick-image result holder (shrunk with the app): the holder of the
// crop activity (presenter.value) and the camera output uri (data) that the result callback reads.
package crop

class CropLauncher(@JvmField val presenter: Any?, @JvmField val data: Any?)
