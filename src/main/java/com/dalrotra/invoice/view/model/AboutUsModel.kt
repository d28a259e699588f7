/*
 * Holds one About Us entry as the server sends it: a title, its text, and the apps listed with
 * their icon, package and store link.
 */
package com.dalrotra.invoice.view.model

class AboutUsModel {
    var title: String? = null
    var contentData: String? = null
    var appsInfoList: MutableList<AppsInfoModel> = ArrayList()

    class AppsInfoModel {
        var appId: String? = null
        var appName: String? = null
        var appDesc: String? = null
        var icon: String? = null
        var packageName: String? = null
        var playStoreLink: String? = null
    }
}
