/*
 * Click handler for TestActivity whose mode picks one action. 0 downloads the URL at currentIndex.
 * 1 queries the storage path and hands the success result to StorageListCallback in mode 0. 2 and
 * 3 load "shader" and "video" thumbs. 4 starts a microphone recording into a new file. Any other
 * value stops that recording and plays the file back. The recorder and its path live in
 * activity.mediaRecorder and activity.currentFolder, so playback depends on mode 4 having run
 * first.
 */
package app.dialog

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import android.view.View
import com.rendanex.ui.dash.TestActivity
import app.listeners.FunctionListener as SuccessListenerAdapter
import java.io.File
import java.io.IOException

class TestActivityClickListener(
    private val activity: TestActivity, private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Throws if thumbUrls is empty. It also throws after a download chain finishes,
                // since currentIndex then equals the list size, until mode 0 of
                // StorageListCallback resets it.
                activity.downloadBackground(activity.thumbUrls[activity.currentIndex])
            }
            1 -> {
                com.google.firebase.storage.e_2.a().e(
                    "gs://storage-bucket.example/background_effect/files"
                ).c().addOnSuccessListener(SuccessListenerAdapter(14, StorageListCallback(activity, 0)))
            }
            2 -> {
                activity.loadThumbs("shader")
            }
            3 -> {
                activity.loadThumbs("video")
            }
            4 -> {
                // API 31 and up use the constructor that takes a Context; older versions use the
                // deprecated no-argument one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    activity.mediaRecorder = MediaRecorder(activity)
                } else {
                    activity.mediaRecorder = @Suppress("DEPRECATION") MediaRecorder()
                }

                val root = File(activity.filesDir, "record")
                if (!root.exists()) root.mkdirs()

                // Each recording gets a new file named by the current time in milliseconds.
                val folder = File(root, "${System.currentTimeMillis()}.3gp")
                activity.currentFolder = folder.path

                // The calls follow the order MediaRecorder requires: source, output format, output
                // file, encoder, then prepare and start.
                activity.mediaRecorder!!.apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                    setOutputFile(folder.path)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                    setOnErrorListener(RecorderErrorListener())
                    try {
                        prepare()
                    } catch (err: IOException) {
                        Log.d("TestActivity", "startRecord: $err")
                    }
                    start()
                }
            }
            else -> {
                // Skipped if no recorder is held; stop and release end this recorder for
                // good.
                activity.mediaRecorder?.apply {
                    stop()
                    release()
                }
                // Clearing the field makes a later stop click skip the recorder unless a new
                // recording was started.
                activity.mediaRecorder = null
                MediaPlayer().apply {
                    try {
                        // currentFolder still holds the path set when recording began, so this
                        // plays the file just recorded.
                        setDataSource(activity.currentFolder)
                        prepare()
                        start()
                    } catch (err: IOException) {
                        Log.d("TestActivity", "onCreate: playe err $err")
                    }
                }
            }
        }
    }
}
