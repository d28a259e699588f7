/*
 * A singleton holding shared mutable settings, a set of device identifier strings and a count,
 * plus two LiveData extensions that hand over only the next delivered value and then unregister.
 * Because the extensions are declared inside the object, callers need Common in scope as a
 * receiver to use them.
 */
package com.dalrotra.invoice.commons

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object Common {

    var testDeviceId = "A578B2F2E5280872A2C9A2A7C5EC2F70"
    var testDeviceId2 = "481234A30A260522BCFF2F10740C7014"
    var testDeviceId3 = "D5736B4C77C467935FE8807F3734D01C"
    var testDeviceId4 = "40D40BEF6E872423CEF665AC15329C5E"
    var testDeviceId5 = "674B7982AF89FE59163C1E4EF4D7CE2E"
    var testDeviceId6 = "C06E0A3A2576F884034720C465047C51"
    var testDeviceId7 = "58C9A8D9917D0506B68FAC893F4455A4"
    var testDeviceId8 = "8732E18936AA037725038B1882246DE9"

    var NATIVE_AD_COUNT = 9

/**
 * Unregisters before calling the callback, so the callback runs once even if it triggers another
 * emission.
 */
fun <T> LiveData<T>.observeOnce(observer: (T?) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T?) {
            removeObserver(this)
            observer(value)
        }
    })
}

/**
 * This variant is bound to the owner's lifecycle, so if the owner is destroyed before any value
 * arrives, the callback never runs.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T?) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T?) {
            observer.invoke(value)
            this@observeOnce.removeObserver(this)
        }
    })
}
}
