/*
 * Robolectric tests of app start-up against the local test server on AppRun.port. They give
 * app-caps values to AppRun.data as alternating key and value arguments, then check the static
 * models (AppInfo, ProductInfo, WordingModels, QnAInfo) and the views that start-up fills. One
 * test stops the server to reach the built-in config and restarts it in finally, so later tests
 * still have a server. The message tests find each dialog through ShadowAlertDialog and reset it
 * between cases, so that each waitFor waits for the new dialog.
 */
package com.talrolio.talrolio;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrolio.talrolio.models.AppInfo;
import com.talrolio.talrolio.models.ProductInfo;
import com.talrolio.talrolio.models.QnAInfo;
import com.talrolio.talrolio.models.ServerURL;
import com.talrolio.talrolio.models.WordingModels;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, app caps, server down, frame config and the app message. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Looks the view up in the static Main.mActivity; throws if it is not a TextView.
     */
    static String text(int id) {
        return ((TextView) Main.mActivity.findViewById(id)).getText().toString();
    }

    @Test
    public void startAppliesTheCapsAndRendersThePage() throws Exception {
        // The price is passed as the string "12", the wordings as nested JSONObjects and the QnA
        // list as a JSONArray of q/a objects.
        AppRun.data("canvas_price", "12", "canvas_product_text", "Tiles from caps",
                "wording_default", new JSONObject().put("choose_product_next", "Make tiles").put("choose_product_review_title", "What Our Customers Say"),
                "wording_jp", new JSONObject().put("choose_product_logo", "タイル"),
                "qa_default", new JSONArray().put(new JSONObject().put("q", "Caps question?").put("a", "Yes.")));
        AppRun.start();
        AppRun.settle();

        assertEquals(Main.localStorage.getString("uniqueId", ""), AppInfo.uniqueId);
        assertEquals("https://referral.example/" + AppInfo.uniqueId, AppInfo.branchShareLink);
        // The caps URL must point at loopback on AppRun.port, so requests reach the test server.
        assertTrue(ServerURL.GET_APP_CAPS.startsWith("http://127.0.0.1:" + AppRun.port + "/"));
        assertEquals(8, ProductInfo.products.size());

        // The logo keeps "Talrolio" although wording_jp sets another one; that value shows up only
        // in WordingModels.wordingJP.
        assertEquals("Talrolio", text(R.id.choose_product_logo));
        assertEquals("Make tiles", text(R.id.choose_product_footer));
        assertEquals("What Our Customers Say", text(R.id.choose_product_review_title));
        assertEquals("タイル", WordingModels.wordingJP.choose_product_logo);
        // the caps' three reviews replace the six built-in ones
        View page = Main.mActivity.getWindow().getDecorView();
        // Three reviews give dots 0 to 2; no dot 3 may exist.
        assertNotNull(page.findViewWithTag("review-dot-2"));
        assertNull(page.findViewWithTag("review-dot-3"));
        String reviewer = ((TextView) page.findViewById(R.id.review_name)).getText().toString();
        // Which reviewer shows first is not fixed, so any of the three is accepted.
        assertTrue(reviewer, Arrays.asList("Maria - US", "Tom - US", "Priya - US").contains(reviewer));
        assertEquals("Caps question?", QnAInfo.qaArrayCurrent[0].question);
        // the caps' price is given as a string
        ProductInfo.Product tile = ProductInfo.products.get(ProductInfo.getId(50));
        // The string price "12" must come out as an addPrice of 12f.
        assertEquals(12f, tile.price.addPrice, 0);
        assertEquals("Tiles from caps", tile.productText);
    }

    @Test
    public void serverDownUsesTheBuiltInConfig() throws Exception {
        AppRun.data();
        // stop(0) closes at once; the finally block brings the server back even if start throws.
        AppRun.server.stop(0);
        try {
            AppRun.start();
            AppRun.settle();
        } finally {
            AppRun.startServer();
        }
        assertEquals(WordingModels.wordingCurrent.network_error_msg, ShadowToast.getTextOfLatestToast());
        Toast toast = ShadowToast.getLatestToast();
        // The toast's message view exists only because ShadowTextToast adds one, which lets its
        // white text colour be read.
        assertEquals(0xffffffff, ((TextView) toast.getView().findViewById(android.R.id.message)).getCurrentTextColor());
        // the built-in config's footer colour and texts, the built-in frame config and countries
        LinearLayout footer = Main.mActivity.findViewById(R.id.choose_product_footer_wrapper);
        assertEquals(0xffff0000, ((ColorDrawable) footer.getBackground()).getColor());
        assertEquals("Create", text(R.id.choose_product_footer));
        assertEquals(View.VISIBLE, Main.mActivity.findViewById(R.id.choose_product_content).getVisibility());
        // With the server down, the built-in frame config is empty and the built-in list has 50
        // countries.
        assertEquals(0, AppInfo.borderInfo.length());
        assertEquals(50, AppInfo.supportCountryInfo.country.size());
    }

    /**
     * Sets the caps, starts the app and waits only until an alert dialog exists, without settling;
     * returns the latest dialog.
     */
    static AlertDialog showMessage(Object... caps) throws Exception {
        AppRun.data(caps);
        AppRun.start();
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void appMessageShowsAsAlertOrConfirm() throws Exception {
        // With a button and a URL, the positive button opens the URL through ACTION_VIEW, and the
        // negative button reads OK.
        AlertDialog dialog = showMessage("app_msg", "Sale today", "app_msg_btn", "Open", "app_msg_url", "https://shop.example/sale");
        assertEquals(1, AppInfo.borderInfo.getInt("border_version"));
        assertEquals("Sale today", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        AppRun.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent link = shadowOf(Main.mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://shop.example/sale", link.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(AppInfo.infoShown);

        ShadowAlertDialog.reset();
        // The share variant's positive button starts a chooser that wraps ACTION_SEND; startsWith
        // allows text appended after the share text.
        dialog = showMessage("app_msg", "Tell a friend", "app_msg_share", "Share", "app_msg_share_text", "Nice tiles");
        AppRun.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent chooser = shadowOf(Main.mActivity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Nice tiles"));

        ShadowAlertDialog.reset();
        // With only a message, the positive button is gone, and OK dismisses the dialog and still
        // sets infoShown.
        dialog = showMessage("app_msg", "Welcome");
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        AppRun.click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(AppInfo.infoShown);

        // app_ok false: the left button leaves the app (not pressed here: it ends the process)
        ShadowAlertDialog.reset();
        dialog = showMessage("app_msg", "Please update", "app_msg_btn", "Update", "app_ok", false);
        assertEquals("Leave", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The dialog must not be cancelable, so it cannot be dismissed without a button.
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
