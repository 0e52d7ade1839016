/*
 * Lets the user pick a soundtrack from audio files on the device or from a downloadable music
 * library, then sends the choice out on the default EventBus and closes the screen. Both lists
 * share one pane, and the Device and Library tabs swap which list is visible. Switching tabs stops
 * any preview playing in the list being hidden. A library pick is downloaded first, behind a modal
 * progress dialog that shows the percentage. onViewCreated builds the adapters before starting the
 * loads that fill them.
 */
package com.syneno.slideshow.fragment.template.sound

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syneno.slideshow.R
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.databinding.DialogProgressNewBinding
import com.syneno.slideshow.databinding.FragmentChangeSoundBinding
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.template.sound.adapter.MediaAudioAdapter
import com.syneno.slideshow.fragment.template.sound.adapter.MusicTemplateAdapter
import com.syneno.slideshow.models.MediaAudio
import com.syneno.slideshow.network.model.MusicNetwork
import com.syneno.slideshow.utils.HomeViewModel
import com.syneno.slideshow.utils.ImageViewModel
import com.syneno.slideshow.utils.setPreventDoubleClickScaleView
import org.greenrobot.eventbus.EventBus

class ChangeSoundFragment : MySupportFragment() {

    lateinit var binding: FragmentChangeSoundBinding
    lateinit var bindingDialog: DialogProgressNewBinding
    /**
     * Backs the device list (rvListDevice) with locally found audio.
     */
    var mediaAudioAdapter: MediaAudioAdapter? = null
    /**
     * Backs the library list (rvListLibrary) with network music entries.
     */
    var musicTemplateAdapter: MusicTemplateAdapter? = null
    var dialog: Dialog? = null
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Built here from the activity instead of through a view-model delegate; it stays null if the
     * fragment has no activity.
     */
    var imageViewModel: ImageViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeSoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun createDialog() {
        val inflate = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_progress_new, null)
        val b = AlertDialog.Builder(activity).setView(inflate).setCancelable(false)
        val dialogView = b.create()
        dialog = dialogView
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bindingDialog = DialogProgressNewBinding.bind(inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If this is null, getAllSoundDevice does nothing and the device list stays empty.
        imageViewModel = activity?.let { ImageViewModel(it) }
        initListener()
        initAudioDeviceAdapter()
        getAllSoundDevice()
        initLibraryAdapter()
        getAllMusic()
        // This runs last, but clicks come later, so the dialog and bindingDialog exist before
        // showDialog or onProgress can use them.
        createDialog()
    }

    fun showDialog() {
        // A null dialog gives null here, which is not false, so nothing is shown; an open dialog
        // is not shown twice.
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    fun dismissDialog() {
        // Any exception thrown by dismiss is swallowed.
        try {
            dialog?.dismiss()
        } catch (ex: Exception) {
            // ignore
        }
    }

    private fun initListener() = binding.apply {

        ivClose.setPreventDoubleClick{
            pop()
        }

        ivDone.setPreventDoubleClick {
        }

        lnDevice.setPreventDoubleClickScaleView {
            device()
        }

        lnLibrary.setPreventDoubleClickScaleView {
            library()
        }
    }

    private fun library() {
        clearLibrary()
        binding.apply {
            lnLibrary.setBackgroundResource(R.drawable.bg_red_radius_8dp)
            lnDevice.setBackgroundResource(R.drawable.bg_grey_8dp)
            rvListLibrary.show()
            rvListDevice.gone()
        }
    }

    /**
     * Despite its name, this stops the device list's preview. It acts only while that adapter
     * reports isPlay. It releases the player, clears the adapter's hashMap and redraws every row
     * so play indicators reset.
     */
    internal fun clearLibrary(){
        if (mediaAudioAdapter?.isPlay == true) {
            mediaAudioAdapter?.player?.stop()
            mediaAudioAdapter?.player?.release()
            mediaAudioAdapter?.isPlay = false
            mediaAudioAdapter?.hashMap?.clear()
            mediaAudioAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stops the library list's preview in the same way as clearLibrary.
     */
    internal fun clearDevice() {
        if (musicTemplateAdapter?.isPlay == true) {
            musicTemplateAdapter?.player?.stop()
            musicTemplateAdapter?.player?.release()
            musicTemplateAdapter?.isPlay = false
            musicTemplateAdapter?.hashMap?.clear()
            musicTemplateAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Showing the device list stops the library preview, mirroring library(), which stops the
     * device preview.
     */
    private fun device() {
        clearDevice()
        binding.apply {
            lnLibrary.setBackgroundResource(R.drawable.bg_grey_8dp)
            lnDevice.setBackgroundResource(R.drawable.bg_red_radius_8dp)
            rvListLibrary.gone()
            rvListDevice.show()
        }
    }

    private fun initAudioDeviceAdapter() {
        mediaAudioAdapter = MediaAudioAdapter(lifecycle) {
            // Subscribers receive the file path as a plain String; both previews are stopped
            // before the fragment pops.
            EventBus.getDefault().post(it.path)
            clearDevice()
            clearLibrary()
            pop()
        }

        binding.rvListDevice.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mediaAudioAdapter
        }
    }

    private fun initLibraryAdapter() {
        musicTemplateAdapter = MusicTemplateAdapter(lifecycle) {
                // The dialog is built non-cancelable, so it stays up until the download's success
                // or error callback dismisses it.
                showDialog()
                // On success the dialog closes, the callback's value is posted on the EventBus,
                // any previews stop and the screen pops. On error only the dialog closes and a
                // network toast shows, so the user stays on the list.
                homeViewModel.downloadMusic(it, success = {
                            dismissDialog()
                            EventBus.getDefault().post(it)
                            clearDevice()
                            clearLibrary()
                            pop()
                }, onProgress = {
                        bindingDialog.tvProgress.text = "$it%"
                }, onError = {
                            dismissDialog()
                            Toast.makeText(context, R.string.pls_check_network, Toast.LENGTH_SHORT).show()
                })
        }

        binding.rvListLibrary.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = musicTemplateAdapter
        }
    }

    private fun getAllMusic() {
        homeViewModel.getAllMusic {
            // Both loaders hide the same pbLoading, so the spinner disappears as soon as either
            // list arrives.
            binding.pbLoading.gone()
            musicTemplateAdapter?.submitList(it)
        }
    }

    private fun  getAllSoundDevice() {
        // With no context the device audio is never queried.
        context?.also {
            imageViewModel?.getAllAudio(it) {
                binding.pbLoading.gone()
                mediaAudioAdapter?.submitList(it)
            }
        }
    }
}
