/*
 * Supplies promoted entries from a JSON file cached in the app's data directory. fetchOtherData
 * downloads that file from Firebase Storage when it is missing or stale and reports the outcome
 * through the callback. otherList parses the file with Gson, prepareListSyc and suggestOther cache
 * the result in lists, and show fills the view with a random entry that does not match the view's
 * package.
 */
package com.rendanex.ad.other

import android.content.Context
import android.util.Log
import app.callback.Callback
import app.config.RemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.rendanex.ad.view.OtherView
import java.io.File
import java.io.FileInputStream

class OtherProvider(var context: Context) : IOtherProvider {
    /**
     * Parsed entries; null until loaded, and stays null when the file is missing or unreadable, so
     * later calls try to load it again.
     */
    private var lists: MutableList<OtherItem>? = null
    private val OTHER_URL = "gs://app-bucket.example/other"

    private fun dataFile() : File {
        val f = File(context.dataDir,"others")
        if (!f.exists()) {
            f.mkdirs()
        }
        return f
    }

    override fun prepareListSyc() {
        Log.d("OtherProvider", "prepareListSyc: ")
        // Also reloads when the list is empty, while suggestOther reloads only on null.
        if (this.lists.isNullOrEmpty()) {
            this.lists = otherList()
        }
    }

    override fun fetchOtherData(callback: Callback?) {
        Log.d("OtherProvider", "fetchOtherData: ")
        val localFile = File(this.dataFile(), "other.json")
        // The remote config value chooses which JSON file to download; an empty value falls back
        // to other.json.
        var name = RemoteConfig.getInstance().getString("judi_other_name")
        if (name.isEmpty()) {
            name = "other"
        }

        // 1000*60*60*5 = 18,000,000 ms; a cached file modified longer ago than this is downloaded
        // again.
        val outOfDate = 1000 * 60 * 60 * 5 // 5 hours
        if (!localFile.exists() || localFile.lastModified() <= 0 || (System.currentTimeMillis() - localFile.lastModified()) > outOfDate) {
            val ref = FirebaseStorage.getInstance().getReferenceFromUrl("$OTHER_URL/$name.json")
            ref.getFile(localFile).addOnSuccessListener {
                // Stamps the file so the age check counts from this download.
                localFile.setLastModified(System.currentTimeMillis())
                callback?.invoke(true)
            }.addOnFailureListener {
                callback?.invoke(false)
            }
        } else {
            callback?.invoke(true)
        }
    }


    private fun otherList(): MutableList<OtherItem>? {
        Log.d("OtherProvider", "otherList: ")
        val localFile = File(this.dataFile(), "other.json")
        if (!localFile.exists() || localFile.length() <= 0L) {
            return null
        }
        try {
            FileInputStream(localFile).reader().use {
                val s = it.readText()
                if (s.isEmpty()) {
                    return null
                }
                val arr = Gson().fromJson(s, Array<OtherItem>::class.java) ?: return null
                return arr.toMutableList()
            }
        } catch (e: Exception) {
            Log.d("OtherProvider", "otherList: ", e)
            return null
        }
    }

    override fun all(): MutableList<OtherItem>? {
        return this.lists
    }

    override fun suggestOther(pkg: String?): OtherItem? {
        if (this.lists == null) {
            this.lists = otherList()
        }
        // With no package name given, any entry may be picked.
        if (pkg == null || pkg.isEmpty()) {
            return if (lists != null && lists!!.isNotEmpty()) {
                lists!!.random()
            } else {
                null
            }
        }
        if (this.lists != null) {
            val targets = ArrayList<OtherItem>()
            for (other in lists!!) {
                // Drops entries whose pkg contains the given name, e.g. app.x removes both app.x
                // and app.x.pro; if every entry is dropped, the result is null.
                if (!other.pkg.contains(pkg)) {
                    targets.add(other)
                }
            }
            return targets.randomOrNull()
        }
        return null
    }

    override fun show(otherView: OtherView) {
        suggestOther(otherView.packageName)?.let { otherView.fill(it) }
    }
}
