/*
 * One template preview page, fed by newInstance, which sets the template and the use callback
 * before the pager adds the fragment. onCreateView keeps the binding, and onViewCreated fills the
 * text fields, starts the preview and wires the use button. The preview plays a Lottie animation
 * from inline json or a json URL, with the Glide preview image as the fallback. Playback pauses
 * and resumes with the fragment, and the binding is dropped with the view.
 */
package com.syneno.slideshow.fragment.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.syneno.slideshow.databinding.FragmentItemPreviewTemplateBinding
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.network.model.TemplateNetwork

/**
 * One page of the template preview pager: the template's animation (its Lottie json when it has
 * one, else the preview image), name, duration and photo count, and a "use" button.
 */
class ItemPreviewTemplateFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView; lifecycle callbacks therefore reach it
     * with ?.
     */
    private var binding: FragmentItemPreviewTemplateBinding? = null
    private var templateNetwork: TemplateNetwork? = null
    private var onUse: ((TemplateNetwork) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentItemPreviewTemplateBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page the system recreated has no template, so its view is left empty.
        val template = templateNetwork ?: return
        val binding = binding ?: return
        binding.tvName.text = template.name
        binding.tvTime.text = template.duration
        binding.tvCountImage.text = template.countImage.toString()
        showPreview(binding, template)
        binding.tvUse.setPreventDoubleClick {
            onUse?.invoke(template)
        }
    }

    private fun showPreview(binding: FragmentItemPreviewTemplateBinding, template: TemplateNetwork) {
        val json: String? = template.json
        val preview = binding.lvPreview
        // Shared fallback: it is used directly and also as the failure listener of both animation
        // sources.
        val showImage = {
            Glide.with(this).load(template.urlPreview).into(preview)
        }
        when {
            json == null -> showImage()
            // Leading whitespace is skipped here, so "  {...}" still counts as inline json; the
            // cache key template_<id> ties the parsed composition to that template.
            json.trimStart().startsWith("{") -> {
                preview.setFailureListener { showImage() }
                preview.setAnimationFromJson(json, "template_${template.id}")
            }
            json.startsWith("http") -> {
                preview.setFailureListener { showImage() }
                preview.setAnimationFromUrl(json)
            }
            else -> showImage()
        }
        // Applied in every branch, including when only the preview image is shown.
        preview.repeatCount = LottieDrawable.INFINITE
        preview.playAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding?.lvPreview?.resumeAnimation()
    }

    override fun onPause() {
        binding?.lvPreview?.pauseAnimation()
        super.onPause()
    }

    override fun onDestroyView() {
        // Dropping the binding after the view is gone stops this fragment from holding its old
        // views while it sits on the back stack.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The template and callback live on this instance only: a page recreated by the system
         * shows nothing until the pager builds it again.
         */
        fun newInstance(
            templateNetwork: TemplateNetwork,
            onUse: (TemplateNetwork) -> Unit
        ): ItemPreviewTemplateFragment {
            return ItemPreviewTemplateFragment().apply {
                this.templateNetwork = templateNetwork
                this.onUse = onUse
            }
        }
    }
}
