/*
 * Shows a one-tab pager of saved videos and surrounds it with a bottom banner and interstitial
 * ads. Once the view exists, checkAds starts preloading an interstitial and decides whether to
 * load a banner into layoutAd, using the remote list in Constants.ads or resource ids when that
 * list is empty. The pager is built only after the enter animation ends. Tapping a video goes
 * through showAdsNext, which may show the progress dialog and an interstitial before opening
 * PlayVideoFragment. Flags shared through Constants (showAdsBefore, showAdsInter, clickAds,
 * isShowOpenAds) coordinate this screen with ad code elsewhere.
 */
package com.syneno.slideshow.fragment.gallery

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.ViewPager

import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack
import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.syneno.slideshow.R
import com.syneno.slideshow.adapter.MyPagerAdapter
import com.syneno.slideshow.ads.AdmobInterstitialAds
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.customView.recyclical.datasource.emptyDataSource
import com.syneno.slideshow.databinding.DialogProgressAdsBinding
import com.syneno.slideshow.databinding.FragmentVideoSavedBinding
import com.syneno.slideshow.extention.getAdSize
import com.syneno.slideshow.extention.haveNetworkConnection
import com.syneno.slideshow.fragment.PlayVideoFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.imagetovideo.GlobalDef
import com.syneno.slideshow.java.PhotorThread
import com.syneno.slideshow.models.MyVideo
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.ViewUtils
import com.syneno.slideshow.utils.animRotation3
import com.syneno.slideshow.utils.inv

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment() {
    @Inject
    lateinit var admobInterstitialAds: AdmobInterstitialAds
    internal lateinit var binding: FragmentVideoSavedBinding
    /**
     * Stays null when createDialog ran without an activity or threw, so every use goes through a
     * null check.
     */
    private var dialog: AlertDialog? = null
    /**
     * Assigned only inside createDialog; showDialog reads it directly, so createDialog must have
     * completed first.
     */
    private lateinit var bindingDialog: DialogProgressAdsBinding
    private lateinit var viewPageAdapter: MyPagerAdapter
    private var dataSourceImage = emptyDataSource<Any>()
    private val data = ArrayList<MyVideo>()
    /**
     * On delete, the entry at position is removed from dataSourceImage before the file is touched,
     * and the media store is updated only when File.delete succeeds; a null path does nothing at
     * all.
     */
    private val listener = object : PlayVideoFragment.PlayFragmentListen {
        override fun delete(position: Int, path: String?) {
            path?.let {
                dataSourceImage.removeAt(position)
                if (File(it).delete()) {
                    scanMedia(it, true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoSavedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button goes through the same onBackPressedSupport as system back, so both pop
        // to HomeFragment.
        binding.btnBack.setOnClickListener {
            onBackPressedSupport()
        }
        initAds()
        // The progress dialog is prepared here so that a later showAdsNext can show it.
        createDialog()
        checkAds()
    }

    private fun initAds() {
    }

    /**
     * Banner choice: with an empty Constants.ads the banner id comes from resources; otherwise the
     * "scListVideo_INLINE_Bottom" entry decides, and a missing entry or an isOn of false or null
     * hides layoutAd. Only isOn == true loads a banner with that entry's id, and a null id loads
     * nothing.
     */
    private fun checkAds() {
        val idInter = getString(R.string.admob_inter_ids)

        // The interstitial is preloaded whatever the banner setting turns out to be.
        loadAdsInter(idInter)
        if (Constants.ads.isNotEmpty()) {
            if (Constants.ads.find { it.spaceName == "scListVideo_INLINE_Bottom" }?.isOn != true) {
                binding.layoutAd.gone()
            } else {
                val id =
                    Constants.ads.find { it.spaceName == "scListVideo_INLINE_Bottom" }?.id
                id?.let {
                    loadAdsBannerCollapse(id)
                }
            }
        } else {
            val id = getString(R.string.admob_banner_id)
            loadAdsBannerCollapse(id)
        }

    }

    private fun loadAdsBannerCollapse(id: String) {
        // adSize is null once the fragment is detached, and setAdSize is then skipped.
        val adSize = activity?.getAdSize()
        val bundle = Bundle()
        val adRequestBuilder = AdRequest.Builder()
        val adRequest = adRequestBuilder.build()
        // With no context the AdView is null, every view?. call does nothing, and the lifecycle
        // observer below is still registered.
        var view: AdView? = context?.let { AdView(it) }

        if (adSize != null) {
            view?.setAdSize(adSize)
        }
        view?.adUnitId = id

        CoroutineScope(Dispatchers.Main).launch {
            view?.loadAd(adRequest)
            view?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    activity?.runOnUiThread {
                        // Existing children are removed before the new AdView is added, so the
                        // container holds only this banner once it loads.
                        binding.layoutAd.removeAllViews()
                        binding.layoutAd.show()
                        view?.let { binding.layoutAd.addView(it) }
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()

                }
            }
        }
        // Binds the AdView to the fragment's own lifecycle: it pauses and resumes with the
        // fragment and is destroyed on ON_DESTROY.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> view?.pause()
                Lifecycle.Event.ON_DESTROY -> view?.destroy()
                Lifecycle.Event.ON_RESUME -> view?.resume()
                else -> {}
            }
        })
    }

    /**
     * Hides the progress dialog, marks showAdsBefore, and asks the helper to show the ad and then
     * load the next one. onDismiss runs whether the ad is dismissed or fails to show, so the
     * caller's navigation continues either way. onShow runs 300 ms later on the main looper
     * whether or not the ad appeared.
     */
    internal fun showInter(
        onShow: () -> Unit,
        onDismiss: () -> Unit
    ) {
        hideDialog()
        Constants.showAdsBefore = true
        admobInterstitialAds.showAndLoadInterstitialAd(activity, object :
            InterstitialOnShowCallBack {
            override fun onAdShowedFullScreenContent() {

            }

            override fun onAdFailedToShowFullScreenContent() {
                onDismiss()
            }

            override fun onAdDismissedFullScreenContent() {
                onDismiss()
            }

            override fun onAdClick() {
                // Records the click in a shared flag for other code to read.
                Constants.clickAds = true
            }

        }
        )
        Handler(Looper.getMainLooper()).postDelayed({
            onShow()
        }, 300)
    }

    private fun loadAdsInter(
        id: String
    ) {
        // Returns silently when the fragment is not attached, so no load is requested.
        val activity = activity ?: return
        val internetAva = activity.haveNetworkConnection()
        admobInterstitialAds.loadInterstitialAd(
            id,
            activity,
            false,
            internetAva,
            object : InterstitialOnLoadCallBack {
                override fun onAdFailedToLoad(message: String) {

                }

            })
    }

    /**
     * Runs onNext at once when an open ad is showing, when the helper reports isCanShow false, or
     * when the remote entry is explicitly off. Otherwise it shows the progress dialog and runs
     * onNext only after the interstitial closes or fails to show, or after polling gives up.
     */
    private fun showAdsNext(
        onNext: () -> Unit
    ) {
        if (!Constants.isShowOpenAds) {
            // Only an explicit false skips the ad; a missing entry yields null, which is not equal
            // to false, so the ad path goes on.
            if (Constants.ads.find { it.spaceName == "scListVideo_Click_VideotoWatch_Interstital" }?.isOn == false) {
                onNext()
                Constants.showAdsBefore = false
                return
            }

            Constants.showAdsInter = true

            if (admobInterstitialAds.isCanShow) {
                showDialog()
                if (admobInterstitialAds.isInterstitialLoaded) {
                    // Waits 1500 ms so the progress dialog is visible before the full-screen ad
                    // replaces it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showInter(
                            onShow = {

                            },
                            onDismiss = {
                                onNext()
                            }
                        )
                    }, 1500)
                } else {
                    // A fresh load is requested, then this handler polls the helper's loaded flag.
                    val idAdmob = getString(R.string.admob_inter_ids)
                    loadAdsInter(idAdmob)
                    var count = 0
                    val handler = Handler(Looper.getMainLooper())
                    // Polls once a second until the interstitial is loaded, giving up after a few tries
                    val runnable = object : Runnable {
                        override fun run() {
                            // Trace: checks run at 0 s with count 0, then once a second, raising
                            // count after each miss. The check at 6 s leaves count at 7, so the
                            // run at 7 s gives up after seven misses.
                            if (count > 6) {
                                // The dialog is closed here because showInter, which normally
                                // hides it, is never reached on this path.
                                hideDialog()
                                onNext()
                                Constants.showAdsBefore = false
                                // Removes anything still pending on this handler so no further
                                // poll can fire after navigation.
                                handler.removeCallbacksAndMessages(null)
                            } else {
                                if (admobInterstitialAds.isInterstitialLoaded) {
                                    // Pending polls are cleared before showing, so onNext cannot
                                    // also run from the give-up branch.
                                    handler.removeCallbacksAndMessages(null)
                                    showInter(
                                        onShow = { },
                                        onDismiss = {
                                            onNext()
                                        }
                                    )
                                } else {
                                    count++
                                    handler.postDelayed(this, 1000)
                                }
                            }
                        }
                    }
                    val firstDelay = 0L
                    handler.postDelayed(runnable, firstDelay)
                }
            } else {
                Constants.showAdsBefore = false
                onNext()
            }
        } else {
            onNext()
            Constants.showAdsBefore = false
        }
    }

    /**
     * Builds a non-cancelable dialog from the progress layout with a transparent window
     * background. Its show and dismiss listeners start and stop the spinner animation. Any
     * exception is swallowed, which can leave dialog null and bindingDialog unassigned.
     */
    private fun createDialog() {
        try {
            val view = LayoutInflater
                .from(activity).inflate(R.layout.dialog_progress_ads, null)
            dialog = activity?.let {
                AlertDialog.Builder(it)
                    .setView(view).setCancelable(false)
                    .create()
            }
            dialog?.let { dialog ->
                dialog.window?.let { viewBg ->
                    viewBg.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                }
            }

            bindingDialog = DialogProgressAdsBinding.bind(view)
            dialog?.setOnShowListener {
                bindingDialog.circularSeekBar.let { it1 ->
                    it1.animRotation3()
                }
            }
            dialog?.setOnDismissListener {
                bindingDialog.circularSeekBar.let { it1 ->
                    it1.clearAnimation()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun showDialog() {

        // The animation is cleared and restarted so the spinner starts fresh even when it was
        // already rotating.
        bindingDialog.circularSeekBar.clearAnimation()
        bindingDialog.circularSeekBar.let { it1 ->
            it1.animRotation3()
        }
        dialog?.let { dialog ->
            if (!dialog.isShowing) {
                try {
                    dialog.show()
                } catch (_: Exception) {
                }
            }
        }
    }

    internal fun hideDialog() {
        try {
            // Callable from showInter on any path; dismiss errors are swallowed.
            dialog?.dismiss()
        } catch (_: Exception) {
        }
    }


    override fun getListAdView(): List<View>? {
        // Hands the banner container to the base class as this screen's ad view list.
        return listOf(binding.layoutAd)
    }

    override fun onResume() {
        super.onResume()
        // The banner is gone when the remote list exists without the bottom entry switched on. It
        // is made invisible, keeping its space, while an open ad is showing, and is visible
        // otherwise.
        if (Constants.ads.isNotEmpty() && Constants.ads.find { it.spaceName == "scListVideo_INLINE_Bottom" }?.isOn != true) {
            binding.layoutAd.gone()
        } else if (Constants.isShowOpenAds) {
            binding.layoutAd.inv()
        } else {
            binding.layoutAd.show()
        }
        // A pending rate flag is cleared on return to this screen.
        if (GlobalDef.isShowRate) {
            GlobalDef.isShowRate = false
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The pager is built here rather than in onViewCreated, so it appears only after the enter
        // animation finishes.
        initView()
    }

    private fun initView() {
        // If either font fails to load, both stay null and page changes leave the tab fonts alone.
        var fontSelect: Typeface? = null
        var fontUnSelect: Typeface? = null
        try {
            fontSelect =
                ResourcesCompat.getFont(requireContext(), R.font.dosis_bold)
            fontUnSelect =
                ResourcesCompat.getFont(requireContext(), R.font.dosis)
        } catch (e: java.lang.Exception) {

        }
        viewPageAdapter = MyPagerAdapter(childFragmentManager, 0)
        val yourVideoFragment = YourVideoFragment()
        yourVideoFragment.setListener(object : YourVideoFragment.YourVideoInterface {
            override fun clickVideo(myVideo: MyVideo) {
                // Each tap creates a new PlayVideoFragment whose delete callback forwards to
                // yourVideoFragment.deleteVideo.
                val fragment = PlayVideoFragment(myVideo)
                fragment.setListener(object : PlayVideoFragment.PlayFragmentListen {
                    override fun delete(position: Int, path: String?) {
                        yourVideoFragment.deleteVideo(position, path)
                    }
                })
                // Navigation waits until showAdsNext calls onNext.
                showAdsNext {
                    start(fragment)
                }
            }
        })

        viewPageAdapter.addFragment(
            yourVideoFragment, getString(R.string.your_video))
        binding.viewPager.adapter = viewPageAdapter
        binding.tlGaleryCategory.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

                // Passes the bold and regular fonts with sizes 17F and 15F for the selected
                // position.
                if (fontSelect != null && fontUnSelect != null) ViewUtils.setFont(
                    binding.tlGaleryCategory,
                    position,
                    fontSelect as Typeface,
                    fontUnSelect as Typeface,
                    17F,
                    15F
                )
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    private fun scanMedia(path: String, isDelete: Boolean) {
        // Scans the path with no MIME type; when deleting and the scan returns a uri, that media
        // store row is deleted. If the fragment has been detached by then, activity?. turns the
        // delete into a no-op.
        MediaScannerConnection.scanFile(context, arrayOf<String>(path), null,
            MediaScannerConnection.OnScanCompletedListener { _, uri ->
                if (isDelete && uri != null) {
                    activity?.contentResolver?.delete(uri, null, null)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // On destroy, the PhotorThread singleton's background threads are stopped and both local
        // lists are emptied.
        PhotorThread.getInstance().removeAllBackgroundThreads()
        dataSourceImage.clear()
        data.clear()
    }

    override fun onBackPressedSupport(): Boolean {
        // Pops back to HomeFragment, passing false, and returns true to mark the back press as
        // handled.
        popTo(HomeFragment::class.java, false)
        return true
    }
}
