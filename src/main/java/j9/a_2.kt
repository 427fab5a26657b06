package j9

/** The theme's icon sizes, in dp. */
class a_2(
    @JvmField val small: Int,
    @JvmField val medium: Int,
    @JvmField val large: Int,
    @JvmField val extraLarge: Int,
    @JvmField val extraExtraLarge: Int
)
