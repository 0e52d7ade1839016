// Stand-in for GradientView (com.mikhaellopez.gradientview, not served by the registry here): a View
// filled with a linear gradient from gv_start to gv_end, each colour with its alpha (gv_alpha_start /
// gv_alpha_end, 0..1). gv_direction: 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to
// top. Reads the styleable of the first commit's hand-kept com.mikhaellopez.gradientview.R.
package com.mikhaellopez.gradientview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class GradientView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int startColor;
  private final int endColor;
  private final int direction;

  public GradientView(Context context) {
    this(context, null);
  }

  public GradientView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientView, defStyleAttr, 0);
    try {
      startColor = withAlpha(a.getColor(R.styleable.GradientView_gv_start, Color.WHITE),
          a.getFloat(R.styleable.GradientView_gv_alpha_start, 1f));
      endColor = withAlpha(a.getColor(R.styleable.GradientView_gv_end, Color.BLACK),
          a.getFloat(R.styleable.GradientView_gv_alpha_end, 1f));
      direction = a.getInt(R.styleable.GradientView_gv_direction, 0);
    } finally {
      a.recycle();
    }
  }

  private static int withAlpha(int color, float alpha) {
    int a = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha)));
    return (color & 0x00FFFFFF) | (a << 24);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
    switch (direction) {
      case 1: y1 = h; break;
      case 2: x0 = w; break;
      case 3: y0 = h; break;
      default: x1 = w; break;
    }
    paint.setShader(new LinearGradient(x0, y0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
  }
}
