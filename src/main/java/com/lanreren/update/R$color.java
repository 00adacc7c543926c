/*
 * Seven constant color resource ids, kept in a class that cannot be instantiated, so code can
 * refer to each color by a named field.
 */
package com.lanreren.update;

public final class R$color {
  public static final int colorAccent = 0x7f06003b;

  public static final int colorPrimary = 0x7f06003c;

  public static final int colorPrimaryDark = 0x7f06003d;

  public static final int text_blue = 0x7f0602ab;

  public static final int text_content = 0x7f0602ac;

  public static final int text_title = 0x7f0602ad;

  public static final int white = 0x7f0602b4;

  private R$color() {
  }
}
