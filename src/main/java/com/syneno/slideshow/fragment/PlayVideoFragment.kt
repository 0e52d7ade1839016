/*
 * Plays one saved video in a looping player, with share and delete actions and a back action that
 * may show an interstitial ad first. onViewCreated builds the ad-wait progress dialog, wires the
 * buttons and then configures the player from the video's path. Both the back button and system
 * back go through showBack, which reads shared Constants flags and the ad config before running
 * the pop continuation. Delete reports position and path to the listener set through setListener.
 * The player is paused in onPause and released in onDestroy.
 */
package com.syneno.slideshow.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack
import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.syneno.slideshow.R
import com.syneno.slideshow.ads.AdmobInterstitialAds
import com.syneno.slideshow.databinding.DialogProgressAdsBinding
import com.syneno.slideshow.databinding.FragmentPlayVideoBinding
import com.syneno.slideshow.dialog.DialogDeleteDetail
import com.syneno.slideshow.extention.haveNetworkConnection
import com.syneno.slideshow.java.SharePhotorUtils
import com.syneno.slideshow.models.MyVideo
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.ViewUtils
import com.syneno.slideshow.utils.animRotation3
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class PlayVideoFragment(

    video: MyVideo? = null,
    var position: Int = 0
) : Hilt_PlayVideoFragment() {
    // The video goes in the arguments, so a fragment the system recreates keeps it.
    init { arguments = bundleOf("video" to video) }
    /**
     * Read from the arguments on each access; it is null when no video was passed, because
     * bundleOf stores the null.
     */
    private val video: MyVideo? get() = arguments?.getSerializable("video") as MyVideo?
    @Inject
    lateinit var admobInterstitialAds: AdmobInterstitialAds
    lateinit var binding: FragmentPlayVideoBinding
    private var dialog: AlertDialog? = null
    /**
     * Set only in createDialog, so createDialog has to run before showDialog touches it.
     */
    private lateinit var bindingDialog: DialogProgressAdsBinding

    /**
     * When no listener is set, a confirmed delete only pops the fragment.
     */
    private var listener: PlayFragmentListen? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = FragmentPlayVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setListener(listen: PlayFragmentListen) {
        listener = listen
    }

    /**
     * Returning true consumes the back event; the actual pop happens later in the showBack
     * continuation, possibly after an ad has been shown and closed.
     */
    override fun onBackPressedSupport(): Boolean {
        showBack {
            pop()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createDialog()
        binding.btnBack.setOnClickListener {
            showBack {
                pop()
            }
        }
        ViewUtils.clickScale(binding.layoutPlayShare) {
            SharePhotorUtils.getInstance().shareVideoMore(requireContext(), video?.path)
        }
        ViewUtils.clickScale(binding.layoutPlayDelete) {

            // The callback runs only after the user confirms, and this path pops without going
            // through showBack, so no ad is shown.
            DialogDeleteDetail(requireContext()).showDialog(video?.path) {
                listener?.delete(position, video?.path)
                pop()
            }

        }

        // With no video the buttons stay wired, but the player is never given a source.
        val video = video ?: return
        binding.tvPlayPath.text = "Path: ${video.path}"
        binding.player.apply {
            setSource(Uri.fromFile(File(video.path)))
            setBottomProgressBarVisibility(true)
            setHideControlsOnPlay(true)
            setAutoPlay(true)
            setLoop(true)

        }
    }
    /**
     * The dialog is not cancelable, so the user can't close it while the code waits for an ad. The
     * show and dismiss listeners start and stop the spinner rotation. Any exception is swallowed,
     * which leaves dialog null.
     */
    private fun createDialog() {
        try {
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress_ads,null)
            dialog = activity?.let {
                AlertDialog.Builder(it)
                    .setView(dialogView)
                    .setCancelable(false)
            }?.create()
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            bindingDialog = DialogProgressAdsBinding.bind(dialogView)
            dialog?.setOnShowListener {
                bindingDialog.circularSeekBar.animRotation3()
            }
            dialog?.setOnDismissListener {
                bindingDialog.circularSeekBar.clearAnimation()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The rotation is restarted on every call. The dialog is only shown if it exists and is
     * hidden, because a null dialog makes isShowing == false evaluate to false.
     */
    private fun showDialog() {
        bindingDialog.circularSeekBar.clearAnimation()
        bindingDialog.circularSeekBar.animRotation3()
        if (dialog?.isShowing == false) {
            try {
                dialog?.show()
            } catch (e: Exception) {
            }
        }
    }

    fun hideDialog() {
        try {
            if (dialog != null) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The load result is not passed back here; showBack polls isInterstitialLoaded to see when the
     * ad is ready.
     */
    private fun loadAdsInter(key: String) {
        activity?.let { act ->
            val isNetworkConnected = act.haveNetworkConnection()

            admobInterstitialAds.loadInterstitialAd(key,activity,false, isNetworkConnected, mListener = object : InterstitialOnLoadCallBack {
                override fun onAdFailedToLoad(error: String) {

                }

            })
        }
    }
    /**
     * Runs onNext directly when an open ad is flagged or this ad space is switched off. Otherwise
     * it sets showAdsInter and shows an ad that is already loaded after 500 ms, or loads one and
     * polls for it. If the ad cannot be shown, it continues at once.
     */
    fun showBack(onNext: () -> Unit) {
        Log.d("TAGBCNVHHHHHD", Constants.isShowOpenAds.toString())
        Log.d("TAGBCNVHHHHHD", Constants.ads.toString())
        if (!Constants.isShowOpenAds)
            // A missing config entry gives null, and null != false is true, so an absent space
            // counts as switched on.
            if (Constants.ads.find { ad -> ad.spaceName == "scWatchVideo_Click_Back_Interstital" }?.isOn != false) {
                Constants.showAdsInter = true
                if (admobInterstitialAds.isCanShow) {
                    showDialog()
                    if (admobInterstitialAds.isInterstitialLoaded) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            showInter({}, {
                                try {
                                    onNext.invoke()
                                } catch (e: Exception) {

                                }
                            })
                        }, 500)
                        // This return skips the reset at the end, since showInter has just set
                        // showAdsBefore to true.
                        return
                    } else {
                        loadAdsInter(getString(R.string.admob_inter_ids))
                        // The first check runs at 0 ms and each later one 1000 ms apart. The check
                        // at 6 s sees count 6 and raises it to 7, so the check at 7 s gives up:
                        // eight checks and about seven seconds in all.
                        var count = 0
                        val handler = Handler(Looper.getMainLooper())
                        val runnable = object : Runnable {
                            override fun run() {
                                if (count > 6) {
                                    hideDialog()
                                    try {
                                        onNext.invoke()
                                    } catch (e: Exception) {

                                    }
                                    Constants.showAdsBefore = false
                                    // Drops any poll still queued on this handler, so onNext runs
                                    // only once.
                                    handler.removeCallbacksAndMessages(null)
                                } else {
                                    if (admobInterstitialAds.isInterstitialLoaded) {
                                        // Ad đã được tải, tiến hành xử lý
                                        handler.removeCallbacksAndMessages(null)
                                        showInter({}, {
                                            try {
                                                onNext.invoke()
                                            } catch (e: Exception) {

                                            }
                                        })
                                    } else {
                                        // Ad chưa được tải, tiếp tục chờ
                                        count++
                                        // Đặt lại để kiểm tra lại sau 1 giây
                                        handler.postDelayed(this, 1000)
                                    }
                                }
                            }
                        }
                        handler.postDelayed(runnable, 0)
                        return
                    }
                } else {
                    // The ad can't be shown now, so navigation goes on straight away without the
                    // dialog.
                    Constants.showAdsBefore = false
                    try {
                        onNext.invoke()
                    } catch (e: Exception) {

                    }
                    return
                }
            } else {
                try {
                    onNext.invoke()
                } catch (e: Exception) {

                }
            }
        else {
            try {
                onNext.invoke()
            } catch (e: Exception) {

            }
        }
        // Only the two branches that never tried an ad get here.
        Constants.showAdsBefore = false

    }
    /**
     * The progress dialog is closed before the ad. onDismiss runs on both dismissal and failure to
     * show, so navigation still goes on when the ad fails. onShow fires after 300 ms whatever the
     * ad does.
     */
    fun showInter(onShow: () -> Unit, onDismiss: () -> Unit) {
        hideDialog()
        Constants.showAdsBefore = true
        admobInterstitialAds.showAndLoadInterstitialAd(activity, object : InterstitialOnShowCallBack {
            override fun onAdDismissedFullScreenContent() {
                onDismiss.invoke()
            }

            override fun onAdClick() {
                // Records the ad click in shared state that other code can read.
                Constants.clickAds = true
            }

            override fun onAdShowedFullScreenContent() {
            }

            override fun onAdFailedToShowFullScreenContent() {
                onDismiss.invoke()
            }
        })
        Handler(Looper.getMainLooper()).postDelayed({
            onShow.invoke()
        }, 300)
    }
    override fun onPause() {
        super.onPause()
        // binding is lateinit, so this needs onCreateView to have run.
        binding.player.pause()
    }

    override fun onDestroy() {
        // The player is released before the superclass teardown.
        binding.player.release()
        super.onDestroy()
    }

    /**
     * Implemented by the host so it can remove the deleted item; position is the value given when
     * the fragment was created.
     */
    interface PlayFragmentListen {
        fun delete(position: Int, path: String?)
    }
}
