package com.syneno.slideshow.common

import com.syneno.slideshow.R
import com.syneno.slideshow.imagetovideo.Transition
import com.syneno.slideshow.models.GifTheme
import com.syneno.slideshow.models.ItemShare
import com.syneno.slideshow.models.music.Music

/**
 * State shared by the music lists and the editor while the app runs.
 */
object MyData {
    /** The song being previewed, and the ones previewed before it whose rows still need a redraw. */
    var currentMusicPlaying: Music? = null
    val lastMusicPlaying: MutableList<Music> = ArrayList()

    /** Whether the preview is playing; whether the selected row should animate its buttons once. */
    var isPlay: Boolean = false
    var isShowAnim: Boolean = false

    /** The same flag as isShowAnim, under the name the newer music list uses. */
    var showAnim: Boolean
        get() = isShowAnim
        @JvmName("setShowAnimFlag")
        set(value) {
            isShowAnim = value
        }

    /** Songs whose download finished, and songs being downloaded. */
    val musicDown: MutableList<Music> = ArrayList()
    val musicDownLoading: MutableList<Music> = ArrayList()

    /** Frames offered by the effect picker; the first is "none". */
    val listFrame: ArrayList<GifTheme> = arrayListOf(
        GifTheme("none", "none", "classic", R.color.trans, true, false, Transition.NONE)
    )

    /**
     * Share targets of the save screen, in the order SaveFragment handles positions: Instagram,
     * Facebook, Messenger, TikTok, Gmail, Twitter, WhatsApp, then the system chooser.
     */
    val listShare: List<ItemShare> = listOf(
        ItemShare("Instagram", "com.instagram.android"),
        ItemShare("Facebook", "com.facebook.katana"),
        ItemShare("Messenger", "com.facebook.orca"),
        ItemShare("TikTok", "com.ss.android.ugc.trill"),
        ItemShare("Gmail", "com.google.android.gm"),
        ItemShare("Twitter", "com.twitter.android"),
        ItemShare("WhatsApp", "com.whatsapp"),
        ItemShare("More", null)
    )
}
