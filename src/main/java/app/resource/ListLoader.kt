/*
 * Runs one of six loads chosen by `type` and pushes the result into the screen held in `task`. The
 * loads are: alert style categories from a cached JSON file, background lists, answer button image
 * pairs, phone contacts, keypad categories from a CSV header, and keypad images for one category.
 * doInBackground builds the list. onPostExecute, switching on the same `type`, checks that the
 * screen is still alive, copies the list into it and refreshes its adapter. The caller must pair
 * each type with the matching `task` object, because every branch casts `task` without checking
 * and a mismatch throws ClassCastException.
 */
package app.resource

import app.background.BackgroundListFragment
import app.background.BackgroundListListener
import app.base2.BaseActivity
import g0.g_2 as CallbackDispatcher
import app.click.handlers.SortComparator
import app.contact.holder.ContactPickerBase as ContactListActivity
import app.keypad.list.KeypadListFragment
import app.keypad.list.KeypadListHost
import app.keypad.pager.KeypadPagerAdapter
import app.resources.ResourceLoader
import app.base.BaseSuspendTask
import theme.ThemeAttrResolver as FileUtils
import android.database.Cursor
import android.provider.ContactsContract
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rendanex.model.AlertStyleCat
import com.rendanex.model.AlertStyleCatWrapper
import com.rendanex.model.AnswerButton
import com.rendanex.model.Bg
import com.rendanex.model.BgWrapper
import com.rendanex.model.Contact
import com.rendanex.model.ImageBgCat
import com.rendanex.model.ImageKeyPad
import com.rendanex.model.ImageKeyPadCat
import com.rendanex.ui.alert.CallAlertActivity
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.callui.aswer.AnswerButtonActivity
import com.rendanex.ui.keypad.image.ImageKeypadListActivity
import ui.binding.ButtonListBinding
import ui.binding.DualListBinding
import ui.binding.FabListBinding
import ui.binding.ImageKeypadBinding
import ui.binding.RecyclerScreenBinding
import com.opencsv.CSVReader
import java.io.File

class ListLoader : BaseSuspendTask {
    /**
     * Codes: 0 alert categories, 1 backgrounds, 2 answer buttons, 3 contacts, 4 keypad categories,
     * any other value keypad images of one category.
     */
    val type: Int
    /**
     * The activity or fragment the load reads from and writes back to. Each branch casts it to its
     * own type.
     */
    val task: Any?

    constructor(type: Int, task: Any?) : super(null) {
        this.type = type
        this.task = task
    }

    /**
     * Suits the branches whose target is an activity (0, 2, 3 and 4). Fragment-based loads need
     * the other constructor.
     */
    constructor(activity: BaseActivity<*>?, type: Int) : super("") {
        this.type = type
        task = activity
    }

    override fun doInBackground(o: Any?): Any? {
        // Stays null only in branch 1 when the fragment has no listener. onPostExecute then skips
        // the update.
        var result: Any? = null
        when (this.type) {
            // alert style categories
            0 -> {
                val cacheManager = (task as CallAlertActivity).cacheManager!!
                var styleCatList: MutableList<AlertStyleCat> = java.util.ArrayList()
                val floatingLayoutCat =
                    File(cacheManager.getCacheFolder(), "floating_alert_bg_cat.json")
                // A missing or zero-length cache file yields an empty list rather than null.
                if (floatingLayoutCat.exists() && floatingLayoutCat.length() > 0L) {
                    val json = FileUtils.readText(floatingLayoutCat)
                    if (json != null && json.length != 0) {
                        val folders = ResourceLoader.getAdaptiveFolderNames()
                        val wrapper = com.google.gson.Gson().fromJson(
                            json, AlertStyleCatWrapper::class.java
                        ) as AlertStyleCatWrapper
                        // The sort is skipped for zero or one item. Otherwise the order comes from
                        // the comparator built with the adaptive folder names.
                        if (wrapper.list.size > 1) {
                            wrapper.list.sortWith(SortComparator(3, folders))
                        }
                        styleCatList = wrapper.list
                    }
                }
                result = styleCatList
            }

            // backgrounds of the fragment's type, a random category is picked when none is set
            1 -> {
                val layoutFragment = task as BackgroundListFragment
                // For filter type 1 with no category, one is drawn at random from the loaded
                // categories; none is picked if that list is empty.
                if (layoutFragment.filterType == 1) {
                    val currentCategory = layoutFragment.filterCategory
                    if (currentCategory == null || currentCategory.isEmpty()) {
                        val host = layoutFragment.listener as BackgroundListListener?
                        val randomCat: ImageBgCat? = if (host != null)
                            (host as BackgroundListActivity).getBgLoader().loadBgCats().randomOrNull()
                        else null
                        // If no categories were loaded, randomOrNull gives null, so the category
                        // stays null and the filter below returns the full list.
                        layoutFragment.filterCategory = randomCat?.name
                    }
                }

                // Looked up again because the block above runs only for filter type 1.
                val host = layoutFragment.listener as BackgroundListListener?
                if (host != null) {
                    val loader = (host as BackgroundListActivity).getBgLoader()
                    val type = layoutFragment.filterType
                    val category = layoutFragment.filterCategory
                    Log.d("ResLoader", "bgList: $category")
                    // The loader picks the JSON file by filter type, so each type reads its own
                    // list.
                    val json: File = loader.getBgJsonFile(type)
                    if (json.exists() && json.length() > 0L) {
                        val jsonDecodeString: String? = FileUtils.readText(json)
                        Log.d("ResLoader", "bgList: $jsonDecodeString")
                        if (jsonDecodeString != null && !jsonDecodeString.isEmpty()) {
                            val wrapper = com.google.gson.Gson().fromJson(
                                jsonDecodeString, BgWrapper::class.java
                            ) as BgWrapper
                            // Matching is a case-sensitive substring test on path(). For example,
                            // category "Love" keeps a path containing "/Love/" but not one
                            // containing "/love/".
                            if (type == 1 && (category != null) && !category.isEmpty()) {
                                result = wrapper.list.filter { it.path().contains(category, false) }
                                    .toMutableList()
                            } else {
                                result = wrapper.list
                            }
                        } else {
                            // A file that exists but reads as null or empty is removed, and an
                            // empty list is returned.
                            json.delete()
                            result = ArrayList<Bg>()
                        }
                    } else {
                        result = ArrayList<Bg>()
                    }
                }
            }

            // answer buttons: every "a*.png" needs a matching "d*.png"
            2 -> {
                // A directory that does not exist, or one listFiles cannot read, gives an empty
                // list.
                val folder = (task as AnswerButtonActivity).resourceManager.getButtonDir()
                val answerButtons = ArrayList<AnswerButton>()
                if (folder.exists()) {
                    val files = folder.listFiles()
                    if (files != null) {
                        for (file in files) {
                            // Both tests are case-sensitive, so "A1.png" or "a1.PNG" is ignored.
                            if (file.name.endsWith(".png", false) && file.name.startsWith("a", false)) {
                                // Builds the pressed-state name, e.g. "a1.png" → "d1.png". replace
                                // changes every "a" in the name, not just the first.
                                val pressedFile = File(folder, file.name.replace("a", "d", false))
                                if (pressedFile.exists()) {
                                    // Only complete pairs are kept. A normal image with no pressed
                                    // twin is dropped.
                                    answerButtons.add(AnswerButton(0, file.path, pressedFile.path))
                                }
                            }
                        }
                    }
                }
                result = answerButtons
            }

            // phone contacts
            3 -> {
                val contactActivity = task as ContactListActivity
                val helper = contactActivity.controller!!
                val contacts = ArrayList<Contact>()
                // The Phone table has one row per phone number, so a contact with two numbers
                // appears twice in the list.
                val projection = arrayOf("contact_id", "display_name")
                val cursor: Cursor? = helper.owner.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection,
                    null,
                    null,
                    "display_name"
                )
                // A null cursor or zero rows gives an empty list.
                if (cursor != null && cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex("display_name")
                    val idIndex = cursor.getColumnIndex("contact_id")
                    do {
                        val name = cursor.getString(nameIndex)
                        val id = cursor.getLong(idIndex)
                        val contact = Contact()
                        contact.contactId = id
                        contact.name = name
                        contacts.add(contact)
                    } while (cursor.moveToNext())
                }
                // Closes the cursor whether or not it had rows.
                cursor?.close()
                // The activity receives the list here as well as through onPostExecute.
                contactActivity.showContacts(contacts)
                result = contacts
            }

            // keypad categories from the csv header
            4 -> {
                val list = ArrayList<ImageKeyPadCat>()
                val loader = (task as ImageKeypadListActivity).presenter!!
                val dataFolder = File(loader.getResDir(), "data")
                // The folder is created even though this branch only reads from it.
                if (!dataFolder.exists()) dataFolder.mkdirs()
                val csvFile = File(dataFolder, "keypad.csv")
                // The local CSV is used only when it has content. Otherwise the relative path
                // "data/keypad.csv" is passed to the same opener.
                val reader: CSVReader? = if (csvFile.exists() && csvFile.length() > 0L) {
                    loader.openCsvReader(csvFile.path)
                } else {
                    loader.openCsvReader("data/keypad.csv")
                }
                if (reader != null) {
                    try {
                        // Only the first row is read. Each header cell becomes one category, e.g.
                        // a header "New,Love" gives two categories.
                        val categories = reader.readNext()
                        if (categories != null) {
                            for (category: String? in categories) {
                                // A null header cell throws here. The catch below keeps the
                                // categories added before it.
                                val imageKeyPadCat = ImageKeyPadCat(category!!)
                                list.add(imageKeyPadCat)
                            }
                        }
                    } catch (e: Exception) {
                        // On any error the list built so far is returned.
                        Log.d("ResLoader", "keyPadCategoryList: err", e)
                    }
                }
                result = list
            }

            // keypad images of one category; missing local files fall back to remote thumbs
            else -> {
                val layoutFragment = task as KeypadListFragment
                val listener = layoutFragment.listener!!
                val activity = (listener as KeypadListHost) as ImageKeypadListActivity
                // If there is no presenter, a fresh ResourceLoader with the activity as context
                // serves only this load.
                var loader = activity.presenter
                if (loader == null) {
                    loader = ResourceLoader()
                    loader.context = activity
                }
                // A fragment with no category reads the "New" column.
                val category = layoutFragment.mCategory ?: "New"
                val dataFolder = File(loader.getResDir(), "data")
                if (!dataFolder.exists()) dataFolder.mkdirs()
                val csvFile = File(dataFolder, "keypad.csv")
                // As in the category load, an empty local csv falls back to the bundled one.
                val reader: CSVReader? = if (csvFile.exists() && csvFile.length() > 0L) {
                    loader.openCsvReader(csvFile.path)
                } else {
                    loader.openCsvReader("data/keypad.csv")
                }
                val items = ArrayList<ImageKeyPad>()
                try {
                    val keyPadFolder = File(loader.getResDir(), "keypad")
                    // The column index comes from the header row. It is -1 if the category is
                    // absent, and null if there is no reader or no header.
                    val index: Int? = reader?.readNext()?.indexOf(category)
                    // If the category is missing, no rows are read and the empty list is returned
                    // through result.
                    if (index != null && index > -1 && reader != null) {
                        for (row in reader) {
                            val column = row!!
                            var path: String? = null
                            // Rows shorter than the column are skipped, as are empty cells.
                            if (index in column.indices) path = column[index]

                            if (path != null && path.length > 0) {
                                val imgFile = File(keyPadFolder, path)
                                if (imgFile.exists()) {
                                    items.add(ImageKeyPad(imgFile.path))
                                    // A file already on disk wins, and `continue` skips the remote
                                    // path.
                                    continue
                                }
                                // Otherwise the cell value is appended to a remote thumbnail base,
                                // e.g. cell "k1.png" ends the path with "/thumbs/k1.png".
                                path = "gs://storage-bucket.example/applock_v2/keypad/thumbs/$path"
                                items.add(ImageKeyPad(path))
                            }
                        }
                        reader.close()
                        // This is the only path in this branch that closes the reader.
                        return items
                    }
                } catch (e: Exception) {
                    // An error partway keeps the images already added.
                    Log.d("ResLoader", "keyPadListByCategory:err ", e)
                }
                result = items
            }
        }
        return result
    }

    /**
     * Each branch first checks that its screen is still alive, so a result arriving after the
     * screen has closed is dropped.
     */
    override fun onPostExecute(result: Any?) {
        when (this.type) {
            0 -> {
                val styleCatList: MutableList<AlertStyleCat>? = result as MutableList<AlertStyleCat>?
                val alertActivity = task as CallAlertActivity
                if (!alertActivity.isFinishing && styleCatList != null) CallAlertActivity.onCategoriesLoaded(
                    alertActivity, styleCatList
                )
            }

            1 -> {
                val bgList = result as MutableList<Bg>?
                val fragment = task as BackgroundListFragment
                // A detached fragment, or the null result from a missing listener, leaves the list
                // untouched.
                if (fragment.isAdded && bgList != null) {
                    val items = fragment.items
                    items.clear()
                    items.addAll(bgList)
                    // Filter types 1 and 2 get an extra Bg built from the type at index 0, so 5
                    // loaded items become 6 with that entry first.
                    if ((fragment.filterType == 1) || (fragment.filterType == 2)) {
                        items.add(0, Bg(fragment.filterType))
                    }
                    val binding = fragment.binding as FabListBinding?
                    if (binding != null) {
                        val adapter = binding.list.adapter
                        adapter?.notifyDataSetChanged()
                    }
                    val binding1 = fragment.binding as FabListBinding?
                    if (binding1 != null) {
                        // The list is replayed with its layout animation after the data change.
                        binding1.list.startLayoutAnimation()
                    }
                }
            }

            2 -> {
                val answerButtons = result as MutableList<AnswerButton>?
                val answerButtonActivity = task as AnswerButtonActivity
                // Both checks are needed: an activity can be destroyed without still reporting
                // finishing.
                if (!answerButtonActivity.isFinishing && !answerButtonActivity.isDestroyed) {
                    val objects = answerButtonActivity.items
                    objects.clear()
                    objects.addAll(answerButtons!!)
                    val adapter =
                        (answerButtonActivity.getBinding() as RecyclerScreenBinding).list.adapter
                    adapter?.notifyDataSetChanged()
                    (answerButtonActivity.getBinding() as RecyclerScreenBinding).list.startLayoutAnimation()
                }
            }

            3 -> {
                val items = result as MutableList<Contact>?
                val contactActivity = task as ContactListActivity
                if (!contactActivity.isFinishing) {
                    // The loading state ends even when the result is null.
                    contactActivity.hideLoading()
                    if (items != null) {
                        val list = contactActivity.selectedItems
                        list.clear()
                        list.addAll(items)
                        val binding = contactActivity.binding as ButtonListBinding
                        val adapter = binding.list.adapter
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            4 -> {
                val imageKeyPadCatList: MutableList<ImageKeyPadCat>? =
                    result as MutableList<ImageKeyPadCat>?
                val keypadActivity = task as ImageKeypadListActivity
                if (!keypadActivity.isFinishing) {
                    keypadActivity.hideLoading()
                    if (imageKeyPadCatList != null) {
                        val list = keypadActivity.categories
                        list.clear()
                        list.addAll(imageKeyPadCatList)
                        val binding = keypadActivity.getBinding() as ImageKeypadBinding
                        // A new pager adapter is made on each load and replaces any previous one.
                        val adapter = KeypadPagerAdapter(keypadActivity, 2)
                        adapter.items = list
                        binding.viewPager.setAdapter(adapter)

                        val binding1 = keypadActivity.getBinding() as ImageKeypadBinding
                        val binding2 = keypadActivity.getBinding() as ImageKeypadBinding
                        // Serves as the mediator's tab configuration strategy, which is called
                        // once per page to set up that page's tab.
                        val listener = CallbackDispatcher(4, keypadActivity)
                        val tabLayout: TabLayout = binding1.tabLayout
                        val pager: ViewPager2 = binding2.viewPager

                        // links the tabs with the pager pages: attach() throws when attached twice or
                        // before the pager has its adapter, then registers the page and tab listeners,
                        // fills the tabs and syncs the selected tab with the current page.
                        TabLayoutMediator(tabLayout, pager, listener).attach()
                    }
                }
            }

            else -> {
                val items = result as MutableList<ImageKeyPad>?
                val fragment = task as KeypadListFragment
                // A null binding means the fragment's view is gone, so nothing is updated.
                if (fragment.binding != null && items != null) {
                    val itemList = fragment.items
                    itemList.clear()
                    itemList.addAll(items)
                    val binding = fragment.binding as DualListBinding?
                    if (binding != null) {
                        // Only the second list of the dual layout is refreshed.
                        val adapter = binding.secondList.adapter
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
