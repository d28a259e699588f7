package com.dalrotra.stockscreener.responseBean

/**
 * Answer of SendFeedback: success is "1" when the feedback was taken.
 */
class FeedbackResModel {
    var success: String? = null
    var msg: String? = null
}
