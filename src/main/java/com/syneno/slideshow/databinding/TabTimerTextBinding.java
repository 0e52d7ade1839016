/*
 * Binds the tab_timer_text layout, whose root is a ConstraintLayout, to typed fields for its range
 * seek bar and two text views. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up seekbar_timer, tv_end and tv_start in that order and throws, naming the
 * first one missing.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.syneno.slideshow.R;

public final class TabTimerTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RangeSeekBar seekbarTimer;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvStart;

    private TabTimerTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull RangeSeekBar seekbarTimer, @NonNull TextView tvEnd, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.seekbarTimer = seekbarTimer;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabTimerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTimerTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so bind gets the layout's own root. When
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.tab_timer_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, a root that holds seekbar_timer and tv_start but not tv_end stops at the second
     * lookup and reports tv_end, even though tv_start exists.
     */
    @NonNull
    public static TabTimerTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.seekbar_timer;
            RangeSeekBar seekbarTimer = ViewBindings.findChildViewById(rootView, id);
            if (seekbarTimer == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only once all three views are found, so a wrong
            // root type surfaces as ClassCastException at this point.
            return new TabTimerTextBinding((ConstraintLayout) rootView, seekbarTimer, tvEnd,
                    tvStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
