/*
 * Previews a Lottie slideshow template filled with the user's photos, lets the user trim a music
 * track for it, and hands the result to a render screen. On view creation a VideoMakerTemplate is
 * built, then the template JSON is loaded into the visible Lottie view. When its composition
 * loads, its frame rate and bounds go into the video maker, and the composition is mirrored into
 * an off-screen view. Each photo is compressed, scaled to its asset's size and pushed into both
 * views. An audio path arriving over EventBus opens the trim panel, and performUseMusic trims with
 * FFmpeg and swaps the preview player. saveVideo renders from the off-screen view's composition.
 */
package com.syneno.slideshow.fragment.template.edit

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.syneno.slideshow.R
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.databinding.DialogProgressNewBinding
import com.syneno.slideshow.databinding.FragmentEditTemplateBinding
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.template.ImageNewModel
import com.syneno.slideshow.fragment.template.RenderTemplateFragment
import com.syneno.slideshow.imagetovideo.VideoMakerTemplate
import com.syneno.slideshow.java.ItemDragAdapterPhotoNew
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.template.AssetModel
import com.syneno.slideshow.network.model.TemplateNetwork
import com.syneno.slideshow.utils.FFmpeg
import com.syneno.slideshow.utils.FFmpegCmd
import com.zxy.tiny.Tiny
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Images are paired with template assets by position, so listImage must be non-null and ordered to
 * match the distinct asset list before the composition loads.
 */
class EditTemplateFragment(var listImage: ArrayList<ImageNewModel>? = null, var templateNetwork: TemplateNetwork? = null) :
    MySupportFragment() {
    lateinit var binding: FragmentEditTemplateBinding
    lateinit var bindingDialog: DialogProgressNewBinding
    lateinit var lottieComposite: LottieComposition
    var lottieViewNew: LottieAnimationView? = null
    var listAsset: MutableList<AssetModel>? = null
    /**
     * Keyed by source image path; holds the scaled bitmap when the image matched an asset,
     * otherwise the compressed one.
     */
    lateinit var bitmapPool: HashMap<String, Bitmap>

    lateinit var dialog: Dialog
    var mVideoMaker: VideoMakerTemplate? = null
    private var listImageConstant: List<String>? = null
    var mAdapterListImage: ItemDragAdapterPhotoNew? = null
    /**
     * Parent job of both image-loading coroutines, so cancelling it in onDestroy stops any loop
     * still running.
     */
    private val jobLoadImage = Job()
    private var lottieDrawable: LottieDrawable? = null
    /**
     * Makes sure only the first composition load starts playback.
     */
    var isFirstPlay = false
    var mediaPlayer: MediaPlayer? = null
    var mediaPlayerTrim: MediaPlayer? = null
    /**
     * Treated as milliseconds: it is formatted as a time and becomes the initial trim end.
     */
    var durationTemplate: Float = 1f
    var currentTime: Int = 0
    /**
     * startTime and endTime bound the trim window in milliseconds that trackTime loops over.
     */
    var startTime: Int = 0
    var endTime: Int = 0
    var pathCut: String = ""
    private var trackHandler: Handler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bitmapPool = HashMap()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    // region LOTTIE
    private fun initLottie() {
        // Keeps the first asset for each id so positions line up with images; ids [a, b, a, c]
        // become [a, b, c], and image index 2 goes to c.
        listAsset = templateNetwork?.listAsset?.distinctBy { it.id }?.toMutableList()
        binding.lottieView.setRenderMode(RenderMode.HARDWARE)
        binding.lottieView.setCacheComposition(false)
        // Off-screen copy that receives the same composition and bitmaps; saveVideo renders from
        // it, not from the visible view.
        lottieViewNew = LottieAnimationView(context).apply {
            setCacheComposition(false)
        }
        templateNetwork?.let {
            binding.lottieView.gone()
            // The view is hidden around loading so placeholder images are not shown before the
            // photos are swapped in.
            binding.lottieView.setAnimation(FileInputStream(File(it.path)), null)
            binding.lottieView.gone()
        }
        binding.lottieView.addLottieOnCompositionLoadedListener { it ->
            mVideoMaker?.FPS = it.frameRate.toInt()
            mVideoMaker?.videoWidth = it.bounds.right
            mVideoMaker?.videoHeight = it.bounds.bottom
            lottieViewNew?.setComposition(it)
            lottieComposite = it
            // compressSync blocks, so decoding runs on IO under jobLoadImage.
            CoroutineScope(context = Dispatchers.IO + jobLoadImage).launch {
                listImage!!.forEachIndexed { index, it ->
                    it?.path?.let { path ->
                        val options = Tiny.BitmapCompressOptions()
                        var imageTiny = Tiny.getInstance().source(path)
                            .asBitmap().withOptions(options).compressSync().bitmap
                        listAsset?.let { listAssets ->
                            if (index >= 0 && index < listAssets.size) {
                                listAssets[index]?.let { listItem ->
                                    val scaledBitmap = PhotorTool.scalePreserveRatio(
                                        context, imageTiny, listItem.width, listItem.height
                                    )
                                    imageTiny = scaledBitmap
                                    // Lottie bitmap updates touch views, so they are switched to
                                    // the main thread per image.
                                    withContext(Dispatchers.Main){
                                        Log.d("TAGGFHHHYYY","${listItem.id}")
                                        scaledBitmap?.let {
                                            binding.lottieView.gone()
                                            binding.lottieView.updateBitmap(listItem.id, it)
                                            lottieViewNew?.updateBitmap(listItem.id, it)
                                            binding.lottieView.gone()
                                        }
                                    }

                                }
                            }
                        }
                        imageTiny?.let {
                            bitmapPool[path] = it
                        }
                    }
                }
                // Playback starts only after every image has been processed; the extra one-second
                // delay precedes player setup and revealing the view.
                if (!isFirstPlay) {
                    isFirstPlay = true
                    withContext(Dispatchers.Main) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            initMediaPlayer()
                            binding.rlLoading.gone()
                            binding.tvExport.show()
                            binding.lottieView.show()
                            binding.lottieView.playAnimation()
                        }, 1000)
                    }
                }
            }
            // Runs right after launching the loader, so the duration is set before any image is in
            // place.
            setDuration(it.duration)
        }
    }

    //endregion
    // region INIT DONE
    fun createDialog() {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress_new, null)
        dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindingDialog = DialogProgressNewBinding.bind(view)
    }

    fun showDialog() {
        if (!dialog.isShowing) {

            dialog.show()

        }
    }

    /**
     * Any exception raised while dismissing is ignored.
     */
    fun dismissDialog() {
        try {
            dialog.dismiss()

        } catch (_: Exception) {
        }
    }

    /**
     * Leaving the screen pauses both animation and music.
     */
    override fun onPause() {
        super.onPause()
        stopPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops image loading, the trim loop and both players; the players are nulled so later
        // calls through ?. become no-ops.
        jobLoadImage.cancel()
        trackHandler?.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
        mediaPlayerTrim?.release()
        mediaPlayerTrim = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The video maker must exist before initLottie's listener writes into it, and the dialog
        // is created last.
        initVideoMaker()
        initLottie()
        initRecycleImage()
        initAction()
        initLottieListener()
        createDialog()

    }

    override fun onStart() {
        super.onStart()
        try {
            // Subscribed only between onStart and onStop; exceptions such as a repeated
            // registration are ignored.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Any String posted on the default bus is taken as the path of an audio file to trim.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // UTC keeps millisecond counts as elapsed time, so 75000 formats as 01:15 regardless of
        // the device zone.
        val simpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        hideController()
        pathCut = event
        // The previous trim player is released first so only one trim source plays.
        mediaPlayerTrim?.release()
        mediaPlayerTrim = null
        CoroutineScope(context = Dispatchers.IO).launch {
            // prepare() blocks, so the player is built on IO and the UI is updated afterwards on
            // Main.
            mediaPlayerTrim = MediaPlayer().apply {
                setDataSource(event)
                prepare()
            }
            withContext(Dispatchers.Main) {
                binding.tvTimeEnd.text = simpleDateFormat.format(durationTemplate)
                binding.clCutSound.show()
                binding.ivPlaySound.show()
                binding.waveView.show()
                trackTime()
                binding.waveView.setListener(object : CustomSeekbar.CustomSeekbarCallback {
                    override fun onStartPosChanged(msec: Int) {
                        startTime = msec
                        binding.tvTimeStart.text = simpleDateFormat.format(msec)
                        // Moving the start handle restarts trim playback from the new start.
                        mediaPlayerTrim?.seekTo(startTime)
                    }

                    override fun onEndPosChanged(msec: Int) {
                        endTime = msec
                        binding.tvTimeEnd.text = simpleDateFormat.format(msec)
                    }

                    override fun onPlayPosChanged(msec: Int) {

                    }

                    override fun onTrack(msec: Int) {

                    }

                })
                // The wave range spans the whole audio file, while the initial window equals the
                // template duration.
                mediaPlayerTrim?.duration?.let { dur ->
                    binding.waveView.setMax(dur)
                }
                endTime = durationTemplate.toInt()
                binding.waveView.setSumPos(durationTemplate)
            }
        }
    }

    /**
     * On API 29 and above files go to the app's external files dir under audio, with a fixed
     * fallback path if that dir is unavailable; below that, to a folder named after the app in
     * shared storage.
     */
    fun getPathSave(context: Context): String {
        return if (Build.VERSION.SDK_INT >= 29) {
            context.getExternalFilesDir(null)?.let { it.absolutePath + "/audio" } ?: ("/storage/emulated/0/Android/data/" + context.packageName + "/files/" + "audio")
        } else {
            (Environment.getExternalStorageDirectory()
                .toString() + "/" + context.getString(R.string.app_name))
        }

    }

    /**
     * Pauses the trim preview, shows the progress dialog, and writes the trimmed clip to a new
     * file named by the current time in milliseconds. Once FFmpeg finishes, it swaps the main
     * player to that file, records it as the template's music, registers it with the video maker
     * and resumes the preview.
     */
    fun performUseMusic(inputAudioPath: String, startOffset: Long, endOffset: Long) {
        mediaPlayerTrim?.pause()
        showDialog()
        CoroutineScope(context = Dispatchers.IO).launch {
            var audioFile = ""
            val file = File(
                context?.let { getPathSave(it) } + "/" + System.currentTimeMillis() + ".mp3"
            )
            // ffmpeg writes into an existing folder only.
            file.parentFile?.mkdirs()
            // Text after the last dot; with no dot, lastIndexOf gives -1 and the whole path is
            // returned.
            val fileExt = inputAudioPath.substring(inputAudioPath.lastIndexOf(".") + 1, inputAudioPath.length)
            audioFile = file.path
            if (fileExt == "m4a") {
            }
            val fmpeg = FFmpeg(
                FFmpegCmd.trimAudio(
                    inputAudioPath, startOffset, endOffset, audioFile
                )
            )
            context?.let {
                // The completion callback is moved to the UI thread because it touches views and
                // the dialog.
                fmpeg.runCmd(it) {
                    activity?.runOnUiThread {
                        dismissDialog()
                        showController()
                        mediaPlayer?.release()
                        mediaPlayer = MediaPlayer().apply {
                            setDataSource(audioFile)
                            prepare()
                        }
                        templateNetwork?.pathMusic = audioFile
                        templateNetwork?.pathMusic?.let {
                            mVideoMaker?.addAudio(it)
                        }
                        Log.d("TAGDHSYYYY",audioFile)
                        Log.d("TAGDHSYYYY",templateNetwork?.pathMusic.toString())
                        resumePreview()
                    }
                }
            }
        }
    }
    /**
     * Polls the trim player every 100 ms on the main looper and seeks back to startTime once
     * endTime is reached; with start 2000 and end 10000, a position of 10050 jumps to 2000.
     * Earlier callbacks are removed first, so only one loop runs until onDestroy clears it.
     */
    internal fun trackTime() {
        trackHandler?.removeCallbacksAndMessages(null)
        val mHandler = Handler(Looper.getMainLooper())
        trackHandler = mHandler
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                mediaPlayerTrim?.let {
                    if(it.currentPosition >= endTime){
                        mediaPlayerTrim?.seekTo(startTime)
                    }
                }
                mHandler.postDelayed(this, 100)
            }
        }, 0)
    }

    /**
     * Hides playback and export controls while the trim panel is open; showController restores
     * them and hides the panel.
     */
    private fun hideController() {
        binding.btnPlay.gone()
        binding.tvDuration.gone()
        binding.ivEllipse.gone()
        binding.tvCurrentTime.gone()
        binding.lnSoundControl.gone()
        binding.viewLine.gone()
        binding.ivMusic.gone()
        binding.ivVideo.gone()
        binding.tvExport.gone()
        binding.sbController.gone()
        binding.lnChangeSound.gone()
    }
    fun showController() {
        binding.btnPlay.show()
        binding.tvDuration.show()
        binding.ivEllipse.show()
        binding.tvCurrentTime.show()
        binding.lnSoundControl.show()
        binding.viewLine.show()
        binding.ivMusic.show()
        binding.ivVideo.show()
        binding.tvExport.show()
        binding.sbController.show()
        binding.lnChangeSound.show()
        binding.clCutSound.gone()
    }

    // endregion
    // region INIT VIDEO MAKER
    private fun initVideoMaker() {
        // Music already attached to the template is added immediately.
        mVideoMaker = VideoMakerTemplate()
        mVideoMaker?.setContext(requireContext(), requireActivity())
        templateNetwork?.pathMusic?.let {
            mVideoMaker?.addAudio(it)
        }
    }

    // endregion
    // region SAVE VIDEO

    fun stopPreview() {
        binding.btnPlay.setImageResource(R.drawable.ic_play_white_d)
        binding.lottieView.pauseAnimation()
        try {
            mediaPlayer?.pause()
        } catch (e: IllegalStateException) {

        }
    }

    /**
     * Builds a fresh drawable with progress set to 0.05 from the off-screen composition, which
     * already holds the placed photos. It gives the shared video maker to RenderTemplateFragment
     * and navigates to it.
     */
    fun saveVideo() {
        lottieDrawable = LottieDrawable().also {
            it.progress = 0.05f
        }
        lottieDrawable?.setRenderMode(RenderMode.HARDWARE)
        lottieDrawable?.setComposition(lottieViewNew?.composition)
        mVideoMaker?.lottieDrawable = lottieDrawable
        RenderTemplateFragment().apply {
            mVideoMaker = this@EditTemplateFragment.mVideoMaker
            this@EditTemplateFragment.start(this)
        }
    }

    // endregion
    // region PAUSE/RESUME LOTTIE
    fun resumePreview() {
        // IllegalStateException from a player in an invalid state is ignored, so the animation
        // still resumes.
        binding.btnPlay.setImageResource(R.drawable.ic_pause_white_d)
        binding.lottieView.resumeAnimation()
        try {
            mediaPlayer?.start()
        } catch (e: IllegalStateException) {
        }
    }

    // endregion
    // region RELOAD BITMAP
    fun reloadNewBitmap() {
        CoroutineScope(context = Dispatchers.IO + jobLoadImage).launch {
            listImage!!.forEachIndexed { index, it ->
                it?.path?.let {
                    var bitmap = bitmapPool[it]
                    if (bitmap == null) {
                        val options = Tiny.BitmapCompressOptions()
                        bitmap = Tiny.getInstance().source(it)
                            .asBitmap().withOptions(options).compressSync().bitmap
                        bitmapPool[it] = bitmap
                    }
                    listAsset?.let { listAssets ->
                        if (index >= 0 && index < listAssets.size) {
                            listAssets[index]?.let { listItem ->
                                val scaledBitmap = PhotorTool.scalePreserveRatio(
                                    context, bitmap, listItem.width, listItem.height
                                )
                                bitmap = scaledBitmap
                                withContext(Dispatchers.Main) {
                                    binding.lottieView.updateBitmap(listItem.id, scaledBitmap)
                                    lottieViewNew?.updateBitmap(listItem.id, scaledBitmap)
                                }
                            }
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                binding.lottieView.setProgress(0F)
                mediaPlayer?.seekTo(0)
                resumePreview()
            }

        }
    }
    // endregion
}
