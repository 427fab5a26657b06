package app.dialog

import com.rendanex.ui.dash.TestActivity

class StorageListCallback(
    private val activity: TestActivity, private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                data as com.google.firebase.storage.g_2
                val urls = activity.thumbUrls
                // Clearing first means a repeated result replaces the list instead of appending to
                // it.
                urls.clear()
                activity.currentIndex = 0
                for (item in data.b) {
                    urls.add(
                        "gs://storage-bucket.example/background_effect/files/${(item as com.google.firebase.storage.h_2).b()}"
                    )
                }
                activity.updateCounter()
            }
            else -> {
                data as com.google.firebase.storage.c_2
                activity.updateCounter()
                activity.currentIndex++
                // The counter shows the files done, this one included.
                activity.updateCounter()
                // Each callback starts exactly one further download. When currentIndex reaches the
                // list size, the chain ends.
                if (activity.currentIndex < activity.thumbUrls.size) {
                    activity.downloadBackground(activity.thumbUrls[activity.currentIndex])
                } else {
                    if (null != activity.updateButton) activity.updateButton?.text =
                        "${activity.updateButton?.text}/done"
                }
            }
        }
    }
}
