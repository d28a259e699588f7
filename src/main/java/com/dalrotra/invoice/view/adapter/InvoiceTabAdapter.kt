/*
 * Backs a three-tab pager of invoices, items and customers using FragmentStatePagerAdapter. Titles
 * are read from string resources once, and getCount uses their number, so titles and getItem
 * positions stay aligned.
 */
package com.dalrotra.invoice.view.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalrotra.invoice.R
import com.dalrotra.invoice.view.fragment.CustomersFragment
import com.dalrotra.invoice.view.fragment.InvoicesFragment
import com.dalrotra.invoice.view.fragment.ItemsFragment

class InvoiceTabAdapter(context: Context?, fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!){
    private val mContext: Context
    private val tabTitles: Array<String>

    init {
        // Both constructor arguments must be non-null, or the !! here and on fm throws.
        mContext = context!!
        tabTitles = arrayOf(context.getString(R.string.menu_invoice),
            context.getString(R.string.menu_items),  context.getString(R.string.menu_customers))
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> InvoicesFragment()
            1 -> ItemsFragment()
            2 -> CustomersFragment()
            else -> {
                // Any position outside 0 to 2 falls back to the invoices tab.
                InvoicesFragment()
            }
        }
    }
    override fun getCount(): Int {
        return tabTitles.size
    }

}
