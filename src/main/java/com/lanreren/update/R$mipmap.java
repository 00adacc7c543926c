/*
 * One constant mipmap resource id in a holder class that cannot be instantiated.
 */
package com.lanreren.update;

public final class R$mipmap {
  public static final int ic_update_logo = 0x7f0f0000;

  private R$mipmap() {
  }
}
