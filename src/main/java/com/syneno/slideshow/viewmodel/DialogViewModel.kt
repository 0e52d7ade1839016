package com.syneno.slideshow.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Whether a download dialog is on screen, shared through the activity so controllers can wait
 * for it to close.
 */
class DialogViewModel : ViewModel() {
    private val _isShowing = MutableLiveData(false)
    val isShowing: LiveData<Boolean> = _isShowing

    /**
     * The current state; writing it publishes like setValue.
     */
    var value: Boolean
        get() = _isShowing.value ?: false
        @JvmName("putValue")
        set(show) {
            setValue(show)
        }

    /**
     * Safe from any thread: off the main thread the change is posted.
     */
    fun setValue(show: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _isShowing.value = show
        } else {
            _isShowing.postValue(show)
        }
    }
}
