package b2

import theme.ThemeDimensions

/** Default values of the theme's composition locals, by [kind]: 2 the default dimensions. */
class f_2(@JvmField val kind: Int) : () -> Any? {
    /**
     * Only kind 2 has a default value; any other kind throws when invoked.
     */
    override fun invoke(): Any? = when (kind) {
        2 -> ThemeDimensions.defaultDimensions
        else -> throw IllegalStateException("no default for kind $kind")
    }
}
