/*
 * Gives typed access to the seven required child views of R.layout.fragment_setting, whose root is
 * a ConstraintLayout: a RelativeLayout, an ImageView, four LinearLayout rows and a plain View. No
 * nullness annotations are present, but the flow still runs one way: inflate hands the new tree to
 * bind, which checks every id and only then constructs the object.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RelativeLayout actionBar;
    public final ImageView btnBack;
    public final LinearLayout btnFeedback;
    public final LinearLayout btnLanguage;
    public final LinearLayout btnPolicy;
    public final LinearLayout btnTermOfService;
    /**
     * Typed as plain View, so a view of any class with id view5 binds here.
     */
    public final View view5;

    private FragmentSettingBinding(ConstraintLayout rootView,
                                   RelativeLayout actionBar, ImageView btnBack, LinearLayout btnFeedback, LinearLayout btnLanguage, LinearLayout btnPolicy, LinearLayout btnTermOfService,  View view5) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnBack = btnBack;
        this.btnFeedback = btnFeedback;
        this.btnLanguage = btnLanguage;
        this.btnPolicy = btnPolicy;
        this.btnTermOfService = btnTermOfService;
        this.view5 = view5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is returned unattached and without layout params from a
     * container.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false keeps the returned view the layout root; attachment, when asked for,
        // happens on the next lines and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, and a break jumps past the return to the throw,
        // where id names the missing view; for example, btn_policy when the first four were found.
        missingId: {
            id = R.id.action_bar;
            RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_feedback;
            LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }
            id = R.id.btn_language;
            LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }
            id = R.id.btn_policy;
            LinearLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPolicy == null) {
                break missingId;
            }
            id = R.id.btn_term_of_service;
            LinearLayout btnTermOfService = ViewBindings.findChildViewById(rootView, id);
            if (btnTermOfService == null) {
                break missingId;
            }
            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            // Reached only when all seven views exist; the cast requires the root to be a
            // ConstraintLayout.
            return new FragmentSettingBinding((ConstraintLayout) rootView, actionBar, btnBack,
                    btnFeedback, btnLanguage, btnPolicy,btnTermOfService, view5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
