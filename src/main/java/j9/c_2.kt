package j9

/** The theme's dimensions: paddings and icon sizes (ThemeDimensions.localDimensions holds them). */
class c_2(@JvmField val padding: b_2, @JvmField val icon: a_2)
