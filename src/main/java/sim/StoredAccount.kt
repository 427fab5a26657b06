package sim

/** A phone account remembered for a number: the component of its connection service and its id. */
class StoredAccount(
    @JvmField val packageName: String,
    @JvmField val className: String,
    @JvmField val id: String,
)
