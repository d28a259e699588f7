package com.dalrotra.invoice;

public final class R {

    private R() {}

    public static final class array {

        private array() {}

        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;
    }

    public static final class attr {

        private attr() {}

        public static final int backgroundTint = 2130968656;
        public static final int morphCornerRadius = 2130969370;
        public static final int morphItemRadius = 2130969371;
        public static final int morphVerticalOffset = 2130969372;
        public static final int gnt_template_type = 2130969103;
        public static final int pdfView_backgroundColor = 2130969461;
        public static final int pdfView_showDivider = 2130969474;
        public static final int pdfView_divider = 2130969463;
        public static final int pdfView_enableLoadingForPages = 2130969466;
        public static final int pdfView_quality = 2130969473;
        public static final int pdfView_page_margin = 2130969467;
        public static final int pdfView_page_marginLeft = 2130969469;
        public static final int pdfView_page_marginTop = 2130969471;
        public static final int pdfView_page_marginRight = 2130969470;
        public static final int pdfView_page_marginBottom = 2130969468;
        public static final int pdfView_progressBar = 2130969472;
        public static final int pdfView_disableScreenshots = 2130969462;
        public static final int error_no_internet_connection = 2130969012;
        public static final int error_pdf_corrupted = 2130969013;
        public static final int file_not_downloaded_yet = 2130969047;
        public static final int file_saved_successfully = 2130969048;
        public static final int file_saved_to_downloads = 2130969049;
        public static final int pdf_viewer_cancel = 2130969477;
        public static final int pdf_viewer_error = 2130969478;
        public static final int pdf_viewer_grant = 2130969479;
        public static final int pdf_viewer_retry = 2130969480;
        public static final int permission_required = 2130969485;
        public static final int permission_required_title = 2130969486;
        public static final int pdfView_titleTextStyle = 2130969476;
        public static final int pdfView_backIcon = 2130969460;
        public static final int pdfView_actionBarTint = 2130969459;
        public static final int pdfView_downloadIconTint = 2130969465;
        public static final int pdfView_downloadIcon = 2130969464;
        public static final int pdfView_showToolbar = 2130969475;
    }

    public static final class color {

        private color() {}

        public static final int Black = 2131099648;
        public static final int BrandBlack = 2131099649;
        public static final int Grey_10 = 2131099650;
        public static final int Grey_11 = 2131099651;
        public static final int Grey_12 = 2131099652;
        public static final int Grey_13 = 2131099653;
        public static final int Grey_14 = 2131099654;
        public static final int Grey_15 = 2131099655;
        public static final int Grey_16 = 2131099656;
        public static final int Grey_17 = 2131099657;
        public static final int Grey_2 = 2131099658;
        public static final int Grey_3 = 2131099659;
        public static final int Grey_4 = 2131099660;
        public static final int Grey_5 = 2131099661;
        public static final int Grey_6 = 2131099662;
        public static final int Grey_7 = 2131099663;
        public static final int Grey_8 = 2131099664;
        public static final int Grey_9 = 2131099665;
        public static final int app_background = 2131099695;
        public static final int blue_9 = 2131099704;
        public static final int bnv_tab_background = 2131099705;
        public static final int bottom_back_color = 2131099706;
        public static final int bottom_menu_back = 2131099707;
        public static final int colorAccent = 2131099726;
        public static final int colorApp = 2131099727;
        public static final int colorApp1 = 2131099728;
        public static final int colorApp2 = 2131099729;
        public static final int colorApp3 = 2131099730;
        public static final int colorApp4 = 2131099731;
        public static final int colorAppTheme = 2131099732;
        public static final int colorAppTheme2 = 2131099733;
        public static final int colorPrimary = 2131099734;
        public static final int colorPrimaryDark = 2131099735;
        public static final int colorView = 2131099736;
        public static final int colorWhite = 2131099737;
        public static final int font_color = 2131099793;
        public static final int font_color2 = 2131099794;
        public static final int font_color3 = 2131099795;
        public static final int gnt_bg = 2131099798;
        public static final int gnt_blue = 2131099799;
        public static final int gnt_gray = 2131099800;
        public static final int gnt_test_background_color = 2131099801;
        public static final int gnt_text_primary = 2131099802;
        public static final int gnt_text_secondary = 2131099803;
        public static final int gnt_text_tertiary = 2131099804;
        public static final int gnt_white = 2131099805;
        public static final int gray_858f = 2131099806;
        public static final int gray_color = 2131099807;
        public static final int gray_f8f9 = 2131099808;
        public static final int green = 2131099809;
        public static final int header_background = 2131099810;
        public static final int ic_launcher_background = 2131099813;
        public static final int ios_bg = 2131099814;
        public static final int ios_blue = 2131099815;
        public static final int ios_btn_normal = 2131099816;
        public static final int ios_btn_press = 2131099817;
        public static final int ios_grey = 2131099818;
        public static final int ios_red = 2131099819;
        public static final int ios_reds = 2131099820;
        public static final int light_background = 2131099821;
        public static final int light_tab_background = 2131099822;
        public static final int new_blue = 2131100446;
        public static final int red = 2131100461;
        public static final int transparent = 2131100476;
    }

    public static final class dimen {

        private dimen() {}

        public static final int actionBarSize = 2131165265;
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int appbar_padding_top = 2131165268;
        public static final int btn_height = 2131165272;
        public static final int btn_height_big = 2131165273;
        public static final int btn_style_height = 2131165274;
        public static final int btn_style_height1 = 2131165275;
        public static final int btn_style_height_small = 2131165276;
        public static final int btn_style_width = 2131165277;
        public static final int btn_style_width1 = 2131165278;
        public static final int btn_style_width2 = 2131165279;
        public static final int btn_style_width_small = 2131165280;
        public static final int btn_width = 2131165281;
        public static final int btn_width_big = 2131165282;
        public static final int card_view_btn_height = 2131165283;
        public static final int circular_default_border_width = 2131165287;
        public static final int edt_height = 2131165347;
        public static final int edt_height1 = 2131165348;
        public static final int edt_height2 = 2131165349;
        public static final int edt_height3 = 2131165350;
        public static final int edt_height_ = 2131165351;
        public static final int edt_width = 2131165352;
        public static final int edt_width10 = 2131165353;
        public static final int edt_width2 = 2131165354;
        public static final int edt_width3 = 2131165355;
        public static final int edt_width4 = 2131165356;
        public static final int edt_width5 = 2131165357;
        public static final int edt_width6 = 2131165358;
        public static final int edt_width7 = 2131165359;
        public static final int edt_width8 = 2131165360;
        public static final int edt_width9 = 2131165361;
        public static final int edt_width_ = 2131165362;
        public static final int eyeOutlineStroke = 2131165363;
        public static final int fab_margin = 2131165364;
        public static final int gnt_ad_indicator_height = 2131165368;
        public static final int gnt_ad_indicator_text_size = 2131165369;
        public static final int gnt_ad_indicator_top_margin = 2131165370;
        public static final int gnt_ad_indicator_width = 2131165371;
        public static final int gnt_default_margin = 2131165372;
        public static final int gnt_no_margin = 2131165373;
        public static final int gnt_no_size = 2131165374;
        public static final int gnt_text_row_weight = 2131165375;
        public static final int gnt_text_size_large = 2131165376;
        public static final int gnt_text_size_small = 2131165377;
        public static final int hintStroke = 2131165381;
        public static final int horizontal_margin = 2131165386;
        public static final int icon_size = 2131165387;
        public static final int icon_size_big = 2131165388;
        public static final int icon_size_list = 2131165389;
        public static final int indicator_size = 2131165390;
        public static final int item_lbl_margin = 2131165391;
        public static final int item_lbl_width = 2131165392;
        public static final int item_view_height = 2131165396;
        public static final int lbl_width = 2131165397;
        public static final int lbl_width2 = 2131165398;
        public static final int lbl_width3 = 2131165399;
        public static final int lbl_width4 = 2131165400;
        public static final int lbl_width5 = 2131165401;
        public static final int lbl_width6 = 2131165402;
        public static final int list_item_height = 2131165403;
        public static final int list_item_left_margin = 2131165404;
        public static final int margin_box = 2131165767;
        public static final int margin_box_small = 2131165768;
        public static final int margin_chk_days = 2131165769;
        public static final int nav_header_height = 2131166003;
        public static final int nav_header_vertical_spacing = 2131166004;
        public static final int padding_2 = 2131166020;
        public static final int padding_5 = 2131166021;
        public static final int padding_icon_users = 2131166022;
        public static final int padding_img_load = 2131166023;
        public static final int padding_layer = 2131166024;
        public static final int radius_bg_small = 2131166025;
        public static final int radius_bg_trans = 2131166026;
        public static final int radius_bg_white = 2131166027;
        public static final int row_height = 2131166028;
        public static final int row_height_big = 2131166029;
        public static final int row_height_small = 2131166030;
        public static final int row_height_very_small = 2131166031;
        public static final int spacing_large = 2131166032;
        public static final int spacing_medium = 2131166033;
        public static final int spacing_middle = 2131166034;
        public static final int spacing_mlarge = 2131166035;
        public static final int spacing_mxlarge = 2131166036;
        public static final int spacing_small = 2131166037;
        public static final int spacing_smlarge = 2131166038;
        public static final int spacing_xlarge = 2131166039;
        public static final int spacing_xmedium = 2131166040;
        public static final int spacing_xmlarge = 2131166041;
        public static final int spacing_xsmall = 2131166042;
        public static final int spacing_xxlarge = 2131166043;
        public static final int spacing_xxxlarge = 2131166044;
        public static final int spinner_height = 2131166045;
        public static final int textSize = 2131166046;
        public static final int title_bar_back_left_margin = 2131166047;
        public static final int title_side_action_width = 2131166048;
        public static final int title_view_height = 2131166049;
        public static final int view_side_margin = 2131166058;
        public static final int viewpager_margin_overlap = 2131166059;
        public static final int viewpager_margin_overlap_payment = 2131166060;
    }

    public static final class drawable {

        private drawable() {}

        public static final int active_dot = 2131230840;
        public static final int baseline_add_24 = 2131230845;
        public static final int baseline_chevron_left_24 = 2131230846;
        public static final int baseline_delete_outline_24 = 2131230847;
        public static final int baseline_expand_more_24 = 2131230848;
        public static final int baseline_keyboard_arrow_right_24 = 2131230849;
        public static final int bg_text = 2131230852;
        public static final int border = 2131230853;
        public static final int bottom_border = 2131230854;
        public static final int circle_border = 2131230863;
        public static final int gnt_ad_mark = 2131230888;
        public static final int gnt_bg_ad_btn_common = 2131230889;
        public static final int gnt_outline_shape = 2131230890;
        public static final int ic_chevron_right_black_24dp = 2131230900;
        public static final int ic_correct = 2131230903;
        public static final int ic_edit_pencil = 2131230904;
        public static final int ic_invoice = 2131230905;
        public static final int ic_launcher_background = 2131230907;
        public static final int ic_launcher_foreground = 2131230908;
        public static final int ic_more = 2131230912;
        public static final int ic_notification = 2131230917;
        public static final int ic_pencil = 2131230918;
        public static final int ic_plus = 2131230919;
        public static final int ic_settings = 2131230921;
        public static final int ic_user = 2131230922;
        public static final int inactive_dot = 2131230923;
        public static final int pdf_viewer_divider = 2131230996;
        public static final int pdf_viewer_ic_arrow_back = 2131230997;
        public static final int pdf_viewer_ic_arrow_back_alt = 2131230998;
        public static final int pdf_viewer_ic_loading = 2131230999;
        public static final int pdf_viewer_page_counter = 2131231000;
        public static final int pdf_viewer_progress_circle = 2131231001;
        public static final int selected_border = 2131231007;
        public static final int tab_selector = 2131231008;
    }

    public static final class font {
        private font() {}

        public static final int federo = 2131296256;
    }

    public static final class id {

        private id() {}

        public static final int activity_main = 2131361862;
        public static final int ad_container = 2131361863;
        public static final int ad_notification_view = 2131361864;
        public static final int ad_view_container = 2131361865;
        public static final int background = 2131361886;
        public static final int body = 2131361893;
        public static final int bottomNav = 2131361895;
        public static final int btn_submit = 2131361905;
        public static final int container_view = 2131361935;
        public static final int content = 2131361936;
        public static final int cta = 2131361944;
        public static final int cvInfoSettings = 2131361949;
        public static final int dotsLayout = 2131361972;
        public static final int download = 2131361973;
        public static final int enhanced = 2131361994;
        public static final int etEmail = 2131361997;
        public static final int etUSerName = 2131361998;
        public static final int et_feedback = 2131361999;
        public static final int fast = 2131362004;
        public static final int frame_layout = 2131362019;
        public static final int header = 2131362031;
        public static final int headline = 2131362033;
        public static final int icon = 2131362041;
        public static final int idAllowNoti = 2131362044;
        public static final int idCvDelete = 2131362045;
        public static final int idCvDone = 2131362046;
        public static final int idCvGenerateVoice = 2131362047;
        public static final int idCvNext = 2131362048;
        public static final int idCvOutReceive = 2131362049;
        public static final int idCvPaid = 2131362050;
        public static final int idCvPdfView = 2131362051;
        public static final int idCvPreview = 2131362052;
        public static final int idCvSName = 2131362053;
        public static final int idCvSave = 2131362054;
        public static final int idCvSaveCustomer = 2131362055;
        public static final int idCvSaveItems = 2131362056;
        public static final int idEdtAddress = 2131362057;
        public static final int idEdtAmount = 2131362058;
        public static final int idEdtBLocation = 2131362059;
        public static final int idEdtBName = 2131362060;
        public static final int idEdtCESS = 2131362061;
        public static final int idEdtCGST = 2131362062;
        public static final int idEdtCName = 2131362063;
        public static final int idEdtCessTax = 2131362064;
        public static final int idEdtCity = 2131362065;
        public static final int idEdtDetails = 2131362066;
        public static final int idEdtDiscount = 2131362067;
        public static final int idEdtEmail = 2131362068;
        public static final int idEdtGSTIN = 2131362069;
        public static final int idEdtItemName = 2131362070;
        public static final int idEdtMobile = 2131362071;
        public static final int idEdtNoPref = 2131362072;
        public static final int idEdtNotes = 2131362073;
        public static final int idEdtQuantity = 2131362074;
        public static final int idEdtRate = 2131362075;
        public static final int idEdtSGST = 2131362076;
        public static final int idEdtState = 2131362077;
        public static final int idEdtTax = 2131362078;
        public static final int idEdtTaxName = 2131362079;
        public static final int idEdtTermsConditions = 2131362080;
        public static final int idEdtWatt = 2131362081;
        public static final int idEdtWebsite = 2131362082;
        public static final int idEdtYName = 2131362083;
        public static final int idEdtZIP = 2131362084;
        public static final int idFabAdd = 2131362085;
        public static final int idIvAdd = 2131362086;
        public static final int idIvAddAnotherItem = 2131362087;
        public static final int idIvAddItem = 2131362088;
        public static final int idIvBack = 2131362089;
        public static final int idIvDelete = 2131362090;
        public static final int idIvIntro = 2131362091;
        public static final int idIvProfilePic = 2131362092;
        public static final int idIvSelect = 2131362093;
        public static final int idLLAbout = 2131362094;
        public static final int idLLAds = 2131362095;
        public static final int idLLCList = 2131362096;
        public static final int idRbGst = 2131362097;
        public static final int idRbOther = 2131362098;
        public static final int idRbVat = 2131362099;
        public static final int idRlAddItemDetails = 2131362100;
        public static final int idRlAnotherItem = 2131362101;
        public static final int idRlBusinessDetails = 2131362102;
        public static final int idRlCess = 2131362103;
        public static final int idRlCgst = 2131362104;
        public static final int idRlCustomer = 2131362105;
        public static final int idRlCustomerDetails = 2131362106;
        public static final int idRlDiscount = 2131362107;
        public static final int idRlDropDown = 2131362108;
        public static final int idRlHeader = 2131362109;
        public static final int idRlInvoice = 2131362110;
        public static final int idRlInvoiceItem = 2131362111;
        public static final int idRlItemDetails = 2131362112;
        public static final int idRlPaid = 2131362113;
        public static final int idRlPaidOption = 2131362114;
        public static final int idRlRelation = 2131362115;
        public static final int idRlSgst = 2131362116;
        public static final int idRlVat = 2131362117;
        public static final int idRlWatt = 2131362118;
        public static final int idRvAppList = 2131362119;
        public static final int idRvCustomer = 2131362120;
        public static final int idRvCustomerList = 2131362121;
        public static final int idRvInvoices = 2131362122;
        public static final int idRvItems = 2131362123;
        public static final int idRvItemsList = 2131362124;
        public static final int idRvProfile = 2131362125;
        public static final int idSearchCustomer = 2131362126;
        public static final int idSearchInvoice = 2131362127;
        public static final int idSwPaidOrNot = 2131362128;
        public static final int idTaxGroup = 2131362129;
        public static final int idTvAmount = 2131362130;
        public static final int idTvAnount = 2131362131;
        public static final int idTvAppDesc = 2131362132;
        public static final int idTvAppTitle = 2131362133;
        public static final int idTvCESS = 2131362134;
        public static final int idTvCessValue = 2131362135;
        public static final int idTvCgst = 2131362136;
        public static final int idTvCgstValue = 2131362137;
        public static final int idTvContinue = 2131362138;
        public static final int idTvDate = 2131362139;
        public static final int idTvDateFormat = 2131362140;
        public static final int idTvDelete = 2131362141;
        public static final int idTvDesc = 2131362142;
        public static final int idTvDiscount = 2131362143;
        public static final int idTvDiscountValue = 2131362144;
        public static final int idTvDueDate = 2131362145;
        public static final int idTvEdit = 2131362146;
        public static final int idTvGstOrVat = 2131362147;
        public static final int idTvInfo = 2131362148;
        public static final int idTvInvoiceDate = 2131362149;
        public static final int idTvInvoiceID = 2131362150;
        public static final int idTvInvoiceInfo = 2131362151;
        public static final int idTvInvoiceNo = 2131362152;
        public static final int idTvItemAmount = 2131362153;
        public static final int idTvItemName = 2131362154;
        public static final int idTvMarkPaid = 2131362155;
        public static final int idTvMinus = 2131362156;
        public static final int idTvName = 2131362157;
        public static final int idTvNext = 2131362158;
        public static final int idTvNotFound = 2131362159;
        public static final int idTvPaidOrNot = 2131362160;
        public static final int idTvPlus = 2131362161;
        public static final int idTvPriceBreakUp = 2131362162;
        public static final int idTvPrinter = 2131362163;
        public static final int idTvQuantity = 2131362164;
        public static final int idTvRating = 2131362165;
        public static final int idTvReceivableAnount = 2131362166;
        public static final int idTvSName = 2131362167;
        public static final int idTvSelectCurrency = 2131362168;
        public static final int idTvSendFeedback = 2131362169;
        public static final int idTvSgst = 2131362170;
        public static final int idTvSgstValue = 2131362171;
        public static final int idTvSkip = 2131362172;
        public static final int idTvStatus = 2131362173;
        public static final int idTvSubTotal = 2131362174;
        public static final int idTvTaxTitle = 2131362175;
        public static final int idTvTitle = 2131362176;
        public static final int idTvTotalAmount = 2131362177;
        public static final int idTvTotalTax = 2131362178;
        public static final int idTvTotalValue = 2131362179;
        public static final int idTvVat = 2131362180;
        public static final int idTvVatValue = 2131362181;
        public static final int idTvWatt = 2131362182;
        public static final int idView = 2131362183;
        public static final int idViewNoti = 2131362184;
        public static final int idllAction = 2131362185;
        public static final int idllAmount = 2131362186;
        public static final int idllBottomOpt = 2131362187;
        public static final int idllCessTax = 2131362188;
        public static final int idllCurrency = 2131362189;
        public static final int idllDateFormat = 2131362190;
        public static final int idllDelete = 2131362191;
        public static final int idllDownload = 2131362192;
        public static final int idllEdit = 2131362193;
        public static final int idllGst = 2131362194;
        public static final int idllItems = 2131362195;
        public static final int idllOption = 2131362196;
        public static final int idllPriceBreakup = 2131362197;
        public static final int idllQuantity = 2131362198;
        public static final int idllShare = 2131362199;
        public static final int idllTax = 2131362200;
        public static final int idllTaxation = 2131362201;
        public static final int idllUpdateBtOpt = 2131362202;
        public static final int idllViewAllApps = 2131362203;
        public static final int ivAppIcon = 2131362218;
        public static final int ivBack = 2131362219;
        public static final int ivCancel = 2131362220;
        public static final int ivEditPic = 2131362221;
        public static final int ivIcon = 2131362222;
        public static final int llAbout = 2131362237;
        public static final int llApp = 2131362238;
        public static final int llDisclaimer = 2131362239;
        public static final int llFeedback = 2131362240;
        public static final int llLanguage = 2131362241;
        public static final int llTour = 2131362242;
        public static final int mainLayout = 2131362244;
        public static final int media_view = 2131362270;
        public static final int menu_invoice = 2131362271;
        public static final int menu_more = 2131362272;
        public static final int middle = 2131362275;
        public static final int my_templatecustom = 2131362308;
        public static final int my_templatemedium = 2131362309;
        public static final int my_templatesmall = 2131362310;
        public static final int my_toolbar = 2131362311;
        public static final int native_ad_container = 2131362312;
        public static final int native_ad_view = 2131362313;
        public static final int normal = 2131362330;
        public static final int pageLoadingLayout = 2131362342;
        public static final int pageNo = 2131362343;
        public static final int pageNumber = 2131362344;
        public static final int pageView = 2131362345;
        public static final int parentLayout = 2131362348;
        public static final int pdfView = 2131362355;
        public static final int pdf_view_page_loading_progress = 2131362356;
        public static final int primary = 2131362369;
        public static final int progressBar = 2131362370;
        public static final int rating_bar = 2131362377;
        public static final int rbEnglish = 2131362379;
        public static final int rbGujarati = 2131362380;
        public static final int rbHindi = 2131362381;
        public static final int rbMarathi = 2131362382;
        public static final int recyclerView = 2131362384;
        public static final int row_two = 2131362393;
        public static final int secondary = 2131362428;
        public static final int tabLayout = 2131362470;
        public static final int text_section = 2131362497;
        public static final int tvAppBarTitle = 2131362522;
        public static final int tvCName = 2131362523;
        public static final int tvCancel = 2131362524;
        public static final int tvEnglish = 2131362525;
        public static final int tvGujarati = 2131362526;
        public static final int tvHindi = 2131362527;
        public static final int tvInfo = 2131362528;
        public static final int tvMarathi = 2131362529;
        public static final int tvMessage = 2131362530;
        public static final int tvTitle = 2131362531;
        public static final int tvUpdate = 2131362532;
        public static final int tvUpdateInfo = 2131362533;
        public static final int tvVersion = 2131362534;
        public static final int viewPager = 2131362541;
        public static final int webView = 2131362550;
    }

    public static final class layout {

        private layout() {}

        public static final int activity_about_us = 2131558428;
        public static final int activity_business_details = 2131558429;
        public static final int activity_feedback = 2131558430;
        public static final int activity_intro = 2131558431;
        public static final int activity_invoice_pdf_view = 2131558432;
        public static final int activity_invoice_view = 2131558433;
        public static final int activity_language = 2131558434;
        public static final int activity_main = 2131558435;
        public static final int activity_new_customer = 2131558436;
        public static final int activity_new_invoice = 2131558437;
        public static final int activity_new_item = 2131558438;
        public static final int activity_pdf_viewer = 2131558439;
        public static final int activity_settings = 2131558440;
        public static final int activity_splash_screen = 2131558441;
        public static final int dialog_info = 2131558461;
        public static final int dialog_item_list = 2131558462;
        public static final int dialog_language = 2131558463;
        public static final int dialog_layout = 2131558464;
        public static final int fragment_customer = 2131558465;
        public static final int fragment_intro = 2131558466;
        public static final int fragment_invoice_dashboard = 2131558467;
        public static final int fragment_invoices = 2131558468;
        public static final int fragment_items = 2131558469;
        public static final int fragment_more = 2131558470;
        public static final int header = 2131558471;
        public static final int header_new_customer = 2131558472;
        public static final int header_new_invoice = 2131558473;
        public static final int header_new_items = 2131558474;
        public static final int list_item_pdf_page = 2131558478;
        public static final int native_custom_small_template_view = 2131558530;
        public static final int native_item_admob_native_ad = 2131558531;
        public static final int native_item_admob_native_ad_outline = 2131558532;
        public static final int native_medium_template_view = 2131558533;
        public static final int native_small_template_view = 2131558534;
        public static final int new_header = 2131558535;
        public static final int pdf_rendererview = 2131558542;
        public static final int pdf_view_page_loading_layout = 2131558543;
        public static final int pdf_view_page_no = 2131558544;
        public static final int rv_app_list = 2131558547;
        public static final int rv_customer_dahboard = 2131558548;
        public static final int rv_drop_down = 2131558549;
        public static final int rv_invoice_items = 2131558550;
        public static final int rv_invoices = 2131558551;
        public static final int rv_items_dashboard = 2131558552;
        public static final int update_app_layout = 2131558557;
    }

    public static final class menu {

        private menu() {}

        public static final int bottom_menu = 2131689472;
        public static final int menu = 2131689473;
    }

    public static final class mipmap {

        private mipmap() {}

        public static final int bg = 2131755008;
        public static final int header_bg = 2131755009;
        public static final int header_bgs = 2131755010;
        public static final int ic_about_us = 2131755011;
        public static final int ic_disclaimer = 2131755012;
        public static final int ic_download = 2131755013;
        public static final int ic_edit = 2131755014;
        public static final int ic_eye = 2131755015;
        public static final int ic_feedback = 2131755016;
        public static final int ic_language = 2131755017;
        public static final int ic_launcher = 2131755018;
        public static final int ic_launcher_foreground = 2131755019;
        public static final int ic_launcher_round = 2131755020;
        public static final int ic_logo = 2131755021;
        public static final int ic_loop_logo = 2131755022;
        public static final int ic_more = 2131755023;
        public static final int ic_printer = 2131755024;
        public static final int ic_share = 2131755025;
        public static final int ic_tour = 2131755026;
        public static final int ic_trash = 2131755027;
        public static final int intro_one = 2131755028;
        public static final int intro_three = 2131755029;
        public static final int intro_two = 2131755030;
    }

    public static final class string {

        private string() {}

        public static final int AdMobId = 2131886080;
        public static final int about_us = 2131886108;
        public static final int add_another_item = 2131886109;
        public static final int add_customer_details = 2131886110;
        public static final int add_item_details = 2131886111;
        public static final int address = 2131886112;
        public static final int address_line = 2131886113;
        public static final int allow = 2131886114;
        public static final int allow_noti = 2131886115;
        public static final int amount = 2131886116;
        public static final int appOpenId = 2131886118;
        public static final int app_name = 2131886119;
        public static final int bannerId = 2131886121;
        public static final int billed_to = 2131886122;
        public static final int business_added = 2131886129;
        public static final int business_details = 2131886130;
        public static final int business_location = 2131886131;
        public static final int business_name = 2131886132;
        public static final int business_updated = 2131886133;
        public static final int cancel = 2131886141;
        public static final int cess = 2131886142;
        public static final int cgst = 2131886143;
        public static final int change_details_settings = 2131886144;
        public static final int check_connection = 2131886148;
        public static final int choose_gallery = 2131886149;
        public static final int city = 2131886150;
        public static final int click = 2131886152;
        public static final int close_app_info = 2131886153;
        public static final int com_crashlytics_android_build_id = 2131886156;
        public static final int content_des = 2131886175;
        public static final int continue_txt = 2131886176;
        public static final int create_company = 2131886178;
        public static final int create_company_info = 2131886179;
        public static final int create_update_invoice = 2131886180;
        public static final int create_update_invoice_info = 2131886181;
        public static final int currency = 2131886182;
        public static final int customer = 2131886183;
        public static final int customer_delete_success = 2131886184;
        public static final int customer_exists = 2131886185;
        public static final int customer_inserted = 2131886186;
        public static final int customer_name = 2131886187;
        public static final int customer_updated = 2131886188;
        public static final int data_not_found = 2131886189;
        public static final int date = 2131886190;
        public static final int date_format = 2131886191;
        public static final int date_of_issue = 2131886192;
        public static final int default_date_format = 2131886193;
        public static final int default_inv = 2131886195;
        public static final int default_web_client_id = 2131886197;
        public static final int delete = 2131886198;
        public static final int delete_info = 2131886199;
        public static final int delete_invoice = 2131886200;
        public static final int delete_success = 2131886201;
        public static final int details = 2131886202;
        public static final int disclaimer = 2131886203;
        public static final int disclaimer_info = 2131886204;
        public static final int discount = 2131886205;
        public static final int discount_title = 2131886206;
        public static final int done = 2131886207;
        public static final int download = 2131886208;
        public static final int due_date = 2131886210;
        public static final int due_date_title = 2131886211;
        public static final int edit = 2131886212;
        public static final int email = 2131886213;
        public static final int english = 2131886214;
        public static final int enter_business_name = 2131886215;
        public static final int enter_customer_name = 2131886216;
        public static final int enter_invoice_pref = 2131886217;
        public static final int enter_item_name = 2131886218;
        public static final int enter_item_rate = 2131886219;
        public static final int enter_tax_name = 2131886220;
        public static final int error_no_internet_connection = 2131886223;
        public static final int error_pdf_corrupted = 2131886224;
        public static final int feedback_error = 2131886232;
        public static final int feedback_hint = 2131886233;
        public static final int feedback_info = 2131886234;
        public static final int feedback_title = 2131886235;
        public static final int file_not_downloaded_yet = 2131886236;
        public static final int file_saved_successfully = 2131886237;
        public static final int file_saved_to_downloads = 2131886238;
        public static final int gcm_defaultSenderId = 2131886239;
        public static final int generate_voice = 2131886240;
        public static final int google_api_key = 2131886241;
        public static final int google_app_id = 2131886242;
        public static final int google_crash_reporting_api_key = 2131886243;
        public static final int google_storage_bucket = 2131886244;
        public static final int gstin = 2131886245;
        public static final int gujarati = 2131886246;
        public static final int hi = 2131886247;
        public static final int hi_dalrotra = 2131886248;
        public static final int hindi = 2131886250;
        public static final int interstitial_full_screen_id = 2131886254;
        public static final int invoice = 2131886255;
        public static final int invoice_date = 2131886256;
        public static final int invoice_delete = 2131886257;
        public static final int invoice_generate = 2131886258;
        public static final int invoice_no = 2131886259;
        public static final int invoice_not_found = 2131886260;
        public static final int invoice_number = 2131886261;
        public static final int invoice_number_prefix = 2131886262;
        public static final int invoice_paid = 2131886263;
        public static final int invoice_unpaid = 2131886264;
        public static final int invoice_view = 2131886265;
        public static final int item_deleted = 2131886266;
        public static final int item_name = 2131886267;
        public static final int item_name_title = 2131886268;
        public static final int items = 2131886270;
        public static final int items_added = 2131886271;
        public static final int items_exists = 2131886272;
        public static final int items_updated = 2131886273;
        public static final int language = 2131886274;
        public static final int leave_review = 2131886275;
        public static final int let_get_started = 2131886276;
        public static final int manage_item_invoice = 2131886293;
        public static final int manage_item_invoice_info = 2131886294;
        public static final int marathi = 2131886295;
        public static final int mark_as_paid = 2131886296;
        public static final int mark_as_unpaid = 2131886297;
        public static final int menu_customers = 2131886320;
        public static final int menu_invoice = 2131886321;
        public static final int menu_items = 2131886322;
        public static final int minus = 2131886323;
        public static final int mobile = 2131886324;
        public static final int mobile_no = 2131886325;
        public static final int more = 2131886326;
        public static final int more_apps = 2131886327;
        public static final int name = 2131886390;
        public static final int native_ad = 2131886391;
        public static final int net_amount_title = 2131886396;
        public static final int new_customer_header = 2131886397;
        public static final int new_customer_header2 = 2131886398;
        public static final int new_invoice_header = 2131886399;
        public static final int new_invoice_header2 = 2131886400;
        public static final int new_invoices = 2131886401;
        public static final int new_items_header = 2131886402;
        public static final int new_version_available = 2131886403;
        public static final int new_voice_info = 2131886404;
        public static final int next = 2131886405;
        public static final int no = 2131886406;
        public static final int notes = 2131886408;
        public static final int notes_info = 2131886409;
        public static final int notes_title = 2131886410;
        public static final int ok = 2131886419;
        public static final int outstanding_receivable = 2131886421;
        public static final int paid = 2131886422;
        public static final int paid_title = 2131886423;
        public static final int payment_status = 2131886429;
        public static final int pdfView_appName = 2131886430;
        public static final int pdfView_page_no = 2131886431;
        public static final int pdf_not_found = 2131886432;
        public static final int pdf_saved_download = 2131886433;
        public static final int pdf_viewer_cancel = 2131886434;
        public static final int pdf_viewer_error = 2131886435;
        public static final int pdf_viewer_grant = 2131886436;
        public static final int pdf_viewer_retry = 2131886437;
        public static final int permission_required = 2131886438;
        public static final int permission_required_title = 2131886439;
        public static final int permission_settings = 2131886440;
        public static final int please_enter_customer = 2131886448;
        public static final int please_select_date = 2131886449;
        public static final int please_select_due_date = 2131886450;
        public static final int please_select_items = 2131886451;
        public static final int please_wait = 2131886452;
        public static final int plus = 2131886453;
        public static final int plz_enter_valid_discount = 2131886454;
        public static final int postal_code = 2131886455;
        public static final int preview = 2131886456;
        public static final int price_breakup = 2131886457;
        public static final int printer_not_supported = 2131886458;
        public static final int profile_photo = 2131886459;
        public static final int project_id = 2131886461;
        public static final int quantity = 2131886462;
        public static final int quantity_title = 2131886463;
        public static final int rate = 2131886466;
        public static final int rate_title = 2131886467;
        public static final int save = 2131886475;
        public static final int search_hint = 2131886476;
        public static final int search_new_customer = 2131886478;
        public static final int search_new_items = 2131886479;
        public static final int select_currency = 2131886483;
        public static final int select_gst = 2131886484;
        public static final int select_language = 2131886485;
        public static final int select_other = 2131886486;
        public static final int select_tax_type = 2131886487;
        public static final int select_tax_value = 2131886488;
        public static final int select_vat = 2131886489;
        public static final int send_feedback = 2131886491;
        public static final int settings = 2131886492;
        public static final int sgst = 2131886493;
        public static final int share = 2131886494;
        public static final int share_invoice_print = 2131886495;
        public static final int share_invoice_print_info = 2131886496;
        public static final int skip = 2131886499;
        public static final int state = 2131886500;
        public static final int sub_total = 2131886502;
        public static final int sub_total_caps = 2131886503;
        public static final int submit = 2131886504;
        public static final int take_a_tour = 2131886507;
        public static final int take_photo = 2131886508;
        public static final int tax = 2131886509;
        public static final int tax_cess = 2131886510;
        public static final int tax_perc_hint = 2131886511;
        public static final int tax_title = 2131886512;
        public static final int tax_total = 2131886513;
        public static final int terms_conditions = 2131886515;
        public static final int terms_conditions_info = 2131886516;
        public static final int terms_conditions_title = 2131886517;
        public static final int total = 2131886519;
        public static final int total_tax = 2131886520;
        public static final int total_title = 2131886521;
        public static final int undo = 2131886522;
        public static final int unpaid = 2131886523;
        public static final int unpaid_title = 2131886524;
        public static final int update = 2131886525;
        public static final int update_from_play_store = 2131886526;
        public static final int vat = 2131886527;
        public static final int vat_number = 2131886528;
        public static final int version = 2131886529;
        public static final int view_all_apps = 2131886530;
        public static final int watt = 2131886531;
        public static final int website = 2131886532;
        public static final int welcome = 2131886533;
        public static final int which_language_do_you_prefer = 2131886534;
        public static final int yes = 2131886535;
        public static final int your_name = 2131886536;
    }

    public static final class style {

        private style() {}

        public static final int BottomNavigationView = 2131951897;
        public static final int Circular = 2131951901;
        public static final int DialogTheme = 2131951902;
        public static final int SplashScreenTheme = 2131952017;
        public static final int TextAppearance_BottomNavigation_Overline = 2131952066;
        public static final int Theme_InvoiceGenerator = 2131952168;
        public static final int bottomBtnBack = 2131952728;
        public static final int common_button_style = 2131952729;
    }

    public static final class styleable {

        private styleable() {}

        public static final int[] MorphBottomNavigationView = new int[] {
                2130968656,
                2130969370,
                2130969371,
                2130969372
        };
        public static final int MorphBottomNavigationView_backgroundTint = 0;
        public static final int MorphBottomNavigationView_morphCornerRadius = 1;
        public static final int MorphBottomNavigationView_morphItemRadius = 2;
        public static final int MorphBottomNavigationView_morphVerticalOffset = 3;
        public static final int[] PdfRendererView = new int[] {
                2130969461,
                2130969462,
                2130969463,
                2130969466,
                2130969467,
                2130969468,
                2130969469,
                2130969470,
                2130969471,
                2130969472,
                2130969473,
                2130969474
        };
        public static final int[] PdfRendererView_Strings = new int[] {
                2130969012,
                2130969013,
                2130969047,
                2130969048,
                2130969049,
                2130969477,
                2130969478,
                2130969479,
                2130969480,
                2130969485,
                2130969486
        };
        public static final int PdfRendererView_Strings_error_no_internet_connection = 0;
        public static final int PdfRendererView_Strings_error_pdf_corrupted = 1;
        public static final int PdfRendererView_Strings_file_not_downloaded_yet = 2;
        public static final int PdfRendererView_Strings_file_saved_successfully = 3;
        public static final int PdfRendererView_Strings_file_saved_to_downloads = 4;
        public static final int PdfRendererView_Strings_pdf_viewer_cancel = 5;
        public static final int PdfRendererView_Strings_pdf_viewer_error = 6;
        public static final int PdfRendererView_Strings_pdf_viewer_grant = 7;
        public static final int PdfRendererView_Strings_pdf_viewer_retry = 8;
        public static final int PdfRendererView_Strings_permission_required = 9;
        public static final int PdfRendererView_Strings_permission_required_title = 10;
        public static final int PdfRendererView_pdfView_backgroundColor = 0;
        public static final int PdfRendererView_pdfView_disableScreenshots = 1;
        public static final int PdfRendererView_pdfView_divider = 2;
        public static final int PdfRendererView_pdfView_enableLoadingForPages = 3;
        public static final int PdfRendererView_pdfView_page_margin = 4;
        public static final int PdfRendererView_pdfView_page_marginBottom = 5;
        public static final int PdfRendererView_pdfView_page_marginLeft = 6;
        public static final int PdfRendererView_pdfView_page_marginRight = 7;
        public static final int PdfRendererView_pdfView_page_marginTop = 8;
        public static final int PdfRendererView_pdfView_progressBar = 9;
        public static final int PdfRendererView_pdfView_quality = 10;
        public static final int PdfRendererView_pdfView_showDivider = 11;
        public static final int[] PdfRendererView_toolbar = new int[] {
                2130969459,
                2130969460,
                2130969464,
                2130969465,
                2130969475,
                2130969476
        };
        public static final int PdfRendererView_toolbar_pdfView_actionBarTint = 0;
        public static final int PdfRendererView_toolbar_pdfView_backIcon = 1;
        public static final int PdfRendererView_toolbar_pdfView_downloadIcon = 2;
        public static final int PdfRendererView_toolbar_pdfView_downloadIconTint = 3;
        public static final int PdfRendererView_toolbar_pdfView_showToolbar = 4;
        public static final int PdfRendererView_toolbar_pdfView_titleTextStyle = 5;
        public static final int[] TemplateView = new int[] { 2130969103 };
        public static final int TemplateView_gnt_template_type = 0;
    }

    public static final class xml {

        private xml() {}

        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int provider_paths = 2132082691;
    }
}
