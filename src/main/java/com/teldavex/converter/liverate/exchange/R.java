package com.teldavex.converter.liverate.exchange;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int appWidgetInnerRadius = 2130968666;

    public static int appWidgetPadding = 2130968667;

    public static int appWidgetRadius = 2130968668;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099711;

    public static int divider = 2131099792;

    public static int green = 2131099797;

    public static int header_navigation_background = 2131099798;

    public static int light_blue = 2131099805;

    public static int light_blue_200 = 2131099806;

    public static int light_blue_50 = 2131099807;

    public static int light_blue_600 = 2131099808;

    public static int light_blue_900 = 2131099809;

    public static int purple_200 = 2131099906;

    public static int purple_500 = 2131099907;

    public static int purple_700 = 2131099908;

    public static int radiobutton_pink = 2131099909;

    public static int red = 2131099911;

    public static int teal_200 = 2131099925;

    public static int teal_700 = 2131099926;

    public static int viewbackgroungd = 2131099933;

    public static int white = 2131099934;
  }

  public static final class dimen {
    private dimen() {}

    public static int widget_margin = 2131166417;
  }

  public static final class drawable {
    private drawable() {}

    public static int add_crypto_currency_icon = 2131230816;

    public static int app_logo = 2131230861;

    public static int app_widget_background = 2131230862;

    public static int app_widget_inner_view_background = 2131230863;

    public static int aud = 2131230948;

    public static int background = 2131230951;

    public static int base_rate_edit_text = 2131230952;

    public static int bgn = 2131230953;

    public static int blur_background = 2131230954;

    public static int brl = 2131230955;

    public static int cad = 2131230964;

    public static int chf = 2131230965;

    public static int cny = 2131230966;

    public static int crypto_currency_upgrade_rectangle_shape = 2131230986;

    public static int czk = 2131230987;

    public static int dkk = 2131230993;

    public static int drainage_drop_icon = 2131230994;

    public static int eur = 2131230995;

    public static int example_appwidget_preview = 2131230996;

    public static int financial_icon = 2131230997;

    public static int gbp = 2131230998;

    public static int header_navigation = 2131231001;

    public static int hkd = 2131231002;

    public static int hrk = 2131231003;

    public static int huf = 2131231004;

    public static int ic_back = 2131231005;

    public static int ic_baseline_refresh_24 = 2131231006;

    public static int ic_check = 2131231007;

    public static int ic_launcher_background = 2131231010;

    public static int ic_launcher_foreground = 2131231011;

    public static int ic_search = 2131231016;

    public static int idr = 2131231017;

    public static int ils = 2131231018;

    public static int inr = 2131231019;

    public static int isk = 2131231020;

    public static int jpy = 2131231021;

    public static int krw = 2131231022;

    public static int mxn = 2131231043;

    public static int myr = 2131231044;

    public static int navigation_drawer_button = 2131231045;

    public static int nok = 2131231047;

    public static int nzd = 2131231060;

    public static int php = 2131231061;

    public static int pln = 2131231062;

    public static int radiobuttonstyle = 2131231063;

    public static int ron = 2131231064;

    public static int rounded_corner_green = 2131231065;

    public static int rub = 2131231066;

    public static int search = 2131231067;

    public static int sek = 2131231068;

    public static int sgd = 2131231069;

    public static int splash_icon = 2131231084;

    public static int thb = 2131231087;

    public static int try_img = 2131231090;

    public static int usd = 2131231091;

    public static int zar = 2131231092;
  }

  public static final class id {
    private id() {}

    public static int All_crypto_currencies_rv = 2131361793;

    public static int Choose_currency_rv = 2131361797;

    public static int Currency_code = 2131361798;

    public static int action_Currency = 2131361850;

    public static int action_Currency_upgrade = 2131361851;

    public static int action_cool_apps = 2131361861;

    public static int action_crypto_currency = 2131361862;

    public static int action_feedback = 2131361864;

    public static int action_rate_Me = 2131361871;

    public static int action_set_base_currency = 2131361872;

    public static int action_share_app = 2131361874;

    public static int add_currency_icon_imv = 2131361883;

    public static int appwidget_text = 2131361957;

    public static int back_icon = 2131361966;

    public static int banner_ad_container = 2131361967;

    public static int cancel_tv = 2131361994;

    public static int contentContainer = 2131362020;

    public static int country_Name = 2131362027;

    public static int country_flag_Imv = 2131362028;

    public static int country_name = 2131362029;

    public static int crypto_currency_market1 = 2131362030;

    public static int crypto_currency_market2 = 2131362031;

    public static int crypto_currency_name1 = 2131362032;

    public static int crypto_currency_name2 = 2131362033;

    public static int crypto_currency_rate1 = 2131362034;

    public static int crypto_currency_rate2 = 2131362035;

    public static int crypto_currency_rv = 2131362036;

    public static int crypto_upgrade_app_TV = 2131362037;

    public static int crypto_widget_LV = 2131362038;

    public static int crypto_widget_Refresh_Tv = 2131362039;

    public static int crypto_widget_item_ll = 2131362040;

    public static int currency_Code_Tv = 2131362041;

    public static int currency_code_Tv = 2131362042;

    public static int currency_rate = 2131362043;

    public static int currency_rv = 2131362044;

    public static int currency_selected_Imv = 2131362045;

    public static int currency_upgrade_app_TV = 2131362046;

    public static int currency_widget_LV = 2131362047;

    public static int currency_widget_item_ll = 2131362048;

    public static int drawerHeader = 2131362085;

    public static int drawerLayout = 2131362086;

    public static int et_enter_base_Quantity = 2131362102;

    public static int filterCurrencyCode = 2131362118;

    public static int filter_currency_code = 2131362119;

    public static int group1 = 2131362140;

    public static int group2 = 2131362141;

    public static int group3 = 2131362142;

    public static int group4 = 2131362143;

    public static int group5 = 2131362144;

    public static int group6 = 2131362145;

    public static int group7 = 2131362146;

    public static int group8 = 2131362147;

    public static int header = 2131362153;

    public static int img_currency_selected = 2131362169;

    public static int landingToolbarLayout = 2131362183;

    public static int main_ll = 2131362196;

    public static int navigationIcon = 2131362262;

    public static int navigationView = 2131362263;

    public static int progress_loader = 2131362305;

    public static int radio_crypto = 2131362307;

    public static int restore_tv = 2131362312;

    public static int toolbarCancel = 2131362444;

    public static int toolbarChooseCurrency = 2131362445;

    public static int toolbarCryptoCurrency = 2131362446;

    public static int toolbarLayout = 2131362447;

    public static int toolbarSave = 2131362448;

    public static int toolbarTitle = 2131362449;

    public static int topAppBar = 2131362451;

    public static int upgrade_tv = 2131362467;

    public static int userProfilePhoto_Imv = 2131362469;

    public static int widget_Refresh_Tv = 2131362482;

    public static int widget_country_flag_Imv = 2131362483;

    public static int widget_country_name_Tv = 2131362484;

    public static int widget_crypto_currency_market1 = 2131362485;

    public static int widget_crypto_currency_name1 = 2131362486;

    public static int widget_crypto_currency_name2 = 2131362487;

    public static int widget_crypto_currency_rate1 = 2131362488;

    public static int widget_crypto_currency_rate2 = 2131362489;

    public static int widget_currency_rate_Tv = 2131362490;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_crypto_currencies = 2131558428;

    public static int activity_choose_currency = 2131558429;

    public static int activity_crypto_currency = 2131558430;

    public static int activity_landing_page = 2131558431;

    public static int activity_splash_screen = 2131558435;

    public static int choose_currency_list_item = 2131558451;

    public static int crypto_app_widget = 2131558453;

    public static int crypto_currencies_list_item = 2131558454;

    public static int crypto_currency_list_item = 2131558455;

    public static int crypto_widget_list_item = 2131558456;

    public static int currency_app_widget = 2131558457;

    public static int currency_detail_list_item = 2131558458;

    public static int currency_widget_list_item = 2131558459;

    public static int dialog_progressbar = 2131558476;

    public static int dialog_upgrade = 2131558477;

    public static int fragment_crypto_currency = 2131558479;

    public static int fragment_currency = 2131558480;

    public static int header_navigation_drawer = 2131558481;

    public static int new_app_widget = 2131558544;

    public static int toolbar = 2131558587;
  }

  public static final class menu {
    private menu() {}

    public static int navigation_drawer = 2131623938;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;
  }

  public static final class string {
    private string() {}

    public static int _0_36 = 2131886081;

    public static int _0_74 = 2131886082;

    public static int _1_0000000 = 2131886083;

    public static int _1_usd = 2131886084;

    public static int _4750012_00 = 2131886085;

    public static int _74_3501 = 2131886086;

    public static int add_widget = 2131886114;

    public static int androidPlaystore_link = 2131886169;

    public static int app_name = 2131886171;

    public static int app_widget_description = 2131886172;

    public static int appwidget_text = 2131886185;

    public static int banner_ad_id = 2131886186;

    public static int bitcoin = 2131886187;

    public static int btc = 2131886190;

    public static int ca_canadian_dollar = 2131886191;

    public static int cad = 2131886192;

    public static int cancel = 2131886193;

    public static int choose_currency = 2131886198;

    public static int coolAppsLinkToPlayStore = 2131886218;

    public static int cool_apps = 2131886219;

    public static int crypto_currency = 2131886221;

    public static int crypto_currency_CAPS = 2131886222;

    public static int currency = 2131886223;

    public static int currency_CAPS = 2131886224;

    public static int currency_code = 2131886225;

    public static int do_you_want_to_pay_2_99_for_above_service_this_is_for_lifetime = 2131886227;

    public static int enter_base_rate = 2131886228;

    public static int feedBackEmail = 2131886236;

    public static int feedback = 2131886237;

    public static int hello_blank_fragment = 2131886238;

    public static int in_app_purchase_life_time = 2131886241;

    public static int interstitial_ad_id = 2131886242;

    public static int ios_app_store_link = 2131886244;

    public static int refresh_now = 2131886306;

    public static int remove_advertisement = 2131886307;

    public static int restore = 2131886308;

    public static int rete_me = 2131886309;

    public static int save = 2131886310;

    public static int set_base_currency = 2131886312;

    public static int share_app = 2131886313;

    public static int tellYourFriendsMessage = 2131886315;

    public static int united_states_dollars = 2131886317;

    public static int upgrade = 2131886318;

    public static int upgrade_app = 2131886319;
  }

  public static final class style {
    private style() {}

    public static int Divider = 2131951882;

    public static int Theme_CurrencyCrypto = 2131952071;

    public static int Theme_CurrencyCrypto_AppWidgetContainer = 2131952072;

    public static int Theme_CurrencyCrypto_AppWidgetContainerParent = 2131952073;

    public static int Widget_CurrencyCrypto_AppWidget_Container = 2131952254;

    public static int Widget_CurrencyCrypto_AppWidget_InnerView = 2131952255;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AppWidgetAttrs = { 2130968666, 2130968667, 2130968668 };

    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static int AppWidgetAttrs_appWidgetPadding = 1;

    public static int AppWidgetAttrs_appWidgetRadius = 2;

  }

  public static final class xml {
    private xml() {}

    public static int crypto_app_widget_info = 2132082689;

    public static int currency_app_widget_info = 2132082690;

    public static int network_security_config = 2132082692;
  }
}
