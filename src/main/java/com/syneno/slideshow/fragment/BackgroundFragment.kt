/*
 * Shows the device's photos in a three-column grid, lets the user filter them by album, and
 * collects picks in a horizontal strip they can reorder by drag or trim by removing items. What a
 * grid tap or the done button does depends on modeImage, templateNewModel and isChangeImage: start
 * a slideshow or template editor, open the photo editor, return paths to a listener, or return one
 * path. Setup runs only after the enter animation ends and media permission is granted.
 * mPhotoChoose is shared by both adapters and every counter. Most forward and back navigation goes
 * through showAdsNext or showAdsBack, which may show an interstitial first.
 */
package com.syneno.slideshow.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack
import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.editor.EditActivity
import com.syneno.slideshow.activity.pickimage.AlbumImage
import com.syneno.slideshow.activity.pickimage.ImageUtils
import com.syneno.slideshow.activity.pickimage.PhotoChooseAdapter
import com.syneno.slideshow.adapter.BackgroundForderAdapter
import com.syneno.slideshow.adapter.BackgroundImageAdapter
import com.syneno.slideshow.ads.AdmobInterstitialAds
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.databinding.DialogProgressAdsBinding
import com.syneno.slideshow.extention.getAdSize
import com.syneno.slideshow.extention.haveNetworkConnection
import com.syneno.slideshow.fragment.main.MainFragment
import com.syneno.slideshow.fragment.template.ImageNewModel
import com.syneno.slideshow.fragment.template.edit.EditTemplateFragment
import com.syneno.slideshow.java.ItemDragAdapterPhoto
import com.syneno.slideshow.java.PhotorThread
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.ItemRewardModel
import com.syneno.slideshow.models.template.TemplateNewModel
import com.syneno.slideshow.network.model.TemplateNetwork
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.HomeViewModel
import com.syneno.slideshow.utils.animRotation3

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every secondary constructor passes mode 0 to the primary one. The other settings (template,
 * reward item, change-image mode, listener) are assigned afterwards or through newInstance and the
 * setters.
 */
@AndroidEntryPoint
class BackgroundFragment(mode: Int) : Hilt_BackgroundFragment(),
    PhotoChooseAdapter.OnClickRemoveItemListener {

    /**
     * Kept from onCreateView so onEnterAnimationEnd can set up the view later. It is cleared in
     * onDestroyView, which makes that later setup skip.
     */
    private var mView: View? = null
    private lateinit var mRecyclerImage: RecyclerView
    private lateinit var mRecyclerViewForder: RecyclerView
    private lateinit var mRecyclerPhotoChoose: RecyclerView
    private lateinit var mTextViewForder: TextView
    private lateinit var mSelectForder: View
    private lateinit var mLayoutForder: ConstraintLayout
    private lateinit var mToolback: View
    private lateinit var layout_photo_choose: View
    private lateinit var mBackgroundImageAdapter: BackgroundImageAdapter
    private lateinit var mBackgroundForderAdapter: BackgroundForderAdapter
    private lateinit var tvNumber: TextView
    private lateinit var imgDone: TextView
    private var imgDoneChangeImage: ImageView? = null
    private lateinit var imgDown: ImageView
    private lateinit var viewBottom: LinearLayout
    /**
     * Path of the last image tapped in the grid. The change-image done button hands it to
     * choosePhotoInterface.
     */
    private var currentPath: String? = null
    private var viewNormal: View? = null
    lateinit var mAdapter: ItemDragAdapterPhoto

    /**
     * Selected paths in the order the user arranged them. The same list is given to
     * ItemDragAdapterPhoto and BackgroundImageAdapter, and every count and the final hand-off read
     * it.
     */
    private val mPhotoChoose = ArrayList<String>()
    private lateinit var txtNumberImage: TextView
    /**
     * Upper limit on picks outside template mode; 0 means no limit, because each limit check also
     * needs countImage > 0.
     */
    var countImage:Int = 0
    var templateNetwork: TemplateNetwork? = null

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity; here it
     * is used only to download a template.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    @Inject
    lateinit var admobInterstitialAds: AdmobInterstitialAds

    /**
     * actionGrant runs only on grant. On denial nothing is set up: the grid stays empty and the
     * lateinit views stay unassigned.
     */
    private fun checkPermissionMedia(actionGrant: () -> Unit) {
        TedPermission.with(context).setPermissionListener(object : PermissionListener {
            override fun onPermissionGranted() {
                actionGrant()
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
            }
        }).setDeniedMessage(getString(R.string.content_ask_permission))
            .setPermissions(*AppConst.permissions).check()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("scSelectImage_Show", bundleOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_background, container, false)
        return mView
    }

    /**
     * Heavy setup waits until the enter transition has finished, and only then asks for media
     * permission.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        if (mView == null) return
        // The order matters: initView assigns the views that initRecyclerView and initAction use,
        // and getDummyFolder's completion writes into the adapters made by initRecyclerView.
        checkPermissionMedia {
            initView(mView!!)
            initRecyclerView()
            initAction()
            getDummyFolder()
            loadAdsBanner(mView!!)
        }
    }

    private var ads: FrameLayout? = null
    /**
     * Property initializers run in declaration order, so modeImage holds the primary constructor's
     * mode before any secondary constructor body runs.
     */
    var modeImage:Int = mode

    /**
     * Uses the enum's type value as the Int mode, for example MODE_CHOOSE_GIF, which
     * initRecyclerView compares against to enable GIF handling.
     */
    constructor(mode: ModeBackground):this(mode.type)

    private fun loadAdsBanner(view: View) {
        ads = view.findViewById(R.id.frame_ads)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, a late onEnterAnimationEnd sees null and returns without touching views that
        // no longer exist.
        mView = null
        PhotorThread.getInstance().removeAllBackgroundThreads()
    }

    /**
     * Registered as a property initializer because the Activity Result API needs the launcher to
     * be registered before the fragment is created. openEditPhoto launches through it.
     */
    private val photoEditorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val resultIntent = it?.data
                // Leaves the screen only when the editor returned a result Intent whose data URI
                // has a path. A cancel, or OK without a URI, keeps the picker open.
                if (resultIntent?.data != null && resultIntent.data?.path != null) {
                    pop()
                }
            }
        }


    /**
     * Wires the done button, the album selector, the album overlay and the toolbar back button. It
     * runs after initView, because it uses views assigned there.
     */
    private fun initAction() {
        PhotorTool.clickScaleView(imgDone) { _, _ ->
            if (!canTouch()) return@clickScaleView
            Firebase.analytics.logEvent("scSelectImage_Start_Click", bundleOf())
            // Mode 0 builds a slideshow. With a template, the button's enabled state (set by
            // checkSizeImage) controls when it can be pressed. Without one, at least two photos
            // are needed: with 1 picked a toast shows, with 2 it proceeds.
            if (modeImage == 0) {
                if (templateNewModel != null) {
                    startSlideShowAds()
                } else {
                    if (mPhotoChoose.size <= 1) {
                        Toast.makeText(context, R.string.have_2_photo, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        startSlideShowAds()
                    }
                }
            } else {
                // Other modes give the listener the live mPhotoChoose list itself, then leave
                // after a possible ad.
                listPhotoInterface?.onAddNewImage(mPhotoChoose)
                showAdsNext {
                    pop()
                }
            }
        }

        // The overlay's visibility is the only state, so one tap opens the list and the next one
        // closes it.
        mSelectForder.setOnClickListener {
            if (mLayoutForder.visibility == View.GONE) {
                showForder()
            } else {
                hideForder()
            }
        }

        mLayoutForder.setOnClickListener {
            hideForder()
        }

        mToolback.setOnClickListener {
            showAdsBack()
        }
    }

    /**
     * Slides the album list in and turns the arrow from 0 to 180 degrees. fillAfter keeps it
     * turned after the 200 ms animation ends.
     */
    private fun showForder() {
        val news = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top)
        mLayoutForder.visibility = View.VISIBLE
        mRecyclerViewForder.animation = news
        val animation = RotateAnimation(
            0f,
            +180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.duration = 200
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        imgDown.startAnimation(animation)
    }

    private fun hideForder() {
        // Turns the arrow from 180 to 360 degrees, which looks the same as its starting angle, so
        // the next showForder begins from a matching position.
        val animation = RotateAnimation(
            180f,
            +360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.duration = 200
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        imgDown.startAnimation(animation)
        if (mLayoutForder.visibility == View.VISIBLE) {
            mLayoutForder.visibility = View.GONE
        }

    }

    private fun startGif() {

    }

    private fun initRecyclerView() {
        // Grid taps are handled by the lambda passed in below. currentPath is recorded first, so
        // every mode sees the latest tap.
        val isGifSlide = modeImage == ModeBackground.MODE_CHOOSE_GIF.type
        mBackgroundImageAdapter = BackgroundImageAdapter(null, { position, path ->
            currentPath = path
            Log.d("TAGHFUUUUIII","kkkkkk1")
            // Mode 1 edits one photo: after a possible ad, the tapped file goes to EditActivity.
            if (modeImage == 1) {
                Log.d("TAGHFUUUUIII","kkkkkk2")
                showAdsNext {
                    openEditPhoto(path)
                }
            } else if(modeImage == 3) {
                Log.d("TAGHFUUUUIII","kkkkkk3")
                mAdapter.addData(path)
                listPhotoInterface?.onAddNewImage(mPhotoChoose)
                showAdsNext { pop() }
            }else {
                Log.d("TAGHFUUUUIII","kkkkkk")
                if (templateNewModel != null) {
                    // Checked before adding. With countImage = 5 and 5 already picked, the sixth
                    // tap shows a toast and returns from this lambda only.
                    if (mPhotoChoose.size >= countImage && countImage>0) {
                        var s = getString(R.string.max_images_2) +" "+countImage+" "+ getString(R.string.images)
                        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
                        return@BackgroundImageAdapter
                    }
                }else{
                    // In change-image mode, the limit check and the bottom bar update are skipped,
                    // but the path is still added below.
                    if (!isChangeImage) {
                        if (mPhotoChoose.size >= countImage && countImage>0) {
                            var s = getString(R.string.max_images_2) +" "+countImage+" "+ getString(R.string.images)
                            Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
                            return@BackgroundImageAdapter
                        }
                        imgDone?.show()
                        viewBottom.show()
                        var s:String = getString(R.string.select_photo)
                        // Written before addData, so the +1 counts the photo being added: with 2
                        // picked, the label reads "(3/3)".
                        tvCountImageNumber!!.text = "$s (${mPhotoChoose.size + 1}/${mPhotoChoose.size + 1})"
                    }
                }
                // The strip appears on the first pick and stays visible until onRemoveItem empties
                // the list.
                layout_photo_choose.visibility = View.VISIBLE
                mAdapter.addData(path)
                if(templateNewModel != null){
                    txtNumberImage.text = "${mPhotoChoose.size}/${templateNewModel!!.numberImage}"
                }
                // Scrolls to the newest pick, which addData puts at the end of the list.
                if (mPhotoChoose.size > 0) {
                    mRecyclerPhotoChoose.scrollToPosition(mPhotoChoose.size - 1)
                }
                tvNumber.text =
                    "${mPhotoChoose.size} ${getString(R.string.photos)}"
                checkSizeImage()
            }

        }, isGifSlide)
        // Both adapters need the change-image flag and the shared selection before the first bind,
        // so the grid can mark chosen photos.
        mBackgroundImageAdapter.setChangeImage(isChangeImage)
        mBackgroundImageAdapter.setmPhotoChoose(mPhotoChoose)
        mRecyclerImage.layoutManager = GridLayoutManager(context, 3)
        mRecyclerImage.setHasFixedSize(true)
        mRecyclerImage.adapter = mBackgroundImageAdapter

        // Album taps close the overlay and swap the grid's data. The label compared below is the
        // same string that getDummyFolder puts first in the album list.
        mBackgroundForderAdapter = BackgroundForderAdapter(context, null) { _, forder ->
            hideForder()
            mTextViewForder.text = forder
            if (forder == getString(R.string.all_your_photo)) {
                mBackgroundImageAdapter.setData(listOfAllImages)
            } else {
                // listImage is reused and refilled for each album whose name matches. If two
                // albums share a name, the last one scanned is the one shown.
                listFolderImage?.forEach { f ->
                    if (f.name == forder) {
                        if (listImage == null) {
                            listImage = ArrayList()
                        }
                        listImage!!.clear()
                        f.localImages.forEach { localImage ->
                            listImage!!.add(localImage.path)
                        }
                        mBackgroundImageAdapter.setData(listImage)
                    }
                }
            }
        }
        mRecyclerViewForder.layoutManager = LinearLayoutManager(context)
        mRecyclerViewForder.setHasFixedSize(true)
        mRecyclerViewForder.adapter = mBackgroundForderAdapter

        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // ItemTouchHelper must be attached to the strip and enabled on the adapter; without both,
        // long-press drag reordering does not work.
        mAdapter = ItemDragAdapterPhoto(context, mPhotoChoose)
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(mRecyclerPhotoChoose)
        mAdapter.enableDragItem(itemTouchHelper)
        mAdapter.setOnItemDragListener(dragListener)
        mAdapter.setOnClickRemoveItemListener(this)
        mRecyclerPhotoChoose.layoutManager = layoutManager
        mRecyclerPhotoChoose.adapter = mAdapter
    }

    fun openEditPhoto(path: String) {
        EditActivity.start(photoEditorLauncher, requireActivity(), "file://${path}")
    }

    /**
     * Called after every add and remove. With a template of numberImage 4, done stays dimmed at
     * alpha 0.3 and disabled until exactly 4 are picked, and is disabled again at 3.
     */
    private fun checkSizeImage() {
        if (this.templateNewModel != null) {
            if (mPhotoChoose.size == this.templateNewModel!!.numberImage) {
                imgDone.alpha = 1f
                imgDone.isEnabled = true
            } else {
                imgDone.alpha = 0.3f
                imgDone.isEnabled = false
            }
        } else if (mPhotoChoose.size == countImage) {
            imgDone?.show()
            Log.d("TAGDHHDHDH", "a")
        } else {
            Log.d("TAGDHHDHDH", "b")
        }
    }

    override fun getListAdView(): List<View> {
        return emptyList()
    }

    /**
     * Assigns every view reference. It must run before initRecyclerView and initAction. It also
     * builds the progress dialog and starts ad loading.
     */
    private fun initView(view: View) {
        mRecyclerImage =
            view.findViewById(R.id.recyclerPhoto)

        viewNormal =
            view.findViewById(R.id.viewNormal)

        imgDoneChangeImage =
            view.findViewById(R.id.imgDoneChangeImage)

        txtNumberImage =
            view.findViewById(R.id.txtNumberImage)

        mRecyclerViewForder =
            view.findViewById(R.id.rv_background_forder)
        mTextViewForder =
            view.findViewById(R.id.tv_background_forder)
        mSelectForder =
            view.findViewById(R.id.constraintLayout2)
        mLayoutForder =
            view.findViewById(R.id.layout_background_forder)
        mToolback =
            view.findViewById(R.id.toolbar_back)
        layout_photo_choose =
            view.findViewById(R.id.layout_photo_choose)
        tvNumber =
            view.findViewById(R.id.tvNumber)
        imgDone = view.findViewById(R.id.img_done)
        imgDown = view.findViewById(R.id.imageView2)
        // viewBottom and viewNormal point to the same layout, so the change-image branch below
        // hides the bar that grid taps would otherwise show.
        viewBottom = view.findViewById(R.id.viewNormal)
        tvCountImageNumber = view.findViewById(R.id.txt1)
        tvLoading = view.findViewById(R.id.tvLoading)
        clDownload = view.findViewById(R.id.clDownload)
        ivLoading = view.findViewById(R.id.ivLoading)

        mRecyclerPhotoChoose =
            view.findViewById(R.id.recyclerPhotoChoose)

        // Change-image mode swaps the normal bottom bar for its own done button.
        if(this.isChangeImage){
            imgDoneChangeImage?.visibility = View.VISIBLE
            viewNormal?.visibility = View.GONE
        }

        // Reports currentPath only when both it and the listener exist, but leaves after a
        // possible ad in every case.
        imgDoneChangeImage?.setOnClickListener {
            if(choosePhotoInterface != null && currentPath!=null){
                choosePhotoInterface!!.onChoosePhoto(currentPath!!)
            }
            showAdsNext {
                pop()
            }
        }

        // Template mode shows the picked/required counter. When one image is required, the text
        // container becomes INVISIBLE, which still keeps its space in the layout.
        if (templateNewModel != null) {
            txtNumberImage.visibility = View.VISIBLE
            (view.findViewById<TextView>(R.id.txt1))?.also {
                it.visibility = View.VISIBLE
            }
            if(templateNewModel!!.numberImage == 1){
                view.findViewById<View>(R.id.viewContainText)?.also {
                    it.visibility = View.INVISIBLE
                }
            }
        }
        clDownload?.setOnClickListener {

        }
        // The dialog must exist before any ad flow calls showDialog. checkAds also starts
        // preloading the interstitial, so it may be ready by the time the user presses done or
        // back.
        createDialog()
        checkAds()
    }

    /**
     * Looks up the remote ad entry for the bottom inline slot. A banner loads only when that entry
     * is switched on and has an id. When it is off or missing, the activity's frame_ads container
     * is hidden.
     */
    private fun checkBanner() {
        val idAdsFB =
            Constants.ads.firstOrNull { it.spaceName == "scSelectImage_INLINE_Bottom" }?.id
        if (Constants.ads.firstOrNull { it.spaceName == "scSelectImage_INLINE_Bottom" }?.isOn == true) {
            if (idAdsFB != null) {
                loadAdsBannerCollapse(idAdsFB)
            }
        } else {
            activity?.findViewById<FrameLayout>(R.id.frame_ads)?.gone()
        }
    }

    private fun checkAds() {
        // An empty remote ad list means the config has not been filled, so the banner id from
        // resources is used. Otherwise checkBanner decides, and id stays null to avoid a second
        // load.
        val id = if (Constants.ads.isEmpty()) {
            getString(R.string.admob_banner_id)
        } else {
            checkBanner()
            null
        }
        id?.let {
            loadAdsBannerCollapse(it)
        }
        // The interstitial is preloaded in both branches.
        loadAdsInter(getString(R.string.admob_inter_ids))
    }

    fun setListPhotoInterface(listPhotoInterface: ListPhotoInterface?) {
        this.listPhotoInterface = listPhotoInterface
    }

    private var listPhotoInterface: ListPhotoInterface? = null

    private lateinit var bindingDialog: DialogProgressAdsBinding
    private var dialog: AlertDialog? = null
    private var ivLoading: ImageView? = null
    private var clDownload: ConstraintLayout? = null
    private var tvLoading: TextView? = null
    private var tvCountImageNumber: TextView? = null
    /**
     * Built with the activity as context. When the fragment has no activity, the builder is null,
     * dialog stays null, and every later dialog?. call does nothing.
     */
    private fun createDialog() {
        val inflater = LayoutInflater.from(activity)
        val viewDialog: View = inflater.inflate(R.layout.dialog_progress_ads, null)
        val builder = activity?.let {
            AlertDialog.Builder(it)
                .setView(viewDialog)
                .setCancelable(false)
        }
        dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindingDialog = DialogProgressAdsBinding.bind(viewDialog)
        // The spinner turns only while the dialog is on screen, and is stopped when it is
        // dismissed.
        dialog?.setOnShowListener {
            bindingDialog.circularSeekBar.animRotation3()
        }
        dialog?.setOnDismissListener {
            bindingDialog.circularSeekBar.clearAnimation()
        }
    }

    private fun showDialog() {
        // The spinner animation is restarted on every call, even when the dialog is already
        // showing.
        if (::bindingDialog.isInitialized) {
            bindingDialog.circularSeekBar.clearAnimation()
            bindingDialog.circularSeekBar.animRotation3()
        }
        // Avoids a second show on an open dialog. Show exceptions are swallowed, so the ad flow
        // continues either way.
        if (dialog?.isShowing != true) {
            try {
                dialog?.show()
            } catch (e: Exception) {

            }
        }
    }

    internal fun hideDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {

        }
    }

    /**
     * Loads through the injected helper, passing the current network state. It does nothing while
     * the fragment has no context.
     */
    private fun loadAdsInter(id: String) {
        context?.let {
            admobInterstitialAds.loadInterstitialAd(
                id,
                activity,
                false,
                it.haveNetworkConnection(),
                object : InterstitialOnLoadCallBack {
                    override fun onLoaded() {
                    }

                    override fun onFailed(message: String) {

                    }
                }
            )
        }
    }

    /**
     * Creates a new AdView sized for the activity. Its lifecycle is then tied to the fragment's.
     */
    private fun loadAdsBannerCollapse(id: String) {
        val adSize = activity?.getAdSize()
        var extras = Bundle()
        var adView: AdView? = null
        var adRequest = AdRequest.Builder().build()
        context?.let { adView = AdView(it) }
        if (adSize != null) {
            adView?.setAdSize(adSize)
        }
        adView?.adUnitId = id
        // A launch on Dispatchers.Main is posted, not run in place, so this block runs after the
        // current setup chain. By then loadAdsBanner has assigned the ads container it fills.
        CoroutineScope(Dispatchers.Main).launch {
            adView?.let {
                it.loadAd(adRequest)
                ads?.removeAllViews()
                ads?.addView(it)
            }
        }
        // Forwards resume, pause and destroy to the ad view. Each call adds its own observer on
        // the fragment's lifecycle, not on the view's.
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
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
                    else -> { }
                }
            }
        )
    }

    /**
     * Handles the back action for the toolbar and the back key. Either it leaves at once, or it
     * waits for an interstitial and leaves 300 ms after asking showInter to display it.
     */
    private fun showAdsBack() {
        Log.d("TAGHDNNDNDNN", Constants.ads.toString())
        // Only an entry switched off explicitly skips the ad. With no matching entry, firstOrNull
        // gives null, null == false is false, and the ad branch runs.
        if (Constants.isShowOpenAds || Constants.ads.firstOrNull { it.spaceName == "scSelectImage_Click_Back_Interstital" }?.isOn == false) {
            try {
                pop()
            } catch (e: Exception) {
            }
            Constants.showAdsBefore = false
        } else {
            Constants.showAdsInter = true
            if (admobInterstitialAds.isCanShow) {
                showDialog()
                // Polls on the main thread: the first check runs at 0 ms and, if no ad is loaded,
                // the second at 5000 ms. After that one retry, showInter is called whether or not
                // an ad has arrived.
                if (!admobInterstitialAds.isInterstitialLoaded) {
                    loadAdsInter(getString(R.string.admob_inter_ids))
                    var count = 0
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            if (admobInterstitialAds.isInterstitialLoaded || count > 0) {
                                showInter({
                                    try {
                                        pop()
                                    } catch (e: Exception) {

                                    }
                                }, {})
                            } else {
                                count++
                                handler.postDelayed(this, 5000)
                            }
                        }
                    }, 0)

                } else {
                    // An ad is already loaded, so only a short 500 ms delay separates the progress
                    // dialog from the ad.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showInter({
                            try {
                                pop()
                            } catch (e: Exception) {
                            }
                        }, {})
                    }, 500)
                }
            } else {
                Constants.showAdsBefore = false
                try {
                    pop()
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * The two callbacks behave differently: run always fires 300 ms after the show request,
     * whether or not the ad appears, while runDismiss fires once the ad is closed or fails to
     * show. showAdsBack puts pop in run, and showAdsNext puts onNext in runDismiss.
     */
    internal fun showInter(run: () -> Unit, runDismiss: () -> Unit) {
            hideDialog()
            Constants.showAdsBefore = true
            admobInterstitialAds.showAndLoadInterstitialAd(activity,
                object : InterstitialOnShowCallBack {
                    override fun onDismiss() {
                        runDismiss()
                    }

                    override fun onFailed(message: String) {
                        runDismiss()
                    }
                }
            )
        Handler(Looper.getMainLooper()).postDelayed({
            run()
        }, 300)
    }

    /**
     * Like showAdsBack, but onNext runs through showInter's dismiss callback, so the next screen
     * opens only after the ad closes or fails. Skip conditions are the same, checked against the
     * start-click entry.
     */
    private fun showAdsNext(onNext: () -> Unit) {
        if (Constants.isShowOpenAds || Constants.ads.firstOrNull { it.spaceName == "scSelectImage_Click_Start_Interstital" }?.isOn == false) {
            onNext()
            Constants.showAdsBefore = false
        } else {
            Constants.showAdsInter = true
            // When the helper refuses to show, the flow continues straight away without a dialog.
            if (admobInterstitialAds.isCanShow) {
                showDialog()
                // Same timing as the back flow: checks at 0 ms and 5000 ms. This one runs onNext
                // itself if the ad is still missing.
                if (!admobInterstitialAds.isInterstitialLoaded) {
                    loadAdsInter(getString(R.string.admob_inter_ids))
                    var count = 0
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            if (admobInterstitialAds.isInterstitialLoaded) {
                                showInter({

                                }, {
                                    onNext()
                                })
                            } else if (count > 0) {
                                // Still no ad after the wait: go on without one.
                                hideDialog()
                                Constants.showAdsBefore = false
                                onNext()
                            } else {
                                count++
                                handler.postDelayed(this, 5000)
                            }
                        }
                    }, 0)

                } else {
                    // Waits 1500 ms with the dialog up before asking for the loaded ad.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showInter({

                        }, {
                            onNext()
                        })
                    }, 1500)

                }
            } else {
                Constants.showAdsBefore = false
                onNext()
            }
        }
    }

    /**
     * Album labels for the selector. The "all photos" label comes first, then one name per album.
     */
    private val listOfFolderImage = ArrayList<String>()
    private val listOfAllImages = ArrayList<String>()
    /**
     * Albums from the last scan. Album taps look up their images here by name.
     */
    private var listFolderImage: List<AlbumImage>? = null
    private var listImage: ArrayList<String>? = null

    /**
     * Scans media on a background thread and appends to the lists. They are only handed to the
     * adapters in onCompleted, once the scan has finished.
     */
    private fun getDummyFolder() {
        PhotorThread.getInstance().runBackground(object : PhotorThread.IBackground {
            override fun doingBackground() {
                listFolderImage = ImageUtils.getAllImage(context)
                // The label is added here, after the scan, so it heads the selector list and
                // matches the check in the album tap handler.
                listOfFolderImage.add(getString(R.string.all_your_photo))
                listFolderImage?.forEach { albumImage ->
                    listOfFolderImage.add(albumImage.name)
                    albumImage.localImages.forEach { localImage ->
                        listOfAllImages.add(localImage.path)
                    }
                }
            }

            override fun onCompleted() {
                mBackgroundImageAdapter.setData(listOfAllImages)
                mBackgroundForderAdapter.setListForder(listOfFolderImage)
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Passed to the strip adapter in initRecyclerView. Only drag end does any work.
     */
    private val dragListener = object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder?,
            from: Int,
            target: RecyclerView.ViewHolder?,
            to: Int
        ) {
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            // Refresh the chosen-photo markers after the order changes
            mBackgroundImageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Called by the strip's remove button. The counters read mPhotoChoose after the adapter has
     * removed the item.
     */
    override fun onRemoveItem(position: Int) {
        mAdapter.remove(position)
        // Removing the last pick hides the strip. Otherwise both counters are rewritten, for
        // example 3/4 after one of four is removed.
        if (mPhotoChoose.isEmpty()) {
            layout_photo_choose.visibility = View.GONE
        } else {
            if(templateNewModel != null){
                txtNumberImage.text = "${mPhotoChoose.size}/${templateNewModel!!.numberImage}"
            }
            tvNumber.text = "${mPhotoChoose.size} ${getString(R.string.photos)}"
        }
        // The grid is redrawn in both cases so the removed photo loses its chosen marker, and done
        // is re-evaluated.
        mBackgroundImageAdapter.notifyDataSetChanged()
        checkSizeImage()
    }

    /**
     * Receives the live selection list when picking finishes in the non-slideshow modes.
     */
    interface ListPhotoInterface {
        fun onAddNewImage(listPath: ArrayList<String>)
    }

    private var itemRewardModel: ItemRewardModel? = null
    private var templateNewModel: TemplateNewModel? = null

    /**
     * Reward-item entry point: mode 0 with no template. The item is passed on to MainFragment when
     * the slideshow starts.
     */
    constructor(itemRewardModel: ItemRewardModel?) : this(0){
        this.itemRewardModel = itemRewardModel
    }

    constructor(templateNewModel: TemplateNewModel?) : this(0){
        this.templateNewModel = templateNewModel
    }
    private var isChangeImage:Boolean = false
    private var choosePhotoInterface:ChoosePhotoInterface? = null
    /**
     * Change-image entry point: mode 0 with the change-image bar. The listener receives the last
     * tapped path.
     */
    constructor(isChangeImage:Boolean,choosePhotoInterface:ChoosePhotoInterface?) : this(0){
        this.isChangeImage = isChangeImage
        this.choosePhotoInterface = choosePhotoInterface
    }
    constructor() : this(0)


    /**
     * Opens the next screen only after the start-click ad flow finishes.
     */
    private fun startSlideShowAds() {
        showAdsNext {
            changeFragment()
        }
    }

    /**
     * Turns the current strip order into indexed models, so index 0 is whichever photo the user
     * dragged to the front.
     */
    private fun changeFragment() {
        val listImage = ArrayList<ImageNewModel>()
        mPhotoChoose.forEachIndexed { index, path ->
            listImage.add(
                ImageNewModel(index, path)
            )
        }
        // The no-template path starts MainFragment, passing mPhotoChoose and itemRewardModel along;
        // a template is downloaded, then edited with the photos.
        if(templateNewModel == null) {
            MainFragment(mPhotoChoose).also {
                it.itemRewardModel = itemRewardModel
            }.also {
                start(it)
            }
        } else templateNetwork?.let { template ->
            homeViewModel.downloadTemplate(template, { start(EditTemplateFragment(listImage, it)) }, {}, {
                Toast.makeText(context, R.string.pls_check_network, Toast.LENGTH_SHORT).show()
            })
        }

    }

    interface ChoosePhotoInterface{
        fun onChoosePhoto(path:String)
    }

    /**
     * Returning true consumes the back key. Leaving happens through showAdsBack, possibly after an
     * ad.
     */
    override fun onBackPressedSupport(): Boolean {
        Firebase.analytics.logEvent("scSelectImage_Back_Click", bundleOf())
        showAdsBack()
        return true
    }

    companion object {
        /**
         * Sets numberImage equal to countImage, so the limit check in the grid tap handler and the
         * done rule in checkSizeImage agree. With 5, the sixth tap is refused and done enables at
         * exactly 5. Uses the no-argument constructor, which gives mode 0.
         */
        fun newInstance(countImage: Int, templateNetwork: TemplateNetwork): BackgroundFragment {
            val fragment = BackgroundFragment()
            fragment.countImage = countImage
            fragment.templateNetwork = templateNetwork
            fragment.templateNewModel = TemplateNewModel(numberImage = countImage)
            return fragment
        }
    }
}
