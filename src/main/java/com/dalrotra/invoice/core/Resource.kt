package com.dalrotra.invoice.core

/**
 * One state of a server call: its status, the response body once it succeeded, and the reason
 * when it failed.
 */
data class Resource<out T>(val status: HttpStatus, val data: T?, val message: String?)
