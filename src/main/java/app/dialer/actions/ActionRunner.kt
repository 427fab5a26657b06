/*
 * Dispatches on an integer kind to one of twenty-one numbered routines or a fallback, and each
 * routine casts the single payload to the type it needs, so a mismatched kind and payload fails
 * with a ClassCastException. Most routines act on their payload and return Unit, while kinds 3, 5,
 * 7 and 15 return a value instead. Several routines do slow work on the calling thread, such as
 * file reads, blocking image loads and directory listings. They then hand their results back
 * through runOnUiThread, a posted view action or a list callback, so the caller decides which
 * thread invoke runs on.
 */
package app.dialer.actions

import org.priroto.phone.activities.SimpleActivity as StorageActivity
import org.priroto.phone.activities.handleSafAccess

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.media.session.getLongValue
import android.support.v4.media.session.getStringValue
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import app.function.types.Action

import org.priroto.phone.activities.SimpleActivity as BaseActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SvgParts
import com.google.android.gms.internal.measurement.getFilenameFromPath
import com.google.gson.Gson
import com.rendanex.model.Bg
import com.rendanex.model.BgWrapper
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.calller.CallSpeakerActivity
import com.rendanex.ui.calller.ContactSpeakActivity
import com.rendanex.ui.poster.CallPosterListActivity

import dialogs.PermissionDialog
import dialogs.PermissionResultCallback

import files.FileListCallback
import pickers.FilePickerDialog as FileListRefresher
import pickers.FilePickerDialog as FileLister

import helpers.CallServiceHelper
import app.call.ActionRunner as SafAccessCallback

import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder

import dialer.keypad.ImageKeypadFragment
import dialer.keypad.KeypadConfig

import app.magazine.MagazingFragment

import models.FileItem

import org.priroto.commons.activities.ManageBlockedNumbersActivity
import org.priroto.commons.views.Breadcrumbs
import org.priroto.commons.views.LineColorPicker
import org.priroto.phone.activities.DialerActivity
import org.priroto.phone.activities.SettingsActivity
import org.priroto.phone.fragments.FavoritesFragment
import org.priroto.phone.services.CallService

import progress.ProgressController

import app.provider.ValueProvider

import androidx.savedstate.SavedStateRegistryOwner as StateRegistryOwner

import selection.SelectionState

import app.storage.StorageHelpers as StorageHelper

import theme.ThemeAttrResolver

import org.priroto.commons.views.MySearchMenu as ToolbarSearchHost

import telecom.TelecomUtils

import views.ViewPostAction

/**
 * Runs one of several small actions on [payload], selected by [kind].
 */
class ActionRunner(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Action, () -> Any? {
    /**
     * The when reaches its else branch for any kind outside 0 to 20, including negatives, and
     * treats it as the permission-dialog case.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Only a DialerActivity is finished; any other BaseActivity payload passes the
                // cast and is left untouched.
                val activity = payload as BaseActivity
                if (activity is DialerActivity) {
                    activity.finish()
                }
                return Unit
            }
            1 -> {
                (payload as FavoritesFragment).refreshItems(null)
                return Unit
            }
            2 -> {
                val magazingFragment = payload as MagazingFragment
                // If the fragment has no cacheHelper, the list stays null, and null is what
                // reaches the UI-thread runnable.
                val list = magazingFragment.cacheHelper?.let {
                    val makeFile = File(it.getCacheFolder(), "magazing.json")
                    // A missing or zero-length cache file yields an empty list without any
                    // parsing.
                    if (makeFile.exists() && makeFile.length() > 0) {
                        val readFile = ThemeAttrResolver.readFileText(makeFile)
                        Log.d("ResLoader", "bgList: $readFile")
                        // A file that has bytes but reads back as null or empty text is deleted,
                        // and an empty list is used.
                        if (readFile?.isNotEmpty() == true) {
                            // Gson maps the JSON onto BgWrapper, and the result is that wrapper's
                            // list field.
                            Gson().fromJson(
                                readFile,
                                BgWrapper::class.java
                            ).list
                        } else {
                            makeFile.delete()
                            ArrayList<Bg>()
                        }
                    } else {
                        ArrayList<Bg>()
                    }
                }
                // Reading and parsing happen on the calling thread; only the hand-off to
                // ActionRunnable with code 4 runs on the UI thread, and it is skipped when the
                // fragment has no activity.
                magazingFragment.activity?.runOnUiThread(ActionRunnable(magazingFragment, 4, list))
                return Unit
            }
            3 -> {
                // Each invoke with this kind builds and returns a new CallServiceHelper around the
                // service.
                return CallServiceHelper(
                    payload as CallService
                )
            }
            4 -> {
                val appContext = payload as StorageActivity
                // The picker result comes back to the activity under request code 1001.
                val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                try {
                    appContext.startActivityForResult(intent, 1001)
                } catch (e: Exception) {
                    intent.type = "*/*"
                    try {
                        appContext.startActivityForResult(intent, 1001)
                    } catch (notFound: ActivityNotFoundException) {
                        TelecomUtils.showToast(
                            appContext,
                            R.string.system_service_disabled, Toast.LENGTH_LONG)
                    } catch (other: Exception) {
                        TelecomUtils.showToast(
                            appContext,
                            R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
                    }
                }
                // Launch failures are reported by toast rather than thrown, so this case returns
                // Unit either way.
                return Unit
            }
            5 -> {
                return TelecomUtils.prefs(payload as ManageBlockedNumbersActivity)
            }
            6 -> {
                val callSpeakerActivity2 = payload as CallSpeakerActivity
                // Launchers are registered lazily on first use; if registration still leaves
                // settingsLauncher null, nothing is launched.
                if (callSpeakerActivity2.settingsLauncher == null) {
                    callSpeakerActivity2.registerLaunchers()
                }
                val launcher = callSpeakerActivity2
                    .settingsLauncher
                if (launcher != null) {
                    launcher
                        .launch(
                            Intent(
                                callSpeakerActivity2,
                                ContactSpeakActivity::class.java
                            )
                        )
                }
                return Unit
            }
            7 -> {
                return (payload as ViewModelStoreOwner).savedStateHandlesVM
            }
            8 -> {
                val that = payload as ImageKeypadFragment
                // The early return happens before any loading when the fragment is detached, since
                // requireActivity would otherwise throw.
                if (!that.isAdded ||
                    that.activity == null) {
                    return Unit
                }
                val hostActivity = that.requireActivity()
                // The map is attached to config before it is filled, so every drawable added below
                // ends up in the config.
                val linkedHashMap = LinkedHashMap<String, Drawable>()
                val config = KeypadConfig()
                config.textColor = Color.BLACK
                config.keyCapMap = linkedHashMap
                // Key "0" starts with the bundled default keycap, and a 0.png in the style folder
                // later replaces it. submit().get() blocks the calling thread until Glide has
                // decoded the image, with disk and memory caches bypassed so a changed file is
                // read afresh.
                linkedHashMap["0"] = Glide.with(hostActivity).asDrawable()
                    .load(R.drawable.default_keycap)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .submit()
                    .get()
                // Custom assets are read only when stylePath is set, exists and lists at least one
                // file; otherwise the config keeps black text and the default keycap.
                if (that.stylePath != null && that.stylePath!!.exists() &&
                    that.stylePath?.listFiles()?.isNotEmpty() == true
                ) {
                    val file = that.stylePath
                    val file2 = File(file, "config.svg")
                    if (file2.exists() && file2.length() > 0) {
                        // The children of the SVG element with id "colors" supply named colours,
                        // and only their fill and fill opacity are used.
                        val svg = SVG.getFromInputStream(FileInputStream(file2))
                        val map2 = LinkedHashMap<String?, Int>()
                        val style = SvgParts.elementById(svg, "colors")
                        if (style != null) {
                            for (styleRule in SvgParts.children(style)) {
                                val element = styleRule!!
                                // The base style's fill wins over the element's own style
                                val baseStyle = SvgParts.baseStyle(element)
                                val baseFill = SvgParts.fillColour(baseStyle)
                                if (baseFill != null) {
                                    // Opacity replaces the alpha and keeps the RGB. For example,
                                    // fill 0xFF3366 with opacity 0.5 gives alpha (0.5 *
                                    // 255).toInt() = 127, which is 0x7F3366.
                                    var parseColor: Int = baseFill
                                    val opacity = SvgParts.fillOpacity(baseStyle)
                                    if (opacity != null) {
                                        parseColor = Color.argb(
                                            (opacity * 255.0f).toInt(),
                                            Color.red(parseColor), Color.green(parseColor),
                                            Color.blue(parseColor)
                                        )
                                    }
                                    // Keys are the element ids, and a later child with the same id
                                    // overwrites an earlier one.
                                    map2[SvgParts.id(element)] = parseColor
                                    continue
                                }
                                // This is reached only when the base style has no fill; a child
                                // with no fill in either style adds nothing to the map.
                                val ownStyle = SvgParts.style(element)
                                val fill = SvgParts.fillColour(ownStyle)
                                if (fill != null) {
                                    var parseColor: Int = fill
                                    val opacity = SvgParts.fillOpacity(ownStyle)
                                    if (opacity != null) {
                                        parseColor = Color.argb(
                                            (opacity * 255.0f).toInt(),
                                            Color.red(parseColor), Color.green(parseColor),
                                            Color.blue(parseColor)
                                        )
                                    }
                                    map2[SvgParts.id(element)] = parseColor
                                }
                            }
                        }
                        // Only the entry with id "text" is read; without it, the text colour stays
                        // black.
                        val textColor = map2["text"]
                        config.textColor = textColor ?: config.textColor
                    }
                    var i = 0
                    // Digits 0 to 9 come from files 0.png through 9.png. A missing file leaves
                    // that key absent, except "0", which keeps the default keycap.
                    while (i < 10) {
                        val file3 = that.stylePath
                        val file4 = File(file3, "$i.png")
                        Log.d(
                            "ThemeLoader",
                            "forPinView: " + file4.exists()
                                .toString() + "- " + file4.path
                        )
                        if (file4.exists()) {
                            val drawable2 = Glide.with(hostActivity).asDrawable()
                                .load(file4)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .submit()
                                .get()
                            linkedHashMap[i.toString()] = drawable2
                        }
                        i++
                    }
                    val file5 = that.stylePath
                    val file6 = File(file5, "hash.png")
                    // hash.png and star.png are stored under their base names, "hash" and "star".
                    // They are decoded directly rather than through Glide, and the decoded
                    // drawable is asserted non-null.
                    if (file6.exists()) {
                        val map = linkedHashMap
                        val key = file6.nameWithoutExtension
                        val createFromPath = Drawable.createFromPath(file6.path)

                        map[key] = createFromPath!!
                    }
                    val file7 = that.stylePath
                    val file8 = File(file7, "star.png")
                    if (file8.exists()) {
                        val map3 = linkedHashMap
                        val key2 = file8.nameWithoutExtension
                        val createFromPath2 = Drawable.createFromPath(file8.path)

                        map3[key2] = createFromPath2!!
                    }
                }
                // The fragment is checked again because the blocking loads above leave time for it
                // to be detached.
                if (!that.isAdded ||
                    that.activity == null) {
                    return Unit
                }
                val fragmentActivity = that.activity
                if (fragmentActivity != null && !fragmentActivity.isFinishing) {
                    val activity2 = that.activity
                    // The finished config reaches the fragment on the UI thread through TaskRunner
                    // with code 24; a finishing activity gets nothing.
                    activity2?.runOnUiThread(TaskRunner(that, 24, config))
                }
                return Unit
            }
            9 -> {
                (payload as SelectionState).select(
                    0
                )
                return Unit
            }
            10 -> {
                (payload as ProgressController).setVisible(
                    false
                )
                return Unit
            }
            11 -> {
                // The picker's current path is listed through one of three routes: a SAF access
                // request, a walk of the OTG document tree, or a plain file listing merged with
                // MediaStore dates.
                val that_ = payload as FileLister
                val listItem = that_.path
                // This callback with code 1 receives the finished FileItem list through apply2 in
                // the OTG and plain-file routes.
                val weakReference = FileListCallback(
                    that_,
                    1
                )
                val appContext = that_.activity
                // When the path needs SAF access, listing is deferred, and the access callback is
                // given the path and this list callback.
                if (StorageHelper.needsSafAccess(appContext, listItem)) {
                    appContext.handleSafAccess(listItem, SafAccessCallback(that_, listItem, weakReference, 5))
                } else if (StorageHelper.isPathOnOtg(appContext, listItem)) {
                    val showHidden = that_.showHidden
                    val fastDocumentFile = ArrayList<FileItem>()
                    val treeUri = TelecomUtils.prefs(appContext).otgTreeUri
                    // If the stored tree URI cannot be opened, the error is shown, the stored OTG
                    // real path, OTG path and partition are cleared, and an empty list is
                    // delivered.
                    val safFileItem: DocumentFile? = try {
                        DocumentFile.fromTreeUri(appContext.applicationContext, Uri.parse(treeUri))
                    } catch (e: Exception) {
                        TelecomUtils.showError(appContext, e)
                        TelecomUtils.prefs(appContext).preferences.edit().putString("otg_real_path_2", "")
                            .apply()
                        TelecomUtils.prefs(appContext).otgPath = ""
                        TelecomUtils.prefs(appContext).otgPartition = ""
                        null
                    }
                    if (safFileItem != null) {
                        var current: DocumentFile = safFileItem
                        // Splitting "/a/b/" on "/" and dropping trailing empty parts gives ["",
                        // "a", "b"]. Empty parts are skipped, each other part descends into the
                        // matching child, and a missing child leaves the walk at the current
                        // folder.
                        val pathParts = listItem.split("/").dropLastWhile { it.isEmpty() }
                        for (part in pathParts) {
                            // When the path is the OTG root itself, the walk stops at once and the
                            // tree root is listed.
                            if (listItem == TelecomUtils.getOtgPath(appContext)) {
                                break
                            }
                            if (part != "" && part != "") {
                                val child = current.findFile(part)
                                if (child != null) {
                                    current = child
                                }
                            }
                        }
                        val existingFiles = current.listFiles().filter { it.exists() }
                        // basePath is the URI prefix up to the partition. Cutting that many
                        // characters off each child's URI leaves an encoded remainder, which is
                        // URL-decoded and appended to the OTG path to rebuild a file path.
                        val basePath = TelecomUtils.prefs(appContext).otgTreeUri + "/document/" +
                            TelecomUtils.prefs(appContext).otgPartition + ""
                        for (documentFile in existingFiles) {
                            val name = documentFile.name
                            // Nameless documents are dropped, and so are dot-names unless hidden
                            // files are shown.
                            if (name == null || !showHidden && name.startsWith(".")) {
                                continue
                            }
                            val isDirectory = documentFile.isDirectory
                            val relativePath = documentFile.uri.toString().substring(basePath.length)
                            val decodedPath = TelecomUtils.getOtgPath(appContext) + "/" +
                                URLDecoder.decode(relativePath, "UTF-8")
                            val size = if (isDirectory) 0L else documentFile.length()
                            // A directory's size is reported as 0, and its child count here
                            // includes hidden children, unlike the plain-file route.
                            val childrenCount = if (isDirectory) documentFile.listFiles().size else 0
                            val lastModified = documentFile.lastModified()
                            fastDocumentFile.add(
                                FileItem(decodedPath, name, isDirectory, childrenCount, size, lastModified)
                            )
                        }
                        // Returning here keeps the empty-list delivery below for the case where
                        // the tree could not be opened.
                        weakReference.apply2(fastDocumentFile)
                        return Unit
                    }
                    weakReference.apply2(fastDocumentFile)
                } else {
                    // The map holds each direct child's full path and its modification time in
                    // milliseconds, as reported by MediaStore.
                    val hashMap = HashMap<String, Long>()
                    val arrayOf = arrayOf("_display_name", "date_modified")
                    val uri = MediaStore.Files.getContentUri("external")
                    // The first LIKE pattern matches anything under the folder, and the second
                    // excludes anything one level deeper. With path /sdcard/DCIM,
                    // /sdcard/DCIM/a.jpg is kept and /sdcard/DCIM/x/b.jpg is dropped, and rows
                    // with no mime type are left out.
                    val arrayOf2 = arrayOf(
                        String.format("%s/%%", listItem),
                        String.format("%s/%%/%%", listItem)
                    )
                    try {
                        appContext.contentResolver.query(
                            uri, arrayOf,
                            "_data LIKE ? AND _data NOT LIKE ? AND mime_type IS NOT NULL", arrayOf2,
                            null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                do {
                                    try {
                                        // date_modified is in seconds, so 5 becomes 5000 ms. A
                                        // zero date is not stored, and a row that fails to read is
                                        // skipped while the loop goes on.
                                        val date = cursor.getLongValue("date_modified") * 1000
                                        if (date != 0L) {
                                            val displayName = cursor.getStringValue("_display_name")
                                            hashMap["$listItem/$displayName"] = date
                                        }
                                    } catch (e: Exception) {
                                    }
                                } while (cursor.moveToNext())
                            }
                        }
                    } catch (e: Exception) {
                    }
                    val fastDocumentFile = ArrayList<FileItem>()
                    // listFiles returns null for a non-directory or unreadable path, and in that
                    // case an empty list is delivered.
                    val listedFiles = File(listItem).listFiles()
                    val children: List<File>? = if (listedFiles != null) {
                        listedFiles.toList()
                    } else {
                        null
                    }
                    if (children == null) {
                        weakReference.apply2(fastDocumentFile)
                    } else {
                        for (file9 in children) {
                            if (!that_.showHidden) {
                                val name = file9.name
                                if (name.startsWith('.')) {
                                    continue
                                }
                            }
                            val absolutePath = file9.absolutePath
                            val fileName = absolutePath.getFilenameFromPath()
                            val length = file9.length()
                            // Removing the entry means each MediaStore date is matched at most
                            // once; a path with no entry gets date 0.
                            var date = hashMap.remove(absolutePath)
                            // Entries found in the media store are regular files
                            val isDirectory = if (date != null) {
                                false
                            } else {
                                file9.isDirectory
                            }
                            if (date == null) {
                                date = 0L
                            }
                            val childrenCount: Int
                            if (isDirectory) {
                                val showHidden = that_.showHidden
                                val path = file9.path
                                // For a subdirectory, the child count goes through SAF when the
                                // subpath needs it, and is 0 when no document URI can be built.
                                // Otherwise its direct children are counted, leaving out dot-names
                                // when hidden files are not shown.
                                if (StorageHelper.needsSafAccess(appContext, path)) {
                                    val path1 = file9.path
                                    val uri2 = Uri.parse(StorageHelper.createSafDocumentUri(appContext, path1))
                                    if (uri2 != Uri.EMPTY) {
                                        val permissionUri = StorageHelper.getSafDocumentId(appContext, path1)
                                        childrenCount = StorageHelper.getSafChildrenCount(
                                            appContext,
                                            StorageHelper.getSafTreeUri(appContext, path1),
                                            uri2,
                                            permissionUri,
                                            showHidden
                                        )
                                    } else {
                                        childrenCount = 0
                                    }
                                } else {
                                    // A null listing counts as 0 children.
                                    val folderFiles = file9.listFiles()
                                    if (folderFiles != null) {
                                        val visibleFiles = ArrayList<File>()
                                        for (file11 in folderFiles) {
                                            if (!showHidden) {
                                                val name = file11.name
                                                if (name.startsWith('.')) {
                                                    continue
                                                }
                                            }
                                            visibleFiles.add(file11)
                                        }
                                        childrenCount = visibleFiles.size
                                    } else {
                                        childrenCount = 0
                                    }
                                }
                            } else {
                                childrenCount = 0
                            }
                            fastDocumentFile.add(
                                FileItem(absolutePath, fileName, isDirectory, childrenCount, length, date)
                            )
                        }
                        weakReference.apply2(fastDocumentFile)
                    }
                }
                return Unit
            }
            12 -> {
                (payload as FileListRefresher).refresh()
                return Unit
            }
            13 -> {
                (payload as CallPosterListActivity).loadContacts()
                return Unit
            }
            14 -> {
                val text = payload as AppCompatEditText
                // This puts the cursor after the last character; for example, text "abc" gives
                // selection 3.
                text.setSelection(text.text.toString()
                    .length)
                return Unit
            }
            15 -> {
                // Whatever the provider returns, null included, is passed back unchanged.
                return (payload as ValueProvider).provide()
            }
            16 -> {
                // The payload must be a SavedStateRegistryOwner, which is also a LifecycleOwner,
                // and a Recreator wrapping it is added as a lifecycle observer.
                val owner: LifecycleOwner = payload as StateRegistryOwner
                owner.lifecycle
                    .addObserver(
                        Recreator(
                            owner as StateRegistryOwner
                        )
                    )
                return Unit
            }
            17 -> {
                val breadcrumbs = payload as Breadcrumbs
                // This records the left edge of the first breadcrumb item, or 0 when the layout
                // has no children.
                breadcrumbs.itemsStartX = if (breadcrumbs.itemsLayout.getChildCount() > 0) {
                    breadcrumbs
                        .itemsLayout.getChildAt(0).left
                } else {
                    0
                }
                return Unit
            }
            18 -> {
                val lineColorPicker = payload as LineColorPicker
                // pickerWidth is taken from the current width only while it is still 0, so a width
                // of 0 read before layout is tried again on the next run.
                if (lineColorPicker.pickerWidth == 0) {
                    lineColorPicker.pickerWidth = lineColorPicker.getWidth()
                }
                // wasInit makes the swatches get built only once; later runs only retry the width.
                if (lineColorPicker.wasInit) {
                    return Unit
                }
                lineColorPicker.wasInit = true
                lineColorPicker.removeAllViews()
                val from = LayoutInflater.from(lineColorPicker.context)
                val inflater = from
                for (i in lineColorPicker.colors) {
                    // Each colour entry is converted to an Int and becomes the background of one
                    // inflated empty_image_view, in list order.
                    val intValue2 = i.toInt()
                    val answer = `inflater`
                        .inflate(
                            R.layout.empty_image_view, lineColorPicker,
                            false
                        )
                    val img = answer
                    img.setBackgroundColor(
                        intValue2
                    )
                    lineColorPicker.addView(img)
                }
                // The swatch at lastColorIndex gets zero top and bottom margins; getChildAt
                // returns null for an out-of-range index, and then nothing changes.
                val childAt =
                    lineColorPicker.getChildAt(lineColorPicker.lastColorIndex)
                if (childAt != null) {
                    val layoutParams = childAt.getLayoutParams()
                    val params = layoutParams as LinearLayout.LayoutParams
                    params.topMargin = 0
                    params.bottomMargin = 0
                    childAt.requestLayout()
                }
                return Unit
            }
            19 -> {
                val toolbarHost = payload as ToolbarSearchHost
                val rootView =
                    toolbarHost
                val searchIcon =
                    rootView.findViewById<View>(
                        R.id.top_toolbar_search_icon
                    ) as ImageView
                // The icon change with ic_cross_vector and code 3 is posted to the icon's message
                // queue rather than run now.
                searchIcon.post(
                    ViewPostAction(searchIcon,
                        R.drawable.ic_cross_vector, 3)
                )
                return Unit
            }
            20 -> {
                val settingsActivity = payload as SettingsActivity
                TelecomUtils.showToast(
                    settingsActivity, R.string.importing_successful,
                    Toast.LENGTH_SHORT)
                return Unit
            }
            else -> {
                val dialogFragment = payload as PermissionDialog
                // The dialog's activity is asked to handle code 6, and the result is routed back
                // to the dialog through PermissionResultCallback with code 0.
                dialogFragment.activity.handlePermission(
                    6,
                    PermissionResultCallback(
                        dialogFragment,
                        0
                    )
                )
                return Unit
            }
        }
    }
}
