/*
 * Holds the app's global state as public static fields, which the other classes read and write
 * directly with no locking. Main.onCreate fills in the ids, config strings and share link. Every
 * other field starts with the value given here, or with the plain Java default when none is given.
 */
package com.talrolio.talrolio.models;

import org.json.JSONObject;

/**
 * App-wide settings and state. The caps from the server (ChooseProduct.updateAppInfo) overwrite
 * most of these; the values here are what the app runs with until then.
 */
public class AppInfo {
    /**
     * Main.onCreate sets userId to uniqueId.
     */
    public static class BranchParams {
        public static String userId = "";
    }

    // Server origin that ServerURL.updateIP puts in place of the URLs' own; a run points it at
    // another server with -Dtalrolio.server=<origin>
    public static String newDomain = System.getProperty("talrolio.server", "https://shop-server.example");

    public static String appVersion = "1.0.009";
    public static String appIndex = "1";
    /**
     * Set in Main.onCreate from localStorage, where the id is created once and then kept.
     */
    public static String uniqueId = "";
    public static String branchShareLink = "";
    /**
     * Util.updateLog appends one timestamped line per entry.
     */
    public static String logInfo = "";

    /**
     * These three config strings stay null until Main.onCreate sets them.
     */
    public static String appConfig;
    public static String countryConfig;
    public static String frameConfig;
    /**
     * Starting empty lets the Util.getJSON helpers return their defaults before any caps arrive.
     */
    public static JSONObject appCaps = new JSONObject();
    public static JSONObject borderInfo = new JSONObject();
    /**
     * Null until it is set. Util.findCountryIndex and findDistrictIndex read it without a check,
     * so it must be set before they are called.
     */
    public static CountryInfo supportCountryInfo;

    public static boolean renewAppCaps = true;
    public static boolean infoShown = false;
    public static boolean scrollToOrderHistory = false;
    public static boolean showOrders = false;
    public static boolean forceNoCanvasPreview = false;
    public static boolean useAppsFlyer = true;
    public static String productModel = "";

    /**
     * Fields with no initial value start as 0, 0f or false.
     */
    public static int no_deliver_fee_off;
    public static int no_deliver_fee_price;
    public static int deliver_fee_tw;
    public static int foreign_deliver_fee;
    public static String prime_member_off = "";
    public static int prime_member_fee;
    public static int prime_member_free_num;
    public static int no_famiport_pay_fee_off;
    public static int no_famiport_pay_fee_price;
    public static String init_calendar1_stmonth = "";
    public static String init_book5_stmonth = "";
    public static boolean largeBookEnable;
    public static int comp_resp;
    public static int twoday_day1;
    public static int twoday_day2;
    public static float tax_ratio;
    public static float currency_ratio = 1;
    public static float ratioLimitMargin;
    public static String pattern = "";
    public static String patternWarn = "";
    public static boolean albumFilter;
    public static boolean showCoupon;
    public static boolean subsampleMore;
    public static boolean showCanvasTrim;
    public static boolean usePayPalSDK;
    public static int fileSizeLimit;
    public static boolean noMetaReader;
    public static boolean cloudAlbumEnable;
    public static String InstagramHeader = "";
    public static String InstagramStandardHeader = "";
    public static String InstagramFullHeader = "";
    public static String InstagramStandardHeaderPfx = "";
    public static String InstagramFullHeaderPfx = "";
    public static int InstagramSize;
    public static String InstagramClientID = "";
    public static boolean InstagramNewApi;
    public static String support_card = "";
    public static float canvas2_ratio_S;
    public static float canvas2_ratio_L;
    public static int canvas_padd_num;
    /**
     * Empty arrays rather than null, so a loop over them does nothing until values come in.
     */
    public static String[] shareList = new String[0];
    public static String[] poboxList = new String[0];
    public static boolean disable_upload_dialog;
    public static boolean showSameIdWarn;
    public static boolean logServerResponse;
    public static boolean sendNewLog;
    public static boolean bypassUnchecked;
    public static String GooglePhotoDomain = "";
    public static String[] GooglePhotoExpiredCode = new String[0];
    public static int googlePhotoPreLoadStep;
    public static boolean useGooglePhotoApi;
    public static boolean showGoogleAutoBackup;
    public static boolean useGoogleSignIn;
    public static String publicThumbName = "";
    public static boolean enableFrameBW;

    // Referral and reward banners
    public static boolean referralEnable = false;
    public static boolean referralHeader = false;
    public static boolean referralFooter = false;
    public static boolean rewardHeader = false;
    public static boolean rewardFooter = false;
    public static String referralTitle = "";
    public static String referralContent = "";
    public static String referralButton = "";
    public static String rewardTitle = "";
    public static String rewardContent = "";
    public static String rewardPlural = "";
    public static String rewardUnit = "";
    public static float referralTitleSize = 1;
    public static float referralContentSize = 1;
    public static float referralButtonSize = 1;
    public static float rewardTitleSize = 1;
    public static float rewardContentSize = 1;
    public static int rewardNum = 0;
    /**
     * NaviBar.updateBadge shows this count and hides the badge at 0.
     */
    public static int badgeNum = 0;

    // Products, albums and filters
    public static int[] productListOrder = new int[0];
    public static int[] canvasSize = new int[]{8, 8};
    /**
     * magnetStock starts as four zeros and basicName as five nulls; only their lengths are fixed
     * here.
     */
    public static int[] magnetStock = new int[4];
    public static String[] basicName = new String[5];
    /**
     * These arrays hold one element each, null until it is set.
     */
    public static String[] albumName = new String[1];
    public static String[] albumType = new String[1];
    public static String[] albumIcon = new String[1];
    public static boolean filterEnableAll = false;
    public static boolean filterEnable = false;
    public static String[] filterType = new String[0];
    public static String[] filterName = new String[0];
    public static String[] filterTypeDefault = new String[0];
    public static String[] filterNameDefault = new String[0];
    public static String[] filterTypeJP = new String[0];
    public static String[] filterNameJP = new String[0];

    /**
     * Paths in /android_asset/ form, which PicassoView turns into file URLs and loads from the
     * app's assets.
     */
    public static String[] canvasGalleryDefault = new String[]{
            "/android_asset/gallery/canvas_gallery_1.png",
            "/android_asset/gallery/canvas_gallery_2.png",
            "/android_asset/gallery/canvas_gallery_3.png"
    };
    public static String[] canvasGalleryJP = new String[]{
            "/android_asset/gallery/canvas_gallery_jp_1.png",
            "/android_asset/gallery/canvas_gallery_jp_2.png",
            "/android_asset/gallery/canvas_gallery_jp_3.png"
    };
    /**
     * canvasGallery refers to the same array as canvasGalleryDefault, not a copy. Writing to its
     * elements changes the default list too, while assigning canvasGalleryJP to it switches the
     * whole set.
     */
    public static String[] canvasGallery = canvasGalleryDefault;
}
