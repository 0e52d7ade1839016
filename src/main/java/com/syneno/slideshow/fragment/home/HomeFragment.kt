/*
 * Drives the home screen: it logs analytics events, wires the buttons, loads a banner and a native
 * ad, switches between two embedded tabs and lists saved videos. Each time onSupportVisible is
 * called, getVideo scans AppConst.FOLDER_Video on a background thread into scanned, copies that
 * list, and on completion replaces data and rebuilds the adapter. data is the very list handed to
 * the adapter, so rename and delete change it in place and then call notifyDataSetChanged. The
 * Explore and My Project tabs are fragments built with this one; the first selection of each adds
 * it, and later selections show it and hide the other.
 */
package com.syneno.slideshow.fragment.home

import android.content.Context
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.syneno.slideshow.R
import com.syneno.slideshow.adapter.VideoHomeAdapter
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.databinding.FragmentHomeBinding
import com.syneno.slideshow.dialog.DialogFactory
import com.syneno.slideshow.enumm.TYPE_CATEGORY_XMAT
import com.syneno.slideshow.extention.getAdSize
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.ModeBackground
import com.syneno.slideshow.fragment.PlayVideoFragment
import com.syneno.slideshow.fragment.SettingFragment
import com.syneno.slideshow.fragment.explore.ExploreFragment
import com.syneno.slideshow.fragment.gallery.GalleryFragment
import com.syneno.slideshow.fragment.my_project.MyProjectFragment
import com.syneno.slideshow.fragment.template.PreviewTemplateNewFragment
import com.syneno.slideshow.java.PhotorThread
import com.syneno.slideshow.models.MyVideo
import com.syneno.slideshow.utils.AdmobNative
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.HomeViewModel
import com.syneno.slideshow.utils.PrefUtil
import com.syneno.slideshow.utils.setTextColorGradient
import com.syneno.slideshow.utils.setTextColorGradient2
import com.syneno.slideshow.viewmodel.GifThemeViewModel
import com.syneno.slideshow.viewmodel.GifTransitionViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is inflated.
     */
    internal lateinit var binding: FragmentHomeBinding

    /**
     * Taken from the activity's ViewModelProvider in onCreate, so the instance is shared with
     * other fragments of the same activity; initData needs it already set when onViewCreated runs.
     */
    private lateinit var gifThemViewModel: GifThemeViewModel
    private lateinit var gifTransitionViewModel: GifTransitionViewModel

    @Inject
    lateinit var prefUtil: PrefUtil

    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * The list shown by the adapter built in setupVideoList; it is only changed on the UI thread
     * (in onCompleted, deleteFile and editNameFile's item update), each time followed by a redraw.
     */
    internal val data = ArrayList<MyVideo>()

    /**
     * Filled by scanVideoFolder on the background thread under synchronized(scanned); getVideo
     * copies it out before the UI thread touches the result, so data never aliases it.
     */
    private val scanned = ArrayList<MyVideo>()

    /**
     * Records whether each tab fragment has already been added; showViewExplore and
     * showViewMyProject use these to choose between adding and showing.
     */
    var isAddExplore: Boolean = false
    var isAddMyProject: Boolean = false


    /**
     * Built once with this fragment so later tab switches reuse the same instance; picking a
     * template in it opens the template preview for that category and position.
     */
    private val exploreFragment = ExploreFragment.newInstance { category, position ->
        start(PreviewTemplateNewFragment.newInstance(category, position))
    }
    private val myProjectFragment = MyProjectFragment.newInstance {
    }

    companion object {
        /**
         * Kept in the companion object, so a single value is shared by every HomeFragment instance
         * for the life of the process.
         */
        var typeCategory: TYPE_CATEGORY_XMAT = TYPE_CATEGORY_XMAT.NONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment creation rather than each time the
        // view is rebuilt.
        Firebase.analytics.logEvent("scMain_Show", bundleOf())
        gifTransitionViewModel = ViewModelProvider(
            requireActivity(),
        )[GifTransitionViewModel::class.java]

        gifThemViewModel = ViewModelProvider(
            requireActivity(),
        )[GifThemeViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Steps run in a fixed order: click handlers, asset copy check, the permission request,
        // then the ads.
        binding.ivAppTitle.setTextColorGradient()
        initAction()
        initData()
        initView()
        checkAds()
        Log.d("TAGBCNVHHHHHD", Constants.ads.toString())
    }

    private fun checkAds() {
        // A non-empty remote ad list decides each slot by space name: a matching entry that is on
        // loads with its own id, while a missing or off entry hides the container. Only an empty
        // list falls back to the ids from string resources and loads both slots.
        if (Constants.ads.isNotEmpty()){
            val banner = Constants.ads.firstOrNull { it.spaceName == "scMain_INLINE_Bottom" }
            if (banner != null && banner.isOn == true){
                Constants.ads.firstOrNull { it.spaceName == "scMain_INLINE_Bottom" }?.id?.let { loadAdsBannerCollapse(it) }
            }else{
                binding.frAdBanner.gone()
            }

            val native = Constants.ads.firstOrNull { it.spaceName == "scMain_INLINE_Top" }
            if (native != null && native.isOn == true){
                Constants.ads.firstOrNull { it.spaceName == "scMain_INLINE_Top" }?.id?.let { loadNative(it) }
            }else{
                binding.frAds.gone()
            }
        }else{
            loadNative(getString(R.string.admob_native_ids))
            loadAdsBannerCollapse(getString(R.string.admob_banner_id))
        }

    }

    private fun loadAdsBannerCollapse(adUnitId: String) {
        // If the activity is gone or no size is returned, the AdView keeps its default size and
        // only the unit id is set.
        val adSize: AdSize? = activity?.getAdSize()

        val extras = Bundle()
        val adRequest = AdRequest.Builder().build()

        val adView = context?.let { AdView(it) }
        if (adSize != null) {
            adView?.setAdSize(adSize)
        }
        adView?.adUnitId = adUnitId

        CoroutineScope(Dispatchers.Main).launch {
            adView?.loadAd(adRequest)
            adView?.adListener = object : AdListener() {
                // The banner container is cleared and shown only once an ad arrives, so a failed
                // load leaves it as it was.
                override fun onAdLoaded() {
                    activity?.runOnUiThread {
                        binding.frAdBanner.removeAllViews()
                        binding.frAdBanner.show()
                        binding.frAdBanner.addView(adView)
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }
            }
        }

        // Forwards this fragment's resume, pause and destroy events to the AdView so it follows
        // the screen's lifecycle.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> adView?.resume()
                Lifecycle.Event.ON_PAUSE -> adView?.pause()
                Lifecycle.Event.ON_DESTROY -> adView?.destroy()
                else -> {}
            }
        })
    }

    private fun initData() {
        // Copies the frame assets only when the stored marker differs from "2.0.4", then saves
        // that marker, so the copy runs once per install until the marker changes.
        if (prefUtil.lastVersionUpdateData != "2.0.4") {
            gifThemViewModel.copyFrameAssetToInternal()
            prefUtil.lastVersionUpdateData = "2.0.4"
        }
    }


    private fun loadNative(id: String) {
        // Inflated up front with no parent; AdmobNative.show places it in frAds only after a
        // successful load, and a failed load leaves frAds untouched.
        val adView = LayoutInflater.from(activity as Context)
            .inflate(R.layout.layout_ads_native_small_100, null)

        activity?.let {
            CoroutineScope(Dispatchers.IO).launch {
                AdmobNative.load(it, object : AdmobNative.AdCallBack {
                    override fun loadSuccess() {
                        it.runOnUiThread { AdmobNative.show(it, binding.frAds, adView) }
                    }

                    override fun onAdClick() {}

                    override fun onAdFailToLoad() {}
                }, id)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    private fun initAction() {
        // The Edit button uses a 2000 ms guard against repeat taps; both Edit and Create open
        // their screen only after checkPermissionMedia reports the permissions granted.
        binding.btnEdit.setPreventDoubleClick(2000) {
            Firebase.analytics.logEvent("scMain_Edit_Click", bundleOf())
            checkPermissionMedia { this.gotoEditPhoto() }
        }
        binding.btnTemplate.setPreventDoubleClick {
            Firebase.analytics.logEvent("scMain_Template_Click", bundleOf())
            DialogFactory.showDialogDeveloper(requireContext(), {}, {})
        }
        binding.btnCreate.setPreventDoubleClick {
            Firebase.analytics.logEvent("scMain_CreateNew_Click", bundleOf())
            checkPermissionMedia { this.gotoSlideShow() }
        }

        binding.btnSetting.setPreventDoubleClick {
            Firebase.analytics.logEvent("scMain_Setting_Click", bundleOf())
            start(SettingFragment())
        }

        binding.lnExplore.setPreventDoubleClick {
            showViewExplore()
        }

        binding.lnMyProject.setPreventDoubleClick {
            showViewMyProject()
        }
    }

    internal fun gotoSlideShow() {
        start(BackgroundFragment())
    }

    internal fun gotoEditPhoto() {
        start(BackgroundFragment(ModeBackground.MODE_CHOOSE_ONE_IMAGE))
    }

    /**
     * Runs callback only when every permission in AppConst.permissions is granted; on denial
     * nothing happens beyond the library's denied message.
     */
    private fun checkPermissionMedia(callback: (() -> Unit)) {
        TedPermission.with(context)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    callback()
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                }
            })
            .setDeniedMessage(getString(R.string.content_ask_permission))
            .setPermissions(*AppConst.permissions).check()
    }

    private fun getVideo() {
        PhotorThread.getInstance().runBackground(object : PhotorThread.IBackground {
            // Written on the background thread and read in onCompleted, so the UI thread works on
            // a copy taken while scanned was locked.
            private var result = ArrayList<MyVideo>()

            override fun doingBackground() {
                synchronized(scanned) {
                    scanVideoFolder()
                    result = ArrayList(scanned)
                }
            }

            override fun onCompleted() {
                // An empty scan (the last video deleted elsewhere) must clear the list too.
                data.clear()
                data.addAll(result)
                // Toggles the empty-list label from the fresh data before the adapter is rebuilt.
                if (data.size > 0) {
                    binding.tvNoVideo.gone()
                } else {
                    binding.tvNoVideo.show()
                }
                setupVideoList()
            }

            override fun onCancel() {
            }
        })

    }

    private fun scanVideoFolder() {
        // Fills the scan list, which getVideo() copies into data on the UI thread; clearing here
        // keeps the list from holding entries from an earlier scan.
        scanned.clear()
        val videoParentDir =
            File(AppConst.FOLDER_Video)
        if (videoParentDir.exists() && videoParentDir.isDirectory && (videoParentDir.listFiles()?.isNotEmpty() == true)) {
            videoParentDir.listFiles()?.let {
                // Each file's metadata is read before the extension is checked, so only names
                // ending in ".mp4" (case-sensitive) reach the list.
                for (i in 0..<it.size) {
                    val absolutePath = it[i].absolutePath

                    // Files whose duration cannot be read are skipped
                    val timeInMilliseconds = try {
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(absolutePath)
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                .toLong()
                        } finally {
                            try {
                                retriever.release()
                            } catch (_: Exception) {
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        continue
                    }

                    // Integer division: a duration of 125300 ms gives 125 s, so minutes is 2 and
                    // seconds is 5, formatted below as "02:05".
                    val finalTimerDuration = timeInMilliseconds / 1000
                    val minutes = finalTimerDuration / 60
                    val seconds = finalTimerDuration - minutes * 60

                    val file = File(absolutePath)
                    val date = Date(file.lastModified())
                    // Devices with Vietnamese as the default language get day/month/year, all
                    // others year/month/day.
                    val timeFileFormat = if (Locale.getDefault().language == "vi") {
                        "dd/MM/yyyy"
                    } else {
                        "yyyy/MM/dd"
                    }
                    val timeFile = SimpleDateFormat(
                        timeFileFormat,
                        Locale.getDefault()
                    )
                    val myVideo = MyVideo()
                    myVideo.duration = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        minutes,
                        seconds
                    )
                    myVideo.path = absolutePath
                    myVideo.timeSaveVideo = timeFile.format(date)
                    myVideo.name = it[i].name

                    if (absolutePath.endsWith(".mp4"))
                        // Inserting at index 0 reverses the order returned by listFiles, so the
                        // last file listed is shown first.
                        scanned.add(0, myVideo)
                }
            }
        }
    }

    private fun setupVideoList() {
        // The adapter is rebuilt on every scan around the same data list; its three callbacks
        // play, delete or rename the tapped item.
        binding.lastProject.visibility = View.VISIBLE
        binding.rvLastProject.adapter = VideoHomeAdapter(data, { item ->
            start(PlayVideoFragment(item))
        }, {
            deleteFile(it)
        }, {
            editNameFile(it)
        })

        // See All is shown only when at least one video was found and opens the full gallery.
        binding.btnSeeAll.visibility = if (data.size > 0) View.VISIBLE else View.GONE
        binding.btnSeeAll.setOnClickListener {
            start(GalleryFragment())
        }
    }

    private fun editNameFile(myVideo: MyVideo) {
        // The extension is the text after the last dot, so "a.b.mp4" gives "a.b" and "mp4".
        val name = myVideo.name.substringBeforeLast(".")
        val extend = myVideo.name.substringAfterLast(".")
        DialogFactory.showEditNameVideo(requireContext(), name) { newName ->
            // An empty name keeps the file as it is.
            if (newName.isBlank()) return@showEditNameVideo
            val fileSource = File(myVideo.path)
            // The new file stays in the same folder and keeps the old extension, so renaming
            // "clip.mp4" to "trip" targets "trip.mp4" beside it.
            val fileDestination = File(fileSource.parent + "/" + "$newName.$extend")

            if (fileDestination.exists()) {
                Toast.makeText(
                    requireContext(),
                    getText(R.string.file_name_exist),
                    Toast.LENGTH_SHORT
                ).show()
                return@showEditNameVideo
            } else {
                // If the rename fails the item is left unchanged; only after it succeeds are name
                // and path updated in place and the list redrawn.
                if (!fileSource.renameTo(fileDestination)) return@showEditNameVideo
                myVideo.name = "$newName.$extend"
                myVideo.path = fileDestination.absolutePath
                binding.rvLastProject.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun deleteFile(myVideo: MyVideo) {
        // After the user confirms, the file is deleted and the item removed from data; the next
        // scan rebuilds the list from the folder.
        DialogFactory.showDeleteVideo(requireContext()) {
            val file = File(myVideo.path)
            file.delete()
            data.remove(myVideo)
            binding.rvLastProject.adapter?.notifyDataSetChanged()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Rescans the video folder each time this screen becomes visible, so videos saved or
        // deleted on other screens show up on return.
        getVideo()
    }

    private fun initView() {
        // Asks for the media permissions once the view is ready; neither result triggers any
        // action here, and the buttons ask again through checkPermissionMedia.
        TedPermission.with(context)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                }
            })
            .setDeniedMessage(getString(R.string.content_ask_permission))
            .setPermissions(*AppConst.permissions).check()
    }

    override fun onBackPressedSupport(): Boolean {
        // Back on the home screen closes the activity and then ends the whole process with status
        // 0, rather than returning to another screen.
        activity?.finish()
        exitProcess(0)
    }

    /**
     * Hands both ad containers, banner and native, to the caller as one list.
     */
    override fun getListAdView() = mutableListOf<View>(
        binding.frAdBanner,
        binding.frAds
    )

    private fun addFragment(fragment: Fragment) {
        // Adds into the activity's layout_fragment_container and commits allowing state loss; any
        // exception from the transaction is caught and dropped, as in hideFragment and
        // showFragment.
        try {
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.layout_fragment_container, fragment)
                ?.show(fragment)
                ?.commitAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    private fun hideFragment(fragment: Fragment) {
        try {
            activity?.supportFragmentManager?.beginTransaction()
                ?.hide(fragment)
                ?.commit()
        } catch (_: Exception) {
        }
    }

    private fun showFragment(fragment: Fragment) {
        try {
            activity?.supportFragmentManager?.beginTransaction()
                ?.show(fragment)
                ?.commit()
        } catch (_: Exception) {
        }
    }

    private fun showViewExplore() {
        // Updates the title and both tab icons and colours so Explore reads as selected and My
        // Project as not; showViewMyProject mirrors this with the roles swapped.
        binding.tvAppName.setTextColorGradient()
        binding.tvAppName.text = getString(R.string.app_name)
        binding.ivExplore.setImageResource(R.drawable.ic_explore_choose)
        binding.tvExplore.setTextColor(Color.parseColor("#222325"))
        binding.ivMyProject.setImageResource(R.drawable.ic_my_project_unchoose)
        binding.tvMyProject.setTextColor(Color.parseColor("#94989F"))

        // The first selection adds the fragment, later ones show it; either way the other tab
        // is hidden.
        if (!isAddExplore) {
            isAddExplore = true
            addFragment(exploreFragment)
            hideFragment(myProjectFragment)
        } else {
            showFragment(exploreFragment)
            hideFragment(myProjectFragment)
        }

    }

    private fun showViewMyProject() {
        binding.tvAppName.setTextColorGradient2()
        binding.tvAppName.text = getString(R.string.my_project)
        binding.ivExplore.setImageResource(R.drawable.ic_explore_un_choose)
        binding.tvExplore.setTextColor(Color.parseColor("#94989F"))
        binding.ivMyProject.setImageResource(R.drawable.ic_my_project_choose)
        binding.tvMyProject.setTextColor(Color.parseColor("#222325"))

        // Same pattern as the Explore tab: add on first selection, show afterwards, and hide
        // Explore in both cases.
        if (!isAddMyProject) {
            isAddMyProject = true
            addFragment(myProjectFragment)
            hideFragment(exploreFragment)
        } else {
            showFragment(myProjectFragment)
            hideFragment(exploreFragment)
        }

    }
}
