/*
 * Shared base for the slideshow editor screen, holding the nullable feature controllers, the
 * lateinit view bindings and the flags that subclasses fill in and use. The empty open `init*` and
 * hook methods are meant to be overridden; the concrete methods here switch which edit panels and
 * toolbar are visible and choose between theme music and the user's own music. `currentViewShow`
 * records the open panel, and `hideAllEditLayout` reads it to decide what to hide, so it must run
 * before that field is reset. Every binding must be assigned before any layout method runs, or the
 * lateinit access throws.
 */
package com.syneno.slideshow.fragment.main

import android.graphics.Bitmap
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.components.MyEditClipController
import com.syneno.slideshow.components.MyEffectController
import com.syneno.slideshow.components.MyFilterController
import com.syneno.slideshow.components.MyListImageController
import com.syneno.slideshow.components.MyMusicController
import com.syneno.slideshow.components.MyRatioController
import com.syneno.slideshow.components.MyStickerController
import com.syneno.slideshow.components.MyTextController
import com.syneno.slideshow.components.MyThemeController
import com.syneno.slideshow.components.MyThemeNewController
import com.syneno.slideshow.components.MyTimerController
import com.syneno.slideshow.components.MyTranController
import com.syneno.slideshow.components.MyVideoPlayer
import com.syneno.slideshow.databinding.FragmentMainBinding
import com.syneno.slideshow.databinding.LayoutAddMusicBinding
import com.syneno.slideshow.databinding.LayoutAddStickerBinding
import com.syneno.slideshow.databinding.LayoutAddTextBinding
import com.syneno.slideshow.databinding.LayoutAdjustTimeBinding
import com.syneno.slideshow.databinding.LayoutCutMusicNewBinding
import com.syneno.slideshow.databinding.LayoutEditStickerBinding
import com.syneno.slideshow.databinding.LayoutEditVideoBinding
import com.syneno.slideshow.databinding.LayoutEffectNewBinding
import com.syneno.slideshow.databinding.LayoutFilterNewBinding
import com.syneno.slideshow.databinding.LayoutHasMusicBinding
import com.syneno.slideshow.databinding.LayoutMusicNewBinding
import com.syneno.slideshow.databinding.LayoutPositionImageBinding
import com.syneno.slideshow.databinding.LayoutSeekbarTimerBinding
import com.syneno.slideshow.databinding.LayoutTextEditDetailBinding
import com.syneno.slideshow.databinding.LayoutThemeBinding
import com.syneno.slideshow.databinding.LayoutTimePositionBinding
import com.syneno.slideshow.databinding.LayoutToolbarBinding
import com.syneno.slideshow.databinding.LayoutTransitionNewBinding
import com.syneno.slideshow.dialog.DialogFactory
import com.syneno.slideshow.enumm.TYPE_ITEM_UNLOCK
import com.syneno.slideshow.enumm.VIDEO_RATIO
import com.syneno.slideshow.enumm.VIEW_SHOW
import com.syneno.slideshow.fragment.BaseFragment
import com.syneno.slideshow.fragment.PremiumFragment
import com.syneno.slideshow.fragment.music.MusicFragment
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.interfaces.StickerListener
import com.syneno.slideshow.models.CategoryModel
import com.syneno.slideshow.models.DrafVideoModel
import com.syneno.slideshow.models.GifTheme
import com.syneno.slideshow.models.ItemRewardModel
import com.syneno.slideshow.models.LocalSong
import com.syneno.slideshow.models.music.LocalMusicModel
import com.syneno.slideshow.test.MusicPlayUtils
import com.syneno.slideshow.viewmodel.DialogViewModel
import com.syneno.slideshow.viewmodel.DraftViewModel
import com.syneno.slideshow.viewmodel.GifThemeViewModel
import com.syneno.slideshow.viewmodel.GifTransitionViewModel
import com.syneno.slideshow.viewmodel.MusicViewModel

open class MainFragmentEx : BaseFragment(), StickerListener, PremiumFragment.PremiumInterface {

    var myTimerController: MyTimerController? = null

    lateinit var transitionViewModel: GifTransitionViewModel

    lateinit var gifThemeViewModel: GifThemeViewModel

    var myVideoPlayer: MyVideoPlayer? = null

    var myStickerController: MyStickerController? = null

    var listCategorySticker = ArrayList<CategoryModel>()

    var myEffectController: MyEffectController? = null

    var myTranController: MyTranController? = null

    var myThemeController: MyThemeController? = null

    var myThemeNewController: MyThemeNewController? = null

    var myFilterController: MyFilterController? = null

    var myMusicController: MyMusicController? = null

    var musicPlayUtils: MusicPlayUtils? = null

    var myRatioController: MyRatioController? = null
    var myEditClipController: MyEditClipController? = null

    var myListImageController: MyListImageController? = null

    var myTextController: MyTextController? = null

    var mTotalFrames: Int = 0

    var mVolume: Float = 1.0f

    var mAudioDuration: Int = 500

    var mVideoMaker: VideoMaker? = null

    var isUnlockMate: Boolean = false

    private var isInitListSticker = false
    /**
     * Set to false whenever music is applied through `useMuicLocal` or `chooseMusicFromOnline`.
     */
    var isLoopMusic: Boolean = false

    /**
     * True only while the music in use came from a theme; `chooseThemeNew` reads it to know
     * whether the player's music must be cleared before the user's own music is restored.
     */
    var isMusicFromTheme: Boolean = false

    /**
     * Reset to false together with clearing the player's music when theme music is dropped.
     */
    var isAudioVideo: Boolean = false

    var itemRewardModel: ItemRewardModel? = null

    /**
     * Marks which edit panel is open; `hideAllEditLayout` branches on it.
     */
    var currentViewShow = VIEW_SHOW.VIEW_MAIN

    /**
     * The user's own song with its start and end; `useMuicLocal` reapplies it, and does nothing
     * while this is null.
     */
    var currentLocalMusic: LocalMusicModel? = null

    var musicFragment: MusicFragment? = null

    //save info from draf
    var drafVideoModel: DrafVideoModel? = null

    /**
     * The custom setter only stores the value, so it behaves like a plain property.
     */
    var nameProItem: String = ""
        set(value) {
            field = value
        }

    var nameCategoryProItem: String = ""

    var currentItemUnlock = TYPE_ITEM_UNLOCK.THEME

    /**
     * Scoped to the activity, so every fragment of that activity that asks for it gets the same
     * instance.
     */
    val musicViewModel: MusicViewModel by activityViewModels()

    lateinit var dialogViewModel: DialogViewModel
    lateinit var draftViewModel: DraftViewModel

    lateinit var binding: FragmentMainBinding
    /**
     * Lets callers check before touching `binding`, since reading an unassigned lateinit throws
     * `UninitializedPropertyAccessException`.
     */
    val isBindingInitialized: Boolean
        get() = this::binding.isInitialized

    /**
     * Sub-layout bindings used by the show/hide methods below; each must be assigned before those
     * methods are called.
     */
    lateinit var toolbarBinding: LayoutToolbarBinding
    lateinit var editStickerBinding: LayoutEditStickerBinding
    lateinit var seekbarBinding: LayoutSeekbarTimerBinding
    lateinit var addStickerBinding: LayoutAddStickerBinding
    lateinit var adjustTimeBinding: LayoutAdjustTimeBinding
    lateinit var themeBinding: LayoutThemeBinding
    lateinit var transBinding: LayoutTransitionNewBinding
    lateinit var cutMusicBinding: LayoutCutMusicNewBinding
    lateinit var editVideoBinding: LayoutEditVideoBinding
    lateinit var imageBinding: LayoutPositionImageBinding

    lateinit var musicBinding: LayoutMusicNewBinding

    lateinit var addMusicBinding: LayoutAddMusicBinding

    lateinit var filterNewBinding: LayoutFilterNewBinding

    lateinit var effectNewBinding: LayoutEffectNewBinding

    lateinit var hasMusicBinding: LayoutHasMusicBinding




    lateinit var textBinding: LayoutAddTextBinding

    lateinit var textEditBinding: LayoutTextEditDetailBinding

    lateinit var timePosBinding: LayoutTimePositionBinding



    /**
     * Does nothing while the player has not been created.
     */
    fun changeVideoRatio(ratio: VIDEO_RATIO) {
        myVideoPlayer?.changeVideoRatio(ratio)
    }

    /**
     * Empty hook for subclasses, like the other `init*` methods below.
     */
    open fun initStickerController() {

    }

    open fun initTran() {

    }

    open fun initFx() {

    }

    open fun initFrame() {

    }

    open fun initRatio() {

    }

    open fun initTimer() {

    }

    open fun initText() {

    }

    /**
     * Applies a theme's transition and music, or falls back to the user's own. A theme transition
     * is used only when its `localFile` flag is set; otherwise the current transition is cleared
     * only if it came from a theme, so a transition the user picked survives. For music, with
     * `isCancel` true and user music present, the user's song is restored; otherwise a theme song
     * with `localFile` true is wrapped in a `LocalSong` and applied. A theme with no music, or
     * with a non-local one, clears any theme music and restores the user's song.
     */
    open fun chooseThemeNew(theme: GifTheme, isCancel: Boolean) {
        if (myTranController != null) {
            val tran = theme.gifTransition
            if (tran != null && tran.localFile) {
                myTranController?.changeTransitionByTheme(tran)
            } else if (myTranController!!.isUseTranFromTheme) {
                myTranController!!.clearTransition()
            }
        }
        if (theme.musicModel != null) {
            if (theme.musicModel!!.localFile) {
                // Cancelling a theme that has playable music goes back to the user's song instead
                // of applying the theme's.
                if (isCancel && currentLocalMusic != null) {
                    useMuicLocal()
                } else {
                    theme.musicModel?.let {
                        // Set before `chooseMusicFromOnline` so later theme changes know this
                        // music can be cleared.
                        isMusicFromTheme = true
                        val localSong = LocalSong()
                        localSong.setSongTitle(it.name)
                        // The theme's `audio` value becomes the song's data source.
                        localSong.setSongData(it.audio)
                        chooseMusicFromOnline(localSong)
                    }
                }
            } else {
                // Only theme music is cleared here; user music is left for `useMuicLocal` to
                // reapply.
                if (isMusicFromTheme) {
                    isAudioVideo = false
                    myVideoPlayer?.clearMusic()
                }
                useMuicLocal()
            }
        } else {
            if (isMusicFromTheme) {
                isAudioVideo = false
                myVideoPlayer?.clearMusic()
            }
            useMuicLocal()
        }
    }


    /**
     * Sends the song and its start/end range to `mVideoMaker`, adds it to playback and clears the
     * theme flag. `Handler()` binds to the calling thread's Looper, so this must be called from a
     * thread that has one. The timeline update runs 500 ms later and captures the song chosen now,
     * so it does not follow later changes to `currentLocalMusic`.
     */
    fun useMuicLocal() {
        currentLocalMusic?.let {
            isMusicFromTheme = false
            mVideoMaker?.setMusicNew(
                it.song,
                it.start,
                it.end
            )
            isLoopMusic = false
            addMusic(it.song)
            Handler().postDelayed({
                setDataMusicTimeLine(
                    it.song,
                    it.start,
                    it.end
                )
            }, 500)
        }

    }

    /**
     * Unlike `useMuicLocal`, this passes no start/end range to `mVideoMaker` and schedules no
     * timeline update; it only resets looping and adds the song.
     */
    private fun chooseMusicFromOnline(song: LocalSong) {
        isLoopMusic = false

        addMusic(song)

    }

    /**
     * Only records the state; it shows no layout itself.
     */
    private fun clickTimePosition() {
        currentViewShow = VIEW_SHOW.VIEW_TIME_POSITION
    }

    /**
     * Restores the main list, then hides the time-position panel.
     */
    fun cancelTimePosition() {
        changeLayoutToMainNew()
        gone(timePosBinding.root)
    }

    /**
     * Hides the theme UI first, then lets the theme controller revert; with no controller only the
     * hiding happens.
     */
    fun cancelTheme() {
        hideThemeLayout()
        myThemeController?.cancelTheme()
    }

    /**
     * Hides both the theme panel and the shared seekbar, since the theme view uses both.
     */
    fun hideThemeLayout() {
        gone(themeBinding.root)
        gone(seekbarBinding.root)
        changeToolbarToMain()
        currentViewShow = VIEW_SHOW.VIEW_MAIN

    }

    /**
     * The order matters: `hideAllEditLayout` reads `currentViewShow`, so resetting it to
     * `VIEW_MAIN` first would send it to the empty `else` branch and leave the panel visible.
     */
    fun changeLayoutToMain() {
        changeToolbarToMain()
        hideAllEditLayout()
        currentViewShow = VIEW_SHOW.VIEW_MAIN
    }

    /**
     * Hides only the panels of the current view. `VIEW_MAIN`, `VIEW_TIME_POSITION` and any other
     * unlisted state hide nothing, and the field itself is left unchanged.
     */
    fun hideAllEditLayout() {
        when (currentViewShow) {
            VIEW_SHOW.VIEW_TRANSITION -> {
                gone(seekbarBinding.root)
                gone(transBinding.root)
            }
            VIEW_SHOW.VIEW_TIMER -> {
                // The timer view reaches its seekbar through `binding.layoutSeekbarTimer`, not
                // through `seekbarBinding`.
                gone(binding.layoutSeekbarTimer.root)
                gone(binding.layoutChangeTimer)
            }
            // Adding and editing music share the same panel, so both cases hide `addMusicBinding`.
            VIEW_SHOW.VIEW_ADD_MUSIC -> {
                gone(addMusicBinding.root)
            }

            VIEW_SHOW.VIEW_EDIT_MUSIC -> {
                gone(addMusicBinding.root)
            }

            VIEW_SHOW.VIEW_EFFECT -> {

                gone(binding.recycleEffectVideo)
            }
            else -> {

            }
        }
    }

    fun changeToolbarToEdit() {
        gone(toolbarBinding.toolbarMain)
        show(toolbarBinding.toolbarEdit)

    }

    fun changeToolbarToMain() {
        show(toolbarBinding.toolbarMain)
        gone(toolbarBinding.toolbarEdit)
    }

    /**
     * Hides every tool panel and `toolbarModule` regardless of `currentViewShow`, and changes
     * neither that field nor the toolbar.
     */
    fun hideAllToolLayout() {
        gone(addStickerBinding.root)
        gone(adjustTimeBinding.root)
        gone(cutMusicBinding.root)
        gone(editStickerBinding.root)
        gone(themeBinding.root)
        gone(transBinding.root)
        gone(imageBinding.root)
        gone(binding.layoutRatio2.root)
        gone(musicBinding.root)
        gone(filterNewBinding.root)
        gone(effectNewBinding.root)
        gone(binding.toolbarModule)
        gone(textBinding.root)

        gone(textEditBinding.root)
    }


    /**
     * The preview is paused before the dialog opens. Confirming leaves the screen through
     * `showAdsBack`, and cancelling does nothing, so the preview stays paused.
     */
    fun showPopupExit() {
        myVideoPlayer?.pausePreview()
        DialogFactory.showExitDialog(requireActivity(), confirm = {
            showAdsBack()
        }, cancel = {

        })
    }


    /**
     * Only calls `pop()`.
     */
    protected fun showAdsBack() {
        pop()
    }

    /**
     * Unlike `changeLayoutToMain`, this neither switches the toolbar nor hides edit panels; it
     * resets the state and animates the main edit list back in.
     */
    fun changeLayoutToMainNew() {
        currentViewShow = VIEW_SHOW.VIEW_MAIN
        animationShowFromBottom(binding.recycleMainEdit)

    }

    /**
     * A null bitmap is ignored, and nothing is added while the sticker controller is null.
     */
    override fun onPickSticker(bitmap: Bitmap?, isUnlock: Boolean) {
        if (bitmap != null) {
            myStickerController?.addSticker(bitmap)
        }
    }

    override fun purchaseSuccess() {

    }

    /**
     * Hook called by `useMuicLocal` 500 ms after music is applied; empty here.
     */
    open fun setDataMusicTimeLine(
        music: LocalSong,
        start: Int,
        end: Int
    ) {
    }

    open fun waveOffset(offset: Int) {

    }

    open fun showThemeLayout() {

    }


    /**
     * Pages over a fixed list of fragments. `getCount` reports the list size, so the pager asks
     * only for positions `0 until list.size`, and `getItem` hands back the stored instance rather
     * than a new one.
     */
    inner class MyAdapter(fm: FragmentManager, private val list: List<Fragment>) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }
    }


}
