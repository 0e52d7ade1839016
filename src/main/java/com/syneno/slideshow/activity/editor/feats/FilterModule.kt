/*
 * Shows filter previews for one image and applies the picked filter to it. `init` decodes a
 * 400x400 copy of `originalUri` on a background thread, then renders one thumbnail per pack filter
 * on the main thread and installs the adapter. `onModuleClicked` then sets the adapter's click
 * handler to filter either the given bitmap or a full-size decode of the same Uri and show the
 * result in `imageView`. `filtersAdapter` exists only after `init`'s coroutine finishes, so clicks
 * before then set no handler.
 */
package com.syneno.slideshow.activity.editor.feats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.activity.editor.adapters.FiltersAdapter
import com.syneno.slideshow.databinding.PanelPeFilterBinding
import com.syneno.slideshow.extention.beGone
import com.zomato.photofilters.FilterPack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterModule(
    private val activity: ComponentActivity,
    val imageView: ImageView,
    val binding: PanelPeFilterBinding,
    val originalUri: Uri,
    afterDoneEdit: () -> Unit
) : EditModule(afterDoneEdit) {

    lateinit var filtersAdapter: FiltersAdapter
    override fun init(activity: ComponentActivity) {
        activity.lifecycleScope.launch(Dispatchers.Default) {
            val loader = ImageLoader(activity)
            val request = ImageRequest.Builder(activity)
                .size(400, 400)
                .data(originalUri)
                .allowHardware(false)
                .build()
            // If no drawable is decoded, the coroutine ends and the adapter is never created.
            val preview = (loader.execute(request) as ImageResult).drawable?.let {
                (it as BitmapDrawable).bitmap
            } ?: return@launch

            withContext(Dispatchers.Main) {
                val filterPreviews = getFilterPreviews(activity, preview)
                val filtersAdapter = FiltersAdapter(filterPreviews)
                binding.filters.adapter = filtersAdapter
                this@FilterModule.filtersAdapter = filtersAdapter
            }
        }
    }

    fun getFilterPreviews(context: Context, preview: Bitmap): List<FilterItem> {
        val result = FilterPack.getFilterPack(context)
            .map {
                return@map FilterItem(
                    preview.copy(Bitmap.Config.ARGB_8888, true).let { bitmap ->
                        it.processFilter(bitmap)
                    }, it
                )
            }
            .toMutableList()
        // An item built from `FilterItem`'s defaults goes at index 0, so the list has one entry
        // more than the pack.
        result.add(0, FilterItem())
        return result
    }

    fun onModuleClicked(uriOrBitmap: Any?) {
        when (uriOrBitmap) {
            is Bitmap -> {
                // If `init` has not finished, nothing is set and any earlier handler stays.
                if (::filtersAdapter.isInitialized) {
                    filtersAdapter.itemClick = {
                        Firebase.analytics.logEvent("spe_CLICK_PanelFilter_Item") {
                            param("name", it.filter.toString())
                        }
                        imageView.setImageBitmap(filtered(it, uriOrBitmap))
                    }
                }
            }
            else -> {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val loader = ImageLoader(activity)
                    val request = ImageRequest.Builder(activity)
                        .data(originalUri)
                        .allowHardware(false)
                        .build()
                    // A failed or non-bitmap result ends the coroutine without changing the
                    // handler.
                    val fullSizeBitmap =
                        ((loader.execute(request) as? SuccessResult)?.drawable as BitmapDrawable?)?.bitmap
                            ?: return@launch
                    // This check runs after the full-size decode, so an adapter created while
                    // decoding still gets the handler.
                    if (!::filtersAdapter.isInitialized) return@launch
                    filtersAdapter.itemClick = {
                        Firebase.analytics.logEvent("spe_CLICK_PanelFilter_Item") {
                            param("name", it.filter.toString())
                        }
                        imageView.setImageBitmap(filtered(it, fullSizeBitmap))
                    }
                }
            }
        }
    }

    /**
     * `source` is copied before filtering, so each click starts from the unfiltered bitmap and
     * filters do not stack.
     */
    fun filtered(
        filterItem: FilterItem = filtersAdapter.currentFilter,
        source: Bitmap
    ): Bitmap =
        filterItem.filter.processFilter(source.copy(Bitmap.Config.ARGB_8888, true))


    /**
     * Finishing the edit only hides the panel.
     */
    override fun _doneFlow() {
        binding.root.beGone()
    }
}
