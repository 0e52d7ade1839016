/*
 * Lists the .mp4 files in AppConst.FOLDER_Video and shows them in a recyclical list. getVideo runs
 * scanVideoFolder in the background to fill data; onCompleted then sorts it, copies it into a new
 * dataSourceImage and calls setupRecycleView, which binds rows through VideoItemSetup.
 * dataSourceImage is shared with VideoHolderBinder, which removes deleted items from it. scanMedia
 * runs after a file is deleted so that its media store entry is removed as well.
 */
package com.syneno.slideshow.fragment.gallery

import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.customView.recyclical.datasource.emptyDataSource
import com.syneno.slideshow.customView.recyclical.itemdefinition.RealItemDefinition
import com.syneno.slideshow.customView.recyclical.setup
import com.syneno.slideshow.databinding.FragmentYourVideoBinding
import com.syneno.slideshow.java.PhotorThread
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.MyVideo
import java.io.File
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

class YourVideoFragment : Fragment() {
    private lateinit var binding: FragmentYourVideoBinding
    var yourVideoInterface: YourVideoInterface? = null
    var currentVideo: MyVideo? = null
    /**
     * Replaced with a fresh source after each completed scan, so anything holding an earlier
     * reference sees a list that is no longer displayed.
     */
    var dataSourceImage = emptyDataSource()
    /**
     * scanVideoFolder fills this on the background thread, and onCompleted copies it into
     * dataSourceImage.
     */
    private val data = arrayListOf<MyVideo>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentYourVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(R.drawable.image_erro_1).into(binding.imgEmpty)
        getVideo()
    }

    /**
     * Removes currentVideo from the list, not the item at position, even when path is null or the
     * file delete fails. The media scan runs only after a successful delete, and any exception is
     * caught and ignored.
     */
    fun deleteVideo(
        position: Int,
        path: String?
    ) {
        try {
            currentVideo?.let {
                dataSourceImage.remove(it)
            }
            if (path != null && File(path).delete()) {
                scanMedia(path, true)
            }
        } catch (e: Exception) {
        }
    }

    private fun getVideo() {
        val photorThread = PhotorThread.getInstance()
        photorThread.runBackground(object : PhotorThread.IBackground {
            override fun doingBackground() {
                scanVideoFolder()
            }

            override fun onCompleted() {
                // The final order is by name, descending, which replaces the ascending sort done
                // in scanVideoFolder.
                data.sortWith(Comparator { me1, me2 ->
                    me2.getName().compareTo(me1.getName())
                })
                // Starting from an empty source keeps repeated scans from adding duplicates.
                dataSourceImage = emptyDataSource()
                for (myVideo in data) {
                    dataSourceImage.add(myVideo)
                }
                setupRecycleView()
            }

            override fun onCancel() {}
        })
    }

    private fun scanVideoFolder() {
        // Cleared first because data keeps its entries between scans.
        data.clear()
        val path = AppConst.FOLDER_Video
        val directory = File(path)
        val files = directory.listFiles()
        // listFiles returns null when the folder is missing or is not a directory; data then stays
        // empty.
        if (files != null && directory.isDirectory && files.isNotEmpty()) {
            for (i in files.indices) {
                val path = files[i].absolutePath
                val timeInMillisec = PhotorTool.getDuration(context, path).toLong()
                // Example: 3725000 ms gives 3725 s, so hours is 1, minutes is (3725 - 3600) / 60 =
                // 2 and seconds is 3725 - 3720 = 5, formatted as 01:02:05.
                val duration = timeInMillisec / 1000
                val hours = duration / 3600
                val minutes = (duration - hours * 3600) / 60
                val seconds = duration - (hours * 3600 + minutes * 60)
                val video = File(path)
                val date = Date(video.lastModified())
                // Vietnamese locales get day-first dates; all others get year-first dates.
                val pattern: String = if (Locale.getDefault().language == "vi") {
                    "dd/MM/yyyy"
                } else {
                    "yyyy/MM/dd"
                }
                val sdf = SimpleDateFormat(
                    pattern,
                    Locale.getDefault()
                )
                val myVideo = MyVideo()
                val time =
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                myVideo.duration = time
                myVideo.path = path
                myVideo.timeSaveVideo = sdf.format(date)
                myVideo.name = files[i].name
                // Only names ending in lowercase .mp4 are kept, although the duration is read for
                // every file first.
                if (path.endsWith(".mp4")) {
                    data.add(myVideo)
                }
            }
            data.sortWith(Comparator { me1, me2 ->
                me1.getName().compareTo(me2.getName())
            })
        }
    }

    private fun setupRecycleView() {
        val ctx = context ?: return
        // Registers item_video_saved for MyVideo items, keyed by the class name, after
        // VideoItemSetup has configured the item definition.
        binding.rcvVideo.setup {
            withEmptyView(binding.layoutEmty)
            // Nothing is set up if the fragment is detached when the scan completes.
            withLayoutManager(LinearLayoutManager(ctx))
            withDataSource(dataSourceImage)
            val videoItemSetup = VideoItemSetup(this@YourVideoFragment)
            val di = RealItemDefinition<MyVideo>(this, MyVideo::class.java.name)
            videoItemSetup.invoke(di)
            this.registerItemDefinition(
                di.itemClassName, R.layout.item_video_saved, di
            )
        }
    }

    /**
     * When isDelete is set and the scanner returns a content URI, that URI's media store row is
     * deleted through the activity's ContentResolver; with no activity attached, nothing is
     * deleted.
     */
    fun scanMedia(path: String, isDelete: Boolean) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf(path),
            null
        ) { _, uri ->
            if (isDelete && uri != null) {
                val contentResolver = activity?.contentResolver
                contentResolver?.delete(uri, null, null)
            }
        }
    }

    fun setListener(yourVideoInterface: YourVideoInterface) {
        this.yourVideoInterface = yourVideoInterface
    }

    interface YourVideoInterface {
        fun clickVideo(myVideo: MyVideo)
    }
}
