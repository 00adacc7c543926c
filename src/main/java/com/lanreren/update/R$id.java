/*
 * Seven constant view id values, used by name when looking up views; the private constructor keeps
 * the class from being instantiated.
 */
package com.lanreren.update;

public final class R$id {
  public static final int abtNext = 0x7f09001f;

  public static final int abtUpdate = 0x7f090021;

  public static final int aivUpdateLogo = 0x7f09007a;

  public static final int atvUpdateContent = 0x7f0900ce;

  public static final int atvUpdateTitle = 0x7f0900cf;

  public static final int scrollView = 0x7f0902d1;

  public static final int view_line = 0x7f09039e;

  private R$id() {
  }
}
