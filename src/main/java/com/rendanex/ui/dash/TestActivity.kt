/*
 * A test screen that downloads files from Firebase Storage into subfolders of a background folder
 * under the app's data directory. loadThumbs resets the shared state and builds one thumbnail URL
 * per file already in a folder. It then requests the first URL through downloadToFolder, whose
 * success callback gets the folder name. currentIndex, thumbUrls and updateButton hold the
 * progress that updateCounter shows, and each button found in onCreate gets a
 * TestActivityClickListener with its own code.
 */
package com.rendanex.ui.dash

import actions.ThumbCallback

import handlers.ResultHandler

import androidx.appcompat.app.AppCompatActivity as CompatActivity

import app.dialog.StorageListCallback as DownloadDoneCallback
import app.dialog.FailureListener as DownloadFailureListener
import app.dialog.TestActivityClickListener

import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.rendanex.myphotodialer.dialcolor.R

import java.io.File

class TestActivity : CompatActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Index into thumbUrls, which loadThumbs resets to 0.
     */
    var currentIndex = 0
    val thumbUrls = mutableListOf<String>()
    var currentFolder: String = ""
    var mediaRecorder: MediaRecorder? = null
    var updateButton: Button? = null

    fun getBackgroundDir(): File {
        return File(dataDir, "background").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    fun downloadBackground(fileUrl: String) {
        val uri = android.net.Uri.parse(fileUrl)
        // A URL with no path segment gives null here, and the !! below turns that into a
        // NullPointerException.
        val filename = uri.lastPathSegment
        val baseDir = getBackgroundDir()
        // The suffix check is case-sensitive: "wave.mp4" goes to video, but "wave.MP4" goes to
        // shader.
        val folder =
            if (filename!!.endsWith(".mp4", ignoreCase = false)) "video" else "shader"
        val targetDir = File(baseDir, folder).also {
            if (!it.exists()) it.mkdirs()
        }
        val localFile = File(targetDir, filename)

        val ref = com.google.firebase.storage.FirebaseStorage.getInstance().getReferenceFromUrl(fileUrl)
        ref.getFile(localFile)
            .addOnSuccessListener(ResultHandler(15, DownloadDoneCallback(this, 1)))
            .addOnFailureListener(DownloadFailureListener(this, 0))
    }

    /**
     * Works like downloadBackground, except the caller picks the folder and the success callback
     * receives that folder name.
     */
    fun downloadToFolder(folder: String, fileUrl: String) {
        val uri = android.net.Uri.parse(fileUrl)
        val filename = uri.lastPathSegment
        val baseDir = getBackgroundDir()
        val targetDir = File(baseDir, folder).also {
            if (!it.exists()) it.mkdirs()
        }
        val localFile = File(targetDir, filename!!)

        val ref = com.google.firebase.storage.FirebaseStorage.getInstance().getReferenceFromUrl(fileUrl)
        ref.getFile(localFile)
            .addOnSuccessListener(ResultHandler(16, ThumbCallback(this, 12, folder)))
            .addOnFailureListener(DownloadFailureListener(this, 1))
    }

    fun loadThumbs(folder: String) {
        thumbUrls.clear()
        currentIndex = 0
        val baseDir = getBackgroundDir()
        val dir = File(baseDir, folder)
        // Each file's name without its extension becomes a jpg thumbnail path; for example, a file
        // wave.mp4 yields thumbs/wave.jpg.
        dir.listFiles().forEachIndexed { _, file ->
            thumbUrls.add("gs://bucket.example/background_effect/thumbs/${file.nameWithoutExtension}.jpg")
        }
        updateButton?.text = ""
        updateCounter()
        // Only the entry at currentIndex is requested, and currentIndex is 0 at this point.
        downloadToFolder(folder, thumbUrls[currentIndex])
    }

    fun updateCounter() {
        // With currentIndex 0 and four URLs, this reads "0/4 items".
        updateButton?.text = "$currentIndex/${thumbUrls.size} items"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)


        // Kept nullable, so the ?. calls skip the listener and text updates if the layout lacks
        // this button.
        updateButton = findViewById<Button>(R.id.btnUpdate)
        updateButton?.setOnClickListener(TestActivityClickListener(this, 0))

        findViewById<View>(R.id.btn).setOnClickListener(TestActivityClickListener(this, 1))
        findViewById<View>(R.id.btnThumbShader).setOnClickListener(TestActivityClickListener(this, 2))
        findViewById<View>(R.id.btnThumbVideo).setOnClickListener(TestActivityClickListener(this, 3))

        findViewById<View>(R.id.btnRecord).setOnClickListener(TestActivityClickListener(this, 4))
        findViewById<View>(R.id.btnStopRecord).setOnClickListener(TestActivityClickListener(this, 5))

    }

}
