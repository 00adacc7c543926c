/*
 * Two constant xml resource ids in a holder class that cannot be instantiated.
 */
package com.lanreren.update;

public final class R$xml {
  public static final int file_paths = 0x7f150002;

  public static final int network_security_config = 0x7f150004;

  private R$xml() {
  }
}
