package com.dalrotra.invoice.core

/**
 * State of a server call: LOADING until it ends in SUCCESS, ERROR (the server answered with a
 * failure) or NETWORK_ERROR (the server could not be reached).
 */
enum class HttpStatus {
    LOADING,
    SUCCESS,
    ERROR,
    NETWORK_ERROR
}
