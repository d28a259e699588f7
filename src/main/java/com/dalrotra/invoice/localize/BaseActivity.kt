package com.dalrotra.invoice.localize

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import java.util.Locale

/**
 * Shows its screen in the language saved under "languageKey" (en, gu, hi or mr). With no code
 * saved, the device's language is kept.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val language = InvoicePrefManager.getInstance(newBase.applicationContext ?: newBase)
            .getStringPref(InvoicePrefManager.LANGUAGE_KEY)
        if (language.isEmpty()) {
            super.attachBaseContext(newBase)
            return
        }
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale(language))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }
}
