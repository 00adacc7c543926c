/*
 * Lists the ids of drawable resources, 0x7f08 plus an entry index, for calls such as
 * ContextCompat.getDrawable or ImageView.setImageResource that load the image or shape. Names fall
 * into prefix groups kept in alphabetical order, bg_ first and ic_ the largest, with ids rising
 * down the list. The same name can appear under another resource type with a different value
 * because the type byte differs: menu_schedule is 0x7f080131 here but 0x7f090211 as a view id.
 */
package com.lanreren.ecoa;

public final class R$drawable {
    /**
     * The bg_ names run from 0x7f080096 to 0x7f0800ae; digits sort before letters, which puts
     * bg_white_12 (0xa9) and bg_white_8 (0xaa) ahead of bg_white_bottom_24 (0xab).
     */
    public static final int bg_cyan_20 = 0x7f080096;
    public static final int bg_cyan_60 = 0x7f080097;
    public static final int bg_cyan_stroke = 0x7f080098;
    public static final int bg_edittext = 0x7f080099;
    public static final int bg_grayish_blue_4 = 0x7f08009a;
    public static final int bg_hover_ivory_60 = 0x7f08009b;
    public static final int bg_ivory_8 = 0x7f08009c;
    public static final int bg_login = 0x7f08009d;
    public static final int bg_me = 0x7f08009e;
    public static final int bg_schedule_details = 0x7f08009f;
    public static final int bg_schedule_now = 0x7f0800a0;
    public static final int bg_shadow = 0x7f0800a1;
    public static final int bg_start_fill_in = 0x7f0800a2;
    public static final int bg_submit_success = 0x7f0800a3;
    public static final int bg_task = 0x7f0800a4;
    public static final int bg_task_bottom = 0x7f0800a5;
    public static final int bg_task_bottom_top = 0x7f0800a6;
    /**
     * bg_task_bottom_top is 0x7f0800a6 and bg_update_dialog is 0x7f0800a8, a step of two, so these
     * ids cannot be reached by counting from a neighbour.
     */
    public static final int bg_update_dialog = 0x7f0800a8;
    public static final int bg_white_12 = 0x7f0800a9;
    public static final int bg_white_8 = 0x7f0800aa;
    public static final int bg_white_bottom_24 = 0x7f0800ab;
    public static final int bg_white_end_8 = 0x7f0800ac;
    public static final int bg_white_start_8 = 0x7f0800ad;
    public static final int bg_white_top_16 = 0x7f0800ae;
    public static final int cb_agreement_selector = 0x7f0800b7;
    public static final int edit_cursor = 0x7f0800bf;
    public static final int et_focused = 0x7f0800c0;
    public static final int et_normal = 0x7f0800c1;
    /**
     * The ic_ group runs from ic_about_us 0x7f0800c2 to ic_welcome_logo 0x7f08010c; within it
     * ic_clear (0xce) precedes ic_clearing_cache (0xcf) because a name that is a prefix of another
     * sorts first.
     */
    public static final int ic_about_us = 0x7f0800c2;
    public static final int ic_account_setting = 0x7f0800c3;
    public static final int ic_agreement_select = 0x7f0800c4;
    public static final int ic_agreement_select_no = 0x7f0800c5;
    public static final int ic_alarm_clock = 0x7f0800c6;
    public static final int ic_arrow_right = 0x7f0800c7;
    public static final int ic_back_black = 0x7f0800c8;
    public static final int ic_back_white = 0x7f0800c9;
    public static final int ic_bevel = 0x7f0800ca;
    public static final int ic_bevel_start = 0x7f0800cb;
    public static final int ic_calendar_bottom = 0x7f0800cc;
    public static final int ic_check_mark = 0x7f0800cd;
    public static final int ic_clear = 0x7f0800ce;
    public static final int ic_clearing_cache = 0x7f0800cf;
    public static final int ic_close = 0x7f0800d1;
    public static final int ic_completed = 0x7f0800d2;
    public static final int ic_date_label = 0x7f0800d3;
    public static final int ic_delete = 0x7f0800d4;
    public static final int ic_doctor = 0x7f0800d5;
    public static final int ic_fill_in = 0x7f0800d6;
    public static final int ic_head_portrait = 0x7f0800d7;
    public static final int ic_item_header = 0x7f0800d8;
    public static final int ic_language = 0x7f0800da;
    public static final int ic_language_setting = 0x7f0800db;
    /**
     * ic_launcher, ic_launcher_foreground and ic_launcher_round take three consecutive ids,
     * 0x7f0800dc to 0x7f0800de; like every field here, the id names the resource but says nothing
     * about what kind of drawable it is or its size.
     */
    public static final int ic_launcher = 0x7f0800dc;
    public static final int ic_launcher_foreground = 0x7f0800dd;
    public static final int ic_launcher_round = 0x7f0800de;
    public static final int ic_logo_me = 0x7f0800df;
    public static final int ic_messgae_no_data = 0x7f0800e5;
    public static final int ic_multiple = 0x7f0800ea;
    public static final int ic_no_agenda = 0x7f0800eb;
    public static final int ic_no_visit = 0x7f0800ec;
    public static final int ic_over_window = 0x7f0800ed;
    /**
     * ic_password_see (0xee) and ic_password_see_no (0xef) are consecutive, while
     * password_visibily_selector sits far down at 0x7f080164 because names starting with p sort
     * after every ic_ name.
     */
    public static final int ic_password_see = 0x7f0800ee;
    public static final int ic_password_see_no = 0x7f0800ef;
    public static final int ic_people = 0x7f0800f0;
    public static final int ic_red_dot = 0x7f0800f1;
    public static final int ic_remark = 0x7f0800f2;
    public static final int ic_remind = 0x7f0800f3;
    public static final int ic_revise = 0x7f0800f4;
    public static final int ic_schedule_future = 0x7f0800f6;
    public static final int ic_schedule_no_data = 0x7f0800f8;
    public static final int ic_schedule_now = 0x7f0800f9;
    public static final int ic_schedule_past = 0x7f0800fa;
    public static final int ic_schedule_state_cyan = 0x7f0800fb;
    public static final int ic_schedule_state_gray = 0x7f0800fc;
    public static final int ic_schedule_state_orange = 0x7f0800fd;
    public static final int ic_schedule_state_white = 0x7f0800fe;
    public static final int ic_seal_have_completed = 0x7f0800ff;
    public static final int ic_submit_success = 0x7f080100;
    public static final int ic_task_tyep = 0x7f080101;
    public static final int ic_task_tyep_completed = 0x7f080102;
    public static final int ic_todo_no_data = 0x7f080103;
    public static final int ic_train = 0x7f080104;
    public static final int ic_transverse_logo = 0x7f080105;
    public static final int ic_update_logo = 0x7f080106;
    public static final int ic_version_update = 0x7f080107;
    public static final int ic_voice_play = 0x7f080108;
    public static final int ic_voice_setting_pause = 0x7f080109;
    public static final int ic_voice_setting_play = 0x7f08010a;
    public static final int ic_waiting_fill_in = 0x7f08010b;
    public static final int ic_welcome_logo = 0x7f08010c;
    public static final int layout_dotted_line = 0x7f08011b;
    public static final int load_empty = 0x7f08011c;
    public static final int load_error = 0x7f08011d;
    /**
     * menu_me and menu_schedule are drawable ids; R$id.menu_schedule shares the name but not the
     * value, so referring to the wrong R class still compiles yet points at a different resource.
     */
    public static final int menu_me = 0x7f080130;
    public static final int menu_schedule = 0x7f080131;
    public static final int password_visibily_selector = 0x7f080164;
    public static final int radiobutton_background_selector = 0x7f0801a3;
    public static final int shape_red_dot = 0x7f0801a4;

    /**
     * Private, so the class only serves as a holder for its static ids.
     */
    private R$drawable() {
    }
}
