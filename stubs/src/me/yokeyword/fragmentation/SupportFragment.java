// Stand-in for the Fragmentation library (me.yokeyword:fragmentation, not served by the registry here):
// the fragment side. Navigation (start, startWithPop, startWithPopTo, pop, popTo) works on the stack
// that the host SupportActivity keeps in its root container, through the activity's
// supportFragmentManager, and has taken effect when the call returns (unless it was made from inside a
// fragment manager transaction, off the main thread or after onSaveInstanceState: then it runs as
// soon as the fragment manager can take it, in call order). Written from the app's call sites only.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment {
    /** Kept after detach, so start() right after this fragment's own pop() still reaches the stack. */
    private SupportActivity mHost;
    private boolean mSupportVisible;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof SupportActivity) {
            mHost = (SupportActivity) activity;
        }
    }

    private SupportActivity host() {
        if (mHost == null) {
            throw new IllegalStateException(this + " is not attached to a SupportActivity");
        }
        return mHost;
    }

    /** Adds toFragment on top in the same container, hiding the current top; back returns here. */
    public void start(SupportFragment toFragment) {
        host().start(this, toFragment);
    }

    /** Starts toFragment in place of this fragment, which is removed. */
    public void startWithPop(SupportFragment toFragment) {
        host().startWithPop(this, toFragment);
    }

    /**
     * Pops back to the topmost fragment of targetFragmentClass (removing it too when
     * includeTargetFragment), then starts toFragment on top.
     */
    public void startWithPopTo(SupportFragment toFragment, Class<?> targetFragmentClass,
                               boolean includeTargetFragment) {
        host().startWithPopTo(this, toFragment, targetFragmentClass, includeTargetFragment);
    }

    /** Removes the top fragment and shows the one below; the root is never popped. */
    public void pop() {
        host().pop(this);
    }

    /** Removes every fragment above the topmost one of targetFragmentClass (and it, when includeTargetFragment). */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        host().popTo(this, targetFragmentClass, includeTargetFragment);
    }

    /**
     * Back press while this is the top fragment. Return true when handled; false lets the activity pop
     * this fragment (or finish, when it is the root).
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Called once for each created view, after onViewCreated has returned (posted to the main thread). */
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /** This fragment became the one the user sees: resumed and not hidden under another. */
    public void onSupportVisible() {
    }

    /** This fragment stopped being the one the user sees (another started on top, removed, or paused). */
    public void onSupportInvisible() {
    }

    public void hideSoftInput() {
        FragmentActivity activity = getActivity() != null ? getActivity() : mHost;
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : getView();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainHandler.post(() -> {
            if (isAdded() && getView() == view) {
                onEnterAnimationEnd(savedInstanceState);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) dispatchSupportVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchSupportVisible(false);
        } else if (isResumed()) {
            dispatchSupportVisible(true);
        }
    }

    void syncSupportVisible() {
        if (isResumed() && !isHidden()) dispatchSupportVisible(true);
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) return;
        if (visible && mHost != null && mHost.isVisibilitySuppressed()) return;
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }
}
