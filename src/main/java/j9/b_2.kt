package j9

/** The theme's paddings, in dp. */
class b_2(
    @JvmField val extraSmall: Int,
    @JvmField val small: Int,
    @JvmField val medium: Int,
    @JvmField val large: Int,
    @JvmField val extraLarge: Int
)
