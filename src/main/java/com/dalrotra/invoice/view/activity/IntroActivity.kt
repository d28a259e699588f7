/*
 * Drives a pager whose page indicator is a row of dot ImageViews, built once in onCreate with one
 * dot per adapter page and redrawn by setPage on every page change. Continue steps the pager
 * forward and, past the last page, calls endTour, as Skip does. The fromSettings extra, read once
 * in onCreate, decides whether the back arrow shows and whether endTour opens business setup.
 */
package com.dalrotra.invoice.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.ActivityIntroBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.view.adapter.IntroPagerAdapter

/**
 * The three-page tour. Its end and Skip go on to business setup on a first run; opened with
 * "fromSettings" it only closes, back to where it came from.
 */
class IntroActivity : BaseActivity() {

    private lateinit var binding: ActivityIntroBinding
    private var isFromSettings = false
    /**
     * Index i holds the dot for page i; setPage depends on this order.
     */
    private val dots = ArrayList<ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        isFromSettings = intent.getBooleanExtra("fromSettings", false)

        val adapter = IntroPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // The dots are added in page order, so dots[i] always matches page i.
        for (i in 0 until adapter.itemCount) {
            val dot = ImageView(this)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, so the dot spacing varies with screen density.
            params.setMargins(8, 0, 8, 0)
            binding.dotsLayout.addView(dot, params)
            dots.add(dot)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setPage(position)
            }
        })
        // Sets the first page's dots and button text directly, so both are right before any page
        // change is reported.
        setPage(0)

        if (isFromSettings) binding.idIvBack.visible() else binding.idIvBack.gone()
        binding.idIvBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.idTvSkip.setOnClickListener { endTour() }
        binding.idTvContinue.setOnClickListener {
            val next = binding.viewPager.currentItem + 1
            // With three pages, Continue on page 2 gives next = 3, which is not below 3, so the
            // tour ends.
            if (next < adapter.itemCount) binding.viewPager.currentItem = next else endTour()
        }
    }

    private fun setPage(position: Int) {
        for (i in dots.indices) {
            dots[i].setImageResource(if (i == position) R.drawable.active_dot else R.drawable.inactive_dot)
        }
        // The label changes only on the last page; with three dots, that is position 2.
        binding.idTvContinue.text = getString(
            if (position == dots.size - 1) R.string.let_get_started else R.string.continue_txt
        )
    }

    private fun endTour() {
        if (!isFromSettings) {
            // NEW_TASK together with CLEAR_TASK empties the task, so Back from business setup
            // cannot return to the tour.
            startActivity(
                Intent(this, BusinessDetailsActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("fromSettings", false)
            )
        }
        // Runs on both paths; from settings, this alone returns to the previous screen.
        finish()
    }
}
