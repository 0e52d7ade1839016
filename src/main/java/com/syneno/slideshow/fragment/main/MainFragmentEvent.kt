/*
 * Extension functions on MainFragment switch the bottom editing area between the main edit list
 * and one tool panel at a time. Each tool click hides every tool layout, stores the active tool in
 * currentViewShow, then calls showModuleEdit, which hides the main list, slides in the module
 * toolbar and sets its title. The tool's own layout is animated in as well. hideModuleEdit
 * reverses this and resets currentViewShow to VIEW_MAIN. The music and image-list controllers are
 * built on first use and kept on the fragment for later clicks.
 */
package com.syneno.slideshow.fragment.main

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.R
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.components.MyListImageController
import com.syneno.slideshow.components.MyMusicController
import com.syneno.slideshow.enumm.VIEW_SHOW
import com.syneno.slideshow.fragment.music.MusicFragment
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.LocalSong
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.utils.setPreventDoubleClickScaleView
import com.syneno.slideshow.utils.ViewUtils

/**
 * The order is the same as in the other tool clicks: clear the other panels, set the state that
 * showModuleEdit reads, and only then show the toolbar. clickTran is skipped when myTranController
 * is null.
 */
fun MainFragment.clickTransitionNew() {
    hideAllToolLayout()
    currentViewShow = VIEW_SHOW.VIEW_TRANSITION
    animationShowFromBottom(transBinding.root)
    showModuleEdit()
    myTranController?.clickTran()
}

fun MainFragment.showModuleEdit() {
    binding.recycleMainEdit.gone()
    animationShowFromBottom(binding.toolbarModule)
    // The title comes from currentViewShow, so every caller sets that field before calling this; a
    // view with no case here gets an empty title.
    binding.tvModuleTitle.text = when(currentViewShow) {
        VIEW_SHOW.VIEW_TRANSITION -> getString(R.string.transitions)
        VIEW_SHOW.VIEW_ADD_MUSIC -> getString(R.string.music)
        VIEW_SHOW.VIEW_EDIT_MUSIC -> getString(R.string.music)
        VIEW_SHOW.VIEW_TIMER -> getString(R.string.time)
        VIEW_SHOW.VIEW_TIME_POSITION, VIEW_SHOW.VIEW_LIST_IMAGE -> getString(R.string.position)
        VIEW_SHOW.VIEW_RATIO -> getString(R.string.ratio)
        VIEW_SHOW.VIEW_EFFECT -> getString(R.string.effect)
        VIEW_SHOW.VIEW_FILTER -> getString(R.string.filter)
        VIEW_SHOW.VIEW_ADD_TEXT, VIEW_SHOW.VIEW_EDIT_TEXT -> getString(R.string.text)
        else -> ""
    }
}

/**
 * Brings back the main edit list and resets the state. VIEW_MAIN has no case in showModuleEdit, so
 * a later call without setting a tool first would show an empty title.
 */
fun MainFragment.hideModuleEdit() {
    hideAllToolLayout()
    animationShowFromBottom(binding.recycleMainEdit)
    currentViewShow = VIEW_SHOW.VIEW_MAIN
}

fun MainFragment.clickMusicNew() {
    Firebase.analytics.logEvent("scEditVideo_Music_Click", bundleOf())
    hideAllToolLayout()
    animationShowFromBottom(musicBinding.root)
    // The scale-click handler on the add button is registered again each time this panel opens.
    ViewUtils.clickScale(musicBinding.btnAddMusic) {
        clickAddMusic()
    }
    // VIEW_EDIT_MUSIC and VIEW_ADD_MUSIC both map to the music title.
    currentViewShow = VIEW_SHOW.VIEW_EDIT_MUSIC
    showModuleEdit()

    // The controller is built only once. Later calls reuse it, so the callbacks wired here stay
    // the same: a picked item goes to usingMusic, and a delete goes to musicViewModel.deleteMusic.
    if(myMusicController == null) myMusicController = MyMusicController(viewLifecycleOwner, requireContext(), musicBinding.rcvMusic, musicViewModel, this::usingMusic) { musicViewModel.deleteMusic(it) }
}

/**
 * A null music clears the selection. Otherwise the Music is turned into a LocalSong before it is
 * passed to selectMusic.
 */
fun MainFragment.usingMusic(music: Music?) {
    if(music == null) selectMusic(null)
    else {
        val localSong = LocalSong().apply {
            this.songTitle = music.name
            // time holds the string form of the same duration that is stored numerically in
            // duration. Both come from the music's audio path.
            this.time = PhotorTool.getDuration(context, music.audio).toString()
            this.duration = PhotorTool.getDuration(context, music.audio)
            this.songData = music.audio
        }
        selectMusic(localSong)
    }
}

fun MainFragment.clickMusicAdd() {
    // The preview is paused before the music screen opens. A new MusicFragment is made on every
    // call and kept in musicFragment.
    myVideoPlayer?.pausePreview()
    musicFragment = MusicFragment(this)
    start(musicFragment)
}

fun MainFragment.clickRatio() {
    Firebase.analytics.logEvent("scEditVideo_Ratio_Click", bundleOf())
    hideAllToolLayout()
    currentViewShow = VIEW_SHOW.VIEW_RATIO
    showModuleEdit()
    animationShowFromBottom(binding.layoutRatio2.root)
}

fun MainFragment.clickFrame() {
    hideAllToolLayout()
    currentViewShow = VIEW_SHOW.VIEW_EFFECT
    showModuleEdit()
    animationShowFromBottom(binding.layoutEffectNew.root)
}

fun MainFragment.clickFilter() {
    Firebase.analytics.logEvent("scEditVideo_Filter_Click", bundleOf())
    hideAllToolLayout()
    currentViewShow = VIEW_SHOW.VIEW_FILTER
    showModuleEdit()
    animationShowFromBottom(binding.layoutFilter.root)
}

fun MainFragment.clickAddText() {
    Firebase.analytics.logEvent("scEditVideo_Text_Click", bundleOf())
    hideAllToolLayout()
    currentViewShow = VIEW_SHOW.VIEW_ADD_TEXT
    showModuleEdit()
    animationShowFromBottom(binding.layoutAddText.root)
}

fun MainFragment.clickEditText() {
    Firebase.analytics.logEvent("scEditVideo_Text_Edit_Click", bundleOf())
    hideAllToolLayout()
    currentViewShow = VIEW_SHOW.VIEW_EDIT_TEXT
    showModuleEdit()
    animationShowFromBottom(binding.layoutEditText.root)
}

fun MainFragment.clickAdjustTime() {
    Firebase.analytics.logEvent("scEditVideo_Time_Click", bundleOf())
    hideAllToolLayout()
    currentViewShow = VIEW_SHOW.VIEW_TIMER
    showModuleEdit()
    animationShowFromBottom(binding.layoutAdjustTime.root)
}

fun MainFragment.clickChangeImage() {
    Firebase.analytics.logEvent("scEditVideo_Position_Click", bundleOf())
    hideAllToolLayout()
    currentViewShow = VIEW_SHOW.VIEW_LIST_IMAGE
    showModuleEdit()
    animationShowFromBottom(imageBinding.root)
    if(myListImageController == null) myListImageController = MyListImageController(context, imageBinding.recycleListImage) { clickDoneListImage() }

    // The list is pushed again on every open, so the controller shows the current listImage even
    // when it was created earlier.
    myListImageController?.setListImage(listImage)
}

fun MainFragment.initClickEvent() {
    // Returning false leaves each touch unconsumed, so the panel's normal touch handling still
    // runs.
    cutMusicBinding.root.setOnTouchListener { _, _ -> false }

    // Both actions on the cut-music panel call the same handlers used elsewhere: clickAddMusic to
    // change the track and removeMusic to drop it.
    cutMusicBinding.viewChangeMusic.setPreventDoubleClickScaleView {
        clickAddMusic()
    }

    cutMusicBinding.viewRemoveMusic.setPreventDoubleClickScaleView {
        removeMusic()
    }
}

fun MainFragment.clickThemeNew() {
}
