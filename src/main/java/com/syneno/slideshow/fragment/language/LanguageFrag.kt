/*
 * Lets the user pick an app language from a list, then moves on to MainActivity, sometimes after
 * an interstitial ad. init fills the RecyclerView from LanguageUtils, and the save button applies
 * the chosen locale through AppCompatDelegate. gotNextScreen then goes through showAdsNext, which
 * either continues at once or shows a progress dialog, waits for an ad to load and hands off to
 * showInter. prefUtil.isSkipLanguageSplash decides whether the screen counts as opened from
 * startup, which turns the back button into a process exit. createDialog must run before
 * showDialog, because bindingDialog is lateinit.
 */
package com.syneno.slideshow.fragment.language

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack
import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.ads.AdmobInterstitialAds
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.databinding.DialogProgressAdsBinding
import com.syneno.slideshow.databinding.FragmentLanguageBinding
import com.syneno.slideshow.extention.haveNetworkConnection
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.fragment.language.adapter.LanguageAdapter
import com.syneno.slideshow.models.toDto
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.LanguageUtils
import com.syneno.slideshow.utils.PrefUtil
import com.syneno.slideshow.utils.animRotation3
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class LanguageFrag : Hilt_LanguageFrag() {

    @Inject
    lateinit var admobInterstitialAds: AdmobInterstitialAds

    @Inject
    lateinit var prefUtil: PrefUtil
    lateinit var binding: FragmentLanguageBinding

    /**
     * Reads true only until the first save, because the save button stores isSkipLanguageSplash =
     * true.
     */
    private val isOpenFromSplash: Boolean
        get() = !prefUtil.isSkipLanguageSplash

    /**
     * Created empty with the fragment and filled in init.
     */
    val adapter = LanguageAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        createDialog()
    }

    private lateinit var bindingDialog: DialogProgressAdsBinding
    private var dialog: AlertDialog? = null

    /**
     * With no activity attached, dialog stays null, so later show and dismiss calls do nothing
     * through the safe calls. The transparent ColorDrawable(0) leaves only the layout's own shape
     * visible. The listeners start the spinner rotation on show and stop it on dismiss.
     */
    private fun createDialog() {
        try {
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.dialog_progress_ads, null)

            val activity: FragmentActivity? = activity
            dialog = if (activity != null) {
                AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
            } else {
                null
            }
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            bindingDialog = DialogProgressAdsBinding.bind(view)

            dialog?.setOnShowListener { di -> animRotation3(bindingDialog.circularSeekBar) }
            dialog?.setOnDismissListener { di -> bindingDialog.circularSeekBar.clearAnimation() }
        } catch (e: Exception) {
        }
    }

    /**
     * The rotation restarts on every call, even when the dialog is already up. If dialog is null,
     * null == false is false, so nothing is shown.
     */
    private fun showDialog() {
        bindingDialog.circularSeekBar.clearAnimation()
        animRotation3(bindingDialog.circularSeekBar)
        if (dialog?.isShowing == false) {
            try {
                dialog?.show()
            } catch (e: Exception) {
            }
        }
    }

    fun hideDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Sets showAdsBefore before showing the ad. Both a dismissed ad and a failed show run
     * onDismiss, so the caller's continuation runs either way. onShow fires 300 ms later whether
     * or not an ad appeared.
     */
    fun showInter(onShow: () -> Unit, onDismiss: () -> Unit) {
        hideDialog()

        Constants.showAdsBefore = true

        admobInterstitialAds.showAndLoadInterstitialAd(
            activity,
            object : InterstitialOnShowCallBack {
                override fun onAdDismissedFullScreenContent() {
                    onDismiss.invoke()
                }

                override fun onAdFailedToShowFullScreenContent() {
                    onDismiss.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                }

                override fun onAdClick() {
                    Constants.clickAds = true
                }
            }
        )


        Handler(Looper.getMainLooper()).postDelayed({
            onShow.invoke()
        }, 300)
    }


    /**
     * Skips ads when Constants.isShowOpenAds is set or the matching entry has isOn false. For
     * example, an "scLanguage" entry with isOn false calls onNext at once. If no entry matches,
     * isShowAds is null and the ad path continues.
     */
    private fun showAdsNext(
        spaceName: String,
        onNext: () -> Unit
    ) {
        val isShowAds = Constants.ads.find { it.spaceName == spaceName }
        if (Constants.isShowOpenAds || (isShowAds != null && isShowAds.isOn.not())) {
            onNext.invoke()
            Constants.showAdsBefore = false
            return
        }
        Constants.showAdsInter = true

        if (!admobInterstitialAds.isCanShow()) {
            Constants.showAdsBefore = false
            onNext.invoke()
            return
        }

        showDialog()
        // An ad that is already loaded is shown after 1500 ms, with the progress dialog visible in
        // the meantime.
        if (admobInterstitialAds.isInterstitialLoaded()) {
            Handler(Looper.getMainLooper()).postDelayed({
                showInter({}, onNext)
            }, 1500)
            return
        } else {
            val adsId = getString(R.string.admob_inter_ids)
            loadAdsInter(adsId)
        }
        // Wait up to about seven seconds for the interstitial to load
        var time = 0
        val handler = Handler(Looper.getMainLooper())
        // The first check runs at 0 ms, and each miss adds one to time. The check at about 6000 ms
        // raises time to 7, so the check at about 7000 ms gives up.
        // removeCallbacksAndMessages(null) clears every pending post on this handler and ends the
        // loop.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (time > 6) {
                    hideDialog()
                    onNext.invoke()
                    Constants.showAdsBefore = false
                    handler.removeCallbacksAndMessages(null)
                } else if (admobInterstitialAds.isInterstitialLoaded()) {
                    handler.removeCallbacksAndMessages(null)
                    showInter({}, onNext)
                } else {
                    time += 1
                    handler.postDelayed(this, 1000)
                }
            }
        }, 0)
    }

    /**
     * Does nothing when no context is attached. Load failures are ignored here, so only the
     * polling timeout in showAdsNext ends the wait.
     */
    private fun loadAdsInter(adsId: String) {
        context?.let {
            val haveNetwork = it.haveNetworkConnection()
            admobInterstitialAds.loadInterstitialAd(
                adsId,
                activity,
                false,
                haveNetwork,
                object : InterstitialOnLoadCallBack {
                    override fun onAdFailedToLoad(error: String) {
                    }
                })
        }
    }

    fun init(view: View) {
        Firebase.analytics.logEvent("scLanguage_View", bundleOf())
        // From startup the back arrow is hidden. Otherwise the title's left margin is zeroed, and
        // reassigning layoutParams makes the view lay out again with it.
        if (isOpenFromSplash) {
            binding.ivBack.gone()
        } else {
            binding.tvTitle.layoutParams = binding.tvTitle.layoutParams.apply {
                (this as? ConstraintLayout.LayoutParams)?.leftMargin = 0
            }
        }
        showAds()

        binding.ivBack.setPreventDoubleClick {
            onBack()
        }

        adapter.setList(LanguageUtils.getAll().map { it.toDto() }.toMutableList())
        binding.rvLanguage.adapter = adapter
        binding.rvLanguage.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // isOpenFromSplash is captured before the preference write, because that write flips the
        // getter. Only items whose isSelected value is true go on. If none is selected, the tap
        // only saves the flag and logs the event. When the chosen locale differs,
        // hasSelectLanguage is set from startup so that onResume can continue after the locale
        // change. A language that is already current goes straight to gotNextScreen.
        binding.tvSave.setPreventDoubleClick {
            val openFromSplash = isOpenFromSplash
            prefUtil.isSkipLanguageSplash = true
            Firebase.analytics.logEvent("scLanguage_Apply_Click", bundleOf())
            adapter.listData.forEach {

                if (it.isSelected.value == true) {
                    if (it.nameLocale != prefUtil.language) {
                        LanguageUtils.updateCurrent(it.nameLocale, prefUtil)
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(it.locale))
                        if (openFromSplash) {
                            prefUtil.hasSelectLanguage = true
                        }
                    }
                    gotNextScreen()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Continues the flow once setApplicationLocales has recreated the activity. The flag is
        // cleared first so that only one navigation starts.
        if (prefUtil.hasSelectLanguage) {
            prefUtil.hasSelectLanguage = false
            gotNextScreen()
        }
    }

    /**
     * NEW_TASK with CLEAR_TOP, plus finishing this activity, keeps the back button from returning
     * here.
     */
    private fun gotNextScreen() {
        showAdsNext(
            spaceName = "scLanguage",
        ) {
            startActivity(
                Intent(requireContext(), MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            )
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When opened from startup, going back ends the whole process with status 0.
     */
    private fun onBack() {
        if (isOpenFromSplash) {
            Firebase.analytics.logEvent("scLanguage_ExitApp", bundleOf())
            exitProcess(0)
        } else {
            pop()
        }
    }

    /**
     * Called from init, but with no body it loads no ad for this screen.
     */
    private fun showAds() {
    }
}
