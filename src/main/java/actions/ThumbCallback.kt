package actions

import com.rendanex.ui.dash.TestActivity

/**
 * Debug screen (TestActivity): one thumbnail of background/<folder> was downloaded; the counter is
 * shown, then the next thumbnail is fetched into the same folder, or "/done" is added at the end.
 * kind only tags the caller.
 */
class ThumbCallback(
    private val activity: TestActivity,
    private val kind: Int,
    private val folder: String,
) : (Any?) -> Any? {
    override fun invoke(snapshot: Any?): Any? {
        // The index moves first, so the check and the next download use the following URL; the
        // snapshot is not read.
        activity.currentIndex++
        activity.updateCounter()
        if (activity.currentIndex < activity.thumbUrls.size) {
            activity.downloadToFolder(folder, activity.thumbUrls[activity.currentIndex])
        } else {
            activity.updateButton?.text = "${activity.updateButton?.text}/done"
        }
        return Unit
    }
}
