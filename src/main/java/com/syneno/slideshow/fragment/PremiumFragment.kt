package com.syneno.slideshow.fragment

import androidx.fragment.app.Fragment

/**
 * Premium (in-app purchase) screen. The app has no billing code; only the callback contract for a
 * finished purchase is used, by the editor.
 */
class PremiumFragment : Fragment() {

    interface PremiumInterface {
        fun purchaseSuccess()
    }
}
