/*
 * Maps each string resource name to an int id, 0x7f12 plus an entry index, for calls such as
 * Context.getString or TextView.setText that read the text for the current locale. The ids carry
 * no text: the active language decides what each one shows, and whether a string takes format
 * arguments is set in the resources, not here. Ids rise down the list in the alphabetical order of
 * the names, but with gaps, so each string must be reached through its own field.
 */
package com.lanreren.ecoa;

public final class R$string {
    /**
     * about_us 0x7f12001b through and 0x7f120030 are consecutive; app_name follows at 0x7f120032,
     * so no field holds 0x7f120031.
     */
    public static final int about_us = 0x7f12001b;
    public static final int account_activated = 0x7f12001c;
    public static final int account_hint = 0x7f12001d;
    public static final int account_security_authorization = 0x7f12001e;
    public static final int account_security_setting_1 = 0x7f12001f;
    public static final int account_security_setting_2 = 0x7f120020;
    public static final int account_setting = 0x7f120021;
    public static final int activating_new_account = 0x7f120022;
    public static final int activation = 0x7f120023;
    public static final int activation_code_hint = 0x7f120024;
    public static final int activation_success = 0x7f120025;
    public static final int again_enter_new_password = 0x7f120026;
    public static final int agree = 0x7f120027;
    public static final int agree_click = 0x7f120028;
    public static final int agreed_read = 0x7f120029;
    public static final int agreement_policy_outline = 0x7f12002a;
    public static final int agreement_policy_outline_title = 0x7f12002b;
    public static final int agreement_policy_tip = 0x7f12002c;
    public static final int agreement_policy_tip_title = 0x7f12002d;
    public static final int already_latest_version = 0x7f12002e;
    public static final int already_visit = 0x7f12002f;
    public static final int and = 0x7f120030;
    public static final int app_name = 0x7f120032;
    /**
     * Month names are spread by spelling: april 0x7f120034, august 0x7f120035, december
     * 0x7f120062, january 0x7f120089, may 0x7f1200b8, september 0x7f12017d; an id says nothing
     * about a month's place in the year, so calendar order has to be built by listing the fields
     * in that order.
     */
    public static final int april = 0x7f120034;
    public static final int august = 0x7f120035;
    public static final int autoplay = 0x7f120036;
    public static final int back_home_page = 0x7f120037;
    public static final int binding_phone_number = 0x7f120039;
    public static final int binding_phone_number_hint = 0x7f12003a;
    public static final int binding_phone_number_success = 0x7f12003b;
    public static final int cancel = 0x7f120046;
    /**
     * clear_cache, clear_cache_lose and clear_cache_success hold consecutive ids 0x7f12004b to
     * 0x7f12004d; the _lose and _success endings recur for delete_remark (0x65, 0x66) and
     * submit_remark (0x19f, 0x1a0), each pair with lose first since l sorts before s.
     */
    public static final int clear_cache = 0x7f12004b;
    public static final int clear_cache_lose = 0x7f12004c;
    public static final int clear_cache_success = 0x7f12004d;
    public static final int complete = 0x7f12004f;
    public static final int complete_training = 0x7f120050;
    public static final int completed = 0x7f120051;
    public static final int confirm = 0x7f120052;
    public static final int congratulation_complete_training = 0x7f120053;
    public static final int continue_fill = 0x7f120054;
    public static final int continue_reading = 0x7f120055;
    public static final int cutoff = 0x7f12005f;
    public static final int data_loss = 0x7f120061;
    public static final int december = 0x7f120062;
    public static final int delete_remark_lose = 0x7f120065;
    public static final int delete_remark_success = 0x7f120066;
    public static final int disagree_and_quit = 0x7f120067;
    public static final int enter_correct_password = 0x7f12006a;
    public static final int enter_login_password = 0x7f12006b;
    public static final int enter_new_password = 0x7f12006c;
    public static final int exit_procedure = 0x7f12006f;
    public static final int exit_survey = 0x7f120070;
    public static final int expected_time_less_than = 0x7f120071;
    public static final int february = 0x7f120075;
    public static final int fill_in = 0x7f120076;
    public static final int fill_next = 0x7f120077;
    public static final int finally_network = 0x7f120078;
    public static final int forget_hint = 0x7f120079;
    public static final int form_success = 0x7f12007a;
    public static final int form_success_next = 0x7f12007b;
    /**
     * Weekday names sort the same way: friday 0x7f12007d, monday 0x7f1200c0, saturday 0x7f120177,
     * sunday 0x7f1201a3, thursday 0x7f1201a8, tuesday 0x7f1201ad, wednesday 0x7f1201bf; thursday's
     * id is below tuesday's, and no arithmetic on these values yields a day number.
     */
    public static final int friday = 0x7f12007d;
    public static final int get_verification_code = 0x7f12007e;
    public static final int go_done = 0x7f12007f;
    public static final int go_login = 0x7f120080;
    public static final int hour_ago = 0x7f120082;
    public static final int immediate_activation = 0x7f120084;
    public static final int increase_sleepiness = 0x7f120085;
    public static final int january = 0x7f120089;
    public static final int july = 0x7f12008e;
    public static final int june = 0x7f12008f;
    public static final int language_setting = 0x7f120090;
    public static final int learn_more = 0x7f120091;
    public static final int log_out = 0x7f120092;
    public static final int login = 0x7f120093;
    public static final int login_password_authorization = 0x7f120094;
    public static final int login_success = 0x7f120095;
    public static final int logout_not = 0x7f120096;
    public static final int manual_authorization = 0x7f1200a2;
    public static final int march = 0x7f1200a3;
    public static final int may = 0x7f1200b8;
    public static final int message_center = 0x7f1200b9;
    public static final int minute = 0x7f1200ba;
    public static final int modify_password = 0x7f1200bb;
    public static final int modify_password_success = 0x7f1200bc;
    public static final int modify_phone_number = 0x7f1200bd;
    public static final int modify_phone_number_success = 0x7f1200be;
    public static final int monday = 0x7f1200c0;
    public static final int my = 0x7f1200f9;
    public static final int next_step = 0x7f1200fa;
    public static final int no_data_interview = 0x7f1200fb;
    public static final int no_data_message = 0x7f1200fc;
    public static final int no_data_remark = 0x7f1200fd;
    public static final int no_data_survey = 0x7f1200fe;
    public static final int no_data_todo = 0x7f1200ff;
    public static final int not_activated = 0x7f120101;
    public static final int not_agree = 0x7f120102;
    public static final int not_yet_started = 0x7f120103;
    public static final int november = 0x7f120105;
    public static final int obtain_get_code = 0x7f120106;
    public static final int october = 0x7f120107;
    public static final int old_password = 0x7f120108;
    public static final int outage_network = 0x7f120109;
    public static final int over_window = 0x7f12010a;
    /**
     * page_total (0x7f12010b) sorts before pages_left (0x7f12010c) because the underscore is below
     * s.
     */
    public static final int page_total = 0x7f12010b;
    public static final int pages_left = 0x7f12010c;
    public static final int partial_authority = 0x7f12010d;
    /**
     * The password_ strings run without a gap from 0x7f12010e to 0x7f120113, and partial_authority
     * at 0x7f12010d precedes them since r sorts before s.
     */
    public static final int password_again_hint = 0x7f12010e;
    public static final int password_different = 0x7f12010f;
    public static final int password_format_hint = 0x7f120110;
    public static final int password_hint = 0x7f120111;
    public static final int password_initial_hint = 0x7f120112;
    public static final int password_login = 0x7f120113;
    public static final int permission_failed = 0x7f120119;
    public static final int phone_number_hint = 0x7f12011a;
    public static final int playing = 0x7f12011b;
    /**
     * please at 0x7f12011c comes before please_agreed_read, please_enter and please_enter_remark
     * (0x11d to 0x11f) because a name that is a prefix of another sorts first.
     */
    public static final int please = 0x7f12011c;
    public static final int please_agreed_read = 0x7f12011d;
    public static final int please_enter = 0x7f12011e;
    public static final int please_enter_remark = 0x7f12011f;
    public static final int privacy_agreement = 0x7f120120;
    /**
     * The id jumps here from privacy_agreement at 0x7f120120 to questionnaire_total at 0x7f12016d,
     * so values between them belong to no field in this class.
     */
    public static final int questionnaire_total = 0x7f12016d;
    public static final int quit = 0x7f12016e;
    public static final int read_full = 0x7f12016f;
    public static final int remaining = 0x7f120170;
    public static final int remark = 0x7f120171;
    public static final int remark_cannot_empty = 0x7f120172;
    public static final int researcher_form_please_retry = 0x7f120173;
    public static final int revise = 0x7f120174;
    public static final int revise_success = 0x7f120175;
    public static final int saturday = 0x7f120177;
    public static final int save = 0x7f120178;
    public static final int schedule = 0x7f120179;
    public static final int select_language = 0x7f12017b;
    public static final int send_verification_code = 0x7f12017c;
    public static final int september = 0x7f12017d;
    /**
     * set_new_password and its _hint and _success forms (0x17e to 0x180) come before
     * setting_language_auto (0x181) because the underscore after set is below t.
     */
    public static final int set_new_password = 0x7f12017e;
    public static final int set_new_password_hint = 0x7f12017f;
    public static final int set_new_password_success = 0x7f120180;
    /**
     * The four language entries hold consecutive ids 0x7f120181 to 0x7f120184 only because their
     * names sort together; nothing in this class ties their order to anything else, so each must
     * be picked by its field rather than by adding an offset to the first.
     */
    public static final int setting_language_auto = 0x7f120181;
    public static final int setting_language_english = 0x7f120182;
    public static final int setting_simplified_chinese = 0x7f120183;
    public static final int setting_traditional_chinese = 0x7f120184;
    public static final int shanhu_publish = 0x7f120185;
    public static final int skip = 0x7f120186;
    public static final int speed_playback = 0x7f120187;
    /**
     * start, start_fill and start_reading are consecutive from 0x7f120199, and study follows at
     * 0x7f12019d.
     */
    public static final int start = 0x7f120199;
    public static final int start_fill = 0x7f12019a;
    public static final int start_reading = 0x7f12019b;
    public static final int study = 0x7f12019d;
    public static final int submit = 0x7f12019e;
    public static final int submit_remark_lose = 0x7f12019f;
    public static final int submit_remark_success = 0x7f1201a0;
    public static final int submit_success = 0x7f1201a1;
    public static final int sunday = 0x7f1201a3;
    public static final int thanks_participation = 0x7f1201a5;
    public static final int thanks_training = 0x7f1201a6;
    public static final int thursday = 0x7f1201a8;
    public static final int to = 0x7f1201a9;
    public static final int today_clock_in = 0x7f1201ab;
    public static final int tuesday = 0x7f1201ad;
    public static final int unknown_state = 0x7f1201ae;
    public static final int user_agreement = 0x7f1201b3;
    public static final int user_guide = 0x7f1201b4;
    public static final int verification_code_hint = 0x7f1201b5;
    public static final int verification_code_login = 0x7f1201b6;
    public static final int verification_failed = 0x7f1201b7;
    public static final int version_update = 0x7f1201b8;
    public static final int visit = 0x7f1201b9;
    public static final int voice_setting = 0x7f1201ba;
    public static final int wait_fill_in = 0x7f1201bb;
    public static final int wait_to_start = 0x7f1201bc;
    public static final int want_clear_cache = 0x7f1201bd;
    public static final int wednesday = 0x7f1201bf;
    public static final int window_period = 0x7f1201c0;
    /**
     * At 0x7f1201c7, you_still_have holds the highest string id here.
     */
    public static final int you_still_have = 0x7f1201c7;

    private R$string() {
    }
}
