/*
 * Assigns each view or menu item id an int of the form 0x7f09 plus an entry index, to be matched
 * with findViewById, View.getId or MenuItem.getItemId. The app prefix 0x7f keeps these apart from
 * the platform's android.R.id values, which start with 0x01. Fields sort by exact character code,
 * so capitals come before lowercase letters, the underscore falls between them, and ids rise in
 * that same order. Being compile-time constants, they are inlined into comparisons and switch
 * cases elsewhere, so renumbering needs those callers recompiled.
 */
package com.lanreren.ecoa;

public final class R$id {
    /**
     * abtNext to abtnRestart run 0x7f09001f to 0x7f090022; abtnRestart comes last because
     * lowercase n (0x6e) sorts after the capital U (0x55) of abtUpdate.
     */
    public static final int abtNext = 0x7f09001f;
    public static final int abtSave = 0x7f090020;
    public static final int abtUpdate = 0x7f090021;
    public static final int abtnRestart = 0x7f090022;
    /**
     * The same rule covers the underscore: acbAgreement 0x7f090023 precedes acb_password_visivily
     * 0x7f090024 since A (0x41) is below _ (0x5f).
     */
    public static final int acbAgreement = 0x7f090023;
    public static final int acb_password_visivily = 0x7f090024;
    /**
     * Ids jump from 0x7f090024 to 0x7f09005f here, so a range test such as id >= abtNext && id <=
     * aetRemark would accept values that belong to no field in this class.
     */
    public static final int aetRemark = 0x7f09005f;
    public static final int aibClose = 0x7f090060;
    public static final int aibMultiple = 0x7f090061;
    public static final int aibPlayOrPause = 0x7f090062;
    /**
     * The aiv names fill 0x7f090063 to 0x7f09007c with no gaps, 26 ids in all.
     */
    public static final int aivArrowRight = 0x7f090063;
    public static final int aivBackWhite = 0x7f090064;
    public static final int aivBevel = 0x7f090065;
    public static final int aivCalendarBottom = 0x7f090066;
    public static final int aivCharacter = 0x7f090067;
    public static final int aivClose = 0x7f090068;
    public static final int aivDelete = 0x7f090069;
    public static final int aivError = 0x7f09006a;
    public static final int aivHeadPortrait = 0x7f09006b;
    public static final int aivLanguage = 0x7f09006c;
    public static final int aivLogin = 0x7f09006d;
    public static final int aivLogo = 0x7f09006e;
    public static final int aivRedDot = 0x7f09006f;
    public static final int aivRemark = 0x7f090070;
    public static final int aivRemind = 0x7f090071;
    public static final int aivScheduleNow = 0x7f090072;
    public static final int aivSchedulePhase = 0x7f090073;
    public static final int aivScheduleState = 0x7f090074;
    public static final int aivSealHaveCompleted = 0x7f090075;
    public static final int aivSubmitSuccess = 0x7f090076;
    public static final int aivTaskState = 0x7f090077;
    public static final int aivTaskType = 0x7f090078;
    public static final int aivTransverseLogo = 0x7f090079;
    public static final int aivUpdateLogo = 0x7f09007a;
    public static final int aivVoice = 0x7f09007b;
    public static final int aivWelcome = 0x7f09007c;
    /**
     * These four take 0x7f090086 to 0x7f090089 purely in name order, so arbZeroPointFive gets the
     * highest of them, 0x7f090089.
     */
    public static final int arbOne = 0x7f090086;
    public static final int arbOnePointFive = 0x7f090087;
    public static final int arbTwo = 0x7f090088;
    public static final int arbZeroPointFive = 0x7f090089;
    /**
     * The atv names form the largest block, 72 consecutive ids from atvAboutUs 0x7f09008e to
     * atvaccountState 0x7f0900d5.
     */
    public static final int atvAboutUs = 0x7f09008e;
    public static final int atvAccountSetting = 0x7f09008f;
    public static final int atvAgreeClick = 0x7f090090;
    public static final int atvAgreement = 0x7f090091;
    public static final int atvAlarmClock = 0x7f090092;
    public static final int atvAutoplay = 0x7f090093;
    public static final int atvCache = 0x7f090094;
    public static final int atvCharacter = 0x7f090095;
    public static final int atvClearingCache = 0x7f090096;
    public static final int atvCompanyName = 0x7f090097;
    public static final int atvCompanyNameEnlish = 0x7f090098;
    public static final int atvContent = 0x7f090099;
    public static final int atvDay = 0x7f09009a;
    public static final int atvDomain = 0x7f09009b;
    public static final int atvDuration = 0x7f09009c;
    public static final int atvForgetHint = 0x7f09009d;
    public static final int atvImmediateActivation = 0x7f09009e;
    public static final int atvLanguage = 0x7f09009f;
    public static final int atvLanguageSetting = 0x7f0900a0;
    public static final int atvMessageContent = 0x7f0900a1;
    public static final int atvMessageTime = 0x7f0900a2;
    public static final int atvMessageTitle = 0x7f0900a3;
    public static final int atvModifyPassword = 0x7f0900a4;
    public static final int atvModifyPhoneNumber = 0x7f0900a5;
    public static final int atvMonth = 0x7f0900a6;
    public static final int atvName = 0x7f0900a7;
    public static final int atvNoData = 0x7f0900a8;
    public static final int atvNotAgree = 0x7f0900a9;
    public static final int atvNumber = 0x7f0900aa;
    public static final int atvOutline = 0x7f0900ab;
    public static final int atvPageNumber = 0x7f0900ac;
    public static final int atvPhoneNumber = 0x7f0900ad;
    public static final int atvPresent = 0x7f0900ae;
    /**
     * atvPresentDomain (0xaf) and atvPresentDomainH5 (0xb0) come before atvPresentH5 (0xb1)
     * because D sorts before H at the first differing character.
     */
    public static final int atvPresentDomain = 0x7f0900af;
    public static final int atvPresentDomainH5 = 0x7f0900b0;
    public static final int atvPresentH5 = 0x7f0900b1;
    public static final int atvPrivacyPolicy = 0x7f0900b2;
    public static final int atvQuestionnaireName = 0x7f0900b3;
    public static final int atvQuestionnairePrompt = 0x7f0900b4;
    public static final int atvReadFull = 0x7f0900b5;
    public static final int atvRemark = 0x7f0900b6;
    public static final int atvRemarkEdit = 0x7f0900b7;
    public static final int atvRemarkSubmit = 0x7f0900b8;
    public static final int atvSchedule = 0x7f0900b9;
    public static final int atvScheduleState = 0x7f0900ba;
    public static final int atvScheduleTime = 0x7f0900bb;
    public static final int atvScheduleTip = 0x7f0900bc;
    public static final int atvServiceAgreement = 0x7f0900bd;
    public static final int atvShanHuRelease = 0x7f0900be;
    public static final int atvSpeed = 0x7f0900bf;
    public static final int atvSpeedPlayback = 0x7f0900c0;
    public static final int atvStart = 0x7f0900c1;
    public static final int atvSubmitSuccess = 0x7f0900c2;
    public static final int atvTaskName = 0x7f0900c3;
    public static final int atvTaskState = 0x7f0900c4;
    public static final int atvThanks = 0x7f0900c5;
    public static final int atvTime = 0x7f0900c6;
    public static final int atvTimeSpent = 0x7f0900c7;
    public static final int atvTip = 0x7f0900c8;
    public static final int atvTitle = 0x7f0900c9;
    public static final int atvTitleDomain = 0x7f0900ca;
    public static final int atvTitleDomainH5 = 0x7f0900cb;
    public static final int atvTotalDuration = 0x7f0900cc;
    public static final int atvTrain = 0x7f0900cd;
    public static final int atvUpdateContent = 0x7f0900ce;
    public static final int atvUpdateTitle = 0x7f0900cf;
    public static final int atvVersion = 0x7f0900d0;
    public static final int atvVersionUpdate = 0x7f0900d1;
    public static final int atvVoice = 0x7f0900d2;
    public static final int atvWeek = 0x7f0900d3;
    public static final int atvYearMonth = 0x7f0900d4;
    /**
     * atvaccountState follows atvYearMonth, 0x7f0900d5 against 0x7f0900d4, since lowercase a
     * (0x61) is above capital Y (0x59); it has to be written with exactly this casing.
     */
    public static final int atvaccountState = 0x7f0900d5;
    public static final int bgUpdate = 0x7f0900eb;
    public static final int bnvMain = 0x7f0900ee;
    public static final int calendarLayout = 0x7f090103;
    public static final int calendarView = 0x7f090104;
    public static final int cdtCode = 0x7f090109;
    public static final int clContent = 0x7f090118;
    public static final int clRemark = 0x7f090119;
    public static final int clScheduleDot = 0x7f09011a;
    public static final int clSetting = 0x7f09011b;
    public static final int clTodo = 0x7f09011c;
    public static final int clVoice = 0x7f09011d;
    public static final int dfabStartFillIn = 0x7f09014b;
    /**
     * The et and tl names pair up: each tl field from tlAccount 0x7f090354 to tlVerificationCode
     * 0x7f09035c has an et field with the same suffix between 0x7f09016c and 0x7f090174, and
     * et_input at 0x7f090175 is the only et name without a tl partner.
     */
    public static final int etAccount = 0x7f09016c;
    public static final int etActivationCode = 0x7f09016d;
    public static final int etPassword = 0x7f09016e;
    public static final int etPassword2 = 0x7f09016f;
    public static final int etPassword3 = 0x7f090170;
    public static final int etPhoneNumber = 0x7f090171;
    public static final int etPresentDomainName = 0x7f090172;
    public static final int etPresentDomainNameH5 = 0x7f090173;
    public static final int etVerificationCode = 0x7f090174;
    public static final int et_input = 0x7f090175;
    public static final int hpvVoice = 0x7f0901a6;
    public static final int lavVoice = 0x7f0901d6;
    public static final int llCenter = 0x7f0901e2;
    public static final int llOne = 0x7f0901e3;
    public static final int llTwo = 0x7f0901e4;
    public static final int lottieAnimationView = 0x7f0901f0;
    public static final int mcdOhter = 0x7f09020b;
    public static final int mcdSetting = 0x7f09020c;
    public static final int mcdTrain = 0x7f09020d;
    /**
     * meGender 0x7f09020e sorts before menu_empty 0x7f09020f because capital G is below lowercase
     * n.
     */
    public static final int meGender = 0x7f09020e;
    /**
     * menu_empty, menu_my and menu_schedule are view ids, 0x7f09020f to 0x7f090211, distinct from
     * the drawable menu_schedule at 0x7f080131; these are the kind of values MenuItem.getItemId
     * returns.
     */
    public static final int menu_empty = 0x7f09020f;
    public static final int menu_my = 0x7f090210;
    public static final int menu_schedule = 0x7f090211;
    public static final int miLogin = 0x7f090213;
    public static final int nslScheduleDetails = 0x7f09024f;
    public static final int nsvContent = 0x7f090250;
    /**
     * one and two sit far apart, 0x7f090256 and 0x7f09038a, only because o and tw sort far apart.
     */
    public static final int one = 0x7f090256;
    public static final int parallax = 0x7f09025e;
    public static final int refreshLayout = 0x7f0902ab;
    public static final int rgSpeed = 0x7f0902af;
    public static final int rlCalendarBottom = 0x7f0902b5;
    public static final int rvLanguage = 0x7f0902bf;
    public static final int rvMessage = 0x7f0902c0;
    public static final int rvRemark = 0x7f0902c1;
    public static final int rvSchedule = 0x7f0902c2;
    public static final int rvScheduleDetails = 0x7f0902c3;
    public static final int rvScheduleNow = 0x7f0902c4;
    public static final int rvTask = 0x7f0902c5;
    public static final int sbtVoiceSetting = 0x7f0902cb;
    public static final int setSubtitle = 0x7f0902e3;
    public static final int setTitle = 0x7f0902e4;
    public static final int shape = 0x7f0902e5;
    /**
     * The sl names fill 0x7f0902f1 to 0x7f0902fe without gaps; sltlPresentDomainName (0x300) and
     * sltlPresentDomainNameH5 (0x301) come after them because the capital U of slUpdate sorts
     * before lowercase t.
     */
    public static final int slAgree = 0x7f0902f1;
    public static final int slCancel = 0x7f0902f2;
    public static final int slCenter = 0x7f0902f3;
    public static final int slConfirm = 0x7f0902f4;
    public static final int slDisagreeDndQuit = 0x7f0902f5;
    public static final int slDomain = 0x7f0902f6;
    public static final int slLogin = 0x7f0902f7;
    public static final int slLogout = 0x7f0902f8;
    public static final int slMultiple = 0x7f0902f9;
    public static final int slNext = 0x7f0902fa;
    public static final int slRevise = 0x7f0902fb;
    public static final int slSwitchDomain = 0x7f0902fc;
    public static final int slSwitchDomainH5 = 0x7f0902fd;
    public static final int slUpdate = 0x7f0902fe;
    public static final int sltlPresentDomainName = 0x7f090300;
    public static final int sltlPresentDomainNameH5 = 0x7f090301;
    public static final int srlMessage = 0x7f090316;
    public static final int srlSchedule = 0x7f090317;
    public static final int tlAccount = 0x7f090354;
    public static final int tlActivationCode = 0x7f090355;
    public static final int tlPassword = 0x7f090356;
    public static final int tlPassword2 = 0x7f090357;
    public static final int tlPassword3 = 0x7f090358;
    public static final int tlPhoneNumber = 0x7f090359;
    public static final int tlPresentDomainName = 0x7f09035a;
    public static final int tlPresentDomainNameH5 = 0x7f09035b;
    public static final int tlVerificationCode = 0x7f09035c;
    /**
     * toolbar, toolbarSkip and toolbarTitle are consecutive, 0x7f090362 to 0x7f090364, since a
     * name that is a prefix of another sorts first.
     */
    public static final int toolbar = 0x7f090362;
    public static final int toolbarSkip = 0x7f090363;
    public static final int toolbarTitle = 0x7f090364;
    public static final int tvFirst = 0x7f090374;
    public static final int tvSecond = 0x7f090376;
    public static final int tvThird = 0x7f090377;
    /**
     * tv_cancel (0x7f09037a) follows tvThird (0x7f090377) because the underscore is above every
     * capital letter; no field here holds 0x7f090378 or 0x7f090379.
     */
    public static final int tv_cancel = 0x7f09037a;
    public static final int tv_confirm = 0x7f09037b;
    public static final int tv_content = 0x7f09037c;
    public static final int tv_title = 0x7f090388;
    public static final int two = 0x7f09038a;
    public static final int vBottom = 0x7f090395;
    public static final int vDotted = 0x7f090396;
    public static final int vLine = 0x7f090397;
    public static final int vTop = 0x7f090398;
    /**
     * vVerticalLine (0x7f090399) precedes vpMain (0x7f0903a7) since capital V is below lowercase
     * p.
     */
    public static final int vVerticalLine = 0x7f090399;
    public static final int vpMain = 0x7f0903a7;
    public static final int waveformSeekBar = 0x7f0903ab;
    /**
     * At 0x7f0903ac, webView holds the largest id in the class.
     */
    public static final int webView = 0x7f0903ac;

    private R$id() {
    }
}
