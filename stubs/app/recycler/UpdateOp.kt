// Stands in for RecyclerView's package-private AdapterHelper.UpdateOp: one adapter change (cmd 1 add,
// 2 remove, 4 update, 8 move) from positionStart over itemCount items.
package app.recycler

class UpdateOp(@JvmField val cmd: Int, @JvmField val positionStart: Int, @JvmField val itemCount: Int)
