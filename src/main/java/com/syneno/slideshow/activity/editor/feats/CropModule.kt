/*
 * Lets the user crop, rotate, flip and fix the aspect ratio of one bitmap shown in a
 * CropImageView, then hands the cropped bitmap back. init loads the bitmap, registers this module
 * as the crop-complete listener, wires the panel buttons and sets slide animations on the panel.
 * Done, through EditModule.doneFlow, starts an asynchronous crop whose result arrives in
 * onCropImageComplete, which shows a toast on error or else passes the bitmap to onCropComplete.
 * The ratio buttons choose a ratio by view tag, and lastAspectRatio remembers the previous choice
 * so that tapping the same ratio again swaps its orientation.
 */
package com.syneno.slideshow.activity.editor.feats

import android.animation.LayoutTransition
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.core.util.component1
import androidx.core.util.component2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.PanelPeCropBinding
import com.syneno.slideshow.extention.SlideDownAnimator
import com.syneno.slideshow.extention.SlideUpAnimator
import com.syneno.slideshow.extention.beGone
import com.syneno.slideshow.extention.beVisible
import com.theartofdev.edmodo.cropper.CropImageView

class CropModule(
    private val activity: ComponentActivity,
    private val cropImageView: CropImageView,
    private val binding: PanelPeCropBinding,
    private val bitmap: Bitmap,
    afterDoneEdit: () -> Unit,
    private val onCropComplete: (Bitmap) -> Unit,
) : EditModule(afterDoneEdit), CropImageView.OnCropImageCompleteListener {

    /**
     * Tracks whether the ratio section and guidelines are shown; each tap on the ratio button
     * flips it.
     */
    private var aspectRatioEnabled = false

    override fun init(activity: ComponentActivity) {
        cropImageView.setImageBitmap(bitmap)
        // Without this, getCroppedImageAsync would have no way to report back to
        // onCropImageComplete.
        cropImageView.setOnCropImageCompleteListener(this)
        setupCropActions(binding)
        val transition = LayoutTransition().apply {
            setAnimator(LayoutTransition.APPEARING, SlideUpAnimator())
            setAnimator(LayoutTransition.DISAPPEARING, SlideDownAnimator())
        }
        // Makes children of the panel slide up when they appear and slide down when they
        // disappear, as the ratio section does when toggled.
        binding.root.layoutTransition = transition
    }

    /**
     * Only starts the crop. EditModule.doneFlow calls afterDoneEdit right after this, so that
     * callback can run before the cropped bitmap reaches onCropComplete.
     */
    override fun _doneFlow() {
        cropImageView.getCroppedImageAsync()
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // On failure the toast is shown instead, and onCropComplete is not called for that crop.
        if (result.error != null) {
            Toast.makeText(
                activity,
                R.string.unknown_error_occurred,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        onCropComplete(result.bitmap)
    }

    /**
     * Holds the ratio applied by the last updateAspectRatio call, so the next call can detect a
     * repeated tap.
     */
    private var lastAspectRatio = AspectRatio.FREE

    /**
     * FREE only releases the fixed ratio, while the other choices set an exact width-to-height
     * pair.
     */
    private fun updateAspectRatio(aspectRatio: AspectRatio) {
        when (aspectRatio) {
            AspectRatio.FREE -> {
                cropImageView.isFixedAspectRatio = false
            }
            AspectRatio.ONE_ONE -> {
                cropImageView.setAspectRatio(1, 1)
            }
            AspectRatio.FOUR_THREE -> {
                // Selecting the same ratio again swaps its orientation
                if (lastAspectRatio == AspectRatio.FOUR_THREE) {
                    // aspectRatio is an android.util.Pair, destructured through the androidx
                    // component1 and component2 imports.
                    val (x, y) = cropImageView.aspectRatio
                    cropImageView.setAspectRatio(y, x)
                } else {
                    cropImageView.setAspectRatio(4, 3)
                }
            }
            AspectRatio.SIXTEEN_NINE -> {
                if (lastAspectRatio == AspectRatio.SIXTEEN_NINE) {
                    // Example: after 16:9, a second tap reads (16, 9) and sets (9, 16), and a
                    // third tap sets (16, 9) again.
                    val (x, y) = cropImageView.aspectRatio
                    cropImageView.setAspectRatio(y, x)
                } else {
                    cropImageView.setAspectRatio(16, 9)
                }
            }
        }
        // Stored for every branch, including FREE, so the sequence 4:3, FREE, 4:3 starts again at
        // 4:3 rather than swapping.
        lastAspectRatio = aspectRatio
    }

    /**
     * Gives each tool button its label, icon and click action, and every click also logs an
     * analytics event.
     */
    private fun setupCropActions(panel: PanelPeCropBinding) {
        panel.btnRotate.apply {
            label.text = activity.getString(R.string.rotate)
            icon.setImageResource(R.drawable.ic_rotate)
            root.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelCrop_Rotate", bundleOf())
                // Each tap turns the image a quarter turn.
                cropImageView.rotateImage(90)
            }
        }

        panel.btnFlipHorizontal.apply {
            label.text = activity.getString(R.string.flip_horizontally)
            icon.setImageResource(R.drawable.ic_flip_horizontally_vector)
            root.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelCrop_FlipHori", bundleOf())
                cropImageView.flipImageHorizontally()
            }
        }

        panel.btnFlipVertical.apply {
            label.text = activity.getString(R.string.flip_vertically)
            icon.setImageResource(R.drawable.ic_flip_vertically_vector)
            root.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelCrop_FlipVerti", bundleOf())
                cropImageView.flipImageVertically()
            }
        }

        panel.btnRatio.apply {
            label.text = activity.getString(R.string.ratio)
            icon.setImageResource(R.drawable.ic_aspect_ratio_vector)
            root.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelCrop_Ratio", bundleOf())
                aspectRatioEnabled = if (aspectRatioEnabled) {
                    // Hiding the section keeps the current ratio in force; only the guidelines and
                    // the section's visibility change.
                    cropImageView.guidelines = CropImageView.Guidelines.OFF
                    binding.sectionAspectRatio.beGone()
                    false
                } else {
                    cropImageView.guidelines = CropImageView.Guidelines.ON
                    binding.sectionAspectRatio.beVisible()
                    true
                }
            }
        }

        // One listener serves all four ratio buttons and tells them apart by the view's tag, so
        // each button's tag must be "0" to "3". Any other string falls back to FREE, while a null
        // or non-String tag makes the cast throw.
        val clickAspectRatio = View.OnClickListener {
            val aspectRatio = when (it.tag as String) {
                "0" -> AspectRatio.FREE
                "1" -> AspectRatio.ONE_ONE
                "2" -> AspectRatio.FOUR_THREE
                "3" -> AspectRatio.SIXTEEN_NINE
                else -> AspectRatio.FREE
            }
            Firebase.analytics
                .logEvent("spe_CLICK_PanelCrop_Ratio${aspectRatio.name}", bundleOf())
            updateAspectRatio(aspectRatio)
        }

        panel.bottomAspectRatioFree.setOnClickListener(clickAspectRatio)
        panel.bottomAspectRatioOneOne.setOnClickListener(clickAspectRatio)
        panel.bottomAspectRatioFourThree.setOnClickListener(clickAspectRatio)
        panel.bottomAspectRatioSixteenNine.setOnClickListener(clickAspectRatio)
    }

    /**
     * The order of these values matches the tags "0" to "3" read by clickAspectRatio.
     */
    enum class AspectRatio {
        FREE, ONE_ONE, FOUR_THREE, SIXTEEN_NINE
    }

}
