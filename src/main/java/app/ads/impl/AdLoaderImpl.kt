/*
 * Glide model loader that accepts every StorageReference. Each load downloads the referenced file
 * into a new temporary file, then hands Glide a stream opened on it. cleanup closes that stream
 * and deletes the file, so nothing is left on disk after Glide is done.
 */
package app.ads.impl

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.StorageReference
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Lets Glide load a Firebase Storage reference: the file is downloaded to a temporary file and
 * read from there.
 */
class AdLoaderImpl : ModelLoader<StorageReference, InputStream> {
    override fun handles(model: StorageReference): Boolean = true

    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(ObjectKey(model.toString()), Fetcher(model))

    class Fetcher(val reference: StorageReference) : DataFetcher<InputStream> {
        var file: File? = null
        var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // A fresh temp file for each load, which stays on disk until cleanup deletes it, also
            // when the download fails.
            val target = File.createTempFile("storage", null)
            file = target
            reference.getFile(target)
                .addOnSuccessListener { stream = FileInputStream(target).also { callback.onDataReady(it) } }
                .addOnFailureListener { callback.onLoadFailed(it) }
        }

        override fun cleanup() {
            // stream stays null when the download failed, so then only the file is removed.
            stream?.close()
            file?.delete()
        }

        override fun cancel() {}

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
