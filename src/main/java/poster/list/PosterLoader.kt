/*
 * Loads one page of up to 30 phone rows off the main thread and merges them into the activity's
 * poster list. Each contact first gets its contact photo URI as background, then takes the stored
 * style for its contact id, or the ALL_ID style when it has none. Page 0 also puts the
 * unknown-number poster at the front and replaces the list; later pages are appended.
 */
package poster.list

import android.content.ContentUris
import android.net.Uri
import android.provider.ContactsContract
import app.async.SortUtils
import app.base.BaseSuspendTask
import com.rendanex.model.CallPoster
import com.rendanex.ui.poster.CallPosterListActivity

class PosterLoader(
    private val activity: CallPosterListActivity,
    taskId: Int
) : BaseSuspendTask(taskId) {
    override fun doInBackground(arg: Any): Any {
        val pageIndex = arg as Int
        val clickHandler = activity.clickHandler
        val posters = ArrayList<CallPoster>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
        // Paging is appended to the sort order as a LIMIT clause
        val size = pageIndex * 30
        val limit = " limit $size,30"
        val cursor = clickHandler.context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
            SortUtils.sortOrder(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, limit)
        )
        if (cursor != null && cursor.moveToFirst()) {
            val nameIdx =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val idIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            do {
                val name = cursor.getString(nameIdx)
                val id = cursor.getLong(idIdx)
                val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
                val photoUri =
                    Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO)
                val poster = CallPoster()
                poster.contactId = id
                poster.name = name
                poster.bgPath = photoUri.toString()
                poster.bgThumb = photoUri.toString()
                posters.add(poster)
            } while (cursor.moveToNext())
        }
        cursor?.close()
        // The unknown poster is added before the style loop, so its own stored style or the ALL_ID
        // style is applied too.
        if (pageIndex <= 0) {
            val poster = CallPoster()
            poster.contactId = CallPoster.UNKNOWN_ID
            posters.add(0, poster)
        }
        for (poster in posters) {
            var customPoster = CallPoster.findByContactId(poster.contactId)
            if (customPoster == null) {
                customPoster = CallPoster.findByContactId(CallPoster.ALL_ID)
            }
            // Only bgPath, bgThumb and bgType are copied; name and contactId stay those of the
            // contact.
            if (customPoster != null) {
                poster.bgPath = customPoster.bgPath
                poster.bgThumb = customPoster.bgThumb
                poster.bgType = customPoster.bgType
            }
        }
        return posters
    }

    override fun onPostExecute(result: Any) {
        // A finishing activity is left untouched, and the loaded page is discarded.
        if (!activity.isFinishing) {
            result as List<CallPoster>
            // The page index is read back from arg, the same value doInBackground received.
            val page = arg as Int
            val posters = activity.posters
            if (page <= 0) posters.clear()
            posters.addAll(result)
            // An empty page clears hasMore and so removes the load-more cell. Page 0 always holds
            // the unknown poster, so hasMore stays true until a later page returns nothing.
            activity.posterAdapter?.hasMore = result.isNotEmpty()
            activity.posterAdapter?.notifyDataSetChanged()
            if (page <= 0) {
                activity.binding.recyclerView.startLayoutAnimation()
            }
        }
    }
}
