/*
 * Resolves and prepares local resource files: assets under a "res" folder in app data, JSON
 * listings in the cache directory, and CSV sources. downloadBg reuses a non-empty local file or
 * starts a storage download that reports through the UploadListener; loadBgCats groups the cached
 * image listing into categories.
 */
package app.resources

import android.content.Context
import android.net.Uri
import android.util.Log
import app.config.RemoteConfig
import com.opencsv.CSVReader
import app.download.DownloadResultHandler
import app.listeners.CallbackListener
import app.listeners.FunctionListener
import com.rendanex.model.AlertStyleCat
import com.rendanex.model.Bg
import com.rendanex.model.BgWrapper
import com.rendanex.model.ImageBgCat
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import net.lingala.zip4j.ZipFile

class ResourceLoader {
    /**
     * Must be set before any method that uses it runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun getResDir(): File {
        val res = File(context.dataDir, "res")
        if (!res.exists()) {
            res.mkdirs()
        }
        return res
    }

    fun getCacheFolder(): File = context.cacheDir

    fun getCatFile(name: AlertStyleCat) = File(getCacheFolder(), name.name + ".json")

    fun getButtonDir(): File {
        val dir = File(getResDir(), "button")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Type 2 selects the video listing, 3 the shader listing, and any other value the image
     * listing.
     */
    fun getBgJsonFile(type: Int): File {
        val cacheFolder = getCacheFolder()
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs()
        }
        return File(
            cacheFolder, when (type) {
                2 -> "bg_video.json"
                3 -> "bg_shader.json"
                else -> "bg_img.json"
            }
        )
    }

    fun downloadBg(bg: Bg, callback: UploadListener) {
        val url = Uri.parse(bg.thumb).lastPathSegment
        if (url.isNullOrEmpty()) {
            callback.onFailed(RuntimeException("url invalid"))
            return
        }
        // Example: a segment "abc.def.jpg" becomes "abc.mp4" for type 2 and "abc.glsl" for type 3;
        // other types keep the whole segment as the file name.
        val fileName = url.split(".").toTypedArray().first() + when (bg.type) {
            2 -> ".mp4"
            3 -> ".glsl"
            else -> ""
        }
        val output = if (bg.type == 2 || bg.type == 3) {
            File(getResDir(), fileName)
        } else {
            File(getResDir(), url)
        }
        // An existing file is reused without downloading; a zero-length leftover is fetched again.
        if (output.exists() && output.length() > 0) {
            callback.onSuccess(output.path)
            return
        }
        val task = com.google.firebase.storage.e_2.a().e(
            when (bg.type) {
                2 -> "gs://sample-bucket.example/dialer_v2/bg/video"
                3 -> "gs://sample-bucket.example/dialer_v2/bg/shader"
                else -> "gs://sample-bucket.example/dialer_v2/bg/img"
            } + "/files/" + output.name
        ).a(output)
        // register the task listeners
        val fileHandler = DownloadResultHandler(callback, 9, output)
        // Three listeners are attached: one bound to the output file, one to this loader, and one
        // using the callback directly.
        task.b.a(null, null, FunctionListener(12, fileHandler))
        val loaderHandler = DownloadResultHandler(callback, 10, this)
        task.f.a(null, null, ResourceListenerAdapter(4, loaderHandler))
        task.c.a(null, null, CallbackListener(1, callback))
    }

    fun loadBgCats(): ArrayList<ImageBgCat> {
        val cat = java.util.ArrayList<ImageBgCat>()
        val file = getBgJsonFile(1)
        // Type 1 resolves to the image listing; a missing or empty file yields an empty list.
        if (!(file.exists() && file.length() > 0))
            return cat
        val bgList = file.readText()
        Log.d("ResLoader", "bgList: $bgList")
        if (bgList.isNullOrEmpty()) {
            file.delete()
            return cat
        }
        val list = com.google.gson.Gson().fromJson(bgList, BgWrapper::class.java).list
        val catList = ArrayList<String>()
        for (bg in list) {
            val name = Uri.parse(bg.path()).lastPathSegment
            if (name != null) {
                // Example: "bg_nature_01.jpg" splits into three parts, so "nature" is the
                // category; only the first background per category becomes its entry, and names
                // with fewer than three parts are skipped.
                val split = name.split("_")
                if (split.size > 2) {
                    val catName = split.getOrNull(1) as String?
                    if (catName?.isNotEmpty() == true && !catList.contains(catName)) {
                        catList.add(catName)
                        cat.add(ImageBgCat(catName, bg.path()))
                    }
                }
            }
        }
        return cat
    }

    fun openCsvReader(path: String): CSVReader? {
        try {
            // Relative paths open from the app's assets, absolute ones from disk with null for a
            // missing or empty file; the caller must close the returned reader.
            if (!path.startsWith("/", false)) {
                val inputStream = context.assets.open(path)
                return CSVReader(InputStreamReader(inputStream))
            }
            val file = File(path)
            if (!(file.exists() && file.length() > 0))
                return null
            return CSVReader(InputStreamReader(FileInputStream(file)))
        } catch (e: IOException) {
            Log.e("ResLoader", "csvReader", e)
        }
        return null
    }

    companion object {
        fun isExpired(file: File): Boolean {
            // files older than ten hours count as expired
            val expired = !(file.exists()
                    && file.lastModified() > 0
                    && System.currentTimeMillis() - file.lastModified() < 3_600_000 * 10)
            Log.d("ResLoader", if (expired.not()) ": Not Expired" else ":  Expired")
            return expired
        }

        fun getProgressPercent(snapshot: com.google.firebase.storage.c_2): Int {
            // A non-positive divisor yields 0 instead of dividing; example: b = 50 and c.p = 200
            // gives 25.
            val progress = if (snapshot.c.p > 0) ((snapshot.b * 100) / snapshot.c.p).toInt() else 0
            return progress
        }

        /**
         * Extracts the archive into output and stamps output with the current time so isExpired
         * sees it as fresh; returns null on success or the caught exception.
         */
        fun compressFile(file: File, output: File) = try {
            ZipFile(file).extractAll(output.path)
            output.setLastModified(System.currentTimeMillis())
            null
        } catch (e: Exception) {
            e
        }

        fun getAdaptiveFolderNames(): String {
            val prop =
                RemoteConfig.getInstance().getString("dialercolor_adaptive_folder")
            // An empty remote value falls back to the default comma-separated list.
            return prop.ifEmpty { "New,Trend,Hot" }
        }
    }
}
