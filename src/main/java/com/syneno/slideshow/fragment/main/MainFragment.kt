/*
 * Runs the slideshow editor screen. It builds a VideoMaker and a MyVideoPlayer over the chosen
 * image paths (or a draft's images), wires one controller per editing panel, and routes taps
 * through OnCustomClick by view id. `currentViewShow` names the open panel, and done, cancel and
 * back all branch on it, so a new panel needs a case in clickDoneEdit, clickCancelEdit and
 * onBackPressedSupport. The shared companion flag isPlayingVideo is flipped by the pause/resume
 * methods along with the play icons. Leaving, adding music and exporting pass through interstitial
 * gates that wait for an ad and then run the next step. Setup runs in order: onCreate gets the
 * view models, onCreateView binds the layouts, and onEnterAnimationEnd builds the player, then the
 * views, then the events.
 */
package com.syneno.slideshow.fragment.main

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider

import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack
import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.ads.AdmobInterstitialAds
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.components.MyEffectController
import com.syneno.slideshow.components.MyFilterController
import com.syneno.slideshow.components.MyListImageController
import com.syneno.slideshow.components.MyRatioController
import com.syneno.slideshow.components.MyStickerController
import com.syneno.slideshow.components.MyTextController
import com.syneno.slideshow.components.MyTimerController
import com.syneno.slideshow.components.MyTranController
import com.syneno.slideshow.components.MyVideoPlayer
import com.syneno.slideshow.components.TextControllerListener
import com.syneno.slideshow.databinding.DialogProgressAdsBinding
import com.syneno.slideshow.databinding.FragmentMainBinding
import com.syneno.slideshow.databinding.LayoutSaveDraftBinding
import com.syneno.slideshow.dialog.DialogDeleteMusic
import com.syneno.slideshow.dialog.DialogFactory
import com.syneno.slideshow.enumm.TYPE_CATEGORY_XMAT
import com.syneno.slideshow.enumm.TYPE_ITEM_UNLOCK
import com.syneno.slideshow.enumm.TYPE_TRAN
import com.syneno.slideshow.enumm.VIEW_SHOW
import com.syneno.slideshow.extention.getAdSize
import com.syneno.slideshow.extention.haveNetworkConnection
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.fragment.RenderFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.fragment.music.MusicFragment
import com.syneno.slideshow.fragment.select_image.SelectImageFragment
import com.syneno.slideshow.imagetovideo.ConvertDurationUtils
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.interfaces.EditStickerListener
import com.syneno.slideshow.interfaces.MusicInterface
import com.syneno.slideshow.interfaces.VideoPlayInterface
import com.syneno.slideshow.java.Lo
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.java.util.OnCustomClickListener
import com.syneno.slideshow.models.DrafVideoModel
import com.syneno.slideshow.models.GifTheme
import com.syneno.slideshow.models.LocalSong
import com.syneno.slideshow.notification.UtilsNotification
import com.syneno.slideshow.test.MusicCutView
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.animRotation3
import com.syneno.slideshow.viewmodel.DialogViewModel
import com.syneno.slideshow.viewmodel.DraftViewModel
import com.syneno.slideshow.viewmodel.GifThemeViewModel
import com.syneno.slideshow.viewmodel.GifTransitionViewModel
import com.syneno.slideshow.waveform.soundfile.CheapSoundFile
import com.zomato.photofilters.imageprocessors.Filter

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Single

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * listImage holds the image paths the player shows and is swapped for a new list in
 * clickDoneListImage. The primary constructor takes paths directly; the secondary one fills them
 * from a draft.
 */
@AndroidEntryPoint
class MainFragment(var listImage: ArrayList<String> = ArrayList()) : Hilt_MainFragment(),
    OnCustomClickListener, VideoPlayInterface, MusicInterface, EditStickerListener {

    /**
     * Set by Hilt injection when the fragment attaches, so it is ready by onViewCreated, where the
     * first interstitial load starts.
     */
    @Inject
    lateinit var admobInterstitialAds: AdmobInterstitialAds

    /**
     * With a null draft nothing changes and listImage stays empty. With a draft of three images,
     * their three urls are appended to listImage in the draft's order, and the draft is kept for
     * initVideo and initTran to restore.
     */
    constructor(drafVideoModel: DrafVideoModel?) : this() {
        drafVideoModel?.let {
            this.drafVideoModel = it
            drafVideoModel.listImage.forEach {
                listImage.add(it.url)
            }
        }
    }


    /**
     * Bound to the view of the ad wait dialog in createDialog. showDialog and the dialog's
     * show/dismiss listeners start and stop the rotation of its circularSeekBar.
     */
    private lateinit var bindingDialog: DialogProgressAdsBinding
    /**
     * Set true just before SelectImageFragment opens and cleared by the first callback, so a
     * returned list is applied at most once per opening.
     */
    private var isAddData = false
    /**
     * Refreshed by updateDisplay at most once every 500 ms.
     */
    var time : Long = 0
    /**
     * Companion values are shared by every instance of this fragment, not kept per screen.
     */
    companion object{
        /**
         * Written once per layout by checkSmallScreen.
         */
        var isSmallScreen = false
        /**
         * Starts true because initVideo begins playback straight away. pauseVideo only acts while
         * it is true.
         */
        var isPlayingVideo = true
    }


    /**
     * The view models use the activity as their owner, so other fragments of the same activity get
     * the same instances. The cast needs an attached activity, which holds during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("scEditVideo_Show", bundleOf())
        transitionViewModel = ViewModelProvider(activity as FragmentActivity)[GifTransitionViewModel::class.java]
        gifThemeViewModel = ViewModelProvider(activity as FragmentActivity)[GifThemeViewModel::class.java]
        dialogViewModel = ViewModelProvider(activity as FragmentActivity)[DialogViewModel::class.java]
        draftViewModel = ViewModelProvider(activity as FragmentActivity)[DraftViewModel::class.java]

    }

    /**
     * Each included layout's binding is cached in its own field, so later code can reach a panel
     * without going through the root binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(
            inflater, container, false
        )
        transBinding = binding.layoutTransitionNew
        musicBinding = binding.layoutMusicNew
        editStickerBinding = binding.layoutEditSticker
        editVideoBinding = binding.layoutEditVideo
        seekbarBinding = binding.layoutSeekbarTimer
        addStickerBinding = binding.layoutAddSticker
        adjustTimeBinding = binding.layoutAdjustTime
        cutMusicBinding = binding.layoutCutMusicNew
        addMusicBinding = binding.layoutAddMusic
        themeBinding = binding.layoutTheme
        timePosBinding = binding.layoutTimePosition
        imageBinding = binding.layoutPositionImage
        hasMusicBinding = binding.layoutHasMusicNew
        toolbarBinding = binding.layoutToolbar
        effectNewBinding = binding.layoutEffectNew
        filterNewBinding = binding.layoutFilter
        textBinding = binding.layoutAddText
        textEditBinding = binding.layoutEditText
        return binding.root
    }

    /**
     * checkSmallScreen and checkAds both need the binding set in onCreateView. createDialog must
     * come before any ad flow, because showDialog uses bindingDialog. The interstitial is loaded
     * early so that showBack and showAdsNext often find it ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkSmallScreen()
        createDialog()
        checkAds()
        loadAdsInter(getString(R.string.admob_inter_ids))
    }

    /**
     * If the remote ad list is empty, the built-in banner id is used. If the list has entries but
     * the "scEditSS_INLINE_Bottom" slot is missing or switched off, the ad frame is hidden. If the
     * slot is on with a null id, nothing loads and the frame stays visible.
     */
    private fun checkAds() {
        if (Constants.ads.isNotEmpty()) {
            if (Constants.ads.firstOrNull { it.spaceName == "scEditSS_INLINE_Bottom" }?.isOn == true) {
                Constants.ads.firstOrNull { it.spaceName == "scEditSS_INLINE_Bottom" }?.id?.let {
                    loadAdsBannerCollapse(it)
                }
            } else gone(binding.frameAds)
        } else {
            loadAdsBannerCollapse(getString(R.string.admob_banner_id))
        }
    }

    // ads
    private var dialog: AlertDialog? = null

    /**
     * Builds a non-cancellable wait dialog with a transparent window. Any exception is swallowed,
     * which leaves dialog null; showDialog and hideDialog then do nothing.
     */
    private fun createDialog() {
        try {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_progress_ads, null)
            dialog = AlertDialog.Builder(context ?: requireContext())
                .setView(view)
                .setCancelable(false)
                .create()
            dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            bindingDialog = DialogProgressAdsBinding.bind(view)
            dialog?.setOnShowListener {
                animRotation3(bindingDialog.circularSeekBar)
            }
            dialog?.setOnDismissListener {
                bindingDialog.circularSeekBar.clearAnimation()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The wait dialog is hidden first so it does not sit over the ad. onShow runs 300 ms after the
     * show request whether or not the ad appears. onDismiss runs when the ad closes or fails, and
     * onAdLoaded does nothing.
     */
    internal fun showInter(onShow: () -> Unit, onDismiss: () -> Unit) {
        hideDialog()
        Constants.showAdsBefore = true
        admobInterstitialAds.showAndLoadInterstitialAd(
            activity,
            object : InterstitialOnShowCallBack {
                override fun onAdDismiss() {
                    onDismiss()
                }

                override fun onAdLoaded() {
                }

                override fun onError() {
                    onDismiss()
                }

            })
        Handler(Looper.getMainLooper()).postDelayed({
            onShow()
        }, 300)
    }

    /**
     * Handles leaving the editor. If open-ads are showing, or the slot
     * "scEditSS_Click_Back_Interstital" is off, or the ad manager refuses to show, it pops at
     * once. A missing slot counts as on, because only isOn == false skips. With a loaded ad, pop
     * runs about 800 ms later (500 ms here plus 300 ms in showInter). Without one, it polls for a
     * loaded ad.
     */
    fun showBack() {
        if (!Constants.isShowOpenAds) {
            if (Constants.ads.firstOrNull { it.spaceName == "scEditSS_Click_Back_Interstital" }?.isOn != false) {
                Constants.showAdsInter = true
                if (admobInterstitialAds.isCanShow()) {
                    showDialog()
                    if (admobInterstitialAds.isInterstitialLoaded()) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            showInter(onShow = {
                                pop()
                            }, onDismiss = {})
                        }, 500)
                    } else {
                        // Starts a fresh load so that one of the polls below can find a ready ad.
                        loadAdsInter(getString(R.string.admob_inter_ids))
                        // The poll runs at 0, 1000, 2000 and 3000 ms, with count going 0→1→2→3.
                        // The fourth miss (count 3) gives up and pops without an ad, about 3 s
                        // after the tap.
                        var count = 0
                        Handler(Looper.getMainLooper()).apply {
                            postDelayed(object : Runnable {
                                override fun run() {
                                    if (admobInterstitialAds.isInterstitialLoaded()) {
                                        showInter(onShow = {
                                            pop()
                                        }, onDismiss = {})
                                    } else {
                                        if (count < 3) {
                                            ++count
                                            postDelayed(this, 1000)
                                        } else {
                                            // Still no ad after the wait: go on without one.
                                            hideDialog()
                                            Constants.showAdsBefore = false
                                            pop()
                                        }
                                    }
                                }

                            }, 0)
                        }
                    }
                } else {
                    Constants.showAdsBefore = false
                    try {
                        pop()
                    } catch (e: Exception) {

                    }
                }
            } else {
                try {
                    pop()
                } catch (e: Exception) {

                }
                Constants.showAdsBefore = false
            }

        } else {
            try {
                pop()
            } catch (e: Exception) {

            }
            Constants.showAdsBefore = false
        }

    }

    /**
     * Preview playback is paused before the exit choice appears.
     */
    fun showPopupExit2() {
        myVideoPlayer?.pausePreview()
        // The exit popup: leave without saving (view_cancel_video) or keep a draft (view_save_draf)
        val popup = LayoutSaveDraftBinding.inflate(layoutInflater)
        val dialogExit = AlertDialog.Builder(requireContext()).setView(popup.root).create()
        // Both buttons share one listener: it dismisses the popup and then hands the view to
        // OnCustomClick. view_cancel_video leads to showBack and view_save_draf to clickSaveDraf.
        val onClick = OnCustomClickListener { v, event ->
            dialogExit.dismiss()
            OnCustomClick(v, event)
        }
        PhotorTool.clickScaleView(popup.viewCancelVideo, onClick)
        PhotorTool.clickScaleView(popup.viewSaveDraf, onClick)
        dialogExit.show()
    }

    /**
     * Same gate as showBack, but for any slot name and with a caller-supplied next step. A loaded
     * ad waits 1500 ms before showing instead of 500. In every branch onNext is called once:
     * through showInter's onShow, after the fourth failed poll, or directly when ads are skipped.
     */
    private fun showAdsNext(spaceName: String, onNext: () -> Unit) {
        if (!Constants.isShowOpenAds) {
            if (Constants.ads.firstOrNull { it.spaceName == spaceName }?.isOn != false) {
                Constants.showAdsInter = true
                if (admobInterstitialAds.isCanShow()) {
                    showDialog()
                    if (admobInterstitialAds.isInterstitialLoaded()) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            showInter(onShow = {
                                onNext()
                            }, onDismiss = {})
                        }, 1500)
                    } else {
                        loadAdsInter(getString(R.string.admob_inter_ids))
                        var count = 0
                        Handler(Looper.getMainLooper()).apply {
                            postDelayed(object : Runnable {
                                override fun run() {
                                    if (admobInterstitialAds.isInterstitialLoaded()) {
                                        showInter(onShow = {
                                            onNext()
                                        }, onDismiss = {})
                                    } else {
                                        if (count < 3) {
                                            ++count
                                            postDelayed(this, 1000)
                                        } else {
                                            // Still no ad after the wait: go on without one.
                                            hideDialog()
                                            Constants.showAdsBefore = false
                                            onNext()
                                        }
                                    }
                                }

                            }, 0)
                        }
                    }
                } else {
                    Constants.showAdsBefore = false
                    onNext()
                }
            } else {
                onNext()
                Constants.showAdsBefore = false
            }

        } else {
            onNext()
            Constants.showAdsBefore = false
        }

    }

    /**
     * The rotation is restarted even if the dialog is already open. `isShowing == false` is false
     * when dialog is null, so nothing is shown if createDialog failed.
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

    /**
     * Exceptions from dismiss are swallowed, so callers can hide the dialog at any time, even when
     * it was never shown.
     */
    internal fun hideDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {

        }
    }

    /**
     * Loads only while the fragment has a context. The current network state is passed along with
     * the ad id.
     */
    private fun loadAdsInter(id: String) {
        context?.haveNetworkConnection()?.let {
            admobInterstitialAds.loadInterstitialAd(
                id,
                activity, false, it,
                object : InterstitialOnLoadCallBack {
                    override fun onAdLoaded() {
                    }

                    override fun onAdFailed() {
                    }

                })
        }

    }

    // Load ads banner
    private fun loadAdsBannerCollapse(id: String) {
        // The size comes from the activity. It is applied only when both the size and the AdView
        // exist, because the AdView is created only with a context.
        val adSize = activity?.getAdSize()
        Bundle()
        val adRequest =
            AdRequest.Builder().build()

        val adView = context?.let { AdView(it) }
        if (adSize != null && adView != null) {
            adView.setAdSize(adSize)
        }


        adView?.adUnitId = id
        // The frame is emptied before the new AdView goes in, so calling this again replaces the
        // banner instead of stacking banners.
        CoroutineScope(Dispatchers.Main).launch {
            adView?.let {
                binding.frameAds.removeAllViews()
                binding.frameAds.addView(it)
                it.loadAd(adRequest)
            }
        }
        // Forwards resume, pause and destroy to the AdView so the banner follows the fragment's
        // lifecycle. Each call of this method adds one more observer.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    adView?.resume()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    adView?.pause()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    adView?.destroy()
                }
                else -> {
                }
            }
        })
    }

    private fun checkSmallScreen() {
        val layoutSecondaryModule = binding.layoutSecondaryModule
        // The listener runs once: it removes itself on the first pre-draw, after layout has given
        // the panel its real height. Returning true lets that frame draw.
        layoutSecondaryModule.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                layoutSecondaryModule.viewTreeObserver.removeOnPreDrawListener(this)
                // The panel counts as small when it gets less height than it asks for
                isSmallScreen = layoutSecondaryModule.height < layoutSecondaryModule.minimumHeight
                return true
            }
        })
    }

    /**
     * Heavy setup waits until the enter animation ends. isBindingInitialized guards against a view
     * that is already gone. initVideo must come first, because initView and initEvent set
     * listeners that call mVideoMaker and myVideoPlayer.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        if (isBindingInitialized) {
            initVideo()
            initView()
            initEvent()
            loadAdsBanner()
        }
    }

    private fun loadAdsBanner() {
    }

    /**
     * The banner frame is the only view reported as an ad view.
     */
    override fun getListAdView(): List<View> {
        return mutableListOf<View>(binding.frameAds)
    }

    /**
     * Built only once. It starts from the draft's transition when there is a draft, and gets the
     * current unlock and premium flags plus this fragment as sticker listener.
     */
    override fun initTran() {
        super.initTran()
        if (myTranController == null) {
            myTranController = MyTranController(
                dialogViewModel,
                drafVideoModel?.transition,
                transitionViewModel,
                viewLifecycleOwner,
                requireContext(),
                transBinding.recycleTran,
                mVideoMaker
            )
            myTranController?.setUnlockMate(isUnlockMate)
            myTranController?.setPremium(isPremium)
            myTranController?.setEditStickerListener(this)
        }
    }

    /**
     * Uses mVideoMaker!! and myVideoPlayer!!, so it must run after initVideo. The draw view is
     * linked to the preview view before the controller takes it.
     */
    override fun initText() {
        super.initText()
        if (myTextController == null) {
            editVideoBinding.mCustomDrawView.setCustomPreviewView(editVideoBinding.mCustomPreviewView)
            myTextController = MyTextController(
                requireContext(),
                requireActivity() as AppCompatActivity,
                editVideoBinding.mCustomDrawView,
                mVideoMaker!!,
                myVideoPlayer!!,
                textBinding,
                textEditBinding,
                object : TextControllerListener {
                    // The open panel is applied first, then the text edit panel opens.
                    override fun onEditText() {
                        clickDoneEdit()
                        this@MainFragment.clickEditText()
                    }

                    override fun onAddCancel() {
                        this@MainFragment.clickEditText()
                    }

                    override fun onEditCancel() {
                        this@MainFragment.clickAddText()
                    }

                })
        }
    }

    /**
     * Each ratio choice pauses playback, applies the ratio to the player and resumes, so the
     * preview restarts with the new shape.
     */
    override fun initRatio() {
        super.initRatio()
        if (myRatioController == null) {
            myRatioController = MyRatioController(
                requireContext(),
                binding.layoutRatio2
            ) { ratioVideo ->
                pauseVideo()
                myVideoPlayer?.setRatio(ratioVideo)
                resumeVideo()
            }
        }
    }

    /**
     * Effect picks go to onChangeEffect, which blocks the screen with a progress dialog while the
     * effect loads.
     */
    override fun initFrame() {
        super.initFrame()
        if (myEffectController == null) {
            myEffectController = MyEffectController(
                gifThemeViewModel,
                viewLifecycleOwner,
                requireContext(),
                effectNewBinding.recycleTran,
                mVideoMaker
            ) { gifTheme ->
                onChangeEffect(gifTheme)
            }
        }
    }

    /**
     * A chosen duration goes to clickChangeTimer, which sets it for every image.
     */
    override fun initTimer() {
        super.initTimer()
        if (myTimerController == null) {
            myTimerController = MyTimerController(
                requireContext(),
                adjustTimeBinding
            ) { timer ->
                clickChangeTimer(timer)
            }
        }
    }

    /**
     * Filter picks go to onChangeFilter.
     */
    override fun initFx() {
        super.initFx()
        if (myFilterController == null) {
            myFilterController = MyFilterController(
                viewLifecycleOwner,
                requireContext(),
                filterNewBinding.recycleTran,
                mVideoMaker
            ) { filter ->
                onChangeFilter(filter)
            }
        }
    }

    /**
     * Effects load asynchronously. The progress dialog stays up and playback stays paused until
     * chooseNewEffect runs its completion callback.
     */
    internal fun onChangeEffect(gifTheme: GifTheme) {
        showProgressDialog()
        pauseVideo()
        mVideoMaker?.chooseNewEffect(gifTheme) {
            dismissProgressDialog()
            resumeVideo()
        }
    }

    /**
     * Unlike effects, a filter is applied at once between a pause and a resume.
     */
    internal fun onChangeFilter(filter: Filter) {
        pauseVideo()
        mVideoMaker?.setFilter(filter)
        resumeVideo()
    }

    /**
     * Built only when the player exists; otherwise the controller stays null and every later
     * `myStickerController?.` call does nothing.
     */
    override fun initStickerController() {
        super.initStickerController()
        if (myStickerController == null) {
            if (myVideoPlayer != null) {
                myStickerController = MyStickerController(
                    requireContext(),
                    mVideoMaker!!,
                    editVideoBinding.mCustomDrawView,
                    myVideoPlayer!!,
                    editStickerBinding.mLineView,
                    editStickerBinding.recyclerChosenSticker,
                    editStickerBinding.recyclerEffectSticker
                )
                myStickerController?.setEditStickerListener(this@MainFragment)
            }
        }
    }

    override fun currentVideoPercent(percent: Float) {

    }

    override fun showThemeLayout() {
        super.showThemeLayout()
    }


    fun startPreview() {
        myVideoPlayer?.startPreview()

    }


    fun restartPreview() {
        myVideoPlayer?.restartEnd()
    }
    // MARK : MYSTICKERCONTROLLERLISTENER

    private var mHandlerPreviewAnimation: Handler? = null
    private var mCurrentPreviewAnimation = 0
    /**
     * Plays the sticker animation in the preview. Frames 0 to 60 are drawn, 61 in all, one every
     * 33 ms (1000 / 30L is integer division), about 2 s in total. Clearing old callbacks first
     * restarts a preview that is still running. While isAnimSticker is true, img_play_add_sticker
     * ignores taps.
     */
    override fun previewAnimSticker() {
        if (mHandlerPreviewAnimation == null)
            mHandlerPreviewAnimation = Handler()
        mHandlerPreviewAnimation?.removeCallbacksAndMessages(null)
        mCurrentPreviewAnimation = 0
        isAnimSticker = true
        mHandlerPreviewAnimation?.postDelayed(object : Runnable {
            override fun run() {
                editVideoBinding.mCustomPreviewView.previewAtFrame(mCurrentPreviewAnimation)
                mCurrentPreviewAnimation++
                if (mCurrentPreviewAnimation <= 60) {
                    mHandlerPreviewAnimation?.postDelayed(this, 1000 / 30L)
                } else {
                    myStickerController?.donePreviewAnimSticker()
                    isAnimSticker = false
                }
            }
        }, 1000 / 30L)
    }


    // override VideoPlayInterface
    override fun seekVideoTo(percent: Float) {
        // In the sticker editor the timeline line and current-time label follow the seek too. The
        // label shows percent × totalTime rounded; for example, 0.25 of 12000 passes 3000 to
        // convertDurationText.
        myVideoPlayer?.seekVideoTo(percent)
        if (currentViewShow == VIEW_SHOW.VIEW_EDIT_STICKER) {
            editStickerBinding.mLineView.seekTo(percent)
            editStickerBinding.txtCurrentTimeSticker.text =
                ConvertDurationUtils.convertDurationText((percent * myVideoPlayer!!.totalTime).roundToInt())
        }
    }

    /**
     * Unlike pauseVideo, this stops the preview and does not change the play icons.
     */
    override fun stopVideo() {
        isPlayingVideo = false
        show(editVideoBinding.mImgControl)
        myVideoPlayer?.stopPreview()
    }


    /**
     * Guarded by isPlayingVideo, so a second call does nothing. In the sticker editor the sticker
     * controller is paused too.
     */
    override fun pauseVideo() {
        if (isPlayingVideo) {
            isPlayingVideo = false
            myVideoPlayer?.pausePreview()
            show(editVideoBinding.mImgControl)
            binding.imgPlayNew.setImageResource(R.drawable.ic_play_music)
            seekbarBinding.imgPlay.setImageResource(R.drawable.ic_play_music)
            if (currentViewShow == VIEW_SHOW.VIEW_EDIT_STICKER) {
                editStickerBinding.imgPlayAddSticker.setImageResource(R.drawable.ic_play_new)
                myStickerController?.clickPauseVideo()
            }
        }
    }

    /**
     * Unlike pauseVideo, this runs without the isPlayingVideo guard and leaves imgPlayNew and the
     * sticker controller untouched.
     */
    override fun onlyPauseVideo() {
        show(editVideoBinding.mImgControl)
        isPlayingVideo = false
        myVideoPlayer?.pausePreview()
        seekbarBinding.imgPlay.setImageResource(R.drawable.ic_play_new)
        if (currentViewShow == VIEW_SHOW.VIEW_EDIT_STICKER) {
            seekbarBinding.imgPlay.setImageResource(R.drawable.ic_play_new)
        }
    }

    /**
     * The resume counterpart of onlyPauseVideo: it sets the flag and icons but does not notify the
     * sticker controller.
     */
    override fun onlyResumeVideo() {
        gone(editVideoBinding.mImgControl)
        isPlayingVideo = true;
        myVideoPlayer?.resumePreview()
        seekbarBinding.imgPlay.setImageResource(R.drawable.ic_pause_new)
        if (currentViewShow == VIEW_SHOW.VIEW_EDIT_STICKER) {
            editStickerBinding.imgPlayAddSticker.setImageResource(R.drawable.ic_pause_new)
        }
    }

    /**
     * Runs without a guard, so it can be called while already playing. In the sticker editor it
     * also restarts the sticker controller's playback.
     */
    override fun resumeVideo() {
        gone(editVideoBinding.mImgControl)
        isPlayingVideo = true
        binding.imgPlayNew.setImageResource(R.drawable.ic_pause_filled)
        myVideoPlayer?.resumePreview()
        seekbarBinding.imgPlay.setImageResource(R.drawable.ic_pause_new)
        if (currentViewShow == VIEW_SHOW.VIEW_EDIT_STICKER) {
            editStickerBinding.imgPlayAddSticker.setImageResource(R.drawable.ic_pause_new)
            myStickerController?.clickPlayVideo()
        }
    }

    override fun restartVideo() {
        myVideoPlayer?.restartEnd()
    }

    /**
     * isAddMoreSticker makes the next done in the add-sticker panel call addListColorRect instead
     * of rebuilding the line view.
     */
    private fun clickAddMoreSticker() {
        isAddMoreSticker = true
        currentViewShow = VIEW_SHOW.VIEWPAGER_ADD_STICKER
        gone(editStickerBinding.root)
        animationShowFromBottom(addStickerBinding.root)
        onlyPauseVideo();
        myStickerController?.clickAddMoreSticker()
    }


    private fun initEvent() {
        initClickEvent()
        cutMusicBinding.tvMusicContentMain.isSelected = true
        // MainActivity's flag is read here, so the activity must be a MainActivity.
        isUnlockMate = (activity as MainActivity).isUnlockMate1
        cutMusicBinding.viewCutMusic.setListener(object : MusicCutView.MusicCutListener {
            override fun onDown() {
                super.onDown()
            }

            override fun onUp() {
                super.onUp()
            }

            // Times are integer-divided by 1000 before reaching the player; 12500 becomes 12 and
            // 30999 becomes 30. The player restarts so the new range takes effect.
            override fun updateTime(timeStart: Int, timeEnd: Int) {
                Log.d("dsk8", "$timeStart : $timeEnd")
                myVideoPlayer?.setStartEndMusic(timeStart / 1000, timeEnd / 1000)
                myVideoPlayer?.restartEnd()
            }
        })
        PhotorTool.clickScaleView(toolbarBinding.btnSave, this)
        PhotorTool.clickScaleView(addMusicBinding.layoutEmptySong, this)
        PhotorTool.clickScaleView(toolbarBinding.imgCancelEdit, this)
        PhotorTool.clickScaleView(toolbarBinding.imgDoneEdit, this)
        PhotorTool.clickScaleView(editStickerBinding.imgPlayAddSticker, this)
        PhotorTool.clickScaleView(editStickerBinding.llNextAddSticker, this)
        PhotorTool.clickScaleView(seekbarBinding.imgPlay, this)
        PhotorTool.clickScaleView(themeBinding.txtEmptyTheme, this)
        PhotorTool.clickScaleView(timePosBinding.viewTimerNew, this)
        PhotorTool.clickScaleView(timePosBinding.viewChangeImage, this)
        PhotorTool.clickScaleView(timePosBinding.imgBackNew, this)
        PhotorTool.clickScaleView(imageBinding.imgAddPhoto, this)
        PhotorTool.clickScaleView(imageBinding.imgAddPhoto2, this)
        PhotorTool.clickScaleView(toolbarBinding.imgSaveNew, this)
        // Back from the toolbar goes straight to showBack, without the canTouch2 check that
        // OnCustomClick applies.
        toolbarBinding.imgBack.setPreventDoubleClick {
            showBack()
        }
        PhotorTool.clickScaleView(cutMusicBinding.imgDoneMusic, this)
        PhotorTool.clickScaleView(binding.imgPlayNew, this)
        PhotorTool.clickScaleView(cutMusicBinding.viewNameMusic, this)
        PhotorTool.clickScaleView(cutMusicBinding.imgBackMusic, this)
        PhotorTool.clickScaleView(binding.imgModuleDone, this)
        PhotorTool.clickScaleView(binding.imgModuleCancel, this)
        // addmore music
        addMusicBinding.layoutEmptySong.setOnClickListener() {
            clickAddMusic()
        }
        // After the music is removed, playback restarts so the preview no longer plays the old
        // track.
        addMusicBinding.btnDeleteMusic.setOnClickListener {
            removeCurrentMusic()
            myVideoPlayer?.restartEnd()
        }
        hasMusicBinding.txtSongName.setOnClickListener {
            clickAddMusic()
        }


        editVideoBinding.mCustomPreviewView.setOnClickListener {
            clickPlayPause()
        }
        hasMusicBinding.viewNameSong.setOnClickListener {
            clickAddMusic()
        }
    }

    // Remove current music
    fun removeCurrentMusic() {
        isAudioVideo = false
        myVideoPlayer?.setMCurrentSongPath(null)
        show(addMusicBinding.layoutEmptySong)
        gone(hasMusicBinding.root)
    }

    /**
     * The preview is paused before the ad gate. MusicFragment gets this fragment as its
     * MusicInterface and reports a pick back through chooseMusic.
     */
    fun clickAddMusic() {
        myVideoPlayer?.pausePreview()
        showAdsNext("scEditSS_Click_AddMusic_Interstital"){
            musicFragment = MusicFragment(this)
            start(musicFragment)
        }
    }

    private fun initVideo() {
        val mainActivity = (activity as MainActivity)
        // The activity field and mVideoMaker both receive what VideoMaker.getInstance() returns.
        // onDestroy releases the activity's copy.
        mainActivity.mainVideoMaker = VideoMaker.getInstance()
        mVideoMaker = VideoMaker.getInstance()
        // The premium and unlock flags are set before the player is built over the maker.
        mVideoMaker?.mIsPremium = isPremium
        mVideoMaker?.mIsUnlockMate = isUnlockMate
        myVideoPlayer = MyVideoPlayer(
            cutMusicBinding.viewCutMusic,
            requireContext(),
            mVideoMaker,
            listImage,
            editVideoBinding.mCustomPreviewView,
            editVideoBinding.mCustomDrawView,
            seekbarBinding.sbRange1,
            editVideoBinding.mImgControl,
            seekbarBinding.imgPlay,
            seekbarBinding.mTvTimeControl,
            seekbarBinding.mTvDuration,
            this,
            drafVideoModel
        )
        // Set before playSlideShow so the first pauseVideo call finds playback running and acts.
        isPlayingVideo = true
        myVideoPlayer?.playSlideShow()
        // A reward item of type THEME applies its theme. Every other type applies its transition.
        itemRewardModel?.let {
            if (it.type == TYPE_ITEM_UNLOCK.THEME) {
                it.gifTheme?.let {
                    mVideoMaker?.chooseThemeNew(it)
                }
            } else {
                it.gifTransition?.let {
                    mVideoMaker?.applyTransitionNew(it)
                }
            }
        }
        // The draft is restored after the reward item, so a draft's transition or theme replaces
        // the reward's.
        drafVideoModel?.let {
            if (it.transition != null) {
                mVideoMaker?.applyTransitionNew(it.transition)
            }
            if (it.gifTheme != null) {
                mVideoMaker?.chooseThemeNew(it.gifTheme)
            }
            if (it.song != null) {
                mVideoMaker?.setMusicNew(it.song!!,it.start,it.end)
                this@MainFragment.addMusic(it.song!!)
                // The music timeline is filled 500 ms after the song is set.
                Handler().postDelayed({
                    setDataMusicTimeLine(it.song!!,it.start,it.end)
                },500)
            }
        }
        // Controllers are built after the player, because initText and initStickerController use
        // myVideoPlayer.
        initTran()
        initRatio()
        initFrame()
        initText()
        initTimer()
        initFx()
        initStickerController()
        // The home screen's category choice opens the theme or transition panel straight away;
        // other categories open no panel.
        if (HomeFragment.typeCategory == TYPE_CATEGORY_XMAT.THEMES) {
            clickThemeNew()
        } else if (HomeFragment.typeCategory == TYPE_CATEGORY_XMAT.TRANSITION) {
            clickTransitionNew()
        }

    }

    private fun initView() {
        initRcvBottom()
        // change volume
        hasMusicBinding.seekbarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    myVideoPlayer?.changeVolume(progress)
                    if (mVolume == 0f) {
                        hasMusicBinding.imgVolume.setImageResource(R.drawable.ic_sound_off)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * Decides whether clickAddStickerToEdit appends colour rects or builds the line view from
     * scratch.
     */
    private var isAddMoreSticker = false
    /**
     * True while previewAnimSticker is running. It blocks the sticker play button.
     */
    private var isAnimSticker = false

    /**
     * Playback pauses when the screen stops, and nothing resumes it automatically.
     */
    override fun onStop() {
        super.onStop()
        myVideoPlayer?.pausePreview()
    }

    /**
     * mVideoMaker is cleared before the player is stopped and released. The activity's maker is
     * released as well, which needs the activity to be a MainActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVideoMaker = null
        myVideoPlayer?.stopPreview()
        myVideoPlayer?.release()
        (activity as MainActivity).mainVideoMaker?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Lo.d("dsk4", "onDestroyView")
    }


    private var isUpdate = true
    /**
     * Pauses when another fragment covers this one. Being shown again does not resume playback.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            myVideoPlayer?.pausePreview()
        }
    }


    /**
     * Called back by MusicFragment. The music-done button is disabled for 2 s after a pick.
     * isMusicFromTheme false keeps clickCancelTheme from clearing this user-chosen song.
     */
    override fun chooseMusic(song: LocalSong, start: Int, end: Int) {
        isMusicFromTheme = false
        cutMusicBinding.imgDoneMusic.isEnabled = false
        Handler().postDelayed({
            cutMusicBinding.imgDoneMusic?.isEnabled = true
        }, 2000)
        currentViewShow = VIEW_SHOW.VIEW_ADD_MUSIC
        animationShowFromBottom(cutMusicBinding.root)
        this@MainFragment.addMusic(song)
    }

    /**
     * These six fields hold the scroll and fling state that updateDisplay advances one tick per
     * call.
     */
    private var mFlingVelocity = 0
    private var mTouchDragging = false
    private var mOffset = 0
    private var mOffsetGoal = 0
    private var mWidth = 0
    private var mMaxPos = 0

    /**
     * Synchronized on the fragment, so ticks from different threads do not interleave. A fling
     * velocity of 300 moves 10, 7, 4 and 2 pixels while it decays by 80 per tick to 220, 140, 60
     * and 0. The offset is clamped to the range from 0 to mMaxPos − mWidth/2, and the goal follows
     * it.
     */
    @Synchronized
    private fun updateDisplay() {
        if (!mTouchDragging) {
            if (mFlingVelocity != 0) {
                val offsetDelta = mFlingVelocity / 30

                if (mFlingVelocity > 80) {
                    mFlingVelocity -= 80
                } else if (mFlingVelocity < -80) {
                    mFlingVelocity += 80
                } else {
                    mFlingVelocity = 0
                }

                mOffset += offsetDelta
                // The upper clamp runs before the lower one, so if mMaxPos − mWidth/2 is negative
                // the offset ends at 0.
                if (mOffset + mWidth / 2 > mMaxPos) {
                    mOffset = mMaxPos - mWidth / 2
                    mFlingVelocity = 0
                }
                if (mOffset < 0) {
                    mOffset = 0
                    mFlingVelocity = 0
                }
                mOffsetGoal = mOffset
            } else {
                // Step towards the goal: a tenth of the distance, at least one pixel
                val offsetDelta = mOffsetGoal - mOffset
                // With distances of 55, 7 and −25 the steps are 5, 1 and −2, because integer
                // division rounds toward zero.
                val step = if (offsetDelta > 10) {
                    offsetDelta / 10
                } else if (offsetDelta > 0) {
                    1
                } else if (offsetDelta < -10) {
                    offsetDelta / 10
                } else if (offsetDelta < 0) {
                    -1
                } else {
                    0
                }
                mOffset += step
            }
        }
        if (System.currentTimeMillis() - time >=500){
            time = System.currentTimeMillis()
        }
    }

    private fun getSoundFile(path: String): Single<CheapSoundFile> {
        // fromCallable defers the file read until something subscribes; it then runs on the
        // subscriber's thread.
        return Single.fromCallable {
            CheapSoundFile.create(
                path,
                null
            )
        }
    }


    /**
     * The RenderFragment is built before the ad gate, so the trim, loop and audio flags are taken
     * at tap time, not when the ad closes.
     */
    private fun saveVideo() {
        if (mVideoMaker == null) {
            return
        }
        val renderFragment = RenderFragment(
            false,
            myVideoPlayer!!.getMHasTrimAudio(),
            myVideoPlayer!!.isLoopMusic(),
            isAudioVideo,
            myVideoPlayer!!.isMusicLongerVideo()
        )
        showAdsNext("scEditSS_Click_Import_Interstital"){
            start(renderFragment)
        }

    }

    /**
     * The preview stops before export starts. If permission is denied nothing else happens, and
     * the user stays in the editor.
     */
    private fun clickSaveVideo() {
        myVideoPlayer?.stopPreview()
        if (PhotorTool.checkHasPermission(activity!!)) {
            saveVideo()
        } else {
            TedPermission.with(context).setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    saveVideo()
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                }

            }).setDeniedMessage(getString(R.string.content_ask_permission))
                .setPermissions(*AppConst.permissions).check()
        }
    }


    /*----------------------------------------------------------------
     *---------------------- STICKER ActionS -------------------------
     *----------------------------------------------------------------
     */

    private fun clickAddStickerToEdit() {
        changeToolbarToEdit()
        gone(addStickerBinding.root)
        animationShowFromBottom(editStickerBinding.root)
        currentViewShow = VIEW_SHOW.VIEW_EDIT_STICKER
        if (isAddMoreSticker) {
            myStickerController?.addListColorRect()
        } else {
            myStickerController?.initLineView()
            editStickerBinding.txtEndtimeSticker.text =
                ConvertDurationUtils.convertDurationText(myVideoPlayer!!.getMTotalFrames() / 30)
        }
    }

    /**
     * Each panel's controller undoes its own changes, then the module panel is hidden.
     * VIEW_EDIT_TEXT returns before hideModuleEdit, so the module panel stays open after a
     * text-edit cancel.
     */
    private fun clickCancelEdit() {
        when (currentViewShow) {
            VIEW_SHOW.VIEW_THEME -> {
                cancelTheme()
            }
            VIEW_SHOW.VIEWPAGER_ADD_STICKER -> {
                cancelAddSticker()
            }

            VIEW_SHOW.VIEW_TRANSITION -> {
                myTranController?.onCancel()
            }
            VIEW_SHOW.VIEW_FILTER -> {
                myFilterController?.onCancel()
            }
            VIEW_SHOW.VIEW_EFFECT -> {
                myEffectController?.onCancel()
            }
            VIEW_SHOW.VIEW_RATIO -> {
                myRatioController?.onCancel()
            }

            VIEW_SHOW.VIEW_TIMER -> {
                myTimerController?.onCancel()
            }
            VIEW_SHOW.VIEW_EDIT_MUSIC -> {
                myMusicController?.onCancel()
            }

            VIEW_SHOW.VIEW_LIST_IMAGE -> {
                myListImageController?.onCancel()
            }
            VIEW_SHOW.VIEW_ADD_TEXT -> {
                myTextController?.onCancel()
            }

            VIEW_SHOW.VIEW_EDIT_TEXT -> {
                myTextController?.onCancel()
                return
            }

            else -> {
            }
        }

        hideModuleEdit()
    }

    private fun cancelAddSticker() {
        gone(addStickerBinding.root)
        changeToolbarToMain()
        currentViewShow = VIEW_SHOW.VIEW_MAIN
    }

    /**
     * The draw view's stickers are committed only when there are any. The maker's decor list is
     * then cleared and refilled from the draw view, so it matches what the user left.
     */
    private fun clickSaveSticker() {
        currentViewShow = VIEW_SHOW.VIEW_MAIN
        gone(editStickerBinding.root)
        gone(editVideoBinding.mCustomDrawView)
        if (editVideoBinding.mCustomDrawView.decor != null) {
            val decor = editVideoBinding.mCustomDrawView.decor
            if (decor.isNotEmpty()) {
                mVideoMaker?.commitEditSticker()
            }
            if (mVideoMaker!!.decors != null) {
                mVideoMaker?.decors?.clear()
                mVideoMaker?.addAllDecor(editVideoBinding.mCustomDrawView.decor)
            }
        }
    }


    //---------------------------------TRANSITION----------------------------//
    private fun doneEditTranVideo() {
        changeLayoutToMain()
    }
    //---------------------------------TRANSITION----------------------------//


    //---------------------------------EDIT----------------------------//
    private fun clickDoneEdit() {
        when (currentViewShow) {
            VIEW_SHOW.VIEW_THEME -> {
                myThemeController?.doneTheme()
                myTranController?.onApply()
                hideThemeLayout()
            }
            VIEW_SHOW.VIEWPAGER_ADD_STICKER -> {
                clickAddStickerToEdit()
                return
            }
            VIEW_SHOW.VIEW_TRANSITION -> {
                myTranController?.onApply()
            }

            VIEW_SHOW.VIEW_FILTER -> {
                myFilterController?.onApply()
            }
            VIEW_SHOW.VIEW_EFFECT -> {
                myEffectController?.onApply()
            }
            VIEW_SHOW.VIEW_RATIO -> {
                myRatioController?.onApply()
            }
            VIEW_SHOW.VIEW_TIMER -> {
                myTimerController?.onApply()
            }

            VIEW_SHOW.VIEW_EDIT_MUSIC -> {
                myMusicController?.onApply()
            }
            VIEW_SHOW.VIEW_ADD_TEXT -> {
                myTextController?.onApply()
            }
            VIEW_SHOW.VIEW_EDIT_TEXT -> {
                myTextController?.onApply()
                return
            }

            VIEW_SHOW.VIEW_EDIT_STICKER -> {
                clickSaveSticker()
            }
            VIEW_SHOW.VIEW_TIME_POSITION -> {
                myListImageController?.onApply()
            }

            else -> {
            }
        }

        hideModuleEdit()
    }

    /**
     * Picks pause or resume from the shared isPlayingVideo flag.
     */
    private fun clickPlayPause() {
        if (isPlayingVideo) {
            pauseVideo()
        } else {
            resumeVideo()
        }

    }

    /**
     * Goes back to the main view and closes the image list panel without applying the new list.
     */
    fun clickBackListImage() {
        currentViewShow = VIEW_SHOW.VIEW_MAIN
        animationShowFromBottom(binding.recycleMainEdit)
        gone(imageBinding.root)
    }


    /**
     * The controller hands back the new list, which replaces listImage and reloads the player. The
     * music cut view then gets the maker's total duration × 1000, rounded; 12.34 becomes 12340.
     */
    fun clickDoneListImage() {
        myListImageController?.actionApplyNewImage(object :
            MyListImageController.NewPhotoInterface {
            override fun onHaveNewPhoto(newList: ArrayList<String>) {
                newList.size
                listImage.size
                listImage = newList
                myVideoPlayer?.actionHaveNewImage(listImage)
            }
        })
        cutMusicBinding.viewCutMusic.setTimeVideo((mVideoMaker!!.getTotalDuration() * 1000).roundToInt())
    }

    /**
     * The picker starts from the current list. Its callback loads the returned list into the list
     * controller and applies it at once.
     */
    private fun clickAddNewPhoto() {
        isAddData = true
        val selectImageFragment = SelectImageFragment(listImage)
        selectImageFragment.setListPhotoInterface { list: ArrayList<String> ->
            if (isAddData) {
                isAddData = false
                myListImageController?.setListImage(list)
                clickDoneListImage()
            }
        }
        start(selectImageFragment)
    }


    /**
     * The callback flag chooses what to undo. If it is true and the music came from the theme,
     * that music is cleared. If it is false, the user's local song is restored when there is one.
     * In both cases a transition taken from the theme is reverted.
     */
    private fun clickCancelTheme() {
        changeLayoutToMainNew()
        myThemeNewController?.cancelTheme {
            if (it) {
                if (isMusicFromTheme) {
                    isAudioVideo = false
                    myVideoPlayer?.clearMusic()
                }
                if (myTranController != null)
                    if (myTranController?.isUseTranFromTheme() == true) {
                        myTranController?.onCancel()
                    }
            } else {
                if (currentLocalMusic != null) {
                    useMuicLocal()
                }
                if (myTranController != null)
                    if (myTranController?.isUseTranFromTheme() == true) {
                        myTranController?.onCancel()
                    }
            }
        }
    }

    /**
     * When the theme brought its own music, currentLocalMusic is dropped, so a later
     * clickCancelTheme cannot restore the old song.
     */
    private fun doneThemeNew() {
        mVideoMaker?.getCurrentThemeModel()
        changeLayoutToMainNew()
        myThemeNewController?.doneTheme()
        myTranController?.onApply()
        if (isMusicFromTheme) {
            currentLocalMusic = null
        }
    }


    private fun clickSaveNew() {
        val mGifTheme = mVideoMaker?.getCurrentThemeModel()
        val mGifTransition = mVideoMaker?.getCurrentTransition()
        // Hawk returns an empty list when nothing is stored under KEY_LIST_UNLOCK.
        val hadBuyPro = Hawk.get("KEY_LIST_UNLOCK", ArrayList<String>())
        // The pro checks are evaluated but do not gate the export
        val checkProTheme = run {
            if (mGifTheme != null && mGifTheme.pro) {
                val rewardTheme = itemRewardModel?.gifTheme
                if (rewardTheme != null) {
                    return@run rewardTheme.id == mGifTheme.id
                }
                if (mGifTheme.id != null) {
                    return@run hadBuyPro.contains(mGifTheme.id)
                }
            }
            return@run true
        }

        val checkProTransition = run {
            if (mGifTransition != null && mGifTransition.pro) {
                val rewardTransition = itemRewardModel?.gifTransition
                if (rewardTransition != null) {
                    return@run rewardTransition.id == mGifTransition.id
                }
                if (mGifTransition.id != null) {
                    return@run hadBuyPro.contains(mGifTransition.id)
                }
            }
            return@run true
        }
        showBottomExport()
    }

    /**
     * The chosen quality is stored under KEY_QUALITY before export starts.
     */
    private fun showBottomExport() {
        Firebase.analytics.logEvent("scEditVideo_Save_Click", bundleOf())
        DialogFactory.showExportDialog(requireContext()) { quality: Int ->
            Hawk.put("KEY_QUALITY", quality)
            clickSaveVideo()
        }

    }

    /*----------------------------------------------------------------
     *---------------------- TIMER ------------------------
     *----------------------------------------------------------------
     */
    internal fun clickChangeTimer(time: Int) {
        mVideoMaker?.updateTimeAllImage(time)
        myVideoPlayer?.updateTimeVideo()
    }

    /*----------------------------------------------------------------
     *---------------------- DRAFT ------------------------
     *----------------------------------------------------------------
     */

    private var jobSaveDraft: CompletableJob = Job()
    /**
     * Does nothing if there is no maker.
     */
    private fun clickSaveDraf() {

        mVideoMaker?:return
        UtilsNotification(requireContext()).setTime(
            86400,
            getString(R.string.text_noti)
        )

        jobSaveDraft.cancel()
        jobSaveDraft = Job()
        // The draft list is read, changed and written on the IO dispatcher.
        CoroutineScope(Dispatchers.IO + jobSaveDraft).launch {
            val modelDraft = mVideoMaker!!.getModelDraft()
            val listDraf = Hawk.get("KEY_LIST_DRAFT", ArrayList<DrafVideoModel>())
            // An opened draft replaces the stored draft with the same name. If no stored draft has
            // that name, the list is written back unchanged. A new project is appended as a new
            // draft.
            if (drafVideoModel != null) {
                var position = -1
                for ((index, draft) in listDraf.withIndex()) {
                    if (draft.name == drafVideoModel!!.name) {
                        position = index
                        break
                    }
                }
                if (position >= 0) {
                    listDraf[position] = modelDraft
                }
            } else {
                listDraf.add(modelDraft)
            }
            Hawk.put("KEY_LIST_DRAFT", listDraf)
            // The view model is updated on the main thread with the list that was just written.
            withContext(Dispatchers.Main) {
                draftViewModel.saveDraftList(listDraf)
            }
        }
    }

    /*----------------------------------------------------------------
     *---------------------- MUSIC ------------------------
     *----------------------------------------------------------------
     */

    fun removeMusic() {
        // Nothing changes unless the user confirms in the delete dialog. Confirming clears the
        // song, its local copy and the audio flag, then closes the cut panel.
        DialogDeleteMusic(requireContext()).showDialog {
            currentLocalMusic = null
            isAudioVideo = false
            myVideoPlayer?.clearMusic()
            clickCancelMusicNew()
        }
    }

    /**
     * Every scaled-click view lands here. Taps are dropped while canTouch2 is false. Several ids
     * share an action: the three exit buttons all call showBack, and both play buttons toggle
     * playback.
     */
    override fun OnCustomClick(v: View?, event: MotionEvent?) {
        if(!canTouch2()){
            return
        }
        when (v?.id) {

            R.id.img_remove_music -> {
                removeMusic()
            }

            R.id.img_back_music -> {
                onBackPressedSupport()
            }
            R.id.view_name_music -> {
                clickAddMusic()
            }
            R.id.img_play_new -> {
                clickPlayPause()
            }
            R.id.view_save_draf -> {
                clickSaveDraf()
            }

            R.id.view_cancel_video -> {
                Bundle().putString("Check param", "Exit without saving")
                showBack()
            }
            R.id.img_done_music -> {
                clickDoneMusic()
            }
            R.id.imageView6 -> {
                onBackPressedSupport()
            }
            R.id.img_cancel_edit -> {
                showBack()
            }
            R.id.img_done_edit -> {
                clickDoneEdit()
            }
            R.id.img_back -> {
                showBack()
            }
            R.id.img_save_new -> {
                clickSaveNew()
            }
            R.id.img_back_theme -> {
                clickCancelTheme()
            }
            R.id.img_done_theme -> {
                doneThemeNew()
            }
            R.id.img_add_photo, R.id.img_add_photo2 -> {
                clickAddNewPhoto()
            }
            R.id.view_timer_new -> {
                clickAdjustTime()
            }

            R.id.view_change_image -> {
                clickChangeImage()
            }

            R.id.img_back_new -> {
                cancelTimePosition()
            }
            R.id.txt_empty_theme -> {
            }
            R.id.img_play -> {
                clickPlayPause()
            }

            R.id.ll_next_add_sticker -> {
                clickAddMoreSticker()
            }
            R.id.img_play_add_sticker -> {
                // Ignored while the sticker animation preview runs, so playback cannot start over
                // it.
                if (!isAnimSticker)
                    clickPlayPause()

            }
            R.id.img_module_done -> {
                clickDoneEdit()
            }

            R.id.img_module_cancel -> {
                clickCancelEdit()
            }
            R.id.layout_empty_song -> {
                clickAddMusic()
            }
            R.id.btn_save -> {
                clickSaveVideo()
            }
        }
    }

    /**
     * Trace: chooseMusic set VIEW_ADD_MUSIC, so back goes to clickCancelEdit. That method has no
     * case for VIEW_ADD_MUSIC, so it only hides the module panel.
     */
    private fun clickDoneMusic() {
        myVideoPlayer
        onBackPressedSupport()
    }

    /**
     * Applies the transition panel and returns to the main bottom list.
     */
    private fun doneTransitionNew() {
        mVideoMaker?.getCurrentTransition()
        myTranController?.onApply()
        currentViewShow = VIEW_SHOW.VIEW_MAIN
        gone(transBinding.root)
        animationShowFromBottom(binding.recycleMainEdit)
    }


    /**
     * Records a pro theme as the item to unlock.
     */
    fun chooseThemePro(name: String) {
        currentItemUnlock = TYPE_ITEM_UNLOCK.THEME
        nameProItem = name
    }

    /**
     * A MATTE transition is recorded as MATE; every other type is recorded as TRAN.
     */
    fun chooseTransitionPro(name: String, nameCate: String, type: TYPE_TRAN) {
        currentItemUnlock = if (type == TYPE_TRAN.MATTE) TYPE_ITEM_UNLOCK.MATE else TYPE_ITEM_UNLOCK.TRAN
        nameProItem = name
        nameCategoryProItem = nameCate
    }

    /**
     * Returns to the main layout and hides the cut music panel, used after a confirmed music
     * removal.
     */
    private fun clickCancelMusicNew() {
        changeLayoutToMainNew()
        gone(cutMusicBinding.root)
    }

    /**
     * Always returns true, so this fragment handles back itself. From the main view it asks
     * whether to leave or save a draft, and from a panel it cancels that panel. Other states also
     * get the exit popup.
     */
    override fun onBackPressedSupport(): Boolean {
        Firebase.analytics.logEvent("scEditVideo_Back_Click", bundleOf())
        when (currentViewShow) {
            VIEW_SHOW.VIEW_MAIN -> {
                showPopupExit2()
                return true
            }

            VIEW_SHOW.VIEWPAGER_ADD_STICKER -> {
                cancelAddSticker()
                return true
            }
            VIEW_SHOW.VIEW_TIMER, VIEW_SHOW.VIEW_EFFECT, VIEW_SHOW.VIEW_TIME_POSITION, VIEW_SHOW.VIEW_FILTER, VIEW_SHOW.VIEW_RATIO, VIEW_SHOW.VIEW_TRANSITION,
            VIEW_SHOW.VIEW_THEME, VIEW_SHOW.VIEW_ADD_TEXT, VIEW_SHOW.VIEW_EDIT_STICKER, VIEW_SHOW.VIEW_ADD_MUSIC, VIEW_SHOW.VIEW_EDIT_MUSIC -> {
                clickCancelEdit()
                return true
            }

            else -> {
                showPopupExit2()
                return true
            }
        }
    }

    override fun setDataMusicTimeLine(music: LocalSong, start: Int, end: Int) {
    }
}
