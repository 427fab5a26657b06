/*
 * Serves as Glide's app module hook. It appends a loader factory so that Glide can load
 * StorageReference models as InputStreams, after the loaders already registered.
 */
package com.rendanex

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.Registry
import com.google.firebase.storage.StorageReference
import app.ads2.AdConfigAdapter
import java.io.InputStream

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        registry.append(
            StorageReference::class.java,
            InputStream::class.java,
            AdConfigAdapter(26)
        )
    }
}
