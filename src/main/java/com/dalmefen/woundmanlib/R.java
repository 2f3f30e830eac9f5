package com.dalmefen.woundmanlib;

public final class R {
  private R() {
  }

  public static final class raw {
    public static final int back = 2131886080;

    public static final int feet = 2131886081;

    public static final int front = 2131886082;

    public static final int left = 2131886084;

    public static final int right = 2131886086;

    private raw() {}
  }
}
