package com.skydoves.medal;

public final class R {

  private R() {}

  public static final class attr {
    private attr() {}
    public static final int autoStart = 2130968660;
    public static final int degreeX = 2130969027;
    public static final int degreeZ = 2130969028;
    public static final int direction = 2130969041;
    public static final int loop = 2130969437;
    public static final int speed = 2130969961;
    public static final int target = 2130970056;
    public static final int turn = 2130970196;
  }

  public static final class id {
    private id() {}
    public static final int children = 2131362062;
    public static final int left = 2131362528;
    public static final int parent = 2131362721;
    public static final int right = 2131362796;
  }

  public static final class styleable {
    private styleable() {}
    public static final int[] MedalLayout = {
        attr.autoStart, attr.degreeX, attr.degreeZ, attr.direction,
        attr.loop, attr.speed, attr.target, attr.turn
    };
    public static final int MedalLayout_autoStart = 0;
    public static final int MedalLayout_degreeX = 1;
    public static final int MedalLayout_degreeZ = 2;
    public static final int MedalLayout_direction = 3;
    public static final int MedalLayout_loop = 4;
    public static final int MedalLayout_speed = 5;
    public static final int MedalLayout_target = 6;
    public static final int MedalLayout_turn = 7;
  }
}
