/*
 * Shows a settings screen whose buttons open the language picker, the policy and terms pages, or a
 * feedback email, or go back. The click handlers are wired in onViewCreated, after onCreateView
 * has set the binding. Feedback builds a mailto send intent whose subject includes the app name
 * and whose body is a device report from getExtraInfo, and offers it through a chooser.
 */
package com.syneno.slideshow.fragment

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.FragmentSettingBinding
import com.syneno.slideshow.extention.openUrl
import com.syneno.slideshow.fragment.language.LanguageFrag

class SettingFragment : MySupportFragment() {
    private lateinit var binding: FragmentSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAction()

    }

    private fun initAction() {

        // Each handler calls requireContext when clicked, so it uses the fragment's current host.
        binding.btnFeedback.setOnClickListener {
            onFeedback(requireContext())
        }
        binding.btnPolicy.setOnClickListener {
            onPolicyClick(requireContext())
        }
        binding.btnTermOfService.setOnClickListener {
            onTermClick(requireContext())
        }
        binding.btnLanguage.setOnClickListener {
            onLanguageClick(requireContext())
        }
        binding.btnBack.setOnClickListener {
            pop()
        }
    }

    private fun onLanguageClick(context: Context) {
        start(LanguageFrag())
    }

    private fun onPolicyClick(context: Context) {
        // Opens the external page through the activity's openUrl extension; the context parameter
        // is not used.
        requireActivity().openUrl("https://app-site.example/policy/")
    }
    private fun onTermClick(context: Context) {
        requireActivity().openUrl("https://app-site.example/slideshow-terms-of-services/")
    }

    private fun onFeedback(context: Context) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@app-site.example"))
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Feedback to " + context.getString(R.string.app_name)
        )
        intent.putExtra(Intent.EXTRA_TEXT, getExtraInfo(context))
        // createChooser makes the system show a picker titled "Send feedback" every time, even if
        // a default email app is set.
        context.startActivity(Intent.createChooser(intent, "Send feedback"))
    }
    /**
     * Builds a plain text report: the device model, screen size and density, then total and free
     * memory, ended by a separator line.
     */
    private fun getExtraInfo(context: Context): String {
        val sb = StringBuffer("Extra Info:\n")
        sb.append("Model: " + Build.MODEL + "\n")
        sb.append(
            "Screen size: " + Resources.getSystem().displayMetrics.widthPixels.toString() + "x" + Resources
                .getSystem().displayMetrics.heightPixels + "\n"
        )
        sb.append("Screen density: " + Resources.getSystem().displayMetrics.density + "\n")
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the MemoryInfo object in place; totalMem and availMem are in bytes.
        activityManager.getMemoryInfo(info)
        var num: Double = (info.totalMem / 1073741824.0) //Byte换算成GB单位
        // String.format uses the default locale and rounds to two decimals, so 3.456 becomes
        // "3.46", or "3,46" in locales that use a comma.
        sb.append("Total MEM: " + String.format("%.2f", num) + "GB\n")
        num = info.availMem / 1073741824.0
        sb.append("Free MEM: " + String.format("%.2f", num) + "GB\n")
        sb.append("====================================\n")
        return sb.toString()
    }
}
