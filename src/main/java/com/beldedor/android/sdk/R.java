package com.beldedor.android.sdk;

public final class R {
   private R() {
   }

   public static final class array {
      public static int months = 2130903041;

      private array() {
      }
   }

   public static final class attr {
      public static int exampleColor = 2130969065;
      public static int exampleDimension = 2130969066;
      public static int exampleDrawable = 2130969067;
      public static int exampleString = 2130969068;

      private attr() {
      }
   }

   public static final class color {
      public static int gray_400 = 2131099768;
      public static int gray_600 = 2131099769;
      public static int light_blue_400 = 2131099846;
      public static int light_blue_600 = 2131099847;
      public static int light_blue_button_disabled = 2131099848;
      public static int light_blue_button_enabled = 2131099849;
      public static int light_gray = 2131099850;

      private color() {
      }
   }

   public static final class drawable {
      public static int ic_amex = 2131231020;
      public static int ic_calendar = 2131231041;
      public static int ic_card = 2131231048;
      public static int ic_lock = 2131231092;
      public static int ic_mada = 2131231098;
      public static int ic_mastercard = 2131231102;
      public static int ic_name = 2131231117;
      public static int ic_supported_cards = 2131231211;
      public static int ic_visa = 2131231218;
      public static int beldedor_bt_disabled_background = 2131231375;
      public static int beldedor_bt_enabled_background = 2131231376;
      public static int beldedor_et_background = 2131231377;

      private drawable() {
      }
   }

   public static final class id {
      public static int cardExpiryDateInput = 2131361957;
      public static int cardNumberInput = 2131361958;
      public static int cardSecurityCodeInput = 2131361959;
      public static int circularProgressIndicator = 2131361993;
      public static int linearLayout = 2131362355;
      public static int nameOnCardInput = 2131362436;
      public static int payButton = 2131362498;
      public static int payment_container = 2131362502;
      public static int payment_fragment_container = 2131362503;
      public static int webView = 2131362767;

      private id() {
      }
   }

   public static final class layout {
      public static int activity_beldedor_payment = 2131558429;
      public static int fragment_payment = 2131558468;
      public static int fragment_payment_auth = 2131558469;

      private layout() {
      }
   }

   public static final class string {
      public static int both_names_required = 2131951734;
      public static int card_number_required = 2131951751;
      public static int credit_card_label = 2131951832;
      public static int cvc_required = 2131951833;
      public static int expiration_date_label = 2131951920;
      public static int expired_card = 2131951921;
      public static int expiry_is_required = 2131951922;
      public static int invalid_card_number = 2131952394;
      public static int invalid_cvc = 2131952395;
      public static int invalid_expiry = 2131952396;
      public static int name_is_required = 2131952618;
      public static int name_on_card_label = 2131952619;
      public static int only_english_alpha = 2131952681;
      public static int payBtnLabel = 2131952721;
      public static int security_code_label = 2131952839;
      public static int unsupported_network = 2131953247;

      private string() {
      }
   }

   public static final class style {
      public static int Theme_LibTheme = 2132017830;

      private style() {
      }
   }

   public static final class styleable {
      public static int MyView_exampleColor;
      public static int MyView_exampleDimension = 1;
      public static int MyView_exampleDrawable = 2;
      public static int MyView_exampleString = 3;
      public static int[] MyView = new int[]{2130969065, 2130969066, 2130969067, 2130969068};

      private styleable() {
      }
   }
}
