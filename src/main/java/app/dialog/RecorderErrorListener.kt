package app.dialog

import android.media.MediaRecorder
import android.util.Log

/** Error listener of the debug screen's mic recorder (TestActivityClickListener mode 4): logs it. */
class RecorderErrorListener : MediaRecorder.OnErrorListener {
    override fun onError(recorder: MediaRecorder?, what: Int, extra: Int) {
        // The error is only logged; the recorder is neither stopped nor released here.
        Log.d("TestActivity", "record error: $what $extra")
    }
}
