/*
 * Holds ids, 0x7f0c plus an entry index, for layouts of the kind passed to setContentView or
 * LayoutInflater.inflate, which build the view tree whose views carry R$id values. The names fall
 * into prefix blocks, and each block here holds consecutive ids.
 */
package com.lanreren.ecoa;

public final class R$layout {
    /**
     * The 15 activity_ layouts take 0x7f0c002d to 0x7f0c003b, and bottom_nav_bar follows at
     * 0x7f0c003c.
     */
    public static final int activity_about_us = 0x7f0c002d;
    public static final int activity_account_setting = 0x7f0c002e;
    public static final int activity_activation = 0x7f0c002f;
    public static final int activity_agreement_webview = 0x7f0c0030;
    public static final int activity_domain_name_switch = 0x7f0c0031;
    public static final int activity_error = 0x7f0c0032;
    public static final int activity_language_setting = 0x7f0c0033;
    public static final int activity_login = 0x7f0c0034;
    public static final int activity_main = 0x7f0c0035;
    public static final int activity_modify = 0x7f0c0036;
    public static final int activity_schedule_details = 0x7f0c0037;
    public static final int activity_start_fill_in = 0x7f0c0038;
    public static final int activity_submit_success = 0x7f0c0039;
    public static final int activity_webview = 0x7f0c003a;
    public static final int activity_welcome = 0x7f0c003b;
    public static final int bottom_nav_bar = 0x7f0c003c;
    /**
     * The fragment_ and item_ layouts run on without a break, 0x7f0c0053 to 0x7f0c005b, while the
     * 14 layout_ entries start after a jump, at 0x7f0c0062.
     */
    public static final int fragment_me = 0x7f0c0053;
    public static final int fragment_schedule = 0x7f0c0054;
    public static final int fragment_today_todo = 0x7f0c0055;
    public static final int item_language_setting = 0x7f0c0056;
    public static final int item_message = 0x7f0c0057;
    public static final int item_remark = 0x7f0c0058;
    public static final int item_schedule = 0x7f0c0059;
    public static final int item_task_content = 0x7f0c005a;
    public static final int item_task_header = 0x7f0c005b;
    public static final int layout_agreement_policy_outline = 0x7f0c0062;
    public static final int layout_agreement_policy_tip = 0x7f0c0063;
    public static final int layout_confirm_popup_view = 0x7f0c0064;
    public static final int layout_custom_progress_dialog = 0x7f0c0065;
    public static final int layout_edit_text_dialog = 0x7f0c0066;
    public static final int layout_language_dialog = 0x7f0c0067;
    public static final int layout_no_data_message = 0x7f0c0068;
    public static final int layout_no_data_remark = 0x7f0c0069;
    public static final int layout_no_data_schedule = 0x7f0c006a;
    public static final int layout_no_data_todo = 0x7f0c006b;
    public static final int layout_remark_dialog = 0x7f0c006c;
    public static final int layout_toolbar_list = 0x7f0c006d;
    public static final int layout_update = 0x7f0c006e;
    public static final int layout_voice_setting = 0x7f0c006f;

    private R$layout() {
    }
}
