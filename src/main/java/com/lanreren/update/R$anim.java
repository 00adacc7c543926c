/*
 * Holds two constant anim resource ids; the private constructor blocks instances.
 */
package com.lanreren.update;

public final class R$anim {
  public static final int dialog_enter = 0x7f01001c;

  public static final int dialog_out = 0x7f01001d;

  private R$anim() {
  }
}
