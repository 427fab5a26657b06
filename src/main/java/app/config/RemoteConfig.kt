package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's reader of remote settings (the dialerv2_* and dialercolor_* keys): each value comes from
 * Firebase Remote Config.
 */
class RemoteConfig private constructor() {

    /**
     * Each getter asks the Firebase instance anew, so it sees whatever values are active at that
     * moment.
     */
    fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

    fun getLong(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)

    /** A remote on/off flag (such as dialerv2_enable_magazing_ad); off unless set. */
    fun isEnabled(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    companion object {
        // Made once, eagerly. getInstance and instance return this same object.
        private val INSTANCE = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = INSTANCE

        @JvmStatic
        fun instance(): RemoteConfig = INSTANCE
    }
}
