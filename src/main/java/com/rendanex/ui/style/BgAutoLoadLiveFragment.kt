package com.rendanex.ui.style

/**
 * A live background that does not load the dialer style from Config: it shows only what its host
 * passes to postLoadStyle (the call screen, the magazine detail).
 */
open class BgAutoLoadLiveFragment : BgLiveFragment()
