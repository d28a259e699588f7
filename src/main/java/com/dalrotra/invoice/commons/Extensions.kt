/*
 * Extension helpers on View, Activity and Context cover visibility, toasts, starting activities,
 * network checks, hiding the keyboard and status bar colour. The @JvmName top-level wrappers give
 * Java callers plain static functions.
 */
package com.dalrotra.invoice.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The JvmName is needed because View.gone() already compiles to a static gone(View), and a second
 * function with that signature would clash.
 */
@JvmName("goneView")
fun gone(view: View) = view.gone()

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()


fun Activity.startActivityCustom(intent: Intent, requestCode: Int? = 0) {
    // The default requestCode of 0 sends the call to startActivityForResult; only an explicit null
    // uses plain startActivity.
    requestCode?.let { startActivityForResult(intent, it) } ?: startActivity(intent)
}

/**
 * This wrapper relies on the default, so it always starts for a result with code 0.
 */
fun startActivityCustom(activity: Activity, intent: Intent) = activity.startActivityCustom(intent)





fun Context.toastInfo(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastInfoOf")
fun toastInfo(context: Context, msg: String) = context.toastInfo(msg)



/**
 * Returns true if the active network has a cellular, Wi-Fi or Ethernet transport; in any other
 * case the deprecated activeNetworkInfo connected flag decides.
 */
fun Context.isNetworkAvailable(): Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetwork
    val capabilities = cm.getNetworkCapabilities(activeNetwork)
    if (capabilities != null) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return true
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return true
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return true
        }
    }
    return cm.activeNetworkInfo?.isConnected == true
}


// Hide Keyboard
fun Context.hideKeyboardFrom(view: View) {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}


fun Activity.isColorDark(color: Int): Boolean {
    // A weighted luminance is subtracted from 1. Pure red (255,0,0) gives 1 − 0.299 = 0.701, so it
    // counts as dark; white gives 0, so it counts as light.
    val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
    return darkness >= 0.5

}


fun Activity.setStatusBarColor(color: Int) {
    // The value is null when there is no window, and then only the status bar colour is set.
    var flags = this.window?.decorView?.systemUiVisibility

    flags?.let {
        // A dark bar clears the light-status-bar flag so the icons draw light; a light bar sets
        // the flag so they draw dark.
        if (isColorDark(color)) {
            flags = flags?.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            this.window?.decorView?.systemUiVisibility = flags as Int
        } else {
            flags = flags?.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            this.window?.decorView?.systemUiVisibility = flags as Int
        }
    }
    this.window?.statusBarColor = color
}
