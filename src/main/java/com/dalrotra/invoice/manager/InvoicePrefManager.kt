/*
 * Keeps app settings and counters in one private SharedPreferences file, reading and writing
 * strings, booleans and ints by key. Each method looks the file up again by its fixed name through
 * the stored context, then either reads with a default for a missing key or writes through an
 * editor. Callers get the one shared instance from getInstance, which keeps the first context it
 * is given. The counter getters return -1 for a missing key, the same value the clear methods
 * write, while getIntPref returns 0. The class also checks whether a service is running.
 */
package com.dalrotra.invoice.manager

import android.app.ActivityManager
import android.content.Context

/**
 * Only getInstance can build this, so ctx is the context from the first call, and later calls
 * cannot replace it.
 */
class InvoicePrefManager private constructor(private val ctx: Context) {

    fun saveStringPref(key: String?, value: String?) {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getStringPref(key: String?): String {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // A key that was never saved reads as "", so callers cannot tell an empty saved value from
        // a missing one.
        return sharedPreferences.getString(key, "").toString()
    }

    fun removeStringPref(key: String?) {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // commit writes to disk before returning, unlike the apply used by the save methods.
        sharedPreferences.edit().remove(key).commit()
    }

    fun setBooleanPreference(key: String, value: Boolean) {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBooleanPreference(key: String): Boolean {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // A missing key reads as false.
        return sharedPreferences.getBoolean(key, false)
    }

// full screen ads Count

    fun setFullScreenAdsCount(count: Int, key: String?) {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(key, count)
        // commit stores the count on disk before the method returns.
        editor.commit()
        editor.apply()
    }

    fun clearFullScreenAdsCount(key: String?) {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Writing -1 makes a cleared count read the same as one that was never set, since
        // getFullScreenAdsCount also returns -1 for a missing key.
        editor.putInt(key, -1)
        editor.commit()
        editor.apply()
    }

    fun getFullScreenAdsCount(key: String?): Int {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // For example, before any set call this returns -1, and after setFullScreenAdsCount(3,
        // key) it returns 3.
        return sharedPreferences.getInt(key, -1)
    }

    fun setReviewCount(count: Int, key: String?) {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(key, count)
        editor.commit()
        editor.apply()
    }

    /**
     * Resets to -1, the same value getReviewCount returns for a missing key.
     */
    fun clearReviewCount(key: String?) {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(key, -1)
        editor.commit()
        editor.apply()
    }

    fun getReviewCount(key: String?): Int {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getInt(key, -1)
    }

    fun getIntPref(key: String?): Int {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // The default here is 0, not -1. If nothing is saved under a key, getIntPref returns 0
        // while getReviewCount returns -1 for the same key.
        return sharedPreferences.getInt(key, 0)
    }

    fun saveIntPref(key: String?, value: Int) {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.commit()
    }


    fun logout() {
        val sharedPreferences =
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // clear empties the whole file, not only login data. Tax, currency, invoice numbering, ad
        // and review entries are all removed.
        editor.clear()
        editor.apply()

    }

    companion object {
        const val KEY_TAX_TYPE = "taxType"
        const val KEY_SEARCH_COUNT = "searchCount"
        const val KEY_CGST_VALUE = "cgstValue"
        const val KEY_SGST_VALUE = "sgstValue"
        const val KEY_CESS_VALUE = "cessValue"
        const val KEY_VAT_VALUE = "vatValue"
        const val KEY_OTHER_TAX_NAME = "otherTaxName"
        const val KEY_OTHER_VALUE = "otherValue"
        const val KEY_TYPE = "type"
        const val KEY_CURRENCY = "currency"
        const val KEY_CURRENCY_SYMBOL = "currency_symbol"
        const val KEY_CURRENCY_POS = "currencyPos"
        const val KEY_DATE_FORMAT_POS = "dateFormatPos"
        const val KEY_INVOICE_PRE = "invoicePrefix"
        const val KEY_INVOICE_NO = "invoiceNo"
        const val KEY_DATE_FORMAT = "dateFormat"
        const val KEY_TERMS = "termsCondition"
        const val KEY_NOTES = "notes"
        const val KEY_FORCE_CURRENT_VERSION = "currentVersion"
        const val KEY_APP_OPEN_AD_COUNT = "appOpenAdCount"
        const val KEY_APP_OPEN_VIEW_COUNT = "appOpenAdViewCount"
        const val KEY_REF_INTERVAL_TIME = "refIntervalTime"
        const val KEY_DEVICE_DETAILS = "deviceAdd"
        const val KEY_ALERT_DATA = "alertData"
        const val KEY_INTERSTITIAL_AD = "interstitialAd"
        const val KEY_INTERSTITIAL_AD_COUNT = "interstitialAdCount"
        const val KEY_BANNER_AD = "bannerAd"
        const val KEY_REVIEW_COUNT = "reviewCount"
        const val KEY_PUSH_TOKEN_OLD = "old_push_token"
        const val KEY_PUSH_TOKEN = "pushToken"
        const val KEY_NOTI_DENIED_COUNT = "notiDeniedCount"
        const val KEY_INTRO = "introView"

        const val LANGUAGE_KEY = "languageKey"
        /**
         * Holds the shared instance. Nothing sets it back to null.
         */
        private var mInstance: InvoicePrefManager? = null
        private const val SHARED_PREF_NAME = "InvoiceSharedPref"

        /**
         * Synchronized, so threads making the first call at the same moment cannot create two
         * instances. The context passed on that first call stays in use for the life of the
         * process.
         */
        @Synchronized
        fun getInstance(context: Context): InvoicePrefManager {
            if (mInstance == null) {
                mInstance = InvoicePrefManager(context)
            }
            return mInstance!!
        }
    }

    /**
     * Uses the context passed in, not ctx.
     */
    fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Passing Int.MAX_VALUE asks for the whole list. A service matches when its fully
            // qualified class name equals serviceClass.name.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
        } catch (e: Exception) {
            // treat any lookup failure as "not running"
        }
        // Also reached when the lookup throws, so any error counts as not running.
        return false

    }
}
