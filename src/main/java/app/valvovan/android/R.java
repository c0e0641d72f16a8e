package app.valvovan.android;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_fade_in = 2130771980;
        public static final int anim_fade_out = 2130771981;
        public static final int anim_preview_hide = 2130771982;
        public static final int anim_preview_show = 2130771983;
        public static final int linear_anim = 2130772001;
        public static final int shake_anim = 2130772009;
        public static final int slide_in_left = 2130772010;
        public static final int slide_in_right = 2130772011;
        public static final int slide_out_left = 2130772012;
        public static final int slide_out_right = 2130772013;

        private anim() {
        }
    }

    public static final class attr {
        public static final int adjustViewBounds = 2130968621;
        public static final int appWidgetInnerRadius = 2130968676;
        public static final int appWidgetPadding = 2130968677;
        public static final int appWidgetRadius = 2130968678;
        public static final int icon = 2130969076;
        public static final int loop = 2130969246;
        public static final int path_or_url = 2130969370;
        public static final int selected = 2130969449;
        public static final int sound = 2130969480;
        public static final int title = 2130969627;
        public static final int video_gravity = 2130969675;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099726;
        public static final int button_background = 2131099737;
        public static final int colorPrimary = 2131099745;
        public static final int colorPrimaryVariant = 2131099746;
        public static final int colorPurple = 2131099747;
        public static final int colorSecondary = 2131099748;
        public static final int colorYellow = 2131099749;
        public static final int ic_launcher_background = 2131099809;
        public static final int light_blue_200 = 2131099810;
        public static final int light_blue_50 = 2131099811;
        public static final int light_blue_600 = 2131099812;
        public static final int light_blue_900 = 2131099813;
        public static final int loadingBg = 2131099814;
        public static final int neutral_100 = 2131099900;
        public static final int neutral_200 = 2131099901;
        public static final int neutral_400 = 2131099902;
        public static final int neutral_500 = 2131099903;
        public static final int neutral_600 = 2131099904;
        public static final int neutral_600A10 = 2131099905;
        public static final int neutral_700 = 2131099906;
        public static final int neutral_900 = 2131099907;
        public static final int picker_default_divider_color = 2131099910;
        public static final int premium_bg = 2131099911;
        public static final int primary_100 = 2131099912;
        public static final int primary_200 = 2131099913;
        public static final int primary_500 = 2131099914;
        public static final int primary_700 = 2131099915;
        public static final int solidWhite = 2131099931;
        public static final int transparent = 2131099945;
        public static final int white = 2131100001;
        public static final int white10 = 2131100002;
        public static final int white40 = 2131100003;
        public static final int white50 = 2131100004;

        private color() {
        }
    }

    public static final class dimen {
        public static final int custom_wheel_picker_item_height = 2131165326;
        public static final int preview_height = 2131165637;
        public static final int preview_left_right = 2131165638;
        public static final int preview_margin = 2131165639;
        public static final int preview_width = 2131165640;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_widget_background = 2131230878;
        public static final int app_widget_inner_view_background = 2131230879;
        public static final int bg_bot_bubble = 2131230971;
        public static final int bg_btn = 2131230972;
        public static final int bg_category = 2131230973;
        public static final int bg_category_selected = 2131230974;
        public static final int bg_chat_area = 2131230975;
        public static final int bg_dialog = 2131230976;
        public static final int bg_email = 2131230977;
        public static final int bg_follow_button = 2131230978;
        public static final int bg_free_badge = 2131230979;
        public static final int bg_free_trial = 2131230980;
        public static final int bg_free_trial_v8 = 2131230981;
        public static final int bg_gender_picker = 2131230982;
        public static final int bg_gender_picker_selected = 2131230983;
        public static final int bg_google_btn = 2131230984;
        public static final int bg_gradient = 2131230985;
        public static final int bg_gradient_v10 = 2131230986;
        public static final int bg_gradient_v11 = 2131230987;
        public static final int bg_gradient_v11_light = 2131230988;
        public static final int bg_gradient_v4 = 2131230989;
        public static final int bg_gradient_v4_top = 2131230990;
        public static final int bg_gradient_v8 = 2131230991;
        public static final int bg_gradient_v9 = 2131230992;
        public static final int bg_gradient_v9_top = 2131230993;
        public static final int bg_history = 2131230994;
        public static final int bg_history_item = 2131230995;
        public static final int bg_lang = 2131230996;
        public static final int bg_lang_selected = 2131230997;
        public static final int bg_logic_text = 2131230998;
        public static final int bg_markdown = 2131230999;
        public static final int bg_message_button = 2131231000;
        public static final int bg_premium = 2131231001;
        public static final int bg_premium_badge_selected = 2131231002;
        public static final int bg_premium_selected = 2131231003;
        public static final int bg_premium_unselected = 2131231004;
        public static final int bg_price_badge = 2131231005;
        public static final int bg_price_rounded_selected = 2131231006;
        public static final int bg_price_rounded_unselected = 2131231007;
        public static final int bg_price_selected = 2131231008;
        public static final int bg_price_unselected = 2131231009;
        public static final int bg_question = 2131231010;
        public static final int bg_row_selected = 2131231011;
        public static final int bg_row_unselected = 2131231012;
        public static final int bg_save_badge = 2131231013;
        public static final int bg_settings = 2131231014;
        public static final int bg_seven_header = 2131231015;
        public static final int bg_sheet_dark = 2131231016;
        public static final int bg_six_top = 2131231017;
        public static final int bg_speaking_toolbar = 2131231018;
        public static final int bg_speed = 2131231019;
        public static final int bg_ss_bottom = 2131231020;
        public static final int bg_ss_top = 2131231021;
        public static final int bg_start_end = 2131231022;
        public static final int bg_start_end_bottom = 2131231023;
        public static final int bg_text_picker = 2131231024;
        public static final int bg_text_picker_selected = 2131231025;
        public static final int bg_user_bubble = 2131231026;
        public static final int bg_user_preview_fragment = 2131231027;
        public static final int bg_v11_dark_free_selected = 2131231028;
        public static final int bg_v11_dark_free_unselected = 2131231029;
        public static final int bg_v11_dark_selected = 2131231030;
        public static final int bg_v11_dark_unselected = 2131231031;
        public static final int bg_v11_light_free_selected = 2131231032;
        public static final int bg_v11_light_free_unselected = 2131231033;
        public static final int bg_v11_light_selected = 2131231034;
        public static final int bg_v11_light_unselected = 2131231035;
        public static final int bg_v8_free_selected = 2131231036;
        public static final int bg_v8_free_unselected = 2131231037;
        public static final int bg_v8_selected = 2131231038;
        public static final int bg_v8_unselected = 2131231039;
        public static final int bg_widget_dark = 2131231040;
        public static final int bg_widget_light = 2131231041;
        public static final int bg_widget_mic = 2131231042;
        public static final int bg_widget_mic_white = 2131231043;
        public static final int bg_zodiac = 2131231044;
        public static final int bg_zodiac_selected = 2131231045;
        public static final int blue_circle = 2131231046;
        public static final int chat_avatar_circle = 2131231055;
        public static final int custom_thumb = 2131231076;
        public static final int custom_wheel_highlight_bg = 2131231077;
        public static final int example_appwidget_preview = 2131231083;
        public static final int green_circle = 2131231086;
        public static final int grey2_circle = 2131231087;
        public static final int grey_circle = 2131231088;
        public static final int ic_arrow_down = 2131231089;
        public static final int ic_arrow_go = 2131231090;
        public static final int ic_back = 2131231091;
        public static final int ic_block = 2131231092;
        public static final int ic_cancel_anytime = 2131231093;
        public static final int ic_chat_mic = 2131231094;
        public static final int ic_chat_play = 2131231095;
        public static final int ic_close = 2131231097;
        public static final int ic_close_dark = 2131231098;
        public static final int ic_close_grey = 2131231099;
        public static final int ic_close_grey400 = 2131231100;
        public static final int ic_confetti = 2131231101;
        public static final int ic_cool = 2131231102;
        public static final int ic_copy = 2131231103;
        public static final int ic_crown = 2131231104;
        public static final int ic_delete_acc = 2131231105;
        public static final int ic_empty_circle = 2131231106;
        public static final int ic_error = 2131231107;
        public static final int ic_explain = 2131231108;
        public static final int ic_five_logo = 2131231109;
        public static final int ic_five_premium = 2131231110;
        public static final int ic_food = 2131231111;
        public static final int ic_gift = 2131231112;
        public static final int ic_google = 2131231113;
        public static final int ic_guarante = 2131231114;
        public static final int ic_hamburger = 2131231115;
        public static final int ic_history = 2131231116;
        public static final int ic_history_nodata = 2131231117;
        public static final int ic_home = 2131231118;
        public static final int ic_keyboard = 2131231119;
        public static final int ic_launcher_background = 2131231121;
        public static final int ic_launcher_foreground = 2131231122;
        public static final int ic_lock = 2131231123;
        public static final int ic_login_top = 2131231124;
        public static final int ic_love = 2131231125;
        public static final int ic_man = 2131231126;
        public static final int ic_nine_logo = 2131231131;
        public static final int ic_nine_premium = 2131231132;
        public static final int ic_notification = 2131231133;
        public static final int ic_party = 2131231134;
        public static final int ic_play = 2131231135;
        public static final int ic_premium_bg = 2131231136;
        public static final int ic_premium_green_bg = 2131231137;
        public static final int ic_premium_life_time = 2131231138;
        public static final int ic_premium_nine = 2131231139;
        public static final int ic_premium_one = 2131231140;
        public static final int ic_premium_selected = 2131231141;
        public static final int ic_premium_three = 2131231142;
        public static final int ic_premium_tick = 2131231143;
        public static final int ic_premium_two = 2131231144;
        public static final int ic_privacy = 2131231145;
        public static final int ic_question = 2131231146;
        public static final int ic_regenerate = 2131231147;
        public static final int ic_restore = 2131231148;
        public static final int ic_robot = 2131231149;
        public static final int ic_send = 2131231150;
        public static final int ic_send_green = 2131231151;
        public static final int ic_setting_login = 2131231152;
        public static final int ic_settings = 2131231153;
        public static final int ic_share = 2131231154;
        public static final int ic_speaking_top = 2131231155;
        public static final int ic_ss_share = 2131231156;
        public static final int ic_ss_share_unselected = 2131231157;
        public static final int ic_star_half = 2131231158;
        public static final int ic_stars = 2131231159;
        public static final int ic_success = 2131231160;
        public static final int ic_tick = 2131231161;
        public static final int ic_tou = 2131231162;
        public static final int ic_translate = 2131231163;
        public static final int ic_v8 = 2131231164;
        public static final int ic_volume = 2131231165;
        public static final int ic_volume_down = 2131231166;
        public static final int ic_welcome_robot = 2131231167;
        public static final int ic_widget_logo = 2131231168;
        public static final int ic_widget_mic = 2131231169;
        public static final int ic_widget_mic_white = 2131231170;
        public static final int ic_woman = 2131231171;
        public static final int ic_zodiac_aquarius = 2131231172;
        public static final int ic_zodiac_aries = 2131231173;
        public static final int ic_zodiac_cancer = 2131231174;
        public static final int ic_zodiac_capricorn = 2131231175;
        public static final int ic_zodiac_gemini = 2131231176;
        public static final int ic_zodiac_leo = 2131231177;
        public static final int ic_zodiac_libra = 2131231178;
        public static final int ic_zodiac_pisces = 2131231179;
        public static final int ic_zodiac_sagittarius = 2131231180;
        public static final int ic_zodiac_scorpio = 2131231181;
        public static final int ic_zodiac_taurus = 2131231182;
        public static final int ic_zodiac_virgo = 2131231183;
        public static final int marker_arrow_shape = 2131231189;
        public static final int marker_shape = 2131231190;
        public static final int seekbar_bg = 2131231224;
        public static final int seekbar_border_shadow = 2131231225;
        public static final int seekbar_progress = 2131231226;
        public static final int splash_background = 2131231227;
        public static final int splash_logo = 2131231228;
        public static final int stick_grey_sheet = 2131231229;
        public static final int transparen_circle = 2131231235;
        public static final int v4videoback = 2131231411;

        private drawable() {
        }
    }

    public static final class font {
        public static final int inter_black = 2131296256;
        public static final int inter_bold = 2131296257;
        public static final int inter_extra_bold = 2131296258;
        public static final int inter_extra_light = 2131296259;
        public static final int inter_light = 2131296260;
        public static final int inter_medium = 2131296261;
        public static final int inter_regular = 2131296262;
        public static final int inter_semi_bold = 2131296263;
        public static final int inter_thin = 2131296264;

        private font() {
        }
    }

    public static final class id {
        public static final int action_loginFragment_to_nav_graph_home = 2131361864;
        public static final int action_loginFragment_to_welcomeFragment = 2131361865;
        public static final int action_notificationFragment_to_homeFragment = 2131361871;
        public static final int action_settingsFragment_to_loginFragment = 2131361872;
        public static final int action_splashFragment_to_homeFragment = 2131361874;
        public static final int action_splashFragment_to_loginFragment = 2131361875;
        public static final int action_splashFragment_to_welcomeFragment = 2131361876;
        public static final int action_welcomeFragment_to_homeFragment = 2131361878;
        public static final int action_welcomeFragment_to_notificationFragment = 2131361879;
        public static final int appwidget_text = 2131361999;
        public static final int audienceRv = 2131362003;
        public static final int audienceTv = 2131362004;
        public static final int backIv = 2131362011;
        public static final int badgeTv = 2131362014;
        public static final int bannerTv = 2131362017;
        public static final int bemoreExclusiveTv = 2131362026;
        public static final int benefit1Tv = 2131362027;
        public static final int benefit2Tv = 2131362028;
        public static final int benefit3Tv = 2131362029;
        public static final int benefitLl = 2131362030;
        public static final int benefitRv = 2131362031;
        public static final int bgImage = 2131362033;
        public static final int botTv = 2131362035;
        public static final int bottomBlur = 2131362037;
        public static final int bottomCard = 2131362038;
        public static final int bottomCl = 2131362039;
        public static final int bottomLl = 2131362040;
        public static final int bottomTv = 2131362041;
        public static final int btnSubTitle = 2131362051;
        public static final int btnTitle = 2131362052;
        public static final int button = 2131362053;
        public static final int buttonTitle1Tv = 2131362055;
        public static final int buttonTitle2Tv = 2131362056;
        public static final int buyBtn = 2131362058;
        public static final int cancelAnyTimeTv = 2131362061;
        public static final int cancelTv = 2131362062;
        public static final int categoryRv = 2131362065;
        public static final int categoryTv = 2131362066;
        public static final int centerCrop = 2131362068;
        public static final int centerInside = 2131362069;
        public static final int chatCl = 2131362075;
        public static final int chatEt = 2131362076;
        public static final int chatFragment = 2131362077;
        public static final int chatRv = 2131362078;
        public static final int chatStartBtn = 2131362079;
        public static final int chatStartRv = 2131362080;
        public static final int choosePlanTv = 2131362089;
        public static final int closeIv = 2131362097;
        public static final int commentRv = 2131362104;
        public static final int commentTv = 2131362105;
        public static final int constraintLayout = 2131362110;
        public static final int constraintLayout2 = 2131362111;
        public static final int continueBtn = 2131362117;
        public static final int continueCl = 2131362118;
        public static final int copyIv = 2131362123;
        public static final int crownFl = 2131362126;
        public static final int crownIv = 2131362127;
        public static final int custom_picker_view = 2131362131;
        public static final int datePickerView = 2131362134;
        public static final int dateTv = 2131362135;
        public static final int descTv = 2131362143;
        public static final int dialogCancel = 2131362151;
        public static final int dialogDesc = 2131362152;
        public static final int dialogDone = 2131362153;
        public static final int dialogDoneTv = 2131362154;
        public static final int dialogTitle = 2131362155;
        public static final int emailGeneratorSheet = 2131362181;
        public static final int enableTrialText = 2131362183;
        public static final int end = 2131362184;
        public static final int fakeBottom = 2131362206;
        public static final int fakeTop = 2131362207;
        public static final int femaleIv = 2131362208;
        public static final int femaleLl = 2131362209;
        public static final int femaleTv = 2131362210;
        public static final int fitXY = 2131362217;
        public static final int fiveApproveBtn = 2131362218;
        public static final int fiveContinueBtn = 2131362219;
        public static final int fivePopupSheet = 2131362220;
        public static final int flagIv = 2131362224;
        public static final int footerLl = 2131362229;
        public static final int footerOneTv = 2131362230;
        public static final int footerTv = 2131362231;
        public static final int footerTwoTv = 2131362232;
        public static final int freeCL = 2131362235;
        public static final int freeCancelTv = 2131362236;
        public static final int freeSwitch = 2131362237;
        public static final int fromNameEt = 2131362238;
        public static final int fromNameTv = 2131362239;
        public static final int genderAreaLl = 2131362241;
        public static final int generalTv = 2131362242;
        public static final int getPremiumTv = 2131362243;
        public static final int goToPremiumTv = 2131362248;
        public static final int guaranteTv = 2131362257;
        public static final int guideline2 = 2131362259;
        public static final int guideline3 = 2131362260;
        public static final int headerLl = 2131362262;
        public static final int headerOneTv = 2131362263;
        public static final int headerTv = 2131362264;
        public static final int headerTwoTv = 2131362265;
        public static final int historyFragment = 2131362268;
        public static final int historyIv = 2131362269;
        public static final int historyRv = 2131362270;
        public static final int homeFragment = 2131362273;
        public static final int homeIv = 2131362274;
        public static final int homeToolbar = 2131362275;
        public static final int icon = 2131362278;
        public static final int image = 2131362284;
        public static final int imageLl = 2131362285;
        public static final int imageView2 = 2131362287;
        public static final int imageView3 = 2131362288;
        public static final int imageView4 = 2131362289;
        public static final int imageView5 = 2131362290;
        public static final int imageView6 = 2131362291;
        public static final int imageView8 = 2131362292;
        public static final int intentRv = 2131362299;
        public static final int intentTv = 2131362300;
        public static final int introDescTv = 2131362303;
        public static final int introTitleTv = 2131362304;
        public static final int itemTv = 2131362313;
        public static final int keyboardOpenIv = 2131362317;
        public static final int keyboardTv = 2131362318;
        public static final int konfettiView = 2131362319;
        public static final int languageRv = 2131362321;
        public static final int languageTv = 2131362322;
        public static final int lengthRv = 2131362329;
        public static final int lengthTv = 2131362330;
        public static final int line = 2131362332;
        public static final int linearLayout = 2131362336;
        public static final int linearLayout2 = 2131362337;
        public static final int linearLayout3 = 2131362338;
        public static final int linearLayout4 = 2131362339;
        public static final int linearLayout5 = 2131362340;
        public static final int loadingPanel = 2131362345;
        public static final int logicRv = 2131362347;
        public static final int logicSheet = 2131362348;
        public static final int loginBtn = 2131362349;
        public static final int loginBtnTv = 2131362350;
        public static final int loginFragment = 2131362351;
        public static final int logoIv = 2131362352;
        public static final int mainCl = 2131362354;
        public static final int mainIdeaEt = 2131362355;
        public static final int mainIdeaTv = 2131362356;
        public static final int mainLl = 2131362357;
        public static final int mainRl = 2131362358;
        public static final int maleIv = 2131362360;
        public static final int maleLl = 2131362361;
        public static final int maleTv = 2131362362;
        public static final int message = 2131362387;
        public static final int monthTv = 2131362392;
        public static final int name = 2131362427;
        public static final int nameTv = 2131362428;
        public static final int navHostFragment = 2131362432;
        public static final int nav_graph_boarding = 2131362434;
        public static final int nav_graph_home = 2131362435;
        public static final int newQuestionBtn = 2131362453;
        public static final int nextBtn = 2131362454;
        public static final int noData = 2131362455;
        public static final int noDataTv = 2131362456;
        public static final int notificationFragment = 2131362464;
        public static final int optionRv = 2131362474;
        public static final int optionTv = 2131362475;
        public static final int packageNameTv = 2131362480;
        public static final int packageRv = 2131362481;
        public static final int pager = 2131362483;
        public static final int partnerZodiacRv = 2131362490;
        public static final int passLoginPage = 2131362493;
        public static final int perDayTv = 2131362498;
        public static final int perWeekTv = 2131362499;
        public static final int premium2Rv = 2131362508;
        public static final int premiumEightSheet = 2131362509;
        public static final int premiumElevenSheet = 2131362510;
        public static final int premiumFiveSheet = 2131362511;
        public static final int premiumFourSheet = 2131362512;
        public static final int premiumLayout = 2131362513;
        public static final int premiumMultiSheet = 2131362514;
        public static final int premiumNineSheet = 2131362515;
        public static final int premiumRv = 2131362516;
        public static final int premiumSevenSheet = 2131362517;
        public static final int premiumSixSheet = 2131362518;
        public static final int premiumSkipSheet = 2131362519;
        public static final int premiumTenSheet = 2131362520;
        public static final int premiumThreeSheet = 2131362521;
        public static final int previewSeekBar = 2131362522;
        public static final int previewText = 2131362523;
        public static final int priceRv = 2131362524;
        public static final int priceTv = 2131362525;
        public static final int privacySetting = 2131362528;
        public static final int privacyTv = 2131362530;
        public static final int progress_root = 2131362536;
        public static final int progressshape = 2131362537;
        public static final int propertyOneTv = 2131362538;
        public static final int propertyTwoTv = 2131362539;
        public static final int pulsator = 2131362540;
        public static final int questionDescTv = 2131362541;
        public static final int questionTv = 2131362542;
        public static final int radioBtn = 2131362544;
        public static final int rateUsSetting = 2131362545;
        public static final int regenerateTv = 2131362550;
        public static final int reminderText = 2131362551;
        public static final int removeAccount = 2131362552;
        public static final int restoreSetting = 2131362554;
        public static final int restoreTv = 2131362555;
        public static final int rowDescTv = 2131362568;
        public static final int rowFive = 2131362569;
        public static final int rowFour = 2131362570;
        public static final int rowHeader = 2131362571;
        public static final int rowLast = 2131362572;
        public static final int rowOne = 2131362573;
        public static final int rowSix = 2131362574;
        public static final int rowThree = 2131362575;
        public static final int rowTitleTv = 2131362576;
        public static final int rowTwo = 2131362577;
        public static final int saveTv = 2131362581;
        public static final int scrollview = 2131362594;
        public static final int secondFrame = 2131362609;
        public static final int sendIv = 2131362613;
        public static final int sendPulsator = 2131362614;
        public static final int settingIv = 2131362615;
        public static final int settingsFragment = 2131362616;
        public static final int shareSetting = 2131362617;
        public static final int skipTv = 2131362629;
        public static final int smileyIV = 2131362636;
        public static final int speakFl = 2131362646;
        public static final int speakIv = 2131362647;
        public static final int speakSendIv = 2131362648;
        public static final int speechCl = 2131362650;
        public static final int speechToolbar = 2131362651;
        public static final int speedTv = 2131362652;
        public static final int splashFragment = 2131362659;
        public static final int ssShareFl = 2131362669;
        public static final int ssShareIv = 2131362670;
        public static final int start = 2131362672;
        public static final int startFreeBtn = 2131362673;
        public static final int startMic = 2131362675;
        public static final int stickRL = 2131362682;
        public static final int subInfoTv = 2131362685;
        public static final int subTitleTv = 2131362686;
        public static final int subtitleTv = 2131362689;
        public static final int successIv = 2131362690;
        public static final int switchCl = 2131362695;
        public static final int termsSetting = 2131362710;
        public static final int text = 2131362715;
        public static final int textEt = 2131362718;
        public static final int textLl = 2131362719;
        public static final int textPickerRv = 2131362720;
        public static final int threeDotTv = 2131362736;
        public static final int titieTv = 2131362738;
        public static final int title = 2131362739;
        public static final int title1 = 2131362740;
        public static final int title1Tv = 2131362741;
        public static final int title2 = 2131362742;
        public static final int title2Tv = 2131362743;
        public static final int title3 = 2131362744;
        public static final int title4 = 2131362745;
        public static final int titleIv = 2131362748;
        public static final int titleLl = 2131362749;
        public static final int titleTV = 2131362750;
        public static final int titleTv = 2131362751;
        public static final int toNameEt = 2131362754;
        public static final int toNameTv = 2131362755;
        public static final int toneRv = 2131362757;
        public static final int toneTv = 2131362758;
        public static final int toolGroup = 2131362759;
        public static final int toolbarTv = 2131362760;
        public static final int topCl = 2131362762;
        public static final int topIV = 2131362763;
        public static final int topImage = 2131362764;
        public static final int tosTv = 2131362767;
        public static final int totalTv = 2131362768;
        public static final int userMessageTv = 2131363070;
        public static final int userTv = 2131363071;
        public static final int vArrow = 2131363072;
        public static final int videoGradientIv = 2131363075;
        public static final int videoLayout = 2131363076;
        public static final int view = 2131363078;
        public static final int volumeIv = 2131363087;
        public static final int webView = 2131363096;
        public static final int webviewSheet = 2131363097;
        public static final int welcomeFragment = 2131363098;
        public static final int welcomeIv = 2131363099;
        public static final int welcomeTv = 2131363100;
        public static final int whatPremiumSaysTv = 2131363102;
        public static final int writeBtn = 2131363111;
        public static final int yourChoice = 2131363114;
        public static final int yourZodiacRv = 2131363115;
        public static final int zodiacIv = 2131363117;
        public static final int zodiacRv = 2131363118;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558428;
        public static final int content_layout_progressbar = 2131558480;
        public static final int fragment_chat = 2131558498;
        public static final int fragment_date_picker = 2131558499;
        public static final int fragment_dialog_progress = 2131558500;
        public static final int fragment_gender_picker = 2131558501;
        public static final int fragment_history = 2131558502;
        public static final int fragment_home = 2131558503;
        public static final int fragment_language_picker = 2131558504;
        public static final int fragment_language_selection = 2131558505;
        public static final int fragment_login = 2131558506;
        public static final int fragment_month_picker = 2131558507;
        public static final int fragment_notification = 2131558508;
        public static final int fragment_number_slider = 2131558509;
        public static final int fragment_settings = 2131558510;
        public static final int fragment_splash = 2131558511;
        public static final int fragment_text = 2131558512;
        public static final int fragment_text_picker = 2131558513;
        public static final int fragment_welcome = 2131558514;
        public static final int fragment_zodiac_both = 2131558515;
        public static final int fragment_zodiac_sign = 2131558516;
        public static final int layout_custom_alert_dialog = 2131558517;
        public static final int layout_notification = 2131558518;
        public static final int layout_premium = 2131558519;
        public static final int layout_premium_row = 2131558520;
        public static final int layout_reward_alert_dialog = 2131558521;
        public static final int layout_settings = 2131558522;
        public static final int layout_seven_row = 2131558523;
        public static final int list_item_benefit = 2131558524;
        public static final int list_item_benefit_dark = 2131558525;
        public static final int list_item_benefit_eleven = 2131558526;
        public static final int list_item_both_zodiac = 2131558527;
        public static final int list_item_category = 2131558528;
        public static final int list_item_chat_bot = 2131558529;
        public static final int list_item_chat_start = 2131558530;
        public static final int list_item_chat_user = 2131558531;
        public static final int list_item_comment = 2131558532;
        public static final int list_item_eight = 2131558533;
        public static final int list_item_eleven = 2131558534;
        public static final int list_item_header = 2131558535;
        public static final int list_item_history = 2131558536;
        public static final int list_item_language = 2131558537;
        public static final int list_item_language_picker = 2131558538;
        public static final int list_item_life_time = 2131558539;
        public static final int list_item_logic = 2131558540;
        public static final int list_item_option = 2131558541;
        public static final int list_item_premium = 2131558542;
        public static final int list_item_price = 2131558543;
        public static final int list_item_six = 2131558544;
        public static final int list_item_ten = 2131558545;
        public static final int list_item_text_picker = 2131558546;
        public static final int list_item_zodiac = 2131558547;
        public static final int new_app_widget = 2131558609;
        public static final int preview_seekbar = 2131558617;
        public static final int sheet_email_generator = 2131558621;
        public static final int sheet_five_popup = 2131558622;
        public static final int sheet_logic = 2131558623;
        public static final int sheet_premium_eight = 2131558624;
        public static final int sheet_premium_eleven = 2131558625;
        public static final int sheet_premium_five = 2131558626;
        public static final int sheet_premium_four = 2131558627;
        public static final int sheet_premium_multi = 2131558628;
        public static final int sheet_premium_nine = 2131558629;
        public static final int sheet_premium_seven = 2131558630;
        public static final int sheet_premium_six = 2131558631;
        public static final int sheet_premium_skip = 2131558632;
        public static final int sheet_premium_ten = 2131558633;
        public static final int sheet_premium_three = 2131558634;
        public static final int sheet_webview = 2131558635;
        public static final int toolbar_home = 2131558652;
        public static final int widget_dark = 2131558754;
        public static final int widget_light = 2131558755;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;
        public static final int ic_notif = 2131689475;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph_boarding = 2131755008;
        public static final int nav_graph_home = 2131755009;

        private navigation() {
        }
    }

    public static final class string {
        public static final int add_widget = 2131951704;
        public static final int an_error_occured = 2131951759;
        public static final int app_name = 2131951761;
        public static final int app_widget_description = 2131951762;
        public static final int appwidget_text = 2131951794;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951802;
        public static final int connectionErrMsg = 2131951821;
        public static final int continue_text = 2131951822;
        public static final int default_web_client_id = 2131951825;
        public static final int gcm_defaultSenderId = 2131951834;
        public static final int general_text = 2131951835;
        public static final int google_api_key = 2131951836;
        public static final int google_app_id = 2131951837;
        public static final int google_crash_reporting_api_key = 2131951838;
        public static final int google_storage_bucket = 2131951839;
        public static final int history_text = 2131951841;
        public static final int home_bottom_btn_text = 2131951842;
        public static final int home_bottom_content = 2131951843;
        public static final int home_bottom_title = 2131951844;
        public static final int home_history_text = 2131951845;
        public static final int home_view_all = 2131951846;
        public static final int http500Msg = 2131951847;
        public static final int login_footer_1 = 2131951850;
        public static final int login_footer_2 = 2131951851;
        public static final int login_text_1 = 2131951852;
        public static final int login_text_2 = 2131951853;
        public static final int premium_cancelable_text = 2131951927;
        public static final int premium_layout_text = 2131951928;
        public static final int premium_no_ads = 2131951929;
        public static final int premium_no_commitments = 2131951930;
        public static final int premium_title = 2131951931;
        public static final int premium_unlimited = 2131951932;
        public static final int premium_updated = 2131951933;
        public static final int privacy_policy = 2131951934;
        public static final int project_id = 2131951935;
        public static final int restore_purchaces = 2131951936;
        public static final int server_client_id = 2131951945;
        public static final int settings_privacy = 2131951946;
        public static final int settings_rate_us = 2131951947;
        public static final int settings_restore = 2131951948;
        public static final int settings_share = 2131951949;
        public static final int settings_text = 2131951950;
        public static final int settings_tou = 2131951951;
        public static final int skip = 2131951952;
        public static final int terms_of_service = 2131951955;
        public static final int timeoutMsg = 2131951956;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_Dialog_Transparent = 2132017198;
        public static final int EditLive = 2132017423;
        public static final int EditLogic = 2132017424;
        public static final int EditMail = 2132017425;
        public static final int PopSheetDarkStyle = 2132017453;
        public static final int PopSheetSmallStyle = 2132017454;
        public static final int PopSheetStyle = 2132017455;
        public static final int PopupDialogAnimation_Window = 2132017456;
        public static final int RadioButtonTheme = 2132017458;
        public static final int Valvovan_Bold = 2132017459;
        public static final int Valvovan_Bold_10 = 2132017460;
        public static final int Valvovan_Bold_12 = 2132017461;
        public static final int Valvovan_Bold_14 = 2132017462;
        public static final int Valvovan_Bold_18 = 2132017463;
        public static final int Valvovan_Bold_20 = 2132017464;
        public static final int Valvovan_Bold_24 = 2132017465;
        public static final int Valvovan_Bold_30 = 2132017466;
        public static final int Valvovan_Medium = 2132017467;
        public static final int Valvovan_Medium_10 = 2132017468;
        public static final int Valvovan_Medium_12 = 2132017469;
        public static final int Valvovan_Medium_14 = 2132017470;
        public static final int Valvovan_Medium_16 = 2132017471;
        public static final int Valvovan_Regular = 2132017472;
        public static final int Valvovan_Regular_10 = 2132017473;
        public static final int Valvovan_Regular_12 = 2132017474;
        public static final int Valvovan_Regular_14 = 2132017475;
        public static final int Valvovan_SemiBold = 2132017476;
        public static final int Valvovan_SemiBold_10 = 2132017477;
        public static final int Valvovan_SemiBold_12 = 2132017478;
        public static final int Valvovan_SemiBold_14 = 2132017479;
        public static final int Valvovan_SemiBold_16 = 2132017480;
        public static final int RobotoBtn = 2132017482;
        public static final int Roboto_OutLine = 2132017481;
        public static final int SCBSwitch = 2132017500;
        public static final int SeekBarPreviewAnimation = 2132017501;
        public static final int SplashTheme = 2132017525;
        public static final int Theme_Valvovan = 2132017702;
        public static final int Theme_Valvovan_AppWidgetContainer = 2132017703;
        public static final int Theme_Valvovan_AppWidgetContainerParent = 2132017704;
        public static final int Widget_Valvovan_AppWidget_Container = 2132017960;
        public static final int Widget_Valvovan_AppWidget_TextView = 2132017961;
        public static final int bottomSheetBackground = 2132017963;
        public static final int bottomSheetBackgroundDark = 2132017964;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AppWidgetAttrs_appWidgetInnerRadius = 0;
        public static final int AppWidgetAttrs_appWidgetPadding = 1;
        public static final int AppWidgetAttrs_appWidgetRadius = 2;
        public static final int PremiumRowView_selected = 0;
        public static final int SettingsView_icon = 0;
        public static final int SettingsView_title = 1;
        public static final int VideoLayout_adjustViewBounds = 0;
        public static final int VideoLayout_loop = 1;
        public static final int VideoLayout_path_or_url = 2;
        public static final int VideoLayout_sound = 3;
        public static final int VideoLayout_video_gravity = 4;
        public static final int[] AppWidgetAttrs = new int[]{2130968676, 2130968677, 2130968678};
        public static final int[] PremiumRowView = new int[]{2130969449};
        public static final int[] SettingsView = new int[]{2130969076, 2130969627};
        public static final int[] VideoLayout = new int[]{2130968621, 2130969246, 2130969370, 2130969480, 2130969675};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int app_widget_dark_info = 2132148225;
        public static final int app_widget_light_info = 2132148226;
        public static final int backup_rules = 2132148228;
        public static final int data_extraction_rules = 2132148229;
        public static final int new_app_widget_info = 2132148231;

        private xml() {
        }
    }
}
