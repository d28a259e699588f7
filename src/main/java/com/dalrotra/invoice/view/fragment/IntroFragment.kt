/*
 * Shows one intro page, choosing its title, text and image by the position argument. onCreateView
 * inflates the binding, then declaration writes the page's two strings and mipmap image into it.
 * The secondary constructor is how a page is created with its position, while the empty one serves
 * framework recreation.
 */
package com.dalrotra.invoice.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalrotra.invoice.R
import com.dalrotra.invoice.databinding.FragmentIntroBinding
import com.dalrotra.invoice.room.InvoiceDatabase

/**
 * position picks the intro page: 0, 1 or 2. Any other value leaves the layout's own title, text
 * and image in place. It is kept in the arguments, so the framework recreates the same page after
 * rotation or a process restore.
 */
open class IntroFragment() : Fragment() {

    /**
     * Read from the arguments on every access: requireArguments throws if none were set, and a
     * Bundle lacking the key yields 0, so page 0.
     */
    val position: Int get() = requireArguments().getInt("position")

    /**
     * Code that creates a page calls this constructor; the empty primary one must stay for the
     * framework to call on recreation.
     */
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    //Value
    private val TAG = "IntroFragment"
    private var invoiceDatabase: InvoiceDatabase? = null
    private lateinit var binding: FragmentIntroBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIntroBinding.inflate(inflater, container, false)
        declaration()
        return binding.root
    }


    private fun declaration() {
        invoiceDatabase = InvoiceDatabase.getInstance(requireActivity())
        when (position) {
            0 -> {
                binding.idTvTitle.text = getString(R.string.create_company)
                binding.idTvInfo.text = getString(R.string.create_company_info)
                binding.idIvIntro.setImageResource(R.mipmap.intro_one)
            }

            1 -> {
                binding.idTvTitle.text = getString(R.string.create_update_invoice)
                binding.idTvInfo.text = getString(R.string.create_update_invoice_info)
                binding.idIvIntro.setImageResource(R.mipmap.intro_two)
            }

            2 -> {
                binding.idTvTitle.text = getString(R.string.manage_item_invoice)
                binding.idTvInfo.text = getString(R.string.manage_item_invoice_info)
                binding.idIvIntro.setImageResource(R.mipmap.intro_three)
            }
        }
        clickEventListener()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun clickEventListener() {

    }
}
