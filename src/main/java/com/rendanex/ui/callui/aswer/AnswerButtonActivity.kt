/*
 * Builds this screen's view binding from an inflated layout, then fills a vertical list whose
 * adapter is given the activity's items list. initView must assign binding before initData reads
 * it. When the button resource folder is expired or empty, initData does one of two things: it
 * unpacks an archive already in the cache folder, or it downloads a fresh one from Firebase
 * Storage. Both paths report to the same ResultCallback. Otherwise initData loads the list from
 * the files on disk.
 */
package com.rendanex.ui.callui.aswer

import app.dialer.actions.CallActionHandler

import app.callbacks.OnClickAction

import app.base2.BaseActivity
import app.base2.BottomSpacingDecoration

import app.tags.FragmentStore

import app.resources.ProgressListener as DownloadProgressHandler
import app.resources.DownloadProgressHandler as ProgressSuccessHandler
import app.resources.ResourceLoader

import ui.binding.RecyclerScreenBinding

import app.resource.AlertListAdapter
import app.resource.ListLoader

import app.background.ResultCallback

import listeners.FailureListener as ErrorHandler
import handlers.ResultHandler

import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.measurement.U1_2
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.ad.view.NativeBanner
import com.rendanex.myphotodialer.dialcolor.R

import java.io.File

class AnswerButtonActivity : BaseActivity<RecyclerScreenBinding>() {
    /**
     * Assigned to the adapter's items property in initData and starts empty.
     */
    val items = arrayListOf<Any>()
    /**
     * Created with its context set to this activity, and supplies the button and cache folders
     * that initData uses.
     */
    val resourceManager = ResourceLoader().also { it.context = this }

    companion object {
        const val TAG_DEFAULT = 0
    }


    override fun initView() {
        val view = layoutInflater.inflate(R.layout.activity_answer_button, null, false)
        // id always holds the view being checked, so a failed check leaves the exception naming
        // that view. For example, if the banner is present but there is no recycler view, id is
        // recyclerView when the code falls through to the throw.
        var id = R.id.nativeBanner
        if ((U1_2.i(R.id.nativeBanner, view) as NativeBanner?) != null) {
            id = R.id.recyclerView
            val recyclerView = U1_2.i(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.tvTitle
                if ((U1_2.i(R.id.tvTitle, view) as TextView?) != null) {
                    // Only the root and the recycler view go into the binding, and the root must
                    // be a RelativeLayout for this cast. The banner and the title are only checked
                    // for presence.
                    binding = RecyclerScreenBinding(view as RelativeLayout, recyclerView)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        binding.list.adapter = AlertListAdapter(this, 2).apply {
            this.items = this@AnswerButtonActivity.items
        }
        binding.list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.list.addItemDecoration(BottomSpacingDecoration(resources.getDimension(R.dimen.activity_margin).toInt()))
        FragmentStore(binding.list).setOnItemClick(OnClickAction(19, this))
        val cacheDir = resourceManager.getButtonDir()
        // listFiles returns null when the folder cannot be listed, so isNullOrEmpty treats that
        // like an empty folder and fetches again.
        if (ResourceLoader.isExpired(cacheDir) || cacheDir.listFiles().isNullOrEmpty()) {
            showLoadingMessage("2%")
            val callback = ResultCallback(6, this)
            val unzipDir = resourceManager.getButtonDir()
            val zipFile = File(resourceManager.getCacheFolder(), "button.zip")
            // A usable archive from an earlier download is unpacked without downloading again
            if (zipFile.exists() && zipFile.length() > 0L && !ResourceLoader.isExpired(zipFile)) {
                // A null result means the archive unpacked into unzipDir, and success is reported.
                // Any returned error goes to onFailure.
                val e = ResourceLoader.compressFile(zipFile, unzipDir)
                if (e == null) {
                    callback.onSuccess(true)
                    return
                }
                // A failed unzip deletes the archive, so the next attempt downloads it again.
                zipFile.delete()
                callback.onFailure(e)
                return
            }
            zipFile.deleteOnExit()
            // The download is written to zipFile. The success handler receives the archive, the
            // target folder and the callback, and failures go to that same callback.
            FirebaseStorage.getInstance()
                .getReferenceFromUrl("gs://bucket.example/dialer_v2/answer/zip/files.zip")
                .getFile(zipFile)
                .addOnProgressListener(DownloadProgressHandler(1, ProgressSuccessHandler(callback, resourceManager, 0)))
                .addOnSuccessListener(ResultHandler(7, CallActionHandler(resourceManager, zipFile, unzipDir, callback, 4)))
                .addOnProgressListener(DownloadProgressHandler(2, ProgressSuccessHandler(callback, resourceManager, 1)))
                .addOnFailureListener(ErrorHandler(4, callback))
        } else {
            // The folder is fresh and has files, so the list is loaded from disk under the task
            // key load_list.
            runTaskOnce("load_list", ListLoader(2, this))
        }
    }
}
