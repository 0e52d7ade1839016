package com.syneno.slideshow.fragment.main

import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.models.LocalSong
import com.syneno.slideshow.models.music.LocalMusicModel

fun MainFragmentEx.tutorialCutMusic(song: LocalSong) {
}

fun MainFragmentEx.afterTutorial(song: LocalSong) {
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

            // For example, a total of 10000 and a song of 15000 give endCut 10000.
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
