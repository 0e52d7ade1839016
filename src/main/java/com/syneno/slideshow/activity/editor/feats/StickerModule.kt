/*
 * Lays a sticker layer over a blank bitmap of a given size and lets the user add stickers from a
 * tabbed pager of packs. init must run before any other member, because it builds the PhotoEditor
 * that the pager's click handler and _doneFlow use. A click in the pager loads the chosen source
 * through Coil, turns it into a bitmap and adds it to the editor, while each tab icon is loaded
 * from the first sticker of its pack. The editor reports back through the listener methods, which
 * keep a running view count and clear the tracked text view on any removal.
 */
package com.syneno.slideshow.activity.editor.feats

import android.animation.LayoutTransition
import android.graphics.Bitmap
import android.util.Size
import android.view.MotionEvent
import android.view.View

import androidx.activity.ComponentActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.activity.editor.AssetsHelper
import com.syneno.slideshow.activity.editor.fragments.StickerChooserPagerAdapter
import com.syneno.slideshow.databinding.PanelPeStickerBinding
import com.syneno.slideshow.extention.SlideDownAnimator
import com.syneno.slideshow.extention.SlideUpAnimator

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.ViewType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StickerModule(
    private val activity: ComponentActivity,
    private val binding: PanelPeStickerBinding,
    private val photoEditorView: PhotoEditorView,
    private val initSize: Size,
    afterDoneEdit: () -> Unit
) : EditModule(afterDoneEdit), OnPhotoEditorListener {
    /**
     * Assigned only in init, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var photoEditor: PhotoEditor
    /**
     * Running total that grows by the count passed to onAddViewListener and shrinks by the count
     * passed to onRemoveViewListener.
     */
    private var numOfViews = 0
    private var currentTab = -1
    /**
     * Set from text edit callbacks and reset to null whenever any view is removed.
     */
    private val currentViewText = MutableStateFlow<View?>(null)
    private var currentStringText = ""

    override fun init(activity: ComponentActivity) {
        // createBitmap returns a zero-filled ARGB_8888 bitmap, so stickers start on a fully
        // transparent canvas of initSize, such as 1080 by 1920.
        photoEditorView.source.setImageBitmap(
            Bitmap.createBitmap(
                initSize.width, initSize.height, Bitmap.Config.ARGB_8888
            )
        )

        photoEditor =
            PhotoEditor.Builder(activity, photoEditorView).build()
        photoEditor.setOnPhotoEditorListener(this)
        binding.root.layoutTransition = LayoutTransition().apply {
            setAnimator(LayoutTransition.APPEARING, SlideUpAnimator())
            setAnimator(LayoutTransition.DISAPPEARING, SlideDownAnimator())
        }
        // The pager keeps no state, so a recreated activity's pages come from this adapter, with
        // its click handler.
        binding.viewPagerSticker.isSaveEnabled = false
        // The cast needs the activity to be a FragmentActivity, or it throws ClassCastException.
        binding.viewPagerSticker.adapter =
            StickerChooserPagerAdapter(activity as FragmentActivity) { source ->
                Firebase.analytics.logEvent("spe_CLICK_PopupStickers_Item") {
                    param("path", source.toString())
                }
                // Loading runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    val loader = ImageLoader(activity)
                    // With hardware bitmaps turned off, Coil decodes into an ordinary bitmap in
                    // memory, which the editor can draw on its canvas.
                    val request = ImageRequest.Builder(activity)
                        .data(source)
                        .allowHardware(false)
                        .build()
                    // When the result carries no drawable, nothing is added and no error is shown.
                    val result = loader.execute(request)
                    (result.drawable)?.toBitmap()?.let { photoEditor.addImage(it) }
                }
            }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Firebase.analytics.logEvent("spe_CLICK_PopupStickers_TabSticker") {
                    param("pack", tab.position.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // The mediator calls this block once for each pager position, so the pack list is read
        // again for every tab and indexed by that position.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPagerSticker
        ) { tab, position ->
            // The first sticker of each pack is used as the tab icon
            val packs =
                AssetsHelper.getStickerPacks(activity).values.toList()
            ImageLoader(activity).enqueue(ImageRequest.Builder(activity).data(
                packs[position].get(0)
            ).listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                }

                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                // The icon is set only after a successful load, so a failed load leaves the tab
                // without an icon.
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    tab.icon = result.drawable
                }

            }).build())
        }.attach()
    }

    /**
     * Hides the selection boxes around added views once editing is done.
     */
    override fun _doneFlow() {
        photoEditor.clearHelperBox()
    }

    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        currentViewText.value = rootView
        currentStringText = text
    }

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        numOfViews += numberOfAddedViews
    }

    /**
     * Any removal, whatever its type, also clears the tracked text and resets currentTab to -1.
     */
    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        numOfViews -= numberOfAddedViews
        currentViewText.value = null
        currentStringText = ""
        currentTab = -1
    }

    override fun onStartViewChangeListener(viewType: ViewType) {
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
    }

    override fun onTouchSourceImage(event: MotionEvent) {
    }
}
