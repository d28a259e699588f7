package com.dalrotra.invoice.commons

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalrotra.invoice.R
import java.util.Calendar

/**
 * Opens on today's date. The host activity receives the picked date. The default gives the
 * no-argument constructor that the framework recreates it with after rotation or a process
 * restore.
 */
class DatePicker(context: FragmentActivity? = null) : DialogFragment() {

    /**
     * Brought back by the framework, the picker closes: its host no longer knows which date it
     * was for.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(requireActivity(), R.style.DialogTheme, (context as DatePickerDialog.OnDateSetListener?), year, month, day)
    }


}
