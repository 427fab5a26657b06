/*
 * Holds one shared OtherProvider: init creates it on the first call, instance returns it and needs
 * init to have run first, and release clears it.
 */
package com.rendanex.ad.other

import android.content.Context

class OtherFactory {
    companion object {

        private var instance: IOtherProvider? = null
        fun init(context: Context): IOtherProvider {
            if (instance == null) {
                instance = OtherProvider(context)
            }

            return instance!!
        }

        fun instance(): IOtherProvider {
            return instance!!
        }

        fun release() {
            instance = null
        }
    }
}
