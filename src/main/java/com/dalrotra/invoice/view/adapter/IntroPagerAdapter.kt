/*
 * Feeds a ViewPager2 a fixed three pages, creating a fresh IntroFragment for each requested
 * position, 0 to 2, which receives that index.
 */
package com.dalrotra.invoice.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalrotra.invoice.view.fragment.IntroFragment

class IntroPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return IntroFragment(position)
    }
}
