/*
 * Previews a Lottie template with the user's photos swapped into its image assets, then hands a
 * configured video maker to a render screen. After the enter animation ends, the video maker is
 * created with the template's music. The template animation is then read from a file. When its
 * composition loads, its frame rate and bounds configure the video maker, and an IO coroutine
 * compresses each photo, scales it to the matching asset and pushes it to the visible view and to
 * an offscreen view. Bitmaps are cached by path in bitmapPool so reloadNewBitmap can skip
 * recompressing, and every loading coroutine runs under jobLoadImage, which onDestroy cancels.
 */
package com.syneno.slideshow.fragment.template

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.common.show
import com.syneno.slideshow.databinding.FragmentTemplateBinding
import com.syneno.slideshow.fragment.BaseFragment
import com.syneno.slideshow.imagetovideo.VideoMakerTemplate
import com.syneno.slideshow.java.ItemDragAdapterPhotoNew
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.template.AssetModel
import com.syneno.slideshow.network.model.TemplateNetwork
import com.zxy.tiny.Tiny

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * listImage must be non-null by the time a composition loads, because image loading iterates it
 * with !!.
 */
class TemplateFragment(
    var listImage: ArrayList<ImageNewModel>? = null,
    var templateModel: TemplateNetwork? = null
) : BaseFragment() {


    lateinit var binding: FragmentTemplateBinding
    var listAsset: ArrayList<AssetModel>? = null
    private var listImageConstant: List<String>? = null
    var isFirstPlay = false
    var isRewarded = false
    lateinit var lottieComposite: LottieComposition
    var lottieViewNew: LottieAnimationView? = null
    var mAdapterListImage: ItemDragAdapterPhotoNew? = null
    var currentTime = 0

    var mVideoMaker: VideoMakerTemplate? = null
    var currentPosID = 0
    lateinit var bitmapMapNew: HashMap<Int, Bitmap>
    /**
     * Keyed by image path. When a photo matched an asset, the cached value is the already scaled
     * bitmap, and otherwise it is the raw compressed one.
     */
    lateinit var bitmapPool: HashMap<String, Bitmap?>

    var mediaPlayer: MediaPlayer? = null

    lateinit var mapBitmap: HashMap<String, Bitmap>
    lateinit var mapBitmapId: HashMap<String, Int>

    private var listBitmap = arrayListOf<Bitmap>()
    private var positionBitmap = 0
    /**
     * The lateinit maps are created here because onCreate runs before onEnterAnimationEnd, which
     * starts the code that writes to bitmapPool.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapBitmap = HashMap()
        bitmapMapNew = HashMap()
        bitmapPool = HashMap()
        mapBitmapId = HashMap()
    }

    /**
     * Parent job for every loading coroutine, so cancelling it in onDestroy stops them all at
     * their next suspension point.
     */
    private val jobLoadImage = Job()


    var durationTemplate = 1f
    private val listKey = arrayListOf<String>()
    private var list = arrayListOf<String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * initVideoMaker must run before initLottie, because the composition listener writes FPS and
     * size into mVideoMaker, and those writes are silently skipped while it is null.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initVideoMaker()
        initLottie()
        initAction()
        if (!AppConst.isPREMIUM) {
            loadInter()
            showAds()
        }
    }

    /**
     * Pauses on both hiding and showing, so playback does not resume by itself when the fragment
     * reappears.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        stopPreview()
    }

    /**
     * Needs the offscreen view's composition, which is only set once the composition listener in
     * initLottie has fired. The drawable starts at 5% progress rather than 0.
     */
    fun saveVideo() {
        lottieDrawable = LottieDrawable()
        lottieDrawable?.progress = 0.05f
        lottieDrawable?.setRenderMode(RenderMode.HARDWARE)
        lottieDrawable?.setComposition(lottieViewNew?.composition)
        mVideoMaker?.lottieDrawable = lottieDrawable



        val nextFragment = RenderTemplateFragment()
        nextFragment.mVideoMaker= mVideoMaker
        start(nextFragment)
    }

    private fun initVideoMaker() {
        mVideoMaker = VideoMakerTemplate()
        mVideoMaker?.setContext(requireContext(), requireActivity())
        templateModel?.pathMusic?.let {
            mVideoMaker?.addAudio(it)
        }
        Log.d("TAGHFHHFHF", "${templateModel?.pathMusic}")
    }

    fun stopPreview() {
        try {
            mediaPlayer?.pause()
        } catch (e: java.lang.IllegalStateException) {
        }
    }

    fun resumePreview() {
        try {
            mediaPlayer?.start()
        } catch (e: java.lang.IllegalStateException) {
        }
    }

    private var lottieDrawable: LottieDrawable? = null
    private fun initLottie() {
        val listCheck = arrayListOf<AssetModel>()
        listAsset = templateModel?.let {
            it.listAsset
        }
        // Assets whose ids are in listImageConstant are not replaced by user images
        if (listAsset != null && listImageConstant != null) {
            listCheck.addAll(listAsset!!)
            for (item in listCheck) {
                if (listImageConstant!!.contains(item.id)) {
                    listAsset!!.remove(item)
                }
            }
        }
        // listCheck was only a snapshot so that listAsset could be modified during iteration.
        listCheck.clear()
        binding.lottieView.setRenderMode(RenderMode.HARDWARE)
        // The composition comes from a stream with a null cache key, so caching is turned off
        // here.
        binding.lottieView.setCacheComposition(false)
        lottieViewNew = LottieAnimationView(context).apply {
            setCacheComposition(false)
        }

        if (templateModel != null) {
            // Throws FileNotFoundException if the template file is missing.
            val fis = FileInputStream(File(templateModel!!.path))
            binding.lottieView.setAnimation(fis, null)
        }


        // The offscreen view shares this composition and receives the same bitmaps, so saveVideo
        // can build a drawable from it.
        binding.lottieView.addLottieOnCompositionLoadedListener {
            mVideoMaker?.FPS = it.frameRate.toInt()
            mVideoMaker?.videoWidth = it.bounds.right
            mVideoMaker?.videoHeight = it.bounds.bottom
            lottieViewNew?.setComposition(it)
            lottieComposite = it
            CoroutineScope(Dispatchers.IO + jobLoadImage).launch {
                // Photo i fills asset i. Extra photos are still compressed and pooled but not
                // shown, and assets without a photo keep the template's own image.
                for ((index, value) in listImage!!.withIndex()) {
                    if (value.path != null) {
                        val option = Tiny.BitmapCompressOptions()
                        var bitmap: Bitmap? =
                            Tiny.getInstance().source(value.path).asBitmap().withOptions(option)
                                .compressSync().bitmap
                        if (!listAsset.isNullOrEmpty() && index >= 0 && index < listAsset!!.size) {
                            val it = listAsset!![index]
                            bitmap = PhotorTool.scalePreserveRatio(
                                context,
                                bitmap,
                                it.width, it.height
                            )
                            withContext(Dispatchers.Main) {
                                bitmap?.let { bitmapNew ->
                                    binding.lottieView.updateBitmap(it.id, bitmapNew)
                                    lottieViewNew?.updateBitmap(it.id, bitmapNew)
                                }
                            }
                        }

                        bitmap?.let { bit ->
                            bitmapPool[value.path!!] = bit
                        }
                    }

                    // Playback starts after the first photo is handled, even when its path is
                    // null, so the animation plays while later photos are still loading.
                    if (!isFirstPlay) {
                        isFirstPlay = true
                        withContext(Dispatchers.Main) {
                            binding.lottieView.show()
                            binding.lottieView.playAnimation()
                        }
                    }
                }
            }
            Log.d("TAGFHHSNCSNKNKMZ", (it.duration).toString())
            // Turns the duration in ms into whole seconds, rounded up by one. For example, 7500 ms
            // gives 7 + 1 = 8, and 8000 ms gives 9.
            mVideoMaker?.mEndTimeAudio = ((it.duration / 1000f).toInt() + 1)

        }


    }


    /**
     * Reapplies photos by index using the pool, compressing only on a cache miss, then rewinds the
     * animation and the audio and resumes.
     */
    fun reloadNewBitmap() {
        CoroutineScope(Dispatchers.IO + jobLoadImage).launch {
            for ((index, value) in listImage!!.withIndex()) {
                if (value.path != null) {
                    var bitmap: Bitmap? = bitmapPool[value.path!!]
                    if (bitmap == null) {
                        val option = Tiny.BitmapCompressOptions()
                        bitmap =
                            Tiny.getInstance().source(value.path).asBitmap().withOptions(option)
                                .compressSync().bitmap
                        // A failed compression stores null, so that path is recompressed on the
                        // next reload.
                        bitmapPool[value.path!!] = bitmap

                    }
                    if (!listAsset.isNullOrEmpty() && index >= 0 && index < listAsset!!.size) {
                        val it = listAsset!![index]

                        // A pooled bitmap may already be scaled from initLottie and is scaled
                        // again here to the current asset at this index.
                        bitmap = PhotorTool.scalePreserveRatio(
                            context,
                            bitmap,
                            it.width, it.height
                        )
                        withContext(Dispatchers.Main) {
                            binding.lottieView.updateBitmap(it.id, bitmap)
                            lottieViewNew?.updateBitmap(it.id, bitmap)
                        }
                    }

                }
            }
            withContext(Dispatchers.Main) {
                binding.lottieView.progress = 0.0f
                mediaPlayer?.seekTo(0)
                resumePreview()
            }

        }

    }


    /**
     * Premium users get the default back handling (false). Everyone else pops this fragment, and
     * the event is consumed.
     */
    override fun onBackPressedSupport(): Boolean {
        stopPreview()
        return if (AppConst.isPREMIUM) {
            false
        } else {
            pop()
            true
        }
    }


    /**
     * Compression calls already in progress finish, and the cancelled loop stops at its next
     * withContext. Any release failure is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        jobLoadImage.cancel()
        try {
            mediaPlayer?.release()
        } catch (ex: Exception) {

        }
    }


    /**
     * Stopping the fragment only pauses the preview. The player is kept until onDestroy.
     */
    override fun onStop() {
        super.onStop()
        stopPreview()
    }

    private fun loadInter() {}


    companion object {
        private const val TAG = "dsk1"
    }

    fun showAds() {
    }
}
