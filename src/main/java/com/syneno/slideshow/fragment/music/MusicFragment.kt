/*
 * Runs the music picker screen: it hosts an online list or a library list as a child fragment,
 * previews the track the user picks with one MediaPlayer, and hands the chosen track back through
 * the MusicInterface given to the constructor. Picks from the lists reach this fragment through
 * the activity-scoped MusicViewModel, whose selectMusic, pauseMusic and use streams start, pause
 * or commit the preview. Preview timing uses two handlers: handler pauses playback when the
 * trimmed window ends, and handlerSeekBar reruns a 100 ms tick. Ads load in onViewCreated, while
 * lists, player and listeners are set up in onEnterAnimationEnd. Leaving the screen releases the
 * player first, then goes through showBack, which may show an interstitial before pop() runs.
 */
package com.syneno.slideshow.fragment.music

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack
import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.R
import com.syneno.slideshow.adapter.MusicOnlineNewAdapter
import com.syneno.slideshow.ads.AdmobInterstitialAds
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.customView.CustomTrimView
import com.syneno.slideshow.databinding.DialogProgressAdsBinding
import com.syneno.slideshow.databinding.FragmentMusicNewBinding
import com.syneno.slideshow.extention.getAdSize
import com.syneno.slideshow.extention.haveNetworkConnection
import com.syneno.slideshow.interfaces.MusicInterface
import com.syneno.slideshow.interfaces.OnReceiveMusicListener
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.LocalSong
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.animRotation3
import com.syneno.slideshow.viewmodel.MusicViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MusicFragment(private var interfacess: MusicInterface? = null) : Hilt_MusicFragment(),
    CustomTrimView.OnTrimListener, OnReceiveMusicListener {
    /**
     * The online and library lists are created on first use and then reused, so switching tabs
     * swaps the same instances back into R.id.frame.
     */
    private var fragment1: MusicOnlineNewFragment? = null
    private var fragment2: MusicOfflineNewFragment? = null
    private var adapter: MyPagerAdapter? = null
    /**
     * Non-cancelable progress dialog built in createDialog and shown while showBack waits for an
     * interstitial.
     */
    private var dialog: AlertDialog? = null
    lateinit var binding: FragmentMusicNewBinding
    private lateinit var bindingDialog: DialogProgressAdsBinding
    private lateinit var musicViewModel: MusicViewModel
    private var handler: Handler? = null
    /**
     * The single player shared by previewMusic, previewMusic2 and the view-model observers; it is
     * null before initMusic and after releaseMusicPreview, so those calls do nothing then.
     */
    private var mMusicPreview: MediaPlayer? = null
    private var musicSelect = Music()
    private val listFragment = ArrayList<Fragment>()

    /**
     * Local songs arrive here: the song and its length are stored, then playback starts at 0 with
     * a 50000 ms window, so runnablePreview pauses it after 50 seconds unless onTrim reschedules.
     */
    override fun musicSelected(song: LocalSong, isFromOnline: Boolean) {
        if (!isClick) {
            isClick = true
        }
        this.song = song
        durationMusic = song.timeInt
        previewMusic(0, 50000)
    }

    private var searchAdapter: MusicOnlineNewAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("SelectMusic_Show", bundleOf())
        // Scoped to the activity, so any fragment asking the same activity gets this same
        // instance, and its state outlives this screen.
        musicViewModel = ViewModelProvider(activity as FragmentActivity)[MusicViewModel::class.java]
    }

    /**
     * Pausing first clears the pending stop timer, so the old window cannot cut the new one short;
     * for start 10000 and end 25000, play resumes at 10 s and pauses 15000 ms later.
     */
    override fun onTrim(start: Int, end: Int) {
        stopPreview()
        previewMusic(start, end)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMusicNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The rotation is restarted on each call; when dialog is null, isShowing is null rather than
     * false, so nothing is shown.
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

    @Inject
    lateinit var admobInterstitialAds: AdmobInterstitialAds

    fun hideDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog must exist before any ad flow can call showDialog, and observers need
     * viewLifecycleOwner, which exists only from this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createDialog()
        initViewModel()
        checkAds()
    }

    /**
     * With an empty ad config, the banner loads with the default resource id; otherwise the entry
     * named scSelecMusic_INLINE_Bottom decides, and a missing or switched-off entry hides
     * frameAds. The interstitial is preloaded in every case.
     */
    private fun checkAds() {
        if (Constants.ads.isNotEmpty()) {
            if (Constants.ads.firstOrNull { it.spaceName == "scSelecMusic_INLINE_Bottom" }?.isOn == true) {
                Constants.ads.firstOrNull { it.spaceName == "scSelecMusic_INLINE_Bottom" }?.id?.let {
                    loadAdsBannerCollapse(
                        it
                    )
                }
            } else {
                gone(binding.frameAds)
            }
        } else {
            loadAdsBannerCollapse(getString(R.string.admob_banner_id))
        }
        loadAdsInter(getString(R.string.admob_inter_ids))
    }


    /**
     * The transparent window background leaves only the layout's own drawing visible; the spinner
     * rotates while shown and its animation is cleared on dismiss.
     */
    private fun createDialog() {
        try {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress_ads, null)
            dialog = AlertDialog.Builder(context ?: requireContext())
                .setView(view)
                .setCancelable(false)
                .create()
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            bindingDialog = DialogProgressAdsBinding.bind(view)
            dialog?.setOnShowListener {
                animRotation3(bindingDialog.circularSeekBar)
            }
            dialog?.setOnDismissListener { bindingDialog.circularSeekBar.clearAnimation() }
        } catch (e: Exception) {
        }
    }

    /**
     * onShow is posted 300 ms after the show request, independent of the ad callbacks, so the
     * caller's next step runs whether or not the ad appears; onDismiss runs only when a shown ad
     * is closed.
     */
    fun showInter(onShow: Function0<Unit>, onDismiss: Function0<Unit>) {
        hideDialog()
        Constants.showAdsBefore = true
        admobInterstitialAds.showAndLoadInterstitialAd(
            activity,
            object : InterstitialOnShowCallBack {
                override fun onAdDismissedFullScreenContent() {
                    onDismiss.invoke()
                }

                override fun onAdFailedToShowFullScreenContent() {
                }

                override fun onAdShowedFullScreenContent() {
                }

                override fun onAdClick() {
                    Constants.clickAds = true
                }
            }
        )
        Handler(Looper.getMainLooper()).postDelayed({
            onShow.invoke()
        }, 300)

    }

    /**
     * Nothing is requested while the fragment has no context; the network check result is passed
     * on as a flag to the loader.
     */
    private fun loadAdsInter(id: String) {
        context?.haveNetworkConnection()?.let {
            admobInterstitialAds.loadInterstitialAd(id, activity, false, it,
                object : InterstitialOnLoadCallBack {
                    override fun onAdFailedToLoad(adError: String) {
                    }
                })
        }
    }

    /**
     * Decides whether to show an interstitial before onNext: it runs onNext at once when
     * Constants.isShowOpenAds is set, when the spaceName entry is explicitly off, or when the ad
     * helper cannot show. A missing entry gives null rather than false, so it falls through to the
     * ad path. Each onNext call is wrapped so an exception in it cannot stop the flags from being
     * reset.
     */
    fun showBack(spaceName: String, onNext: Function0<Unit>) {
        if (Constants.isShowOpenAds) {
            try {
                onNext()
            } catch (e: Exception) {
            }
            Constants.showAdsBefore = false
            return
        } else {
            if (Constants.ads.firstOrNull { it.spaceName == spaceName }?.isOn == false) {
                try {
                    onNext()
                } catch (e: Exception) {
                }
                Constants.showAdsBefore = false
                return
            }
        }
        // Set before the can-show check, so it is true even when the ad path then runs onNext
        // without showing anything.
        Constants.showAdsInter = true
        if (!admobInterstitialAds.isCanShow) {
            Constants.showAdsBefore = false
            try {
                onNext()
            } catch (e: Exception) {
            }
            return
        }
        showDialog()
        // The first check runs at once and later ones each 1000 ms; count equals the elapsed
        // seconds, so at 7 s count is 7, above 6, and the wait ends with onNext and no ad.
        if (!admobInterstitialAds.isInterstitialLoaded) {
            loadAdsInter(getString(R.string.admob_inter_ids))
            var count = 0;

            // Poll once a second for the interstitial, giving up after a few tries
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (count > 6) {
                        hideDialog()
                        try {
                            onNext()
                        } catch (e: Exception) {
                        }
                        Constants.showAdsBefore = false
                        // Clears only this local polling handler, not the fragment's preview
                        // handlers.
                        handler.removeCallbacksAndMessages(null)
                    } else if (admobInterstitialAds.isInterstitialLoaded) {
                        handler.removeCallbacksAndMessages(null)
                        // The empty dismiss callback is deliberate here: navigation already
                        // happens through onShow.
                        showInter(
                            {
                                try {
                                    onNext()
                                } catch (e: Exception) {
                                }
                            },
                            {
                            }
                        )
                    } else {
                        count += 1;
                        handler.postDelayed(this, 1000)
                    }
                }
            }, 0)
            return
        } else {
            // An ad that is already loaded is shown after 500 ms, with the progress dialog visible
            // meanwhile.
            Handler(Looper.getMainLooper()).postDelayed({
                showInter(
                    {
                        try {
                            onNext()
                        } catch (e: Exception) {
                        }
                    },
                    {
                    }
                )
            }, 500)
        }
    }

    /**
     * Builds a fresh AdView with the adaptive size when getAdSize returns one, and puts it into
     * frAds only once it has loaded, replacing any earlier child.
     */
    private fun loadAdsBannerCollapse(id: String) {
        var adSize = activity?.getAdSize()
        val extras = Bundle()
        val adRequest = AdRequest.Builder().build()
        val view = context?.let { AdView(it) }
        if (adSize != null) {
            if (view != null) {
                view.adSize = adSize
            }
        }
        if (view != null) {
            view.adUnitId = id
        }
        CoroutineScope(Dispatchers.Main).launch {
            view?.loadAd(adRequest)
            view?.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    activity?.runOnUiThread {
                        binding.frAds.removeAllViews()
                        show(binding.frAds)
                        binding.frAds.addView(view)
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }
            })
        }
        // Ties the AdView to the view lifecycle: resume and pause follow the screen, and it is
        // destroyed with the view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    view?.resume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    view?.pause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    view?.destroy()
                }

                else -> {}
            }
        })
    }

    /**
     * Creates the player, search and tab listeners here; until initMusic runs, mMusicPreview is
     * null and preview calls from the observers do nothing. The online list is shown first.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initAction()
        initMusic()
        initSearch()
        initRecyclerViewSearch()
        // Back and Done run the same exit flow and differ only in the ad space name checked in
        // showBack.
        binding.imgBack.setOnClickListener {
            showAdsAndBack("scSelectMusic_Click_Back_Interstital")
        }
        binding.imgDone.setOnClickListener {
            showAdsAndBack("scSelectMusic_Click_Save_Interstital")
        }
        initEvent()
        fragment1 = MusicOnlineNewFragment()

        changeFragment(fragment1)
    }

    /**
     * The preview is released before any ad, so no audio keeps playing behind it, and the shared
     * current-track marker is cleared.
     */
    private fun showAdsAndBack(spaceName: String) {
        releaseMusicPreview()
        MyData.currentMusicPlaying = null
        showBack(spaceName, {
            pop()
        })
    }

    /**
     * A null fragment is ignored; commitAllowingStateLoss avoids the exception a normal commit
     * throws after the state has been saved.
     */
    private fun changeFragment(fragment: Fragment?) {
        if (fragment != null) {
            val transaction: FragmentTransaction = this.childFragmentManager.beginTransaction()
            transaction.replace(R.id.frame, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Each adapter callback forwards to the view model or a dialog; favourite, use and pause do
     * nothing here.
     */
    private fun initRecyclerViewSearch() {
        searchAdapter = MusicOnlineNewAdapter(object : MusicOnlineNewAdapter.Interaction {
            override fun onSelected(position: Int, item: Music) {
                musicViewModel.setMusicSelect(true, item)
            }

            override fun onDownload(position: Int, item: Music) {
                showDialogDownload()
            }

            override fun onSeeMore(position: Int, item: Music) {
                showDialogDetailMusic(item)
            }

            override fun onFavourite(position: Int, item: Music) {

            }

            override fun onUse(position: Int, item: Music) {
            }
            override fun onPause(position: Int, item: Music) {

            }

        })
    }

    private var song: LocalSong? = null
    private fun initViewModel() {
        // After previewing, the stream is reset to null so LiveData does not redeliver the same
        // pick when a new view re-observes it.
        musicViewModel.selectMusic.observe(viewLifecycleOwner) {
            it?.let {
                musicSelect = it
                previewMusic2(musicSelect)
                musicViewModel.setMusicSelect(true, null)
            }
        }
        // Pausing keeps the player's position, so a later start resumes from the same point.
        musicViewModel.pauseMusic.observe(viewLifecycleOwner) {
            it?.let {
                musicSelect = it
                mMusicPreview?.pause()
            }
        }
        // Commits the pick: a LocalSong is built from the Music, with its duration read from the
        // audio path, and passed to chooseMusic with 0 and 1000. The stream is then cleared and
        // the screen pops with no ad. Events are dropped while canTouch1500() is false.
        musicViewModel.use.observe(viewLifecycleOwner) {
            if (!canTouch1500()) return@observe
            it?.let {
                song = LocalSong()
                song?.songTitle = it.name
                song?.time = PhotorTool.getDuration(context, it.audio).toString()
                song?.duration = PhotorTool.getDuration(context, it.audio)
                song?.songData = it.audio
                interfacess?.chooseMusic(song!!, 0, 1000)
                musicViewModel.useSelect(null)
                MyData.currentMusicPlaying = null
                pop()
            }
        }
    }

    private fun initSearch() {
        // The view model outlives this screen: a search left from an earlier visit is cleared,
        // as the search box starts empty.
        musicViewModel.search("")
        binding.edMusicSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every text change sends the whole current query, so the view model always sees the
            // full search string rather than the typed delta.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    musicViewModel.search(s.toString())
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Each tab click restyles all three buttons to default, highlights the clicked one, then swaps
     * in its list.
     */
    private fun initAction() {
        binding.btnMusicOnline.setOnClickListener {
            setDefault()
            setSelect(it as TextView)
            if (fragment1 == null) {
                fragment1 = MusicOnlineNewFragment()
            }
            changeFragment(fragment1)
        }

        binding.btnMusicLibrary.setOnClickListener {
            setDefault()
            setSelect(it as TextView)
            if (fragment2 == null) {
                fragment2 = MusicOfflineNewFragment()
            }
            changeFragment(fragment2)
        }
    }

    /**
     * Marks the chosen tab with bold font, highlight colour and bordered background; setDefault
     * undoes all three.
     */
    private fun setSelect(tv: TextView) {
        tv.typeface = ResourcesCompat.getFont(requireContext(), R.font.dosis_bold)
        tv.setTextColor(ResourcesCompat.getColor(resources, R.color.color_text_music_select, null))
        tv.setBackgroundResource(R.drawable.background_while_border)
    }

    private fun setDefault() {
        val font = ResourcesCompat.getFont(requireContext(), R.font.dosis)
        val color = ResourcesCompat.getColor(resources, R.color.color_text_music, null)

        binding.btnMusicYourFavourite.setBackgroundColor(Color.TRANSPARENT)
        binding.btnMusicLibrary.setBackgroundColor(Color.TRANSPARENT)
        binding.btnMusicOnline.setBackgroundColor(Color.TRANSPARENT)

        binding.btnMusicYourFavourite.typeface = font
        binding.btnMusicLibrary.typeface = font
        binding.btnMusicOnline.typeface = font

        binding.btnMusicYourFavourite.setTextColor(color)
        binding.btnMusicLibrary.setTextColor(color)
        binding.btnMusicOnline.setTextColor(color)
    }

    private fun initAds() {
    }

    private fun initEvent() {

    }


    /**
     * Handler() binds to the calling thread's looper, the main thread here.
     */
    private fun initMusic() {
        mMusicPreview = MediaPlayer()
        handler = Handler()
    }

    /**
     * Both references are nulled so later preview calls and handler posts become no-ops.
     */
    private fun releaseMusicPreview() {
        mMusicPreview?.let {
            it.stop()
            it.release()
        }
        mMusicPreview = null
        handler = null
    }

    /**
     * Clears the pending stop timer along with the pause, so a paused preview is not re-paused
     * later.
     */
    private fun stopPreview() {
        isPlay = false
        mMusicPreview?.pause()
        handler?.removeCallbacksAndMessages(null)
    }

    private var isPlay = true;
    /**
     * Leaving the foreground hides the keyboard and pauses the preview without releasing it.
     */
    override fun onStop() {
        super.onStop()
        hideSoftInput()
        stopPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseMusicPreview()
        adapter = null
        listFragment.clear()
        this.interfacess = null
        binding.mViewPager?.removeAllViews()
        binding.mViewPager?.adapter = null
    }

    private var isClick = false
    private var durationMusic = 0
    /**
     * Computes the played fraction against durationMusic: position 12500 of 50000 gives 0.25; with
     * durationMusic 0 the float division gives Infinity or NaN, not an exception.
     */
    private fun updateSeekBar(round: Boolean = false) {
        mMusicPreview?.let {
            val current = mMusicPreview?.currentPosition?.toFloat()
            val playPercent = current?.let { position -> position / durationMusic }
        }
    }

    private var handlerSeekBar: Handler? = null
    /**
     * Used for local files: prepare() is synchronous on the calling thread. Looping matters when
     * the window is longer than the song: a 30 s song with a 0 to 50000 window restarts at 30 s
     * and pauses at 50 s. Only IOException is caught.
     */
    private fun previewMusic(start: Int, end: Int) {
        handlerSeekBar = Handler()

        mMusicPreview?.reset()
        try {
            mMusicPreview?.setDataSource(song?.songData)
            mMusicPreview?.prepare()
            mMusicPreview?.seekTo(start)
            mMusicPreview?.isLooping = true
            mMusicPreview?.start()
            updateTime(start, end)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Used for view-model picks, which may be remote, so it prepares asynchronously and marks
     * non-local music as not loaded until ready. The pending stop timer is cleared so an earlier
     * window cannot pause this track, and no new one is set, so it loops until paused. Once
     * prepared, song and durationMusic take the real duration.
     */
    private fun previewMusic2(music: Music) {
        if (!music.localFile) {
            musicViewModel.setMusicLoaded(false)
        }
        handler?.removeCallbacks(runnablePreview)
        handlerSeekBar = Handler()

        mMusicPreview?.reset()
        try {
            mMusicPreview?.setDataSource(music.audio)
            mMusicPreview?.prepareAsync()
            mMusicPreview?.isLooping = true
            mMusicPreview?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMusicPreview?.setOnPreparedListener {
                musicViewModel.setMusicLoaded(true)
                it.start()
                it.seekTo(0)
                it.start()
                val duration = it.duration
                song = LocalSong()
                song?.songTitle = music.name
                song?.time = duration.toString()
                song?.songData = music.audio
                durationMusic = duration
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The stop timer fires after end minus start milliseconds, for example 15000 ms for 10000 to
     * 25000; the seek-bar tick starts after 100 ms.
     */
    private fun updateTime(start: Int, end: Int) {
        handler?.removeCallbacks(runnablePreview)
        handler?.postDelayed(runnablePreview, (end - start).toLong())
        handlerSeekBar?.removeCallbacks(runnableSeekBar)
        handlerSeekBar?.postDelayed(runnableSeekBar, 100)
    }

    /**
     * Reposts itself every 100 ms until runnablePreview or onDestroyView removes it.
     */
    private var runnableSeekBar: Runnable = object : Runnable {
        override fun run() {
            updateSeekBar()
            handlerSeekBar?.postDelayed(this, 100)
        }
    }

    /**
     * Ends the preview window: a last progress update, a pause, and the tick is stopped.
     */
    private val runnablePreview = Runnable {
        updateSeekBar(true)
        mMusicPreview?.pause()
        handlerSeekBar?.removeCallbacks(runnableSeekBar)
    }

    /**
     * No timer may fire against a view that is gone; the player itself lives until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        handler?.removeCallbacksAndMessages(null)
        handlerSeekBar?.removeCallbacksAndMessages(null)
    }

    /**
     * Reports the banner container as this screen's ad view.
     */
    override fun getListAdView(): List<View> {
        return listOf(binding.frAds)
    }

    /**
     * The system back press is consumed and sent through the same ad-gated exit as the back
     * button.
     */
    override fun onBackPressedSupport(): Boolean {
        showAdsAndBack("scSelectMusic_Click_Back_Interstital")
        return true
    }

    /**
     * Serves fragments by position from the fixed list given at construction, with the count equal
     * to the list size.
     */
    private class MyPagerAdapter(
        fragmentManager: FragmentManager,
        behaverior: Int,
        val mFragments: List<Fragment>
    ) : FragmentStatePagerAdapter(fragmentManager, behaverior) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }
    }
}
