/*
 * Robolectric tests that drive Main against the shop server with the sample data and check what a
 * returning or first-run user gets. Each test sets up its own state in a fixed order. It copies
 * the data, writes the shared preferences, starts Main, then waits with AppRun.settle or waitFor
 * before it asserts. A test can run Main a second time after changing only the stored values,
 * because AppRun.start resets the app's static state.
 */
package com.talrolio.talrolio;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolio.talrolio.models.AppInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart badge, first-run address and payer, rewards and referral. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void signedInUserGetsTheCartBadge() throws Exception {
        AppRun.data();
        // The email carries a trailing space, yet the badge below still shows, so the login has to
        // tolerate surrounding whitespace.
        AppRun.storage().putBoolean("userLogin", true).putString("userEmail", "jane@example.com ").putString("userPassword", "secret1").commit();
        Main main = AppRun.start();
        AppRun.settle();
        TextView badge = main.findViewById(R.id.navibar_badge);
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // The same user with a wrong password must leave badgeNum at 0 and hide the badge view,
        // not keep the earlier count.
        AppRun.storage().putBoolean("userLogin", true).putString("userEmail", "jane@example.com").putString("userPassword", "wrong").commit();
        main = AppRun.start();
        AppRun.settle();
        assertEquals(0, AppInfo.badgeNum);
        assertEquals(View.GONE, main.findViewById(R.id.navibar_badge).getVisibility());
    }

    /**
     * Stores a complete first-run receiver and user in preferences. Only the first address line
     * varies between calls. The ZIP code is padded with spaces, and the state is stored by index
     * 1.
     */
    static void storeAddress(String address1) {
        AppRun.storage().putString("receiverFirstName", "Ann").putString("receiverLastName", "Lee")
                .putString("receiverCountry", "US").putString("receiverAddress1", address1)
                .putString("receiverCity", "Fresno").putInt("receiverStateSelect", 1)
                .putString("receiverZIPCode", " 93650 ").putString("receiverPhone", "5591234567")
                .putString("userFirstName", "Ann").putString("userLastName", "Lee").putString("userEmail", "ann@example.com").commit();
    }

    @Test
    public void firstRunSavesACheckedAddressAndThePayer() throws Exception {
        AppRun.data();
        storeAddress("1 Main St");
        AppRun.start();
        // The address list is written after the page appears, so this polls for the key rather
        // than using settle.
        AppRun.waitFor(() -> Main.localStorage.contains("addressList"));
        JSONObject address = new JSONObject(Main.localStorage.getString("addressList", "")).getJSONArray("list").getJSONObject(0);
        // The padded ZIP comes back trimmed, state index 1 comes back as code CA from the sample
        // country data, and country US comes back as its full name.
        assertEquals("93650", address.getString("zipCode"));
        assertEquals("CA", address.getString("stateSelectCode"));
        assertEquals("United States", address.getString("country"));
        JSONObject payments = new JSONObject(Main.localStorage.getString("paymentList", ""));
        assertEquals("ann@example.com", payments.getJSONArray("list").getJSONObject(0).getString("email"));
        // The new payer is the first in the list, and it becomes the active one with id 0.
        assertEquals(0, payments.getInt("activeId"));

        // a required field left empty: nothing is saved
        storeAddress(" ");
        // Removing the saved list and setting parseAddress to true makes the next start parse the
        // stored address again. settle then waits until parseAddress is false, which proves the
        // parse ran.
        AppRun.storage().remove("addressList").putBoolean("parseAddress", true).commit();
        AppRun.start();
        AppRun.settle();
        assertFalse(Main.localStorage.contains("addressList"));
    }

    /**
     * The title is the second child of the wrapper's second child, so this breaks if that layout's
     * child order changes.
     */
    static TextView rewardTitle() {
        LinearLayout reward = Main.mActivity.findViewById(R.id.choose_product_reward_wrapper_top);
        return (TextView) ((LinearLayout) reward.getChildAt(1)).getChildAt(1);
    }

    @Test
    public void rewardBannerCountsTheTilesAndTheReferralLinkIsShared() throws Exception {
        AppRun.data();
        AppRun.storage().putString("uniqueId", "demo-user").commit();
        AppRun.start();
        // The banner only becomes visible after the reward count arrives from the server.
        AppRun.waitFor(() -> Main.mActivity.findViewById(R.id.choose_product_reward_wrapper_top).getVisibility() == View.VISIBLE);
        AppRun.settle(); // the share link takes the caps' referral domain
        // Two tiles give the plural form.
        assertEquals("You have 2 tiles", rewardTitle().getText().toString());

        LinearLayout referral = Main.mActivity.findViewById(R.id.choose_product_referral_wrapper_bottom);
        assertEquals(View.VISIBLE, referral.getVisibility());
        // The fourth child of the referral wrapper is the share control.
        AppRun.click(referral.getChildAt(3));
        // The share is sent through a chooser, so the actual share intent sits inside
        // EXTRA_INTENT.
        Intent share = shadowOf(Main.mActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://promo.example/demo-user"));

        AppRun.storage().putString("uniqueId", "single-user").commit();
        AppRun.start();
        // Waits for both the count and the rendered title, because the count can be set before the
        // text is filled in.
        AppRun.waitFor(() -> AppInfo.rewardNum == 1 && rewardTitle().getText().length() > 0);
        // One tile gives the singular form.
        assertEquals("You have 1 tile", rewardTitle().getText().toString());
    }
}
