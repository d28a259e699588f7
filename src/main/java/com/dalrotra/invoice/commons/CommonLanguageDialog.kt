/*
 * A dialog fragment shows a title, a message, a confirm text and an optional cancel text, and
 * reports which one was tapped to a CommonInfoHandler. The caller sets the public properties
 * before showing it, and onCreateView reads them once to fill the layout. The radio button
 * listeners store a code in selectedLanguage, and onClick reads that code when confirm is tapped.
 */
package com.dalrotra.invoice.commons

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dalrotra.invoice.R
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.view.activity.MainActivity

/**
 * Shows a message with a confirm button and an optional cancel button. When isForLanguage is true
 * it also shows language radio buttons, and confirming saves the chosen code and restarts
 * MainActivity. The defaults give the no-argument constructor that the framework recreates it with.
 */
class CommonLanguageDialog(
        message: String = "",
        buttonText: String = "",
        isForLanguage: Boolean = false,
        responseHandler: CommonInfoHandler? = null
) : DialogFragment(), View.OnClickListener {


    /**
     * These are read only in onCreateView, so changes made after the view is built are not shown;
     * infoTitle and cancelBtnTxt have no constructor parameter and can be set only through their
     * properties.
     */
    var infoMessage: String = message
    var buttonText: String = buttonText
    var infoTitle: String? = null
    var cancelBtnTxt: String? = null
    var responseHandler: CommonInfoHandler? = responseHandler
    var isForLanguage: Boolean? = isForLanguage

    /**
     * Stays null until a radio button is checked; the listeners only assign it on check, so the
     * most recently checked language wins.
     */
    private var selectedLanguage: String? = null

    /**
     * Brought back after rotation or a process restore, the dialog has lost its texts and handler,
     * so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.dialog_language, container, false)
        // The transparent background lets the layout's own shape show, and the dim amount of 0.5
        // darkens the screen behind the dialog by half.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog!!.window!!.setDimAmount(0.5f);
        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = rootView.findViewById<TextView>(R.id.tvMessage)
        val tvCancel = rootView.findViewById<TextView>(R.id.tvCancel)
        val tvInfo = rootView.findViewById<TextView>(R.id.tvInfo)
        val llLanguage = rootView.findViewById<LinearLayout>(R.id.llLanguage)
        // A null or empty title leaves whatever text the layout gives tvTitle.
        if (infoTitle != null) {
            if (infoTitle!!.isNotEmpty()) {
                tvTitle.text = infoTitle
            }
        }
        tvMessage.text = infoMessage
        tvInfo.text = buttonText
        // The text is assigned even when null, because the visibility check below hides the view
        // for both null and "", which gives a one-button dialog.
        tvCancel.text = cancelBtnTxt

        tvInfo.setOnClickListener(this)
        tvCancel.setOnClickListener(this)

        if (cancelBtnTxt != null) {
            if (cancelBtnTxt!!.isNotEmpty()) {
                tvCancel.visibility = View.VISIBLE
            } else {
                tvCancel.visibility = View.GONE
            }
        } else {
            tvCancel.visibility = View.GONE
        }


        // isForLanguage is nullable, so only an explicit true shows the language choices.
        if (isForLanguage == true) {
            llLanguage.visibility = View.VISIBLE
        } else {
            llLanguage.visibility = View.GONE
        }

        rootView.findViewById<RadioButton>(R.id.rbEnglish).setOnCheckedChangeListener { buttonView,
                                                                                 isChecked ->
            if (isChecked) selectedLanguage = "en"
        }

        rootView.findViewById<RadioButton>(R.id.rbGujarati).setOnCheckedChangeListener { buttonView,
                                                                                  isChecked ->
            if (isChecked) selectedLanguage = "gu"
        }
        rootView.findViewById<RadioButton>(R.id.rbHindi).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) selectedLanguage = "hi"
        }
        rootView.findViewById<RadioButton>(R.id.rbMarathi).setOnCheckedChangeListener { buttonView,
                                                                                 isChecked ->
            if (isChecked) selectedLanguage = "mr"
        }
        return rootView
    }

    /**
     * Committing with state loss allowed lets show be called after the host has saved its state;
     * any IllegalStateException from the transaction is logged at debug level and the dialog just
     * does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d("IllegalStateException", "IllegalStateException " + e.message)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvInfo -> {
                // The dialog closes before the handler hears true. Both buttons need
                // responseHandler to be set.
                this.dismiss()
                responseHandler!!.handleLanguageResponse(true)
                // Outside language mode, or with no radio button checked, confirming only
                // dismisses and reports true.
                if (isForLanguage == true) {
                    if (selectedLanguage != null) {
                        if (selectedLanguage!!.isNotEmpty()) {
                            InvoicePrefManager.getInstance(activity!!)
                                    .saveStringPref("languageKey", selectedLanguage)
                            // NEW_TASK together with CLEAR_TASK removes the existing activities,
                            // so MainActivity starts as the only activity in a fresh task.
                            val intent: Intent = Intent(activity, MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        }
                    }

                }

            }
            R.id.tvCancel -> {
                this.dismiss()
                responseHandler!!.handleLanguageResponse(false)

            }

        }
    }


    /**
     * Receives true from the confirm view and false from cancel, each time after dismiss has been
     * called.
     */
    interface CommonInfoHandler {
        fun handleLanguageResponse(response: Boolean)
    }


}
