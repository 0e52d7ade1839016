/*
 * Shows a saved video in a looping player, a horizontal list of share targets and a native ad
 * slot, and gates leaving the screen behind an optional interstitial ad. onViewCreated builds the
 * progress dialog first, then the share list, the home-button handler and the native ad, and sets
 * up the player only when a video path exists. Both the home button and the back key go through
 * showBack, which reads the remote ad config in Constants.ads and global flags, shows the progress
 * dialog, shows a loaded interstitial or polls for one, and runs the navigation action either
 * behind the ad or when polling gives up. The video path lives in the fragment arguments and is
 * re-read on every access; the player is paused on pause or hide and released on destroy.
 */
package com.syneno.slideshow.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack
import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.syneno.slideshow.R
import com.syneno.slideshow.adapter.ShareAdapter
import com.syneno.slideshow.ads.AdmobInterstitialAds
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.databinding.DialogProgressAdsBinding
import com.syneno.slideshow.databinding.FragmentSaveBinding
import com.syneno.slideshow.extention.haveNetworkConnection
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.java.SharePhotorUtils
import com.syneno.slideshow.java.util.OnCustomClickListener
import com.syneno.slideshow.models.ItemShare
import com.syneno.slideshow.utils.AdmobNative
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.HomeViewModel
import com.syneno.slideshow.utils.animRotation3

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportFragment

@AndroidEntryPoint(SupportFragment::class)
class SaveFragment(private val isMusic:Boolean = false,videoUrl:String? = null,private val isAdShow:Boolean = false,private val isTemplate:Boolean=false) : Hilt_SaveFragment(), OnCustomClickListener {

    // The path goes in the arguments, so a fragment the system recreates keeps it.
    init { arguments = bundleOf("videoUrl" to videoUrl) }
    /**
     * Evaluated on every access, so it is null when the arguments are missing or hold no path; the
     * player setup, the upload button and every share action read it.
     */
    private val videoUrl: String? get() = arguments?.getString("videoUrl")

    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments of that
     * activity.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    @Inject
    lateinit var admobInterstitialAds: AdmobInterstitialAds

    /**
     * Assigned in onCreateView; onPause, onHiddenChanged and onDestroy all dereference it, so they
     * depend on the view having been created.
     */
    lateinit var binding: FragmentSaveBinding

    private var dialog: AlertDialog? = null
    /**
     * showDialog reads this before it checks the dialog, so it needs createDialog to have reached
     * the bind step without throwing.
     */
    private lateinit var bindingDialog: DialogProgressAdsBinding
    private var isAdShowNew = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSaveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initAds() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any click can reach showBack, since showBack calls showDialog, which
        // uses the dialog and its binding.
        createDialog()
        initRecyclerView()
        initEvent()
        initAds()
        checkAds()
        // With no video path, the player and the public-upload button are left unset.
        val videoUrl = videoUrl ?: return
        binding.player.setSource(Uri.fromFile(File(videoUrl)))
        binding.player.setBottomProgressBarVisibility(true)
        binding.player.setHideControlsOnPlay(true)
        binding.player.setAutoPlay(true)
        binding.player.setLoop(true)

        binding.tvPublic.setPreventDoubleClick {
            homeViewModel.uploadFileToServer(videoUrl)
        }
    }

    private fun checkAds() {
        // Three cases: with a non-empty config list and the named slot on, its id is loaded, but a
        // null id loads nothing and leaves the frame visible; with the slot missing or off, the
        // frame is hidden; with an empty list, the id from resources is used.
        if (Constants.ads.isNotEmpty()) {
            val data = Constants.ads.firstOrNull { it.spaceName == "scResult_INLINE_Bottom" }
            if (data != null && data.isOn) {
                data.id?.let { loadNative(it) }
            } else {
                binding.frameAds.gone()
            }
        } else {
            loadNative(getString(R.string.admob_native_ids))
        }
    }


    /**
     * Only starts a load. Load failures are ignored here, so a failed load makes showBack's
     * polling run until it times out.
     */
    private fun loadAdsInter(id: String) {
        context?.let { ctx ->
            val isNetworkAvailable = ctx.haveNetworkConnection()

            admobInterstitialAds.loadInterstitialAd(
                id,
                activity,
                false,
                isNetworkAvailable,
                object : InterstitialOnLoadCallBack {
                    override fun onAdFailedToLoad(adError: String) {
                    }
                })
        }
    }


    /**
     * Dismisses the progress dialog, sets the global flag that an ad is under way, asks the ad to
     * show, then runs onShow 300 ms later on the main thread whether or not the ad actually
     * appeared, so navigation happens behind the ad. onDismiss runs only when the ad is closed.
     */
    private fun showInter(onShow: () -> Unit, onDismiss: () -> Unit) {

        hideDialog()
        Constants.showAdsBefore = true
        admobInterstitialAds.showAndLoadInterstitialAd(activity, object : InterstitialOnShowCallBack {
            override fun onAdDismissedFullScreenContent() {
                onDismiss.invoke()
            }

            override fun onAdClick() {
                // Records the click in a global flag that other code can read.
                Constants.clickAds = true
            }

            override fun onAdFailedToShowFullScreenContent() {
            }

            override fun onAdShowedFullScreenContent() {
            }
        })

        Handler(Looper.getMainLooper()).postDelayed({
            onShow()
        }, 300)
    }

    /**
     * When the open-app ad flag is set, onNext runs at once. Otherwise a slot missing from the
     * config counts as enabled. For an enabled slot: if the ad object refuses to show, onNext runs
     * directly; if an ad is loaded, the dialog shows and onNext runs about 800 ms later (500 ms
     * delay plus showInter's 300 ms); otherwise a load starts and the code polls.
     */
    fun showBack(spaceName:String,onNext: () -> Unit) {
        if (!Constants.isShowOpenAds) {
            val checkSpace = Constants.ads.firstOrNull { it.spaceName == spaceName }
            if (checkSpace == null || checkSpace.isOn) {
                // Set before any attempt, even when the ad then cannot be shown.
                Constants.showAdsInter = true
                if (admobInterstitialAds.isCanShow()) {
                    showDialog()
                    if (admobInterstitialAds.isInterstitialLoaded()) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            showInter(onShow = {
                                try {
                                    // Errors thrown by the navigation action are swallowed so the
                                    // ad flow carries on.
                                    onNext.invoke()
                                } catch (_: Exception) {}
                            }, onDismiss = {

                            })
                        }, 500)

                    } else {
                        loadAdsInter(getString(R.string.admob_inter_ids))
                        // Counts the failed checks made so far.
                        var isCountClick = 0
                        val handler = Handler(Looper.getMainLooper())

                        // Poll every second for the ad to load, giving up after several tries
                        handler.postDelayed(object : Runnable {
                            override fun run() {
                                if (isCountClick > 6) {
                                    hideDialog()
                                    try {
                                        onNext.invoke()
                                    } catch (_: Exception) {}
                                    Constants.showAdsBefore = false
                                    // This handler was created just for this poll, so clearing all
                                    // of its callbacks stops only the polling runnable.
                                    handler.removeCallbacksAndMessages(null) // dừng Handler
                                } else {
                                    if (admobInterstitialAds.isInterstitialLoaded()) {
                                        // Polling stops before the ad shows, so the runnable
                                        // cannot fire again and navigate a second time.
                                        handler.removeCallbacksAndMessages(null) // dừng Handler
                                        showInter(onShow = {
                                            try {
                                                onNext.invoke()
                                            } catch (_: Exception) {}
                                        }, onDismiss = {})
                                    } else {
                                        isCountClick += 1
                                        handler.postDelayed(this, 1000) // lặp lại sau 1s
                                    }
                                }
                            }
                        }, 0)

                    }
                    // Leaves the method so that the trailing onNext call cannot run the navigation
                    // a second time.
                    return
                } else {
                    // Cleared because no ad will be shown on this path.
                    Constants.showAdsBefore = false
                    try {
                        onNext.invoke()
                    } catch (_: Exception) {}
                }
                return
            }
        }
        // Reached when the open-app ad flag is set or the slot is switched off in the config.
        try {
            onNext.invoke()
        } catch (_: Exception) {}
        Constants.showAdsBefore = false
    }

    /**
     * Builds a non-cancelable dialog with a transparent window whose show listener starts the
     * spinner rotation and whose dismiss listener stops it. Any exception leaves the dialog null
     * and the binding unassigned.
     */
    private fun createDialog() {
        try {
            val view = LayoutInflater.from(activity)
                .inflate(
                    R.layout.dialog_progress_ads,
                    null
                )

            dialog = AlertDialog.Builder(this.context ?: requireContext())
                .setView(view)
                .setCancelable(false)
                .create()

            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            bindingDialog = DialogProgressAdsBinding.bind(view)
            bindingDialog.apply {
                dialog?.setOnShowListener {
                    circularSeekBar.animRotation3()
                }
                dialog?.setOnDismissListener {
                    circularSeekBar.clearAnimation()

                }

            }
        } catch (_: Exception) {
        }
    }

    /**
     * Restarts the rotation even when the dialog is already visible, then returns early so the
     * dialog is not shown twice.
     */
    private fun showDialog() {
        bindingDialog.circularSeekBar.clearAnimation()
        bindingDialog.circularSeekBar.animRotation3()
        dialog?.apply {
            if (isShowing) return
        }
        try {
            dialog?.show() // ✅ bọc try-catch
        } catch (_: Exception) {
        }
    }

    /**
     * Exceptions from dismiss are swallowed, and a null dialog is skipped.
     */
    private fun hideDialog() {
        try {
            dialog?.dismiss()
        } catch (_: Exception) {
        }
    }

    /**
     * Inflates the ad layout with no parent on the calling thread, runs the load from a coroutine
     * on the IO dispatcher in a standalone scope, and places the ad into frameAds on the UI thread
     * once it succeeds. Nothing happens when the activity is null or the load fails.
     */
    private fun loadNative(id:String) {
        val viewAd = LayoutInflater.from(activity).inflate(
            R.layout.layout_ads_native_small_100,
            null
        )
        activity?.let { fa ->
            CoroutineScope(Dispatchers.IO).launch {
                AdmobNative.load(fa, object : AdmobNative.AdCallBack {
                    override fun loadSuccess() {
                        fa.runOnUiThread {
                            AdmobNative.show(fa, binding.frameAds, viewAd)
                        }
                    }

                    override fun onAdClick() {
                    }

                    override fun onAdFailToLoad() {
                    }

                }, id)
            }
        }
    }


    /**
     * The fragment is hidden rather than paused when another fragment is shown over it, so
     * playback is paused here; it is not resumed when the fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding.player.pause()
        }
    }

    private fun initEvent() {
        binding.txtHome.setOnClickListener {
            // The space name must match an entry name in the remote ad config for that slot's
            // on/off switch to apply.
            showBack("scResult_Click_Home_Interstital"){
                // Starts a new home screen and pops the stack down to and including the existing
                // home fragment.
                startWithPopTo(
                    HomeFragment(),
                    HomeFragment::class.java,
                    true
                )
            }
        }
    }

    /**
     * Returns true so the back key counts as handled; the real navigation, popping back to home
     * while keeping it, happens later in the onNext callback.
     */
    override fun onBackPressedSupport(): Boolean {
        showBack("scResult_Click_Back_Interstital") {
            popTo(HomeFragment::class.java, false)
        }

        return true
    }

    override fun OnCustomClick(v: View?, event: MotionEvent?) {
        when (v?.id) {
            else -> {}
        }
    }

    /**
     * The package name and the current video path are passed to the share helper.
     */
    private fun shareVideo(name: String) {
        SharePhotorUtils.getInstance()
            .shareVideoApplication(context, name, videoUrl)
    }

    /**
     * Sends the video as a stream to a single package through a chooser; the chooser is what gets
     * started.
     */
    private fun shareVideoToGM() {
        val uri = SharePhotorUtils.getInstance().videoUri(requireContext(), videoUrl)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "video/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, "Video Slideshow Maker")
            setPackage("com.google.android.gm")
        }
        startActivity(Intent.createChooser(shareIntent, "Share video via"))

    }

    /**
     * Uses the argument as the intent action, not as a package, and starts the activity only when
     * the package manager resolves one; otherwise nothing happens.
     */
    private fun shareInstagram(name: String) {
        val uri = SharePhotorUtils.getInstance().videoUri(requireContext(), videoUrl)

        val intent = Intent(name)
        intent.setDataAndType(uri, "video/mp4")
        // Assigning flags replaces any flags already set on the intent.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val resolveInfo =
            activity?.packageManager?.resolveActivity(intent, 0)
        if (resolveInfo != null) {
            activity?.startActivityForResult(
                intent,
                0
            )
        }
    }


    /**
     * Restricted to one package, so ActivityNotFoundException is caught and shown as a toast when
     * that app is not installed.
     */
    private fun shareMess() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, "aaa")
        shareIntent.putExtra(Intent.EXTRA_STREAM, SharePhotorUtils.getInstance().videoUri(requireContext(), videoUrl))
        shareIntent.type = "text/plain"
        shareIntent.setPackage("com.facebook.orca")
        try {
            startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "Please Install Facebook Messenger",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }


    /**
     * Click positions are mapped to targets by index, so the order of MyData.listShare must match
     * this mapping; positions outside 0 to 7 do nothing, and position 7 opens the general share
     * sheet.
     */
    private fun initRecyclerView() {
        val adapter = ShareAdapter(object : ShareAdapter.Interaction {
            override fun onItemSelected(position: Int, item: ItemShare) {
                when (position) {
                    0 -> shareVideo("com.instagram.android")
                    1 -> shareVideo("com.facebook.katana")
                    2 -> shareMess()
                    3 -> shareVideo("com.ss.android.ugc.trill")
                    4 -> shareVideoToGM()
                    5 -> shareVideo("com.twitter.android")
                    6 -> shareVideo("com.whatsapp")
                    7 -> {
                        context?.let {
                            SharePhotorUtils.getInstance().shareVideoMore(it,videoUrl)
                        }
                    }
                }
            }
        })
        binding.rvSaveShare.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSaveShare.adapter = adapter
        adapter.submitList(
            MyData.listShare
        )
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, so the player from the last created
        // view is the one released.
        binding.player.release()
    }

}
