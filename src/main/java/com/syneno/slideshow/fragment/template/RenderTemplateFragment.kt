/*
 * Runs a video render on a background thread once the enter animation ends, feeds its progress
 * through a Handler into the percent label and progress bar, and on completion either opens
 * SaveFragment or shows an error and pops. mVideoMaker must be assigned before the animation ends,
 * otherwise renderVideo returns and nothing renders. When the finish callback arrives while
 * MainActivity is not in the foreground, the path is kept in videoPath with isRenderSuccess set,
 * and onResume performs the navigation later. Cancelling from the back key or the cancel button
 * asks for confirmation, then stops the maker, interrupts the thread and pops.
 */
package com.syneno.slideshow.fragment.template

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.databinding.FragmentRenderBinding
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.SaveFragment
import com.syneno.slideshow.imagetovideo.TimeUtils
import com.syneno.slideshow.imagetovideo.VideoMakerTemplate
import com.syneno.slideshow.java.Lo
import com.syneno.slideshow.java.MyDialog
import com.syneno.slideshow.java.PhotorTool
import es.dmoral.toasty.Toasty

class RenderTemplateFragment : MySupportFragment() {
    private var mView: View? = null
    private var isFirst = false
    private var isCancel = false
    lateinit var binding: FragmentRenderBinding
    private var threadCreateVideo: Thread? = null
    var mVideoMaker: VideoMakerTemplate? = null
    private var mMakeVideoHandler: Handler? = null
    private var videoPath = ""
    private var isStop = false
    private var isRenderSuccess = false
    private var startTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView = null
    }

    /**
     * Listeners and rendering are set up here rather than in onCreateView, so the render starts
     * only after the transition finishes.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        binding.btnCancelRender.setOnClickListener {
            showPopupExit()
        }
        initView()
        renderVideo()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Falls back to 1080 when no quality is stored, so the label reads e.g. "1080p".
        val quality = Hawk.get("KEY_QUALITY", 1080)
        binding.txtQuality.text = quality.toString() + "p"

        // Display-only name built from the current time; it is independent of the path the maker
        // later returns.
        binding.txtA.text =
            "Video_" + TimeUtils.parseTimeStampToString(System.currentTimeMillis()) + ".mp4"
        // show ads
        if (!AppConst.isPREMIUM() && isHaveInternet()) {
            showAds()
        }
    }

    private fun renderVideo() {
        Lo.d("renderVideo")
        if (mVideoMaker == null) {
            return
        }
        startTime = System.currentTimeMillis()
        // Created on the thread calling renderVideo, so progress messages from the render thread
        // are handled there; arg1 is read as the percent.
        mMakeVideoHandler = Handler(Handler.Callback { msg ->
            renderProgress(msg.arg1)
            false
        })
        // makeVideo runs inside this thread and calls the lambda with the output path, or null on
        // failure.
        threadCreateVideo = Thread {
            // Audio is requested only when the maker has an input audio set.
            val hasAudio = mVideoMaker?.inputAudio != null
            mVideoMaker!!.makeVideo(
                mMakeVideoHandler,
                true,
                false,
                hasAudio,
                true
            ) { path: String? ->
                Log.d("TAGDHHHFHFHHFHF", path.toString())
                // Dropping pending messages and the handler stops late progress updates from
                // landing after completion.
                if (mMakeVideoHandler != null) {
                    mMakeVideoHandler?.removeCallbacksAndMessages(null)
                    mMakeVideoHandler = null
                }
                if (path == null) {
                    renderFailed()
                    return@makeVideo
                }
                // context is null once the fragment is detached, so the media scan is skipped
                // then.
                if (context != null) {
                    PhotorTool.scanFile(context, path)
                }
                renderSuccess(path)
            }
        }
        threadCreateVideo!!.start()
    }

    override fun onResume() {
        super.onResume()
        isStop = false
        // Completes a navigation deferred by renderSuccess while the activity was in the
        // background.
        if (isRenderSuccess && videoPath != "") {
            isRenderSuccess = false
            MyDialog.getInstance().hideDialogConfirm()
            nextAction(videoPath)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun showAds() {
    }

    private fun nextAction(videoPath: String?) {
        start(SaveFragment(false, videoPath, false, true))
    }

    override fun onBackPressedSupport(): Boolean {
        showPopupExit()
        // Returning true consumes the back press, so leaving goes through the confirmation dialog.
        return true
    }

    private fun showPopupExit() {
        MyDialog.getInstance()
            .showDialogConfirmCancelFalse(
                activity,
                R.string.do_you_want_cancel,
                R.string.no,
                R.string.yes,
                { dialogInterface, i -> dialogInterface.dismiss() }) { dialog, which ->
                isCancel = true
                dialog.dismiss()
                // Stopping before pop keeps the render from continuing after the fragment is gone.
                cancelRender()
                pop()
            }
    }

    private fun cancelRender() {
        // Exceptions from stopMakerVideo are swallowed so the thread interrupt below still runs.
        try {
            mVideoMaker?.stopMakerVideo()
        } catch (_: Exception) {


        }
        if (threadCreateVideo != null) {
            if (threadCreateVideo!!.isAlive) {
                // interrupt only sets the thread's flag; the render ends early only if makeVideo
                // reacts to it.
                threadCreateVideo!!.interrupt()
            }
        }
    }

    fun renderSuccess(path: String?) {
        // Set before any check so onResume can pick up the result when navigation cannot happen
        // now.
        isRenderSuccess = true
        if (path == null) {
            renderFailed()
            return
        }
        if (context != null) {
            PhotorTool.scanFile(context, path)
        }
        videoPath = path!!
        var isVisible = false

        try {
            // A null or non-MainActivity activity throws here and leaves isVisible false,
            // deferring navigation to onResume.
            isVisible = (activity as MainActivity?)!!.isForeground
        } catch (_: Exception) {
        }
        if (isSafe() && isVisible) {
            // Called from the render thread, so navigation is posted to the UI thread.
            activity?.runOnUiThread(Runnable {
                isRenderSuccess = false
                MyDialog.getInstance().hideDialogConfirm()
                nextAction(path)
            })
        }
    }

    @SuppressLint("SetTextI18n")
    fun renderProgress(percent: Int) {
        if (!isFirst) {
            isFirst = true
            // Computed only on the first progress message; e.g. 1500 ms elapsed gives time 150,
            // minute 2, second 30.
            val time = (System.currentTimeMillis() - startTime) / 10
            val minute = time / 60
            val second = time % 60
            val text: String = if (minute >= 1){
                "$minute ${getString(R.string.minutes)} $second ${getString(R.string.second)}"

            } else {
                "$second ${getString(R.string.second)}"
            }
            binding.txtEstimeTime.text = text

        }

        // Values outside 0..100 are ignored.
        if (percent in 0..100) {
            binding.txtPercent?.text = "$percent%"
            binding.progressPercentRender?.progress = percent
        }
    }

    fun renderFailed() {
        // Posted to the UI thread because failure is reported from the render thread;
        // requireContext throws if the fragment has detached by then.
        activity?.runOnUiThread(Runnable {
            Toasty.error(
                requireContext(),
                requireContext().getString(R.string.error_render),
                Toast.LENGTH_SHORT,
                true
            ).show()
            pop()
        })
    }
}
