package extensions

import audio.AudioRoute

/** Orders the audio route chooser; kind 17 lists the routes in AudioRoute's own order. */
class AudioRouteComparator(val kind: Int) : Comparator<AudioRoute> {
    override fun compare(a: AudioRoute, b: AudioRoute): Int = a.ordinal.compareTo(b.ordinal)
}
