/*
 * Robolectric tests of the static models after a normal start: wording, question-and-answer lists,
 * product selection, server URL fields and the built-in config strings. They change the models'
 * shared static state directly and read it back. Some tests put their own JSON into
 * AppInfo.appCaps and a localeCountry into storage before calling an update method, since those
 * methods read both. The setup starts the app before every test, but statics set inside a test may
 * last into the next one.
 */
package com.talrolio.talrolio;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.talrolio.talrolio.models.AppConfig;
import com.talrolio.talrolio.models.AppInfo;
import com.talrolio.talrolio.models.CountryConfig;
import com.talrolio.talrolio.models.DimensionInfo;
import com.talrolio.talrolio.models.ProductInfo;
import com.talrolio.talrolio.models.QnAInfo;
import com.talrolio.talrolio.models.ServerURL;
import com.talrolio.talrolio.models.WordingModels;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The models' public calls (wording, QnA, product catalog, server URLs, built-in configs), on the app as Main starts it. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * Starting Main first fills the static models from the server caps, which the calls below
     * depend on.
     */
    @Before
    public void start() throws Exception {
        AppRun.data();
        AppRun.start();
        AppRun.settle();
    }

    @Test
    public void wordingFollowsTheLanguage() throws Exception {
        // Choosing JP also swaps the gallery, filter and album-name tables, not just the wording
        // object.
        WordingModels.initWording("JP");
        assertSame(WordingModels.wordingJP, WordingModels.wordingCurrent);
        assertSame(AppInfo.canvasGalleryJP, AppInfo.canvasGallery);
        assertSame(AppInfo.filterTypeJP, AppInfo.filterType);
        assertEquals(WordingModels.wordingJP.albumName, AppInfo.albumName[0]);
        assertEquals("mailto", Uri.parse(WordingModels.wordingCurrent.mail_addr).getScheme());
        WordingModels.initWording("US");
        assertSame(WordingModels.wordingDefault, WordingModels.wordingCurrent);
        assertSame(AppInfo.canvasGalleryDefault, AppInfo.canvasGallery);
        assertEquals("None", AppInfo.basicName[0]);

        // The unknown key no_such_field is skipped without error, and the known keys overwrite the
        // matching fields.
        AppInfo.appCaps = new JSONObject().put("wording_default", new JSONObject().put("choose_product_logo", "Tiles").put("no_such_field", "x"))
                .put("wording_jp", new JSONObject().put("choose_product_next", "作る"));
        // updateWording reads the language from storage, so it is set before the call.
        Main.localStorageW.putString("localeCountry", "JP").apply();
        WordingModels.updateWording();
        assertSame(WordingModels.wordingJP, WordingModels.wordingCurrent);
        assertEquals("作る", WordingModels.wordingJP.choose_product_next);
        assertEquals("Tiles", WordingModels.wordingDefault.choose_product_logo);

        // setCurrentWording also saves the language, clears the supported-country cache and
        // resizes the spinner title: footerFont for US, unitFont for JP.
        WordingModels.setCurrentWording("US");
        assertSame(WordingModels.wordingDefault, WordingModels.wordingCurrent);
        assertEquals("US", Main.localStorage.getString("localeCountry", ""));
        assertNull(AppInfo.supportCountryInfo);
        TextView spinnerTitle = Main.mActivity.findViewById(R.id.spinner_title);
        assertEquals(DimensionInfo.font.footerFont, spinnerTitle.getTextSize(), 0);
        WordingModels.setCurrentWording("JP");
        assertSame(AppInfo.canvasGalleryJP, AppInfo.canvasGallery);
        assertSame(QnAInfo.qaArrayJP, QnAInfo.qaArrayCurrent);
        assertEquals(DimensionInfo.font.unitFont, spinnerTitle.getTextSize(), 0);
    }

    @Test
    public void qnaListsComeFromTheCapsUnlessEmpty() throws Exception {
        QnAInfo.initQA("JP");
        assertSame(QnAInfo.qaArrayJP, QnAInfo.qaArrayCurrent);
        // The built-in default list has 14 entries until the caps replace it.
        assertEquals(14, QnAInfo.qaArrayDefault.length);
        QnAInfo.QAItem[] builtInJP = QnAInfo.qaArrayJP;

        // A non-empty qa_default replaces the default list. The empty qa_jp leaves the same
        // built-in JP array object in place.
        AppInfo.appCaps = new JSONObject().put("qa_default", new JSONArray().put(new JSONObject().put("q", "Q1").put("a", "A1")))
                .put("qa_jp", new JSONArray());
        // An empty stored language selects the default list.
        Main.localStorageW.putString("localeCountry", "").apply();
        QnAInfo.updateQA();
        assertEquals(1, QnAInfo.qaArrayDefault.length);
        assertSame(QnAInfo.qaArrayDefault, QnAInfo.qaArrayCurrent);
        assertSame(builtInJP, QnAInfo.qaArrayJP);
        QnAInfo.setCurrentQA("JP");
        assertSame(builtInJP, QnAInfo.qaArrayCurrent);
    }

    @Test
    public void productCatalogLookUpAndChoice() {
        // An unknown value gives -1, so callers must check before using the result as a position.
        assertEquals(6, ProductInfo.getId(50));
        assertEquals(-1, ProductInfo.getId(999));
        ProductInfo.curProduct.pageNum = 5;
        // Choosing a product copies its fields into curProduct, shares the same price object and
        // resets pageNum from 5 to 0.
        ProductInfo.setCurProduct(6);
        ProductInfo.Product tile = ProductInfo.products.get(6);
        assertEquals("canvas", ProductInfo.curProduct.productName);
        assertSame(tile.price, ProductInfo.curProduct.price);
        assertEquals(0, ProductInfo.curProduct.pageNum);

        // With the global flag on, the product's own flag decides: false gives false, true gives
        // true.
        AppInfo.filterEnableAll = true;
        tile.filterEnable = false;
        ProductInfo.setCurProduct(6);
        assertFalse(AppInfo.filterEnable);
        tile.filterEnable = true;
        ProductInfo.setCurProduct(6);
        assertTrue(AppInfo.filterEnable);
        // Both flags are static and outlast this test, so both are set back to false.
        AppInfo.filterEnableAll = false;
        tile.filterEnable = false;
    }

    @Test
    public void shopUrlsMoveToTheServerSetting() throws Exception {
        // field.get(null) works only for static fields, and each must be a String beginning with
        // the new domain or the gallery host plus a slash.
        for (Field field : ServerURL.class.getDeclaredFields()) {
            String url = (String) field.get(null);
            assertTrue(url, url.startsWith(AppInfo.newDomain + "/") || url.startsWith("https://gallery-host.example/"));
        }
        assertTrue(ServerURL.GET_PUBLIC_ALBUM.startsWith("https://gallery-host.example/"));
    }

    @Test
    public void builtInConfigsParseAsOneDocumentEach() throws Exception {
        // The config is stored as an array of string pieces, and only their joined text is valid
        // JSON.
        JSONObject app = new JSONObject(TextUtils.join("", AppConfig.fString));
        assertEquals("referral.example", app.getString("referral_link"));
        assertTrue(app.getJSONArray("qa_default").length() > 0);
        assertEquals("#ff0000", app.getString("first_footer_background"));
        JSONObject countries = new JSONObject(TextUtils.join("", CountryConfig.fString));
        assertEquals(50, countries.getJSONArray("country").length());
        // Index 50 in the US district list being WY means it has at least 51 entries.
        assertEquals("WY", countries.getJSONObject("district").getJSONArray("US").getJSONObject(50).getString("abbr"));
    }
}
