// Stand-in for Medal (com.skydoves.medal, not served by the registry here): a FrameLayout that spins
// its target around the Y axis like a medal. Attributes of the first commit's hand-kept
// com.skydoves.medal.R styleable MedalLayout: autoStart (start when attached), target (parent = this
// layout, children = each child), direction (left / right), speed (ms per run), turn (turns per run),
// loop (repeats, -1 or absent = forever), degreeX / degreeZ (fixed tilt around X / Z).
package com.skydoves.medal;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MedalLayout extends FrameLayout {
  private static final int TARGET_PARENT = 0;
  private static final int DIRECTION_LEFT = 0;

  private final boolean autoStart;
  private final int target;
  private final int direction;
  private final int speed;
  private final int turn;
  private final int loop;
  private final int degreeX;
  private final int degreeZ;
  private final List<ObjectAnimator> animators = new ArrayList<>();

  public MedalLayout(Context context) {
    this(context, null);
  }

  public MedalLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MedalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MedalLayout, defStyleAttr, 0);
    try {
      autoStart = a.getBoolean(R.styleable.MedalLayout_autoStart, true);
      target = a.getInt(R.styleable.MedalLayout_target, TARGET_PARENT);
      direction = a.getInt(R.styleable.MedalLayout_direction, 1);
      speed = Math.max(1, a.getInt(R.styleable.MedalLayout_speed, 2500));
      turn = Math.max(1, a.getInt(R.styleable.MedalLayout_turn, 1));
      loop = a.getInt(R.styleable.MedalLayout_loop, ValueAnimator.INFINITE);
      degreeX = a.getInt(R.styleable.MedalLayout_degreeX, 0);
      degreeZ = a.getInt(R.styleable.MedalLayout_degreeZ, 0);
    } finally {
      a.recycle();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (autoStart) startSpin();
  }

  @Override
  protected void onDetachedFromWindow() {
    for (ObjectAnimator animator : animators) animator.cancel();
    animators.clear();
    super.onDetachedFromWindow();
  }

  private void startSpin() {
    List<View> targets = new ArrayList<>();
    if (target == TARGET_PARENT) {
      targets.add(this);
    } else {
      for (int i = 0; i < getChildCount(); i++) targets.add(getChildAt(i));
    }
    float end = 360f * turn * (direction == DIRECTION_LEFT ? -1 : 1);
    for (View view : targets) {
      view.setRotationX(degreeX);
      view.setRotation(degreeZ);
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, end);
      animator.setDuration(speed);
      animator.setInterpolator(new LinearInterpolator());
      animator.setRepeatCount(loop < 0 ? ValueAnimator.INFINITE : loop);
      animator.start();
      animators.add(animator);
    }
  }
}
