/*
 * Runs the video render screen: it takes the slideshow's VideoMaker from MainActivity, shows its
 * first buffered frame as a preview, and one second after the enter animation starts and binds
 * LocalService. Once the service connects, it receives this fragment as its listener and does the
 * encoding, reporting back through renderProgress, renderSuccess or renderFailed. On success it
 * either moves straight to SaveFragment or, if the screen or activity is not in front, stores the
 * path so that onResume can finish the move. Cancelling through the dialog stops the service
 * render, unbinds and returns to BackgroundFragment.
 */
package com.syneno.slideshow.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.databinding.FragmentProcessVideoBinding
import com.syneno.slideshow.imagetovideo.OnFinishEncoderListener
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.interfaces.ServiceListener
import com.syneno.slideshow.java.Lo
import com.syneno.slideshow.java.MyDialog
import com.syneno.slideshow.java.PhotorThread
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.utils.LocalService
import es.dmoral.toasty.Toasty

/**
 * The audio flags are passed unchanged to the service's renderVideo; isMusic is only forwarded to
 * SaveFragment.
 */
class RenderFragment(private val isMusic: Boolean = false, private val mHasTrimAudio: Boolean = false, private val mHasLoopAudio: Boolean = false,
                     private val isAudioVideo: Boolean = false, private val isMusicLonger: Boolean = false) : MySupportFragment(),
    OnFinishEncoderListener, ServiceListener {
    private lateinit var binding:FragmentProcessVideoBinding
    var index = -1
    private var isCancel = false
    private var mMakeVideoHandler: Handler? = null
    /**
     * Guards the first renderProgress call so that its timing block runs once per fragment
     * instance.
     */
    private var isFirst = false
    private var startTime: Long = 0
    private var threadCreateVideo: Thread? = null
    private var mVideoMaker: VideoMaker? = null
    private var videoPath = ""

    private lateinit var mService: LocalService
    private var isStop = false
    /**
     * Together with videoPath, this holds a finished render that could not be shown yet; onResume
     * consumes it and resets the flag.
     */
    private var isRenderSuccess = false
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // get LocalService instance
            val binder = service as LocalService.LocalBinder
            mService = binder.service
            mService.setServiceListener(this@RenderFragment)
            // Rendering starts only once the bind completes, so every progress or result callback
            // arrives after setServiceListener has registered this fragment.
            mService.renderVideo(
                mVideoMaker,
                isAudioVideo,
                mHasTrimAudio,
                mHasLoopAudio,
                isMusicLonger
            )
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProcessVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        mVideoMaker = (activity as MainActivity).mainVideoMaker
        // startTime is taken inside the delayed block, so elapsed time is measured from the
        // service start and not from when the screen opened.
        PhotorThread.getInstance().runUIDelay({
            startTime = System.currentTimeMillis()
            startMyService()
        }, 1000)
        binding.btnCancelRender.setOnClickListener {
            showPopupExit()
        }
        binding.btnBack.setOnClickListener {
            showPopupExit()
        }
        initView()
        initAds()
    }

    private fun initView() {

        // The quality value is stored under KEY_QUALITY and is 1080 if it was never saved; it is
        // applied before the service render begins one second later.
        val mMode: Int = Hawk.get("KEY_QUALITY", 1080)

        mVideoMaker?.setMode(mMode)

        val images = mVideoMaker?.getBufferImage()
        // An empty or null frame buffer leaves the preview image unset.
        if (images != null) {
            if (images.size() != 0)
                binding.ivPreview.setImageBitmap(images[0])
        }

    }



    private fun startMyService() {
        // The delayed call can run after the fragment has detached, so nothing is started without
        // a context.
        if (context != null) {
            val serviceIntent = Intent(requireContext(), LocalService::class.java)
            // The service is started as well as bound, so under Android's rules it keeps running
            // when this fragment unbinds, until it is stopped.
            activity?.startService(serviceIntent)

            activity?.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
        }

    }

    private fun renderVideo() {
        Lo.d("renderVideo")
        mVideoMaker ?: return
        mVideoMaker?.setOnFinishEncoderListener(this)
        mMakeVideoHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val progress = msg.arg1
                if (progress < 100) {
                    binding.tvProgress?.text = "$progress%"
                    binding.progressBar?.progress = progress
                    updateBitmap(progress)
                }
            }
        }
        mVideoMaker?.setContext(requireContext())
        if (isAudioVideo) {
            mVideoMaker?.editAudio(mHasTrimAudio, mHasLoopAudio)
        }
        threadCreateVideo = Thread(Runnable {
            mVideoMaker?.makeVideo(mMakeVideoHandler, mHasTrimAudio, mHasLoopAudio, isAudioVideo, isMusicLonger)
        })
        threadCreateVideo?.start()
    }





    private fun initAds() {

    }

    /**
     * Pending progress messages are dropped first so that no late update reaches the UI after the
     * result; a null path is handled as a failed render.
     */
    override fun onFinishEncoder(path: String?) {
        mMakeVideoHandler?.removeCallbacksAndMessages(null)
        mMakeVideoHandler = null
        if (path == null) {
            renderFailed()
            return
        }

        if (context != null) {
            PhotorTool.scanFile(context, path)
        }

        (activity as MainActivity).isForeground
        isSafe()
    }

    private fun nextAction(path: String) {
        // This fragment is popped before SaveFragment starts, so going back from the save screen
        // skips the progress screen.
        pop()
        start(SaveFragment(isMusic, path, false))
    }

    override fun onResume() {
        super.onResume()
        isStop = false
        // This completes a success that renderSuccess stored while the app was in the background;
        // the flag is cleared first so the move happens once.
        if (isRenderSuccess && videoPath != "") {
            isRenderSuccess = false
            MyDialog.getInstance().hideDialogConfirm()
            nextAction(videoPath)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressedSupport(): Boolean {
        showPopupExit()
        return true
    }

    private fun showPopupExit() {
        // The first listener ("no") only closes the dialog. The second ("yes") cancels the render.
        MyDialog.getInstance().showDialogConfirmCancelFalse(activity, R.string.do_you_want_cancel, R.string.no, R.string.yes, { dialog, _ ->
            dialog.dismiss()
        }, { dialog, _ ->
            isCancel = true
            dialog.dismiss()
            // The service is bound one second after the screen opens; before that nothing renders.
            if (::mService.isInitialized) {
                mService.cancelRender()
                // unbindService throws if the connection is no longer registered, for example
                // after renderSuccess has already unbound, so the exception is ignored.
                try {
                    activity?.unbindService(connection)
                }catch (e: Exception){}
            }
            popTo(BackgroundFragment::class.java, false)
        })
    }

    override fun renderSuccess(path: String?) {
        try {
            // The service is unbound on every result, before the path is checked.
            activity?.unbindService(connection)
        }catch (e: Exception){}
        isRenderSuccess = true
        // A null path shows the error toast and leaves the screen, even though isRenderSuccess was
        // already set to true.
        if (path == null) {
            activity?.runOnUiThread {
                Toasty.error(requireContext(),
                    requireContext().getString(R.string.error_render),
                    Toast.LENGTH_SHORT, true).show()
                pop()
            }
            return
        }
        if (context != null) {
            PhotorTool.scanFile(context, path)
        }
        videoPath = path
        var isForeground = false
        // The cast or the activity lookup can fail if the fragment is detached; isForeground then
        // stays false and the move waits for onResume.
        try {
            isForeground = (activity as MainActivity).isForeground
        }catch (e: Exception){}

        // Moving on now requires both isSafe() and a foreground activity; otherwise videoPath is
        // kept for onResume.
        if (isSafe() && isForeground) {
            activity?.runOnUiThread {
                isRenderSuccess = false
                MyDialog.getInstance().hideDialogConfirm()
                nextAction(path)
            }
        }
    }

    // xử lí render process
    override fun renderProgress(progress: Int) {
        if (!isFirst) {
            isFirst = true
            // Turns the time since startTime into minutes and seconds text, once, on the first
            // progress callback.
            val time = (System.currentTimeMillis() - startTime) / 10
            val minute = time / 60
            val second = time % 60
            val timeText = if (minute >= 1) {
                minute.toString() + " " + getString(R.string.minutes) + " " + second + " " + getString(R.string.second)
            } else {
                second.toString() + " " + getString(R.string.second)
            }
        }
        // Values outside 0 to 100 are dropped; both ends, including 100, update the bar and the
        // text.
        if (progress < 0 || progress > 100) return
        binding.tvProgress?.text = "$progress%"
        binding.progressBar?.progress = progress
        updateBitmap(progress)

    }

    override fun renderFailed() {
        // Unbinds, then on the UI thread shows the error toast and pops this screen.
        activity?.unbindService(connection)
        activity?.runOnUiThread {
            Toasty.error(requireContext(), requireContext().getString(R.string.error_render), Toast.LENGTH_SHORT, true).show()
            pop()
        }
    }

    private fun updateBitmap(progress: Int) {
    }
}
