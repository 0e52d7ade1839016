/*
 * Shows a centred, non-interactive dialog with a loading title and message, sized like the other
 * dialogs here. A companion object keeps a single shared instance: showLoading creates or reuses
 * it and hideLoading dismisses and clears it. Callers pair the two calls so the next show starts
 * from a new instance.
 */
package com.syneno.slideshow.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.syneno.slideshow.R

class DialogLoading(context: Context, val title: String, val content: String) : AppCompatDialog(context, R.style.FullScreenDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
       window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val layoutParams = window?.attributes
        val displayMetrics = context.resources.displayMetrics
        // The width is 90% of the screen width in pixels, truncated to an Int, for example 972 for
        // 1080.
        layoutParams?.width = (displayMetrics.widthPixels * 0.9).toInt()
        window?.attributes = layoutParams as WindowManager.LayoutParams
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(R.layout.loading_dialog, null))
        findViewById<TextView>(R.id.title)?.text = title
        // Both texts are fixed when the instance is built, so a reused dialog keeps the strings it
        // was created with.
        findViewById<TextView>(R.id.content)?.text = content
    }
    companion object{
        /**
         * One shared instance. Repeated showLoading calls with the same context reuse it, keeping the
         * texts from when it was built, until hideLoading clears it; another context builds a new one.
         */
        var loadingAds : DialogLoading?= null
        fun showLoading(context: Context){
            // The dialog's own context wraps the one it was built with, so one layer is unwrapped
            // and compared by identity with the caller's context. A null instance or a different
            // context leads to a new dialog.
            if (loadingAds == null || (loadingAds?.context as? ContextWrapper)?.baseContext !== context){
                val title = context.getString(R.string.loading_ad_title)
                val content = context.getString(R.string.loading_ad_content)
                loadingAds = DialogLoading(context, title,content)
                loadingAds?.show()
            }else{
                // Showing an instance that is already visible just shows it again.
                loadingAds?.show()
            }
        }

        /**
         * The context argument is not read. When no dialog is held, nothing happens.
         */
        fun hideLoading(context: Context){
            if (loadingAds != null){
                loadingAds?.dismiss()
                loadingAds = null
            }
        }
    }
}
