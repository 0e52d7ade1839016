/*
 * Paints the text through a LinearGradient shader set on the view's own Paint. The shader is sized
 * to the current width and rebuilt from onLayout.
 */
package com.syneno.slideshow.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is painted with a left-to-right orange-to-red gradient (the app's
 * progress colours) instead of a flat colour.
 */
public class GradientTextView extends AppCompatTextView {
    private static final int[] COLORS = {
            Color.parseColor("#FDA951"), Color.parseColor("#FA9159"), Color.parseColor("#F26159")};

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient's end x is the width, so it is rebuilt whenever the bounds change, or
        // whenever no shader is set yet.
        if (changed || getPaint().getShader() == null) {
            // Null positions spread the three colours evenly: on a 300 px wide view the middle
            // colour sits at 150 px, and CLAMP keeps the end colours beyond 0 and 300.
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, COLORS, null, Shader.TileMode.CLAMP));
        }
    }
}
