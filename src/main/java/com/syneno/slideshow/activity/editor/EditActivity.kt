/*
 * Opens the image given as the intent's data, decodes it, and hosts five editing modules whose
 * panels and layers swap as primary tools are picked; the saved image's uri goes back to the
 * caller with RESULT_OK. The filter module is built at once, while the bitmap and the other four
 * modules arrive later from an IO coroutine, so code that reaches those modules must run after
 * decoding. currentPrimary records the open tool; onBackPressed, the done button and the shared
 * afterDoneTool lambda read or reset it. Back and save actions pass through interstitial-ad flows
 * driven by Constants.ads entries, a progress dialog and polling.
 */
package com.syneno.slideshow.activity.editor

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.Size
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import coil.load
import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack
import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.editor.adapters.PePrimarysAdapter
import com.syneno.slideshow.activity.editor.adapters.PePrimarysAdapter.PeTool.ADJUSTMENT
import com.syneno.slideshow.activity.editor.adapters.PePrimarysAdapter.PeTool.CROP
import com.syneno.slideshow.activity.editor.adapters.PePrimarysAdapter.PeTool.FILTER
import com.syneno.slideshow.activity.editor.adapters.PePrimarysAdapter.PeTool.STICKER
import com.syneno.slideshow.activity.editor.adapters.PePrimarysAdapter.PeTool.TEXT
import com.syneno.slideshow.activity.editor.feats.AdjustmentModule
import com.syneno.slideshow.activity.editor.feats.CropModule
import com.syneno.slideshow.activity.editor.feats.EmojiTextModule
import com.syneno.slideshow.activity.editor.feats.FilterModule
import com.syneno.slideshow.activity.editor.feats.StickerModule
import com.syneno.slideshow.activity.pickimage.BitmapUtils
import com.syneno.slideshow.ads.AdmobInterstitialAds
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.databinding.ActivityEditBinding
import com.syneno.slideshow.databinding.DialogProgressAdsBinding
import com.syneno.slideshow.extention.SlideDownAnimator
import com.syneno.slideshow.extention.SlideUpAnimator
import com.syneno.slideshow.extention.beGone
import com.syneno.slideshow.extention.beVisible
import com.syneno.slideshow.extention.getAdSize
import com.syneno.slideshow.extention.haveNetworkConnection
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.extention.showWithAnimate
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.animRotation3
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseActivity::class)
class EditActivity : Hilt_EditActivity(),
    PePrimarysAdapter.OnItemSelected {


    companion object {
        /**
         * The native library is loaded once, when the class is first initialized and before any
         * EditActivity instance exists; if the library cannot be found, loading throws and the
         * class cannot be used.
         */
        init {
            System.loadLibrary("NativeImageProcessor")
        }

        /**
         * The uri string becomes the intent's data without any check; initEditActivity later
         * rejects schemes other than android.resource, file and content. The result arrives
         * through the given launcher's callback.
         */
        fun start(launcher: ActivityResultLauncher<Intent>, origin: Activity, uri: String) {
            val intent = Intent(origin, EditActivity::class.java)
            intent.data = Uri.parse(uri)
            launcher.launch(intent)
        }


        /**
         * The launcher registered in start() receives RESULT_OK with newImage as the result
         * intent's data, and then the editor closes.
         */
        fun completeEdit(activity: EditActivity, newImage: Uri) {
            val resultIntent = Intent()
            resultIntent.data = newImage
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }

    internal lateinit var binding: ActivityEditBinding
    /**
     * Assigned synchronously in initEditActivity, unlike the four modules below, which are
     * assigned only after the bitmap is decoded and stay unassigned if decoding fails; reading one
     * of them earlier throws.
     */
    internal lateinit var filterModule: FilterModule
    internal lateinit var adjustmentModule: AdjustmentModule
    internal lateinit var stickerModule: StickerModule
    internal lateinit var emojiTextModule: EmojiTextModule
    internal lateinit var cropModule: CropModule
    /**
     * Set in createDialog together with dialog; dialog stays null when that creation throws, and
     * hideDialog then does nothing.
     */
    private lateinit var bindingDialog: DialogProgressAdsBinding
    private var dialog: AlertDialog? = null

    private var backed = false
    /**
     * Tool whose panel is open, or null while the primary tool bar is showing; set by
     * onPrimaryToolSelected and cleared by afterDoneTool, while onBackPressed and clickModuleDone
     * branch on it.
     */
    internal var currentPrimary: PePrimarysAdapter.PeTool? = null

    /**
     * Its isCanShow and isInterstitialLoaded flags choose the path taken in showBack and
     * showAdsNext.
     */
    @Inject
    lateinit var admobInterstitialAds: AdmobInterstitialAds

    private lateinit var uri: Uri
    /**
     * Both start as the intent data; the bitmap and FilterModule are built from originalUri, and
     * bitmap is later replaced by the cropped result in refreshAndShowOnlyLayerDefault.
     */
    private lateinit var originalUri: Uri
    private lateinit var bitmap: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Advance the generated view id counter
        repeat(1000) {
            ViewCompat.generateViewId()
        }

        // binding must exist before initEditActivity, which reads many of its views.
        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Firebase.analytics.logEvent("scEditPhoto_Show", bundleOf())


        // If the scheme is rejected this calls finish and returns early, yet onCreate still goes
        // on through the lines below.
        initEditActivity()

        // The body's children slide up when they appear and down when they disappear, which
        // animates the panel and layer visibility switches made by the tool methods.
        binding.body.layoutTransition = LayoutTransition().apply {
            setAnimator(LayoutTransition.APPEARING, SlideUpAnimator())
            setAnimator(LayoutTransition.DISAPPEARING, SlideDownAnimator())
        }

        // Built here so the dialog exists before showBack or showAdsNext can call showDialog.
        createDialog()

        checkAds()

    }

    /**
     * With no space config at all, the built-in banner id is used; otherwise the
     * "scEditPhoto_INLINE_Bottom" entry decides: switched on with an id loads that id, switched on
     * without an id does nothing, and switched off or absent hides the ad container.
     */
    private fun checkAds() {
        if (Constants.ads.isNotEmpty()) {

            val ads = Constants.ads.firstOrNull {
                it.spaceName == "scEditPhoto_INLINE_Bottom"
            }

            if (ads != null) {
                if (ads.isOn) {
                    ads.id?.let { loadAdsBannerCollapse(it) }
                } else {
                    binding.adView.gone()
                }
            } else {
                binding.adView.gone()
            }


        } else {
            loadAdsBannerCollapse(getString(R.string.admob_banner_id))
        }

    }

    /**
     * Hides the progress dialog first, then starts the ad; onDismiss runs whether the ad fails to
     * show or is dismissed, while onShow runs after a fixed 300 ms regardless of what the ad did.
     * Both callers pass an empty onShow.
     */
    internal fun showInter(onShow : () -> Unit, onDismiss: () -> Unit) {
        hideDialog()

        Constants.showAdsBefore = true
        admobInterstitialAds.showAndLoadInterstitialAd(this, object : InterstitialOnShowCallBack {
            override fun onAdsShowFail() {
                onDismiss()
            }

            override fun onAdsDismiss() {
                onDismiss()
            }
        })
        Handler(Looper.getMainLooper()).postDelayed({
            onShow()
        },300)

    }


    /**
     * Both callbacks are empty; callers learn about the load by polling isInterstitialLoaded
     * rather than through them.
     */
    private fun loadAdsInter(adsId: String) {
        admobInterstitialAds.loadInterstitialAd(
            adsId,
            this,
            false,
            haveNetworkConnection(),
            object : InterstitialOnLoadCallBack {
                override fun onAdsLoadSuccess() {
                }

                override fun onAdsLoadFail() {
                }
            }
        )
    }


    /**
     * Runs onNext right away when isShowOpenAds is set, when the
     * "scEditPhoto_Click_Back_Interstital" entry exists and is off, or when the ad helper cannot
     * show; otherwise it shows the progress dialog and runs onNext once the interstitial is
     * dismissed or fails to show. A missing entry counts as on. Exceptions from onNext are
     * swallowed on the direct paths.
     */
    fun showBack(onNext: () -> Unit) {
        if (!Constants.isShowOpenAds) {
            val ads = Constants.ads.firstOrNull {
                it.spaceName == "scEditPhoto_Click_Back_Interstital"
            }
            if (ads != null && !ads.isOn) {
                try {
                    onNext()
                } catch (e: Exception) {

                }
                Constants.showAdsBefore = false
                return
            } else {
                Constants.showAdsInter = true
                // showAdsInter stays true afterwards; this method never resets it.
                if (admobInterstitialAds.isCanShow) {
                    showDialog()
                    if (admobInterstitialAds.isInterstitialLoaded) {

                        // An already loaded ad is shown 500 ms after the dialog appears.
                        Handler(Looper.getMainLooper()).postDelayed({
                            showInter({}, { onNext() })
                        }, 500)

                    } else {

                        loadAdsInter(getString(R.string.admob_inter_ids))
                        // The counter is captured by the Runnable; the first run is immediate and
                        // later ones come 500 ms apart, so the tenth and last check happens about
                        // 4.5 s after the load starts, when the dialog is hidden and onNext runs
                        // without an ad.
                        var count = 0
                        val handler = Handler(Looper.getMainLooper())
                        // Poll until the interstitial is loaded or give up after a few attempts
                        handler.postDelayed(
                            object : Runnable {
                                override fun run() {
                                    count++
                                    if (admobInterstitialAds.isInterstitialLoaded) {
                                        showInter({}, { onNext() })
                                    } else if (count >= 10) {
                                        hideDialog()
                                        Constants.showAdsBefore = false
                                        try {
                                            onNext()
                                        } catch (e: Exception) {

                                        }
                                    } else {
                                        // this is the anonymous Runnable, so the same object, with
                                        // its count, is posted again.
                                        handler.postDelayed(this, 500)
                                    }
                                }
                            },
                            0)
                    }
                } else {
                    Constants.showAdsBefore = false
                    try {
                        onNext()
                    } catch (e: Exception) {

                    }
                }
            }


        } else {

            try {
                onNext()
            } catch (e: Exception) {

            }
            Constants.showAdsBefore = false
        }
    }


    /**
     * Builds a non-cancelable progress dialog whose spinner rotates while shown and stops on
     * dismiss; any exception is swallowed, which leaves dialog null.
     */
    private fun createDialog() {
        try {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_progress_ads, null)
            dialog = AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create()


            // Color value 0 is fully transparent, so only the inflated layout shows and not the
            // default dialog frame.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            bindingDialog = DialogProgressAdsBinding.bind(view)
            dialog?.setOnShowListener {
                bindingDialog.circularSeekBar.animRotation3()
            }

            dialog?.setOnDismissListener {
                bindingDialog.circularSeekBar.clearAnimation()
            }
        } catch (_: Exception) {

        }
    }

    /**
     * The animation is restarted even when the dialog is already visible; the show listener starts
     * it once more when the dialog actually opens.
     */
    private fun showDialog() {
        bindingDialog.circularSeekBar.clearAnimation()
        bindingDialog.circularSeekBar.animRotation3()
        if (dialog != null && !dialog!!.isShowing) {
            try {
                dialog?.show()
            } catch (_: Exception) {

            }
        }
    }


    internal fun hideDialog() {
        try {
            dialog?.dismiss()
        } catch (_: Exception) {

        }
    }


    /**
     * Follows the same decision path as showBack, but for the "scEditPhoto_Click_Save_Interstital"
     * entry, with a 1500 ms wait before showing an already loaded ad, and onNext's exceptions are
     * not caught here.
     */
    internal fun showAdsNext(onNext: () -> Unit) {
        if (!Constants.isShowOpenAds) {
            val ads = Constants.ads.firstOrNull {
                it.spaceName == "scEditPhoto_Click_Save_Interstital"
            }
            if (ads != null && !ads.isOn) {
                Constants.showAdsBefore = false
                onNext()
                return
            } else {
                Constants.showAdsInter = true
                if (admobInterstitialAds.isCanShow) {
                    showDialog()
                    if (admobInterstitialAds.isInterstitialLoaded) {

                        Handler(Looper.getMainLooper()).postDelayed({

                            showInter({}, { onNext() })
                        }, 1500)

                    } else {

                        loadAdsInter(getString(R.string.admob_inter_ids))
                        var count = 0
                        val handler = Handler(Looper.getMainLooper())
                        // Poll until the interstitial is loaded or give up after a few attempts
                        handler.postDelayed(
                            object : Runnable {
                                override fun run() {
                                    count++
                                    if (admobInterstitialAds.isInterstitialLoaded) {
                                        showInter({}, { onNext() })
                                    } else if (count >= 10) {
                                        hideDialog()
                                        Constants.showAdsBefore = false
                                        onNext()
                                    } else {
                                        handler.postDelayed(this, 500)
                                    }
                                }
                            },
                            0)
                    }
                } else {
                    Constants.showAdsBefore = false
                    onNext()
                }
            }
        } else {
            onNext()
            Constants.showAdsBefore = false
        }
    }

    /**
     * Passed to every module as afterDoneEdit and also called directly; it returns the screen to
     * primary-tool mode by leaving the tool flow, showing the emoji-text layer and the primary
     * bar, and clearing currentPrimary. binding is read when the lambda runs, not when the
     * property is created.
     */
    private val afterDoneTool = {
        binding.exitToolFlow()
        binding.layerEmojiText.beVisible()
        binding.bottomPrimary.showWithAnimate()
        currentPrimary = null
    }

    private fun initEditActivity() {
        // start() always sets data; an intent without data makes this throw.
        uri = intent.data!!
        originalUri = uri

        // Only these three schemes are accepted; any other closes the editor before anything is
        // read.
        if (uri.scheme !in listOf("android.resource", "file", "content")) {
            Toast.makeText(this, R.string.unknown_file_location, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // The bitmap is decoded off the main thread, and the four modules below are assigned only
        // after it. If decoding returns null, the editor closes.
        lifecycleScope.launch(Dispatchers.IO) {
            bitmap = BitmapUtils.getBitmapFromUri(
                this@EditActivity,
                originalUri
            ) ?: run {
                // finish is posted to the main thread; returning here leaves the four modules
                // below unassigned, which the save button checks through emojiTextModule.
                withContext(Dispatchers.Main) { finish() }
                return@launch
            }

            // initSize is the decoded bitmap's pixel size, the same size given to StickerModule,
            // which shares layerEmojiText.
            emojiTextModule = EmojiTextModule(
                activity = this@EditActivity,
                textPanel = binding.bottomText,
                photoEditorView = binding.layerEmojiText,
                actionBeforeShowModule = this@EditActivity::showModuleText,
                onSelectText = SetTextPrimaryAction(this@EditActivity),
                initSize = Size(bitmap.width, bitmap.height),
                afterDoneEdit = afterDoneTool
            )

            // A finished crop goes to refreshAndShowOnlyLayerDefault, which replaces this.bitmap.
            cropModule = CropModule(
                activity = this@EditActivity,
                cropImageView = binding.layerCrop,
                binding = binding.bottomCrops,
                bitmap = bitmap,
                afterDoneEdit = afterDoneTool,
                onCropComplete = { refreshAndShowOnlyLayerDefault(it) }
            )

            // backupBitmap keeps the bitmap decoded here; a later crop replaces this.bitmap but
            // not this reference.
            adjustmentModule = AdjustmentModule(
                activity = this@EditActivity,
                binding = binding.bottomAdjustment,
                imageFilterView = binding.layerDefault,
                backupBitmap = bitmap,
                afterDoneEdit = afterDoneTool
            )

            stickerModule = StickerModule(
                activity = this@EditActivity,
                binding = binding.bottomSticker,
                photoEditorView = binding.layerEmojiText,
                initSize = Size(bitmap.width, bitmap.height),
                afterDoneEdit = afterDoneTool
            )

            // The primary tool bar is animated in only here, after all five modules are assigned.
            withContext(Dispatchers.Main) {
                initEditActivityModules(this@EditActivity)
                binding.bottomPrimary.showWithAnimate()
            }

        }

        // Coil shows the image while decoding still runs; allowHardware(false) keeps the loaded
        // bitmap in ordinary memory so its pixels can be read later, which hardware bitmaps do not
        // allow.
        binding.layerDefault.load(uri) {
            allowHardware(false)
            crossfade(true)
        }

        binding.default()

        // Built from originalUri rather than the decoded bitmap, so it exists before decoding
        // ends; onPrimaryToolSelected later hands it the bitmap.
        filterModule = FilterModule(
            activity = this,
            imageView = binding.layerDefault,
            binding = binding.bottomFilters,
            originalUri = originalUri,
            afterDoneEdit = afterDoneTool
        )

        // The adapter reports taps to this activity as OnItemSelected, and they arrive in
        // onPrimaryToolSelected.
        binding.bottomPrimary.adapter = PePrimarysAdapter(this)

        binding.imgModuleDone.setPreventDoubleClick {
            clickModuleDone()
        }

        setupTopBar()

        setupBanner()
    }

    /**
     * Creates a fresh AdView, with the adaptive size when getAdSize returns one, replaces whatever
     * the container held, and forwards this activity's resume, pause and destroy events to it.
     * Each call adds another lifecycle observer.
     */
    private fun loadAdsBannerCollapse(id: String) {
        val adSize = getAdSize()
        val extras = Bundle()
        val adRequest =
            AdRequest.Builder().build()
        val mAdView = AdView(this).apply {
            if (adSize != null) {
                setAdSize(adSize)
            }
            adUnitId = id
        }
        CoroutineScope(Dispatchers.Main).launch {
            binding.adView.removeAllViews()
            binding.adView.addView(mAdView)
            mAdView.loadAd(adRequest)
        }

        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    mAdView.resume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    mAdView.pause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    mAdView.destroy()
                }

                else -> {}
            }
        })

    }

    /**
     * Only crop commits here, through doneFlow; in every other state the done button acts like
     * back, whose branches call the open module's doneFlow or, with no tool open, start the
     * back-ad flow.
     */
    private fun clickModuleDone() {
        if (currentPrimary == CROP) {
            cropModule.doneFlow()
            afterDoneTool()
        } else onBackPressed()
    }

    /**
     * Handed to EmojiTextModule as actionBeforeShowModule. showToolbarModule is called twice,
     * first with "TEXT" and then with the localized text label.
     */
    internal fun showModuleText() {
        binding.default()
        binding.exitToolFlow()
        binding.layerEmojiText.beVisible()
        binding.showToolbarModule("TEXT")
        binding.bottomText.root.showWithAnimate()
        binding.showToolbarModule(getString(R.string.text))
    }


    /**
     * Only logs the banner space's analytics event; the banner itself is loaded by checkAds.
     */
    private fun setupBanner() {
        Firebase.analytics.logEvent("scEditPhoto_INLINE_Bottom", bundleOf())
    }

    private fun setupTopBar() {
        binding.toolbar.btnBack.setPreventDoubleClick {

            Firebase.analytics.logEvent("scEditPhoto_Back_Click", bundleOf())

            // finish here sets no result, so the caller receives RESULT_CANCELED.
            showBack { finish() }
        }

        binding.toolbar.btnSave.setOnClickListener {
            // Taps are ignored until the modules are assigned, meaning before decoding ends, or
            // for good if decoding failed.
            if (!::emojiTextModule.isInitialized) return@setOnClickListener
            Firebase.analytics.logEvent("scEditPhoto_Save_Click", bundleOf())

            // The saved image's uri goes back to the caller as RESULT_OK, after the save-space ad
            // flow finishes; a failed save only shows a toast.
            ImageSaver(this, emojiTextModule).save(
                imageFilterView = binding.layerDefault,
                filename = System.currentTimeMillis().toString(),
                onComplete = UriLoadHandler(this)
            )
        }
    }


    /**
     * With a tool open, back only closes that tool: crop is discarded through afterDoneTool
     * without doneFlow, unlike with the done button, and the other tools run their doneFlow. With
     * none open, the back-ad flow runs before the default back handling.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {

        Firebase.analytics.logEvent("spe_BACK", bundleOf())


        when (currentPrimary) {
            CROP -> {
                afterDoneTool()
            }

            FILTER -> {
                filterModule.doneFlow()
            }

            STICKER -> stickerModule.doneFlow()
            TEXT -> {
                emojiTextModule.doneFlow()
            }

            ADJUSTMENT -> adjustmentModule.doneFlow()
            else -> showBack { super.onBackPressed() }
        }
    }

    /**
     * currentPrimary is set before anything else so the branches below and later back or done
     * handling see the new tool. The analytics event name appends the enum name, so CROP gives
     * "spe_CLICK_CROP".
     */
    override fun onPrimaryToolSelected(toolType: PePrimarysAdapter.PeTool) {
        currentPrimary = toolType

        binding.startToolFlow()

        Firebase.analytics.logEvent("spe_CLICK_" + toolType.name, bundleOf())

        when (currentPrimary) {
            CROP -> {
                binding.default()
                binding.exitToolFlow()
                // Crop is the only tool that hides the default and emoji-text layers and works on
                // its own layerCrop.
                binding.layerDefault.beGone()
                binding.layerEmojiText.beGone()
                binding.layerCrop.beVisible()
                binding.showToolbarModule(currentPrimary!!.name)
                binding.bottomCrops.root.showWithAnimate()

                Firebase.analytics.logEvent("scEditPhoto_Cut_Click", bundleOf())
            }

            FILTER -> {
                binding.default()
                binding.exitToolFlow()
                binding.showToolbarModule(currentPrimary!!.name)
                binding.bottomFilters.root.showWithAnimate()
                // Receives the current bitmap, which is the cropped one after a crop.
                filterModule.onModuleClicked(uriOrBitmap = bitmap)

                Firebase.analytics.logEvent("scEditPhoto_Effect_Click", bundleOf())
            }

            STICKER -> {
                Firebase.analytics.logEvent("scEditPhoto_Sticker_Click", bundleOf())

                binding.default()
                binding.exitToolFlow()
                binding.layerEmojiText.beVisible()
                binding.showToolbarModule(currentPrimary!!.name)
                binding.bottomSticker.root.showWithAnimate()
            }

            TEXT -> {
                binding.default()
                // This branch itself only resets the layout; everything else is left to
                // emojiTextModule.
                emojiTextModule.onTextModuleClicked(true)
            }

            ADJUSTMENT -> {
                Firebase.analytics.logEvent("scEditPhoto_Ajust_Click", bundleOf())
                binding.default()
                binding.exitToolFlow()
                binding.showToolbarModule(currentPrimary!!.name)
                binding.bottomAdjustment.root.showWithAnimate()
            }

            else -> {
                binding.default()
            }
        }
    }

    /**
     * The crop result becomes the activity's bitmap, is passed through filterModule.filtered and
     * shown on layerDefault, and the screen then returns to primary-tool mode.
     */
    internal fun refreshAndShowOnlyLayerDefault(bitmap : Bitmap) {
        this.bitmap = bitmap
        val filtered = filterModule.filtered( source = bitmap)
        binding.layerDefault.setImageBitmap(filtered)
        binding.default()
        afterDoneTool.invoke()
    }


    /**
     * Takes the base name from the uri's last path segment or, for content uris, from the
     * DISPLAY_NAME column, then appends the current epoch milliseconds; unknown schemes, a null
     * cursor or an empty cursor give an empty base name.
     */
    private fun getNewFileNameFromUri(context: Context, uri: Uri): String {
        val fileName = when (uri.scheme) {
            "android.resource", "file" -> uri.lastPathSegment ?: ""

            "content" -> context.contentResolver.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else ""
            } ?: ""

            else -> ""
        }

        // Drop the extension and its dot(s)
        val name = fileName.dropLastWhile { it != '.' }.dropLastWhile { it == '.' }
        // A name without any dot loses everything in the first dropLastWhile, so "photo" yields
        // only the digits, while "a.b.png" yields "a.b" followed by the digits.
        return name + System.currentTimeMillis()
    }
}
