/*
 * Sets up the app's single activity and fills the shared static state that other classes read,
 * then swaps page fragments in and out of one container. onCreate runs in a fixed order. It
 * publishes the activity and its storage, sizes the layout from the screen width, loads fonts and
 * config, restores or creates the device id, and loads wording and products. Only after all of
 * that does it show the first page. Volume keys and back presses go to the page that navigate last
 * put on screen, which it keeps in currentPage.
 */
package com.talrolio.talrolio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.talrolio.talrolio.components.NaviBar;
import com.talrolio.talrolio.components.Spinner;
import com.talrolio.talrolio.libs.Util;
import com.talrolio.talrolio.models.AppConfig;
import com.talrolio.talrolio.models.AppInfo;
import com.talrolio.talrolio.models.CountryConfig;
import com.talrolio.talrolio.models.DeviceInfo;
import com.talrolio.talrolio.models.DimensionInfo;
import com.talrolio.talrolio.models.ProductInfo;
import com.talrolio.talrolio.models.ServerURL;
import com.talrolio.talrolio.models.WordingModels;
import com.talrolio.talrolio.views.photo.ChooseProduct;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Main extends FragmentActivity {
    /**
     * These static handles to the activity and its storage are set in onCreate. Util and Alert
     * reach the activity through them, so they can only be used after onCreate has run.
     */
    public static Context mContext;
    public static Main mActivity;
    public static SharedPreferences localStorage;
    public static SharedPreferences.Editor localStorageW;
    public static Spinner mSpinner;
    public static NaviBar mNaviBar;

    // The last page asked for, and the page on screen
    public static String pageName = "";
    static nuPhotoPage currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        mContext = this;
        mActivity = this;
        localStorage = getSharedPreferences("talrolio", MODE_PRIVATE);
        localStorageW = localStorage.edit();
        mSpinner = findViewById(R.id.main_spinner);
        mNaviBar = findViewById(R.id.main_navibar);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        DeviceInfo.model = Build.MODEL;
        DeviceInfo.displayDensity = metrics.density;
        setDimensions(metrics.widthPixels, metrics.heightPixels);
        FontManager.init(getAssets());

        AppInfo.appConfig = TextUtils.join("", AppConfig.fString);
        AppInfo.countryConfig = TextUtils.join("", CountryConfig.fString);
        AppInfo.frameConfig = "{}";

        // The country comes from the device locale on the first start only, so a later change to
        // the device locale does not replace it.
        if (!localStorage.contains("geoCountry"))
            localStorageW.putString("geoCountry", Locale.getDefault().getCountry()).apply();
        // apply updates the in-memory preferences at once, so the read just below already sees the
        // new id. The id is created only when it is missing or empty, and it is kept across
        // starts.
        if (localStorage.getString("uniqueId", "").length() == 0)
            localStorageW.putString("uniqueId", UUID.randomUUID().toString()).apply();
        AppInfo.uniqueId = localStorage.getString("uniqueId", "");
        AppInfo.BranchParams.userId = AppInfo.uniqueId;
        // If the config is not valid JSON or has no referral_link, the exception is printed and
        // branchShareLink keeps its previous value.
        try {
            AppInfo.branchShareLink = "https://" + new JSONObject(AppInfo.appConfig).getString("referral_link") + "/" + AppInfo.uniqueId;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The wording country is the one stored under localeCountry, else the one taken from the
        // device locale, else the empty string.
        WordingModels.initWording(localStorage.getString("localeCountry", localStorage.getString("geoCountry", "")));
        // initProducts appends, so the catalog is built once per process
        if (ProductInfo.products.isEmpty())
            ProductInfo.initProducts();
        ServerURL.updateIP();

        navigate("ChooseProduct", 0);
    }

    // Font and layout sizes follow the page width
    static void setDimensions(int width, int height) {
        DimensionInfo.layout.pageWidth = width;
        DimensionInfo.layout.pageHeight = height;
        // A 1080-pixel-wide screen gives footerHeight 162, optionHeight round(151.2) = 151 and,
        // below, logoFont round(97.2) = 97.
        DimensionInfo.layout.footerHeight = Math.round(width * 0.15f);
        DimensionInfo.layout.optionHeight = Math.round(width * 0.14f);
        DimensionInfo.font.logoFont = Math.round(width * 0.09f);
        DimensionInfo.font.headerFont = Math.round(width * 0.06f);
        DimensionInfo.font.naviFont = Math.round(width * 0.08f);
        DimensionInfo.font.firstTitleFont = Math.round(width * 0.06f);
        DimensionInfo.font.alertTitleFont = Math.round(width * 0.05f);
        DimensionInfo.font.smallIcon = Math.round(width * 0.05f);
        DimensionInfo.font.firstFooterFont = Math.round(width * 0.055f);
        DimensionInfo.font.footerFont = Math.round(width * 0.045f);
        DimensionInfo.font.pricingFont = Math.round(width * 0.042f);
        DimensionInfo.font.unitFont = Math.round(width * 0.04f);
        DimensionInfo.font.reviewFont = Math.round(width * 0.04f);
        DimensionInfo.font.introFont = Math.round(width * 0.04f);
        DimensionInfo.font.unitPadding = Math.round(width * 0.03f);
        DimensionInfo.font.dotFont = Math.round(width * 0.025f);
    }

    /**
     * Shows the named page. A page that this build doesn't hold is only recorded, and the current
     * page stays.
     */
    public static void navigate(String page, int direction) {
        // pageName is set before the check, so it also records a page that is then not shown.
        pageName = page;
        nuPhotoPage next;
        switch (page) {
            case "ChooseProduct":
                next = new ChooseProduct();
                break;
            default:
                Util.updateLog("Navigate to " + page + ": not in this build");
                return;
        }
        currentPage = next;
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        // Only direction 1 slides; any other value replaces the page without animation.
        if (direction == 1)
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // as a plain commit would. The change can then be lost if the activity is restored.
        transaction.replace(R.id.main_container, next).commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys are consumed even when there is no page, so they do not change the
        // system volume here. The boolean passed on is true for up.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (currentPage != null)
                currentPage.onVolumeAdjust(keyCode == KeyEvent.KEYCODE_VOLUME_UP);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this method never finishes the activity. What back does is left
        // to the page, and with no page it does nothing.
        if (currentPage != null)
            currentPage.onBackPressed();
    }
}
