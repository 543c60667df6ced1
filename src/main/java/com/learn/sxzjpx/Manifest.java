/*
 * Declares the push-message permission string under the application id.
 */
package com.learn.sxzjpx;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.learn.nypx.permission.JPUSH_MESSAGE";
  }
}
