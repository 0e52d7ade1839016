/*
 * Shows an intro screen that plays a bundled video on loop, with three buttons that call
 * startWithPop on HomeFragment or BackgroundFragment. When the view is created, it records
 * VERSION_FEATURE in preferences and starts playback. onPause and onResume pause and restart the
 * video with the fragment lifecycle.
 */
package com.syneno.slideshow.fragment.introduce

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syneno.slideshow.databinding.FragmentIntroduceBinding
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.utils.PrefUtil
import com.syneno.slideshow.fragment.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class IntroduceFeatureFragment : Hilt_IntroduceFeatureFragment() {

    companion object {
        const val VERSION_FEATURE = 1
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentIntroduceBinding

    @Inject
    lateinit var prefUtil: PrefUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroduceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved as soon as the view appears, so the version is stored even if no button is ever
        // pressed.
        prefUtil.versionShowIntro = VERSION_FEATURE
        intVideoIntro()
        binding.btnSkip.setOnClickListener {
            startWithPop(HomeFragment())
        }
        binding.btnTryNow.setOnClickListener {
            startWithPop(BackgroundFragment())
        }
        binding.btnClose.setOnClickListener {
            startWithPop(HomeFragment())
        }
    }

    /**
     * Plays the raw resource named intro from this app's package. Looping is set in the prepared
     * listener because the MediaPlayer is only handed over once the video is prepared.
     */
    private fun intVideoIntro() {
        binding.player.setVideoURI(
            Uri.parse(
                "android.resource://" + requireContext().packageName + "/raw/" + "intro"
            )
        )
        binding.player.setOnPreparedListener { mp ->
            mp.isLooping = true
        }
        binding.player.start()
    }


    override fun onResume() {
        super.onResume()
        // Restarts a video that onPause stopped. The isPlaying check skips start when playback is
        // already running.
        if (binding.player.isPlaying == false) binding.player.start()
    }

    override fun onPause() {
        super.onPause()
        if (binding.player.isPlaying) binding.player.pause()
    }
}
