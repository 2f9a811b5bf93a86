/*
 * Robolectric tests that drive the product page and check its views and the static state in Main
 * and AppInfo. Each test first calls AppRun.data, then starts the app through open(), and only
 * then clicks views, sends key events or moves the main looper's clock with later(). The helpers
 * color() and text() turn resources and views into values that the assertions can compare.
 */
package com.talrolio.talrolio;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.talrolio.talrolio.components.PicassoView;
import com.talrolio.talrolio.components.ViewPagerCustomDuration;
import com.talrolio.talrolio.models.AppInfo;
import com.talrolio.talrolio.views.photo.ChooseProduct;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page's parts (QnA, video, gallery, texts, reviews, order history) and the back and volume keys. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    /**
     * Starts the app and lets AppRun settle before returning, so callers look up views only after
     * that step.
     */
    static Main open() throws Exception {
        Main main = AppRun.start();
        AppRun.settle();
        return main;
    }

    /**
     * Advances the main looper's virtual clock by ms, running tasks posted with a delay up to
     * then; for example, later(200) after the preview click comes before isPlaying is checked.
     */
    static void later(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Resolves a colour resource through the activity's Resources into an int, to compare with
     * getCurrentTextColor().
     */
    static int color(int colorId) {
        return Main.mActivity.getResources().getColor(colorId);
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void qnaAndOrderHistoryAskForTheirPages() throws Exception {
        AppRun.data();
        // One stored order is written and committed before the app starts, so the Order History
        // button is expected in the wrapper.
        AppRun.storage().putString("orderList", "[{\"id\":1}]").commit();
        Main main = open();
        AppRun.click(main.findViewById(R.id.choose_product_qa));
        assertEquals("QnA", Main.pageName);
        assertTrue(AppRun.page() instanceof ChooseProduct);

        LinearLayout orders = main.findViewById(R.id.choose_product_button_wrapper2);
        assertEquals("Order History", text(orders.getChildAt(0)));
        AppRun.click(orders.getChildAt(0));
        assertEquals("OrderList", Main.pageName);
        assertTrue(AppInfo.logInfo.contains("OrderList"));

        // A second start with show_orders false expects the same wrapper to have no children at
        // all.
        AppRun.data("show_orders", false);
        main = open();
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.choose_product_button_wrapper2)).getChildCount());
    }

    /**
     * Depth-first walk that collects every view with id gallery_image; the recursion is needed
     * because the pager's images sit inside nested ViewGroups, and a single image id can match on
     * more than one page.
     */
    static void findImages(View view, ArrayList<PicassoView> found) {
        if (view.getId() == R.id.gallery_image)
            found.add((PicassoView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                findImages(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void galleryImageOpensFullScreenAndDotsFollowThePage() throws Exception {
        AppRun.data();
        Main main = open();
        ViewPagerCustomDuration gallery = main.findViewById(R.id.choose_product_item_gallery);
        ArrayList<PicassoView> images = new ArrayList<>();
        findImages(gallery, images);
        // Picks the image whose source is the first gallery entry; if several match, the last one
        // wins, and if none match, image stays null and the click fails.
        PicassoView image = null;
        for (PicassoView candidate : images) {
            if (candidate.getSource().equals(AppInfo.canvasGallery[0]))
                image = candidate;
        }
        AppRun.click(image);
        LinearLayout overlay = main.findViewById(R.id.choose_product_overlay);
        PicassoView full = main.findViewById(R.id.choose_product_overlay_img);
        assertEquals(1f, overlay.getAlpha(), 0);
        assertTrue(overlay.isClickable());
        assertEquals(AppInfo.canvasGallery[0], full.getSource());
        // Waits until the full-size image has a drawable before clicking it, and that click is
        // expected to make both overlay and image unclickable.
        AppRun.waitFor(() -> full.getDrawable() != null);
        AppRun.click(full);
        assertFalse(overlay.isClickable());
        assertFalse(full.isClickable());

        // Dots are found by tag on the decor view; colorMain marks the current page, so moving the
        // pager one page on moves it from dot-0 to dot-1 and turns dot-0 gray.
        View dot0 = main.getWindow().getDecorView().findViewWithTag("dot-0");
        View dot1 = main.getWindow().getDecorView().findViewWithTag("dot-1");
        assertEquals(color(R.color.colorMain), ((TextView) dot0).getCurrentTextColor());
        gallery.setCurrentItem(gallery.getCurrentItem() + 1);
        assertEquals(color(R.color.colorMain), ((TextView) dot1).getCurrentTextColor());
        assertEquals(color(R.color.revivewDotGray), ((TextView) dot0).getCurrentTextColor());
    }

    @Test
    public void videoPlaysPausesAndStepsTheVolume() throws Exception {
        AppRun.data();
        Main main = open();
        VideoView video = main.findViewById(R.id.choose_product_item_video);
        View overlay = main.findViewById(R.id.choose_product_video_overlay);
        // The video overlay starts hidden (alpha 0) and shows only once playback starts.
        assertEquals(0f, overlay.getAlpha(), 0);
        AppRun.click(main.findViewById(R.id.choose_product_item_videoPreview));
        later(200);
        assertTrue(video.isPlaying());
        assertEquals(1f, overlay.getAlpha(), 0);
        AppRun.click(video);
        assertFalse(video.isPlaying());
        AppRun.click(video);
        assertTrue(video.isPlaying());

        // Clicks cycle the volume through three states and wrap: mute, half, full, then back to
        // mute.
        TextView volume = main.findViewById(R.id.choose_product_item_videoPreview_volume);
        assertEquals(main.getString(R.string.volume_mute), text(volume));
        AppRun.click(volume);
        assertEquals(main.getString(R.string.volume_half), text(volume));
        AppRun.click(volume);
        assertEquals(main.getString(R.string.volume_full), text(volume));
        AppRun.click(volume);
        assertEquals(main.getString(R.string.volume_mute), text(volume));
        // hardware keys step it by one, never below mute
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(main.getString(R.string.volume_half), text(volume));
        // From half, the first volume-down reaches mute and the second one leaves it at mute.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(main.getString(R.string.volume_mute), text(volume));

        // The shadow's completion listener is called directly to stand for the video ending;
        // later(200) then lets the overlay hide and become unclickable.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        later(200);
        assertEquals(0f, overlay.getAlpha(), 0);
        assertFalse(overlay.isClickable());
    }

    @Test
    public void inlineTagsBecomeSpans() throws Exception {
        AppRun.data();
        Main main = open();
        // No '<' may remain in the title, and the strike, colour and size tags must arrive as
        // spans.
        Spanned title = (Spanned) ((TextView) main.findViewById(R.id.choose_product_gallery_title)).getText();
        assertFalse(title.toString().contains("<"));
        // Index [0] expects at least one span of that type; with none, the array access throws.
        StrikethroughSpan strike = title.getSpans(0, title.length(), StrikethroughSpan.class)[0];
        assertEquals("$49", title.subSequence(title.getSpanStart(strike), title.getSpanEnd(strike)).toString());
        ForegroundColorSpan color = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xfffe7177, color.getForegroundColor());
        assertEquals("$28", title.subSequence(title.getSpanStart(color), title.getSpanEnd(color)).toString());
        // The size factor is a float, so it is compared with a tolerance of 0.001.
        assertEquals(1.2f, title.getSpans(0, title.length(), RelativeSizeSpan.class)[0].getSizeChange(), 0.001);
        assertTrue(text(main.findViewById(R.id.choose_product_pricing_text)).startsWith("Turn your photos into\n8x8 wall art"));
    }

    @Test
    public void backKeyKeepsTheProductPage() throws Exception {
        AppRun.data();
        Main main = open();
        // A down event and an up event together make one complete back press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRun.waitFor(() -> true);
        // After back the activity must not be finishing, and ChooseProduct must still be the
        // visible page.
        assertFalse(main.isFinishing());
        assertTrue(AppRun.page() instanceof ChooseProduct);
        assertTrue(AppRun.page().isVisible());
    }
}
