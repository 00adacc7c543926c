/*
 * Two constant layout resource ids; the private constructor blocks instances.
 */
package com.lanreren.update;

public final class R$layout {
  public static final int view_update_dialog_plentiful = 0x7f0c00c9;

  public static final int view_update_dialog_simple = 0x7f0c00ca;

  private R$layout() {
  }
}
