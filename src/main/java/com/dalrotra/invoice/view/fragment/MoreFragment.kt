/*
 * Builds the "More" screen: a notification-permission banner, the app version, and rows that open
 * a disclaimer dialog, a language dialog or other activities. Row and header clicks store a
 * numeric choice in clickToNavigate and then call navigateToNext, which maps that number to an
 * activity. Each dialog is created lazily, kept in a field while it is open, and cleared in its
 * response callback so that the next tap builds a fresh one. The permission request is delegated
 * to PermissionX and only runs on API 33 and above.
 */
package com.dalrotra.invoice.view.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalrotra.invoice.BuildConfig
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.CommonDialog
import com.dalrotra.invoice.commons.CommonLanguageDialog
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.FragmentMoreBinding
import com.dalrotra.invoice.view.activity.AboutUsActivity
import com.dalrotra.invoice.view.activity.FeedbackActivity
import com.dalrotra.invoice.view.activity.IntroActivity
import com.dalrotra.invoice.view.activity.SettingsActivity
import com.permissionx.guolindev.PermissionX

/**
 * Implements both dialog callback interfaces so the disclaimer and language dialogs can report
 * their button responses back to this fragment.
 */
class MoreFragment : Fragment(), CommonDialog.CommonInfoHandler,
    CommonLanguageDialog.CommonInfoHandler {
    private var languageDialog: CommonLanguageDialog? = null
    private var disclaimerDialog: CommonDialog? = null
    /**
     * Holds -1 until a click. Each listener writes a code just before calling navigateToNext,
     * which reads it, so the write must happen first. Codes outside 1 to 4 start nothing.
     */
    private var clickToNavigate = -1
    private val TAG = "MoreFragment"
    private lateinit var binding: FragmentMoreBinding
    private var interstitialAd: InterstitialAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before declaration and initHeader run, because both attach
        // listeners to its views. attachToParent is false because the fragment manager adds the
        // returned root itself.
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        declaration()
        initHeader()
        return binding.root
    }

    private fun initHeader() {
        binding.header.ivIcon.setOnClickListener {
            // The header icon uses code 3, which opens SettingsActivity.
            clickToNavigate = 3
            navigateToNext()
        }
    }

    private fun declaration() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the banner
        // keeps its layout visibility. The check runs only when the view is created, so a later
        // grant does not hide the banner until the view is rebuilt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                binding.idViewNoti.visible()
                binding.idAllowNoti.visible()
            } else {
                binding.idViewNoti.gone()
                binding.idAllowNoti.gone()
            }
        }
        binding.idAllowNoti.setOnClickListener {
            checkNotificationPermission()
        }
        binding.tvVersion.text = "Version : ${BuildConfig.VERSION_NAME}"
        binding.llDisclaimer.setOnClickListener {
            disclaimerDialogs(getString(R.string.disclaimer_info))
        }
        binding.llFeedback.setOnClickListener {
            clickToNavigate = 1
            navigateToNext()
        }
        binding.llAbout.setOnClickListener {
            clickToNavigate = 2
            navigateToNext()
        }

        binding.llLanguage.setOnClickListener {
            showLanguageDialog()
        }
        binding.llTour.setOnClickListener {
            clickToNavigate = 4
            navigateToNext()
        }
    }

    private fun showLanguageDialog() {
        // The dialog is reused while the field is non-null. The isVisible check keeps a second tap
        // from showing it again while it is already on screen.
        if (languageDialog == null) {
            languageDialog = CommonLanguageDialog(
                getString(R.string.select_language), getString(R.string.ok), true, this
            )
        }
        if (languageDialog?.isVisible == false) {
            languageDialog?.show(activity!!.supportFragmentManager, "LanguageDialog")
        }

    }

    private var interstitialAdsCount = -1
    private fun disclaimerDialogs(strMsg: String) {
        if (disclaimerDialog == null) {
            // The message is fixed when the dialog is first built. Later calls reuse that dialog
            // and ignore strMsg until handleInfoResponse clears the field.
            val buttonMsg: String = getString(R.string.ok)
            disclaimerDialog = CommonDialog(strMsg, buttonMsg)
            disclaimerDialog?.setResponseHandler(this)
        }
        if (disclaimerDialog?.isVisible == false) {
            disclaimerDialog?.show(requireActivity().supportFragmentManager, "DisclaimerDialog")
        }
    }

    override fun handleInfoResponse(response: Boolean) {
        // Only a false response dismisses the dialog and drops the reference. A true response
        // leaves the dialog and the field untouched.
        if (!response) {
            if (disclaimerDialog != null) {
                disclaimerDialog?.dismiss()
                disclaimerDialog = null
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    // 1 = feedback, 2 = about us, 3 = settings, 4 = intro tour
    private fun navigateToNext() {
        // The when has no else branch, so -1 or any other code opens nothing.
        when (clickToNavigate) {
            1 -> {
                startActivityCustom(
                    requireActivity(), Intent(requireActivity(), FeedbackActivity::class.java)
                )
            }

            2 -> {
                startActivityCustom(
                    requireActivity(), Intent(requireActivity(), AboutUsActivity::class.java)
                )
            }

            3 -> {
                startActivityCustom(
                    requireActivity(), Intent(requireActivity(), SettingsActivity::class.java)
                )
            }

            4 -> {
                startActivityCustom(
                    requireActivity(), Intent(requireActivity(), IntroActivity::class.java).putExtra("fromSettings",true)
                )
            }
        }
    }

    override fun handleLanguageResponse(response: Boolean) {
        // Either response dismisses the dialog and nulls the field, so showLanguageDialog builds a
        // new instance next time.
        if (languageDialog != null) {
            languageDialog!!.dismiss()
            languageDialog = null
        }
    }

    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // PermissionX first shows the explain-reason dialog for the denied list before the
            // system prompt. If the permission is permanently denied, it offers the
            // forward-to-settings dialog instead. The result callback leaves the banner unchanged.
            PermissionX.init(requireActivity())
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "Allow notification permission to stay updated with the latest news, updates and announcement",
                        "Allow",
                        "Cancel"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "Please allow following permissions in settings to stay updated with the latest news and daily updates of your favourite stock",
                        "OK"
                    )
                }
                .request { allGranted, grantedList, deniedList ->

                }
        }
    }

}
