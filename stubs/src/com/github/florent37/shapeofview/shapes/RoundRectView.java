// Stand-in for ShapeOfView under its old package (com.github.florent37.shapeofview, not served by the
// registry here): the served io.github.florent37:shapeofview:1.4.7 has the same view under
// io.github.florent37, so this class only hands the work to it.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;

public class RoundRectView extends io.github.florent37.shapeofview.shapes.RoundRectView {
  public RoundRectView(Context context) {
    super(context);
  }

  public RoundRectView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundRectView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
