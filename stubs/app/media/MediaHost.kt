// Stands in for a shrunk library's holder of a media resource (the owner that releases it).
package app.media

class MediaHost(@JvmField val owner: Owner) {
    interface Owner {
        fun release()
    }
}
