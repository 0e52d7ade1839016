/*
 * Holds one RecyclerView row's view and looks up its LottieAnimationView once, when the holder is
 * created.
 */
package com.syneno.slideshow.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.syneno.slideshow.R

class TemplateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
   val lottieView: LottieAnimationView = itemView.findViewById(R.id.lottieView)
}
