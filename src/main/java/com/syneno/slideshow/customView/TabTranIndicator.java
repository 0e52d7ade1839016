package com.syneno.slideshow.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The transition screen's row of category tabs: a TabIndicator (underline under the selected tab).
 */
public class TabTranIndicator extends TabIndicator {
    public TabTranIndicator(Context context) {
        super(context);
    }

    public TabTranIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
