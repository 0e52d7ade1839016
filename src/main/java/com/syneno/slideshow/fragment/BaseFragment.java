/*
 * Base fragment with helpers that animate views in from the bottom and out to the bottom using
 * YoYo. It also shows and hides one non-cancelable progress dialog, which is built on first use
 * and then reused. Every dialog call first checks isSafe() from the parent class.
 */
package com.syneno.slideshow.fragment;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.syneno.slideshow.R;
import com.syneno.slideshow.java.PhotorTool;

public class BaseFragment extends MySupportFragment {
    private ProgressDialog mProgressDialog;
    /**
     * Starts false; no method in this class reads or changes it.
     */
    public  boolean isPremium=false;

    public void animationShowFromBottom(View... view) {
        for (View view1 : view) {
            // Null views and views that are already visible are skipped, so calling again does not
            // replay the bounce.
            if (view1 != null && view1.getVisibility() != View.VISIBLE) {
                view1.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.BounceInUp).duration(400).playOn(view1);
            }
        }
    }

    void animationHideToBottom(View... view) {
        for (final View view1 : view) {
            // Every view passed here must be non-null. Visibility turns GONE only when the 200 ms
            // slide ends, so during the animation the view still reports VISIBLE.
            if (view1.getVisibility() == View.VISIBLE) {
                YoYo.with(Techniques.SlideOutDown)
                        .duration(200)
                        .onEnd(animator -> view1.setVisibility(View.GONE))
                        .playOn(view1);
            }
        }
    }


    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        // The dialog is created once and kept; later calls reuse it and only replace the message.
        if (mProgressDialog == null) {
            int sdk = Build.VERSION.SDK_INT;
            // Above API 17 (JELLY_BEAN_MR1) the dialog gets the transparent style; older devices
            // use the default style.
            if (sdk > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mProgressDialog = new ProgressDialog(getContext(), R.style.DialogStyleTransparent);
            } else {
                mProgressDialog = new ProgressDialog(getContext());
            }
            // Neither the back key nor an outside touch closes the dialog, so only
            // dismissProgressDialog hides it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }

        if (!mProgressDialog.isShowing() && isSafe()) {
            if (PhotorTool.getSdkVersion() >= 17) {
                if (!isSafe()) {
                    return;
                }
            }

            // The no-argument overload passes null here; when PhotorTool.isBlank reports the
            // message blank, an empty string is shown instead.
            if (PhotorTool.isBlank(message)) message = "";

            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (isSafe() && mProgressDialog != null && mProgressDialog.isShowing()) {
            if (PhotorTool.getSdkVersion() >= 17) {
                if (!isSafe()) {
                    return;
                }
            }

            mProgressDialog.dismiss();
        }
    }
}
