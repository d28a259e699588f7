/*
 * A dialog that shows a message with a confirm button and an optional cancel button, and reports
 * which one was tapped as true or false to a handler. The constructor stores the texts, and
 * onCreateView copies them into the layout. setResponseHandler must be called before a button is
 * tapped, because onClick dereferences the handler with !!. A dialog rebuilt from saved state
 * closes itself in onCreate, since its texts and handler are gone.
 */
package com.dalrotra.invoice.commons

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalrotra.invoice.R

class CommonDialog : DialogFragment, View.OnClickListener {
    var infoMessage: String
    var infoTitle: String? = null
    var buttonText: String
    var cancelBtnTxt: String? = null

    /**
     * Commits with state loss allowed, so showing after the host's state is saved does not throw.
     * Any IllegalStateException is logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (exception: IllegalStateException) {
            Log.d("IllegalStateException", "IllegalStateException " + exception.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_info, container, false)
        // The window exists by the time a shown dialog fragment builds its view. The transparent
        // background lets the layout's own shape show, and the content behind is dimmed at 0.5.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.window!!.setDimAmount(0.5f)
        val tvTitle: TextView
        val tvMessage: TextView
        val tvCancel: TextView
        val tvInfo: TextView

        tvTitle = root.findViewById(R.id.tvTitle)
        tvMessage = root.findViewById(R.id.tvMessage)
        tvCancel = root.findViewById(R.id.tvCancel)
        tvInfo = root.findViewById(R.id.tvInfo)

        // A null or empty title keeps the layout's default title text.
        infoTitle?.let {
            if (it.isNotEmpty()) tvTitle.text = infoTitle
        }
        tvMessage.text = infoMessage
        tvInfo.text = buttonText
        // A null cancel text leaves the view empty, and the visibility check below hides it.
        tvCancel.text = cancelBtnTxt

        tvInfo.setOnClickListener {
            onClick(it)
        }

        tvCancel.setOnClickListener {
            onClick(it)
        }

        // For example, with null or "" the cancel button is GONE and takes no space, which leaves
        // only the confirm button.
        if (cancelBtnTxt?.isNotEmpty() == true)
            tvCancel.visibility = View.VISIBLE
        else
            tvCancel.visibility = View.GONE

        return root
    }

    /**
     * A callback to return the response
     */
    private var responseHandler: CommonInfoHandler? = null

    fun setResponseHandler(handler: CommonInfoHandler) {
        responseHandler = handler
    }

    constructor(
        infoTitle: String?,
        message: String,
        buttonText: String,
        cancelBtnTxt: String?
    ) : super() {
        this.infoTitle = infoTitle
        infoMessage = message
        this.buttonText = buttonText
        this.cancelBtnTxt = cancelBtnTxt
    }

    /**
     * Leaves the title and the cancel text null, so only the message and one button appear.
     */
    constructor(message: String, buttonText: String) : super() {
        infoMessage = message
        this.buttonText = buttonText
    }

    /**
     * The framework recreates a shown dialog through this after rotation or a process restore.
     * Without its texts and handler, it closes.
     */
    constructor() : this("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before any view is built, so a restored, empty dialog is removed instead of
        // shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Callback function for listening to the response
     */
    interface CommonInfoHandler {
        fun handleInfoResponse(response: Boolean)
    }

    /**
     * The dialog is dismissed before the handler is called. tvInfo reports true and tvCancel
     * reports false.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvInfo -> {
                dismiss()
                responseHandler!!.handleInfoResponse(true)
            }
            R.id.tvCancel -> {
                dismiss()
                responseHandler!!.handleInfoResponse(false)
            }
        }
    }
}
