package com.syneno.slideshow.fragment.main

import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.imagetovideo.ConvertDurationUtils
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.models.LocalSong
import com.syneno.slideshow.models.music.LocalMusicModel

/**
 * First use: the cut-music tutorial shows over the panel until it is tapped; the song is applied
 * at once.
 */
fun MainFragmentEx.tutorialCutMusic(song: LocalSong) {
    show(binding.layoutTutorial.root)
    binding.layoutTutorial.root.setOnClickListener { gone(binding.layoutTutorial.root) }
    afterTutorial(song)
}

/**
 * The cut panel names the song, and the song goes to the preview and the VideoMaker; the cut view
 * then reports the chosen start/end through MyVideoPlayer.setStartEndMusic.
 */
fun MainFragmentEx.afterTutorial(song: LocalSong) {
    cutMusicBinding.tvMusicContentMain.text = song.songTitle
    cutMusicBinding.tvMusicDurationMain.text = ConvertDurationUtils.convertDurationText(song.duration / 1000)
    selectMusic(song)
}

/**
 * The "cut" flag defaults to true, so the tutorial path runs only on the first call, after which
 * the flag stays false.
 */
fun MainFragmentEx.addMusic(song: LocalSong) {
    if (Hawk.get("cut", true)) {
        Hawk.put("cut", false)
        tutorialCutMusic(song)
    } else {
        afterTutorial(song)
    }
}


fun MainFragmentEx.selectMusic(song: LocalSong?) {

    // A null song removes the music and turns looping off.
    if (song == null) {
        currentLocalMusic = null
        myVideoPlayer?.setLoopMusic(false)
        isAudioVideo = false

        myVideoPlayer?.clearMusic()
        myVideoPlayer?.clearMusic()
    } else {
        val totalDuration = mVideoMaker!!.totalDuration
        // Music longer than the video is cut to the video length; shorter music loops
        var endCut = song.duration / 1000
        if (endCut > totalDuration) {

            // For example, a 10 s video and a 15000 ms song give endCut 10 (seconds).
            endCut = totalDuration.toInt()
            myVideoPlayer?.setLoopMusic(false)
        } else {
            myVideoPlayer?.setLoopMusic(true)

        }
        currentLocalMusic = LocalMusicModel(
            song, 0, endCut
        )
        mVideoMaker?.setMusicNew(song, 0, endCut)

        // The trim range is recorded for any song, but audio is only attached when songData is
        // non-blank.
        if (song.songData != null && song.songData.isNotBlank()) {
            isAudioVideo = true
            myVideoPlayer?.clearMusic()

            myVideoPlayer?.setMusic(song.songData, 0, endCut)
            mVideoMaker?.addAudio(song.songData)
            VideoMaker.VOLUME = 1.0f
            mVideoMaker?.totalDuration
        }
    }
}
