package pickers

import models.FileItem

/** A tap on a picker row, by [kind]; 2: the file picker opens the folder or picks the file. */
class PickerClickHandler(@JvmField val picker: FilePickerDialog, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // The item must be a FileItem; kind is not read here.
        picker.onItemClick(item as FileItem)
        return Unit
    }
}
