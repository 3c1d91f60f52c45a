package com.zensarex.goodmanners;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
