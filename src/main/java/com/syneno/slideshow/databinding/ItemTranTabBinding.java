/*
 * Binds the item_tran_tab layout, whose LinearLayout root is exposed twice: through getRoot() and
 * as linearRootItemTabIcon. Only one child is searched for, the tab name text view. If it is
 * absent, bind throws NullPointerException carrying its resource name.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ItemTranTabBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout linearRootItemTabIcon;

    public final TextView txtNameTab;

    private ItemTranTabBinding(LinearLayout rootView, LinearLayout linearRootItemTabIcon,
            TextView txtNameTab) {
        this.rootView = rootView;
        this.linearRootItemTabIcon = linearRootItemTabIcon;
        this.txtNameTab = txtNameTab;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTranTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTranTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent to get its layout params but is not attached, so it is
        // what bind receives. Attaching with a null parent would throw.
        View root = inflater.inflate(R.layout.item_tran_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTranTabBinding bind(@NonNull View rootView) {

        // The root is taken directly instead of searched for, because findChildViewById looks only
        // below the root and would never return it. This cast runs before any lookup, so a
        // non-LinearLayout root fails with ClassCastException first.
        LinearLayout linearRootItemTabIcon = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.txt_name_tab;
            TextView txtNameTab = ViewBindings.findChildViewById(rootView, id);
            if (txtNameTab == null) {
                break missingId;
            }

            // rootView and linearRootItemTabIcon are the same object, so a change made through
            // either field acts on one view.
            return new ItemTranTabBinding((LinearLayout) rootView, linearRootItemTabIcon,
                    txtNameTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
