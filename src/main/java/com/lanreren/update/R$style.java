/*
 * Four constant style resource ids, held in a class with a private constructor so no instances
 * exist.
 */
package com.lanreren.update;

public final class R$style {
  public static final int AlertDialog = 0x7f130001;

  public static final int AppTheme = 0x7f130009;

  public static final int CustomDialog = 0x7f130117;

  public static final int DialogActivityTheme = 0x7f130118;

  private R$style() {
  }
}
