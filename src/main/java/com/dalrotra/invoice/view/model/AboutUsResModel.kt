package com.dalrotra.invoice.view.model

/**
 * Answer of GetAboutUs: status is "1" when aboutUsList holds the text; url is the base the app
 * icons are loaded from.
 */
class AboutUsResModel {
    var status: String? = null
    var message: String? = null
    var url: String? = null
    var aboutUsList: List<AboutUsModel>? = null
}
