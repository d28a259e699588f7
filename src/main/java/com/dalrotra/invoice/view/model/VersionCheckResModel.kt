/*
 * Gson fills these classes from the version check answer by field name. Every value arrives as a
 * nullable string, including the ad counts and switches.
 */
package com.dalrotra.invoice.view.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of versionCheckAPI: success is "1" when data holds the app's settings.
 */
class VersionCheckResModel {
    var success: String? = null
    var data: List<VersionData> = ArrayList()

    class VersionData {
        var current_version: String? = null
        var update_text: String? = null
        // Gson reads the JSON key is_force_update into the private forceUpdate field, and callers
        // read it through is_force_update() below.
        @SerializedName("is_force_update")
        private var forceUpdate: String? = null
        var banner_ad: String? = null
        var full_screen_ad: String? = null
        var appopen_ad_count: String? = null
        var fullscreen_ad_count: String? = null
        var native_ad_count: String? = null

        fun is_force_update(): String? = forceUpdate
    }
}
