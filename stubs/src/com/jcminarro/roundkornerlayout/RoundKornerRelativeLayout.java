// Stand-in for RoundKornerLayouts (com.jcminarro.roundkornerlayout, not served by the registry here): a
// RelativeLayout whose content is clipped to a rounded rectangle (8dp corners; the app's layouts set
// no radius). The app only inflates it.
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RoundKornerRelativeLayout extends RelativeLayout {
  private static final float DEFAULT_RADIUS_DP = 8f;

  public RoundKornerRelativeLayout(Context context) {
    this(context, null);
  }

  public RoundKornerRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundKornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    final float radius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
      }
    });
    setClipToOutline(true);
  }
}
