/*
 * Two constant drawable resource ids in a class that cannot be instantiated.
 */
package com.lanreren.update;

public final class R$drawable {
  public static final int bg_update_btn = 0x7f0800a7;

  public static final int bg_update_dialog = 0x7f0800a8;

  private R$drawable() {
  }
}
