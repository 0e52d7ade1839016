/*
 * Binds the fragment_media_audio layout, whose root is a FrameLayout; no child views are
 * referenced. inflate builds the layout and passes its root to bind, which only checks it for null
 * and casts it.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syneno.slideshow.R;

public final class FragmentMediaAudioBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentMediaAudioBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_media_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The explicit null check throws a NullPointerException naming the parameter; a root that is
     * not a FrameLayout fails the cast with ClassCastException.
     */
    @NonNull
    public static FragmentMediaAudioBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentMediaAudioBinding((FrameLayout) rootView);
    }
}
