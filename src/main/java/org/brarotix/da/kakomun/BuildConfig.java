package org.brarotix.da.kakomun;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
