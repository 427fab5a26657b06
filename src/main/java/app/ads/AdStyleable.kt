package app.ads

import com.rendanex.myphotodialer.dialcolor.R

/**
 * The XML attributes of the ad views: 0 the ad tag, 1 the banner type.
 */
object AdStyleable {
    /**
     * Index order follows the declare-styleable: 0 is the ad tag and 1 is the banner type.
     */
    @JvmField
    val attrs: IntArray = R.styleable.AdStyleable
}
