// Stand-in for the Fragmentation library (me.yokeyword:fragmentation, not served by the registry here):
// the host activity. It keeps one stack of SupportFragments in the container that loadRootFragment()
// names: the root is added without a back stack entry, every start() adds the new fragment on top
// (hiding the one below) with one FragmentManager back stack entry. Back goes first to the top
// fragment's onBackPressedSupport(); if that returns false the top is popped, or the activity
// finishes when only the root is left. Written from the app's call sites only.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends AppCompatActivity {
    private static final String KEY_CONTAINER_ID = "fragmentation.container_id";

    private int mContainerId;
    /** While > 0, fragments shown only in passing (during startWithPop / startWithPopTo) stay silent. */
    private int mSuppressVisible;
    private final ArrayDeque<Runnable> mNavQueue = new ArrayDeque<>();
    private boolean mDraining;
    private boolean mDrainPosted;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final OnBackPressedCallback mBackCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBack(this);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID, 0);
        }
        // Added after FragmentActivity's own callback, so it is asked first.
        getOnBackPressedDispatcher().addCallback(this, mBackCallback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Navigation asked for after onSaveInstanceState runs now.
        drain();
    }

    /**
     * Puts the root fragment into containerId. When the activity is recreated the fragment manager
     * has already restored the stack into that container; it is kept and toFragment is not added.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        mContainerId = containerId;
        enqueue(() -> {
            if (!stack().isEmpty()) return;
            getSupportFragmentManager().beginTransaction()
                    .add(containerId, toFragment, tagOf(toFragment))
                    .commitNow();
        });
    }

    // ---- used by SupportFragment ----

    boolean isVisibilitySuppressed() {
        return mSuppressVisible > 0;
    }

    void start(SupportFragment from, SupportFragment to) {
        if (to == null) throw new NullPointerException("start(null)");
        adoptContainer(from);
        enqueue(() -> pushOnTop(to));
    }

    void startWithPop(SupportFragment from, SupportFragment to) {
        if (to == null) throw new NullPointerException("startWithPop(null)");
        adoptContainer(from);
        enqueue(() -> {
            List<SupportFragment> stack = stack();
            int index = stack.indexOf(from);
            replaceFrom(index >= 0 ? index : stack.size(), to);
        });
    }

    void startWithPopTo(SupportFragment from, SupportFragment to, Class<?> targetClass, boolean includeTarget) {
        if (to == null) throw new NullPointerException("startWithPopTo(null)");
        adoptContainer(from);
        enqueue(() -> {
            int index = indexFor(targetClass, includeTarget);
            if (index < 0) index = stack().size(); // no such fragment: a plain start
            replaceFrom(index, to);
        });
    }

    void pop(SupportFragment from) {
        adoptContainer(from);
        enqueue(() -> {
            int size = stack().size();
            if (size > 1) {
                removeFrom(size - 1);
                syncTopVisible();
            }
        });
    }

    void popTo(SupportFragment from, Class<?> targetClass, boolean includeTarget) {
        adoptContainer(from);
        enqueue(() -> {
            int index = indexFor(targetClass, includeTarget);
            if (index < 0) return;
            removeFrom(index);
            syncTopVisible();
        });
    }

    // ---- the stack ----

    private void adoptContainer(SupportFragment from) {
        if (mContainerId == 0 && from != null && from.getId() != 0) {
            mContainerId = from.getId();
        }
    }

    private static String tagOf(Fragment fragment) {
        return fragment.getClass().getName();
    }

    /** The SupportFragments of the root container, bottom first (the fragment manager's add order). */
    private List<SupportFragment> stack() {
        List<SupportFragment> list = new ArrayList<>();
        if (mContainerId == 0) return list;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportFragment && f.getId() == mContainerId && !f.isRemoving()) {
                list.add((SupportFragment) f);
            }
        }
        return list;
    }

    private SupportFragment topFragment() {
        List<SupportFragment> stack = stack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Index of the first fragment to remove for popTo: the topmost instance of targetClass (or the one above it). */
    private int indexFor(Class<?> targetClass, boolean includeTarget) {
        List<SupportFragment> stack = stack();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == targetClass) {
                return includeTarget ? i : i + 1;
            }
        }
        return -1;
    }

    /** Adds to on top of the stack, hiding the current top; only the root goes in without a back stack entry. */
    private void pushOnTop(SupportFragment to) {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = topFragment();
        FragmentTransaction tx = fm.beginTransaction();
        if (top != null) tx.hide(top);
        tx.add(mContainerId, to, tagOf(to));
        if (top != null) tx.addToBackStack(tagOf(to));
        tx.commit();
        fm.executePendingTransactions();
    }

    /** Removes stack[index..top] (their back stack entries are popped) and shows stack[index - 1]. */
    private void removeFrom(int index) {
        FragmentManager fm = getSupportFragmentManager();
        List<SupportFragment> stack = stack();
        if (index >= stack.size()) return;
        int count = fm.getBackStackEntryCount();
        int entries = Math.min(stack.size() - index, count);
        if (entries > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(count - entries).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Whatever has no entry of its own (the root) is removed by hand.
        List<SupportFragment> left = stack();
        if (left.size() > index) {
            FragmentTransaction tx = fm.beginTransaction();
            for (int i = index; i < left.size(); i++) tx.remove(left.get(i));
            if (index > 0) tx.show(left.get(index - 1));
            tx.commitNow();
        }
    }

    /** Replaces stack[index..top] by to; with index 0, to becomes the new root. */
    private void replaceFrom(int index, SupportFragment to) {
        mSuppressVisible++;
        try {
            if (index > 0) {
                removeFrom(index);
                pushOnTop(to);
            } else {
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(),
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction tx = fm.beginTransaction();
                for (SupportFragment f : stack()) tx.remove(f);
                tx.add(mContainerId, to, tagOf(to));
                tx.commitNow();
            }
        } finally {
            mSuppressVisible--;
        }
        syncTopVisible();
    }

    private void syncTopVisible() {
        SupportFragment top = topFragment();
        if (top != null) top.syncSupportVisible();
    }

    private void handleBack(OnBackPressedCallback callback) {
        List<SupportFragment> stack = stack();
        if (stack.isEmpty()) {
            // No fragment stack here: the default handling (fragment manager back stack, then finish).
            callback.setEnabled(false);
            try {
                getOnBackPressedDispatcher().onBackPressed();
            } finally {
                callback.setEnabled(true);
            }
            return;
        }
        SupportFragment top = stack.get(stack.size() - 1);
        if (top.onBackPressedSupport()) return;
        if (stack().size() > 1) {
            pop(top);
        } else {
            finish();
        }
    }

    // ---- running navigation when the fragment manager can take it ----

    /**
     * Runs op now when possible (main thread, fragment manager idle and its state not saved), so
     * callers see the result synchronously; otherwise keeps it, in order, for later.
     */
    private void enqueue(Runnable op) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(() -> enqueue(op));
            return;
        }
        mNavQueue.add(op);
        drain();
    }

    private void drain() {
        if (mDraining) return; // the running op's caller picks the new one up after it
        mDraining = true;
        try {
            while (!mNavQueue.isEmpty()) {
                FragmentManager fm = getSupportFragmentManager();
                if (fm.isDestroyed()) {
                    mNavQueue.clear();
                    return;
                }
                if (fm.isStateSaved()) return; // onPostResume drains again
                try {
                    fm.executePendingTransactions();
                } catch (IllegalStateException busy) {
                    // Called from inside a fragment manager transaction or state change (for example
                    // a fragment's onResume): run right after it.
                    postDrain();
                    return;
                }
                mNavQueue.poll().run();
            }
        } finally {
            mDraining = false;
        }
    }

    private void postDrain() {
        if (mDrainPosted) return;
        mDrainPosted = true;
        mMainHandler.post(() -> {
            mDrainPosted = false;
            drain();
        });
    }
}
