/*
 * Thirteen constant string resource ids, one field per string, held in a class whose private
 * constructor prevents instances. Each field is an int id, not the text itself; resolving it
 * through Android resources yields the text for the active locale.
 */
package com.lanreren.update;

public final class R$string {
  public static final int cancel = 0x7f120046;

  public static final int check_wifi_notice = 0x7f12004a;

  public static final int download_fail = 0x7f120068;

  public static final int downloading = 0x7f120069;

  public static final int install = 0x7f120087;

  public static final int no_storage_permission = 0x7f120100;

  public static final int notice = 0x7f120104;

  public static final int sure = 0x7f1201a4;

  public static final int toast_download_apk = 0x7f1201aa;

  public static final int update_cancel = 0x7f1201af;

  public static final int update_content = 0x7f1201b0;

  public static final int update_now = 0x7f1201b1;

  public static final int update_title = 0x7f1201b2;

  private R$string() {
  }
}
