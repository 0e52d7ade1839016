/*
 * Shows a full-width dialog pinned to the bottom of the screen, where the user picks a sticker
 * from packs laid out as tabs. The pager's adapter builds one page per pack. TabLayoutMediator
 * then links the tabs to those pages and loads each tab's icon asynchronously. A chosen sticker
 * path goes to the caller's callback before the dialog closes. Tab selections, sticker picks and
 * the done button are logged to Firebase Analytics.
 */
package com.syneno.slideshow.activity.editor.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.editor.AssetsHelper
import com.syneno.slideshow.databinding.DialogStickerBinding

class StickerDialog(
    private val activity: FragmentActivity,
    private val onStickerClick: (String) -> Unit
) : AppCompatDialog(activity, R.style.FullScreenDialogStyle) {
    private lateinit var binding: DialogStickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogStickerBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)

        // Edits the window's layout attributes and assigns them back, since that assignment is
        // what applies the new gravity and size; with no window, nothing changes.
        window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.let { window?.attributes = it }

        binding.doneBtn.setOnClickListener {
            Firebase.analytics.logEvent("spe_CLICK_PopupStickers_Dismiss", bundleOf())
            dismiss()
        }

        binding.viewPager.apply {
            // The adapter has to be set here, before TabLayoutMediator.attach below, because
            // attach needs the pager to have an adapter already.
            adapter = StickerChooserPagerAdapter(activity){
                Firebase.analytics.logEvent("spe_CLICK_PopupStickers_Item") {
                    param("path", it)
                }
                // The caller's callback runs before dismiss, so it handles the pick while the
                // dialog is still showing.
                onStickerClick(it)
                dismiss()
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Firebase.analytics.logEvent("spe_CLICK_PopupStickers_TabSticker") {
                    // Logs the zero-based tab index as a string; reselecting a tab logs nothing.
                    param("pack", tab.position.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Each tab shows the first sticker of its pack as its icon
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val imageLoader = ImageLoader(activity)
            // Reads the packs again for each tab and takes the first path of the pack at this
            // position, the same values order that the pager's key lookup gives.
            val request = ImageRequest.Builder(activity)
                .data(AssetsHelper.getStickerPacks(activity).values.toList()[position][0])
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {

                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // Only a successful load sets the icon; on an error or a cancel the tab is
                        // left without one.
                        tab.icon = result.drawable
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }
                }).build()

            imageLoader.enqueue(request)
        }.attach()
    }
}
