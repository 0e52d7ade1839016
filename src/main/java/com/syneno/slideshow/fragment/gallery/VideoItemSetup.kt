package com.syneno.slideshow.fragment.gallery

import com.syneno.slideshow.customView.recyclical.itemdefinition.RealItemDefinition
import com.syneno.slideshow.holder.VideoHolder
import com.syneno.slideshow.models.MyVideo

/**
 * Row setup of the saved-video list: VideoHolderBinder fills each row, and a tap remembers the
 * video as the fragment's current one and opens it through the fragment's listener.
 */
internal class VideoItemSetup(private val fragment: YourVideoFragment) :
    (RealItemDefinition<MyVideo>) -> Unit {

    override fun invoke(definition: RealItemDefinition<MyVideo>) {
        definition.onBind(::VideoHolder, VideoHolderBinder(fragment))
        definition.onClick {
            fragment.currentVideo = item
            fragment.yourVideoInterface?.clickVideo(item)
        }
    }
}
