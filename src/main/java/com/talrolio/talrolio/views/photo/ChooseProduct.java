/*
 * Builds the product-choosing page: a looping canvas gallery, a looping review carousel, an intro
 * video with volume control, referral and reward panels, pricing text and a footer button that
 * starts an order. Startup either renders from cached AppInfo values or runs a server chain: app
 * caps, rendering, frame config and message dialog, badge, a one-time country and saved
 * address/payment import, then album scanning. Picking a product needs storage permission and a
 * finished album scan before navigating, and setNavigator polls until albumReady. The static
 * currentContext and size fields let the static page fragments read the live page.
 */
package com.talrolio.talrolio.views.photo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.talrolio.talrolio.FontManager;
import com.talrolio.talrolio.Main;
import com.talrolio.talrolio.R;
import com.talrolio.talrolio.components.Alert;
import com.talrolio.talrolio.components.Button;
import com.talrolio.talrolio.components.PicassoView;
import com.talrolio.talrolio.components.ViewPagerCustomDuration;
import com.talrolio.talrolio.libs.Util;
import com.talrolio.talrolio.models.AddressModels;
import com.talrolio.talrolio.models.AlbumModel;
import com.talrolio.talrolio.models.AnimationModel;
import com.talrolio.talrolio.models.AppInfo;
import com.talrolio.talrolio.models.CountryInfo;
import com.talrolio.talrolio.models.DeviceInfo;
import com.talrolio.talrolio.models.DimensionInfo;
import com.talrolio.talrolio.models.OrderModel;
import com.talrolio.talrolio.models.PaymentModels;
import com.talrolio.talrolio.models.ProductInfo;
import com.talrolio.talrolio.models.ServerURL;
import com.talrolio.talrolio.models.WordingModels;
import com.talrolio.talrolio.nuPhotoPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each constructor call stores the new instance in the static currentContext, so the nested static
 * fragments and their static updateCurrentView helpers always act on the most recently created
 * page.
 */
public class ChooseProduct extends nuPhotoPage {
    /**
     * One card of the review carousel. Its content is read from currentContext.reviewItems when
     * the view is created, and its size comes from the static reviewHeight computed in the page
     * constructor.
     */
    public static class ReviewPageFragment extends Fragment {
        /**
         * The position goes into the arguments Bundle rather than a field because
         * FragmentStatePagerAdapter may destroy and recreate the fragment, and arguments survive
         * that recreation while fields do not.
         */
        public static ReviewPageFragment getInstance(int position) {
            ReviewPageFragment f = new ReviewPageFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.review_gallery_item, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // Both the hosting activity and the page are needed; if either is gone the inflated
            // card is left with its layout defaults instead of being styled and filled.
            if (getActivity() != null && currentContext != null) {
                super.onViewCreated(view, savedInstanceState);

                // ReviewPagerAdapter.getItem already reduces the position, but reviewItems is a
                // static array that updateAppInfo can replace with a shorter one, so the index is
                // reduced again here. Example: a card created for index 5 after the list shrinks
                // to 3 items shows item 2.
                ReviewItem reviewItem = currentContext.reviewItems[getArguments().getInt("position") % currentContext.reviewItems.length];

                FrameLayout wrapper = view.findViewById(R.id.review_wrapper);
                FrameLayout.LayoutParams wLP = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
                // Card geometry follows reviewHeight, which is two thirds of the page width.
                // Example: pageWidth 1080 gives reviewHeight 720, so the card is 864 wide and 710
                // high, side margins are round(864 × 0.06) = 52 and top offsets are 71.
                wLP.width = Math.round(reviewHeight * 1.2f);
                wLP.height = reviewHeight - 10;
                TextView starTV = view.findViewById(R.id.review_icon);
                FontManager.markAsIconContainer(starTV);
                // The star row is an icon-font string from the wording set, drawn at the base unit
                // font size.
                starTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.unitFont);
                starTV.setText(WordingModels.wordingCurrent.choose_product_review_fivestar);
                FrameLayout.LayoutParams startvLP = (FrameLayout.LayoutParams) starTV.getLayoutParams();
                startvLP.setMargins(Math.round(wLP.width * 0.06f), Math.round(wLP.height * 0.1f), 0, 0);
                TextView dateTV = view.findViewById(R.id.review_date);
                FontManager.markAsSysContainer(dateTV, false);
                dateTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.unitFont);
                FrameLayout.LayoutParams datetvLP = (FrameLayout.LayoutParams) dateTV.getLayoutParams();
                // The date sits at the top right, mirroring the star row's top offset and side
                // margin so both share one line.
                datetvLP.setMargins(0, Math.round(wLP.height * 0.1f), Math.round(wLP.width * 0.06f), 0);
                dateTV.setText(reviewItem.date);
                TextView reviewTV = view.findViewById(R.id.review_content);
                FontManager.markAsSysContainer(reviewTV, false);
                reviewTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.reviewFont);
                reviewTV.setLineSpacing(0, 1.25f);
                FrameLayout.LayoutParams rvtvLP = (FrameLayout.LayoutParams) reviewTV.getLayoutParams();
                rvtvLP.width = Math.round(wLP.width * 0.88f);
                // The review body starts one line pair below the star/date row, at 10% of the card
                // height plus twice the unit font, and its width of 88% leaves the same 6% margin
                // on both sides.
                rvtvLP.setMargins(Math.round(wLP.width * 0.06f), Math.round(wLP.height * 0.1f) + DimensionInfo.font.unitFont * 2, 0, 0);
                reviewTV.setText("\"" + reviewItem.text + "\"");
                TextView nameTV = view.findViewById(R.id.review_name);
                FontManager.markAsSysContainer(nameTV, true);
                nameTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.unitFont);
                // The name strip takes the bottom 20% of the card height, with only left padding
                // so it lines up with the body text.
                nameTV.setHeight(Math.round(wLP.height * 0.2f));
                nameTV.setPadding(Math.round(wLP.width * 0.06f), 0, 0, 0);
                nameTV.setText(reviewItem.name);
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }

        /**
         * Re-fills the texts of the card currently shown in mReviewPager from reviewItems.
         * ReviewPagerAdapter.getItem calls it each time a new card is built, so a visible card
         * also picks up a replaced reviewItems list. It returns silently if the page, pager,
         * adapter, fragment or its view is missing.
         */
        public static void updateCurrentView() {
            if (currentContext != null && currentContext.mReviewPager != null && currentContext.rAdapter != null) {
                int cur = currentContext.mReviewPager.getCurrentItem();
                // registeredFragments only holds fragments between instantiateItem and
                // destroyItem, so a null here means the current position has no live card yet.
                Fragment curFragment = currentContext.rAdapter.registeredFragments.get(cur);
                if (curFragment != null) {
                    View rootView = curFragment.getView();
                    if (rootView != null) {
                        TextView dateTV = rootView.findViewById(R.id.review_date);
                        TextView reviewTV = rootView.findViewById(R.id.review_content);
                        TextView nameTV = rootView.findViewById(R.id.review_name);
                        // The adapter position is reduced modulo the current list length, matching
                        // how the card was chosen, so the text stays in range after the list
                        // changes size.
                        ReviewItem reviewItem = currentContext.reviewItems[cur % currentContext.reviewItems.length];

                        dateTV.setText(reviewItem.date);
                        reviewTV.setText("\"" + reviewItem.text + "\"");
                        nameTV.setText(reviewItem.name);
                    }
                }
            }
        }
    }

    /**
     * One image of the canvas gallery carousel. Its size and fade start values are matched to
     * FadePageTransformer, and a tap opens the image full screen in an overlay owned by the page
     * view.
     */
    public static class PageFragment extends Fragment {
        public static PageFragment getInstance(int position) {
            PageFragment f = new PageFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.canvas_gallery_item, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (getActivity() != null && currentContext != null) {
                super.onViewCreated(view, savedInstanceState);

                PicassoView galleryImage = view.findViewById(R.id.gallery_image);
                // The gallery image is square with side imageHeightGallery, three fifths of the
                // page width (648 on a 1080-wide page).
                galleryImage.setSize(imageHeightGallery, imageHeightGallery);
                galleryImage.setSource(AppInfo.canvasGallery[getArguments().getInt("position") % AppInfo.canvasGallery.length]);
                // Half scale and half alpha are the values FadePageTransformer gives a page one
                // full page away from the centre, so a new page starts in its off-centre state
                // instead of appearing at full size.
                view.setScaleX(0.5f);
                view.setScaleY(0.5f);
                view.setAlpha(0.5f);
                galleryImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        v.clearAnimation();
                        v.startAnimation(AnimationModel.filterClick());
                        // The URL is recomputed from the arguments at tap time with the same
                        // modulo, so it matches the image this page was built with.
                        final String galleryURL = AppInfo.canvasGallery[getArguments().getInt("position") % AppInfo.canvasGallery.length];

                        // The overlay and its image live in the page's own view, not in this
                        // fragment, so one shared overlay serves every gallery page. Setting it
                        // clickable lets it catch touches while shown.
                        final LinearLayout overlay = currentContext.mView.findViewById(R.id.choose_product_overlay);
                        overlay.setAlpha(1);
                        overlay.setClickable(true);
                        final PicassoView overlayImage = currentContext.mView.findViewById(R.id.choose_product_overlay_img);
                        // The full-screen image is sized to the whole page area instead of the
                        // gallery's square.
                        overlayImage.setSize(DimensionInfo.layout.pageWidth, DimensionInfo.layout.pageHeight);
                        overlayImage.setSource(galleryURL);

                        overlay.startAnimation(AnimationModel.OverlayShow());

                        // Tapping the enlarged image hides the overlay, then removes this listener
                        // and clickability so the overlay stops catching touches until another
                        // gallery tap installs a fresh listener.
                        overlayImage.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                overlay.setClickable(false);
                                overlay.startAnimation(AnimationModel.OverlayHide());
                                overlayImage.setOnClickListener(null);
                                overlayImage.setClickable(false);
                            }
                        });
                    }
                });
            }
        }

        /**
         * Makes the gallery page currently shown in mViewPager show the image for its position.
         * The source is replaced only when it differs, so an already correct page is not reloaded.
         * ViewPagerAdapter.getItem calls it before each new page is built.
         */
        public static void updateCurrentView() {
            if (currentContext != null && currentContext.mViewPager != null && currentContext.vAdapter != null) {
                int cur = currentContext.mViewPager.getCurrentItem();
                Fragment curFragment = currentContext.vAdapter.registeredFragments.get(cur);
                if (curFragment != null) {
                    View rootView = curFragment.getView();
                    if (rootView != null) {
                        PicassoView galleryImage = rootView.findViewById(R.id.gallery_image);
                        if (galleryImage != null) {
                            String source = galleryImage.getSource();
                            if (!source.equals(AppInfo.canvasGallery[cur % AppInfo.canvasGallery.length]))
                                galleryImage.setSource(AppInfo.canvasGallery[cur % AppInfo.canvasGallery.length]);
                        }
                    }
                }
            }
        }
    }

    /**
     * FragmentStatePagerAdapter saves and drops fragments that leave the pager's window, so only a
     * few gallery pages exist at once even though getCount is large.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps adapter position to the live fragment for that position. instantiateItem and
         * destroyItem keep it current, and PageFragment.updateCurrentView reads it.
         */
        public SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // FragmentStatePagerAdapter commits its pending fragment transaction in finishUpdate.
            // It is forwarded only while the gallery pager view is still in the activity, so no
            // commit is made after the page's views are gone.
            if (Main.mActivity.findViewById(R.id.choose_product_item_gallery) != null) {
                super.finishUpdate(container);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // The visible page is refreshed before the new one is built. The new fragment receives
            // an index already reduced to the image count.
            PageFragment.updateCurrentView();
            return PageFragment.getInstance(position % AppInfo.canvasGallery.length);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class returns either a restored fragment or one from getItem. Either way it
            // is recorded under the full adapter position, the same key updateCurrentView uses via
            // getCurrentItem.
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed before the base class destroys the fragment, so the map holds
            // no fragment that is being torn down.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // The carousel loops by repeating the image list loopNum times and mapping each
            // position back with a modulo. Example: 5 images give 5000 positions, and position
            // 2503 shows image 3. With no images the count is 0 and the pager shows nothing.
            return AppInfo.canvasGallery.length * loopNum;
        }
    }


    /**
     * Review counterpart of ViewPagerAdapter, with the same position bookkeeping, finishUpdate
     * guard and looping, keyed to reviewItems and the review pager view.
     */
    public class ReviewPagerAdapter extends FragmentStatePagerAdapter {
        public SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public ReviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (Main.mActivity.findViewById(R.id.choose_product_review_cards) != null) {
                super.finishUpdate(container);
            }
        }

        @Override
        public Fragment getItem(int position) {
            ReviewPageFragment.updateCurrentView();
            // Uses the current length of reviewItems, so cards built after updateAppInfo replaces
            // the list use the new count.
            return ReviewPageFragment.getInstance(position % reviewItems.length);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Read on each call, so the count follows reviewItems if updateAppInfo replaces it
            // (e.g. 4 reviews give 4000 positions).
            return reviewItems.length * loopNum;
        }
    }

    /**
     * ViewPager reports a page's position relative to the padded client area, so the centred page
     * sits at pagerOffset instead of 0; subtracting it gives delta 0 at the centre. Pages at delta
     * 0 are full size, pages one page away or more are at half scale and alpha, and pages between
     * scale linearly. Example: delta 0.4 gives alpha 0.8 and scale 0.8.
     */
    public class FadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            float delta = position - pagerOffset;
            if (delta <= -1 || delta >= 1) {
                view.setAlpha(0.5f);
                view.setScaleX(0.5f);
                view.setScaleY(0.5f);
            } else if (delta == 0) {
                view.setAlpha(1);
                view.setScaleX(1);
                view.setScaleY(1);
            } else {
                view.setAlpha(1 - Math.abs(delta) * 0.5f);
                view.setScaleX(-0.5f * Math.abs(delta) + 1);
                view.setScaleY(-0.5f * Math.abs(delta) + 1);
            }
        }
    }

    /**
     * One review card's data. The constructor takes text, name, date in that order, which differs
     * from the field order, so server and default entries must pass text first.
     */
    static class ReviewItem {
        String name;
        String date;
        String text;

        ReviewItem(String input_text, String input_name, String input_date) {
            text = input_text;
            name = input_name;
            date = input_date;
        }
    }


    /**
     * Set by the constructor and read by the static fragment classes and their updateCurrentView
     * helpers.
     */
    static ChooseProduct currentContext;
    /**
     * How many times each carousel repeats its items. It sets the carousel lengths and their
     * middle start positions.
     */
    static int loopNum = 1000;
    int mainHeight;
    /**
     * These sizes are static, computed in the constructor from DimensionInfo.layout.pageWidth, so
     * the static fragment classes can read them without an instance.
     */
    static int imageWidth;
    static int imageHeight;
    /**
     * Side of the square gallery image and the height of the gallery pager.
     */
    static int imageHeightGallery;
    /**
     * Height of the review pager. Card width and height are derived from it.
     */
    static int reviewHeight;
    /**
     * Base spacing unit, about 3.57% of the page width, used for image width and for the referral
     * and reward panel margins.
     */
    static int imagePadding;
    /**
     * Set in renderProducts to the gallery pager's left padding divided by imageHeightGallery, and
     * read by FadePageTransformer to find the centred page.
     */
    static float pagerOffset;

    View mView;
    TextView mVolumeView;
    ViewPagerCustomDuration mViewPager;
    ViewPagerCustomDuration mReviewPager;
    ViewPagerAdapter vAdapter;
    ReviewPagerAdapter rAdapter;

    MediaPlayer mMediaPlayer;

    /**
     * Volume step from 0 to 10. updateVolume turns it into player volume 0.1 × step and picks the
     * matching icon.
     */
    int mVolumeIndex;
    /**
     * Set by getReward when the server's reward count is larger than the stored one.
     * renderReferralView then shows the icons on both sides of the reward title and animates it.
     */
    boolean gainTiles;

    /**
     * Set once album scanning has finished, or immediately if albums are already loaded.
     * setNavigator waits on it.
     */
    boolean albumReady;

    PaymentModels paymentList;
    AddressModels addressList;

    /**
     * True while the user is dragging the gallery, false once it settles.
     */
    boolean userSwipe = false;
    /**
     * appCapsReady must be true before showInfo will show the server message. Both flags are set
     * directly when cached caps are used.
     */
    boolean appCapsReady;
    boolean frameConfigReady;
    /**
     * Limits the toast and the bundled app-caps fallback in showNetworkError to the first network
     * failure on this page.
     */
    boolean warned;
    boolean videoStart;
    Handler mHandler = null;
    boolean stopGallery;
    /**
     * True while an album scan is running. checkAlbum returns early while it is set, so a second
     * scan cannot start alongside the first.
     */
    boolean accessingAlbum;
    /**
     * Set when the user is offered the system settings after a permanent storage-permission
     * denial. onStart uses it to retry the pending product choice on return.
     */
    boolean requestingAppSetting;
    /**
     * tagG and goIntroG keep the last setProduct arguments given while permission was denied, so
     * onStart can resume that choice. -1 means no product is pending.
     */
    int tagG;
    boolean goIntroG;

    /**
     * Default review cards. updateAppInfo replaces this static array when the server sends a
     * non-empty review_items list, and the new list is kept for later instances.
     */
    static ReviewItem[] reviewItems = new ReviewItem[]{
            new ReviewItem("Talrolio\u2019s customer service team is extremely responsive, and quick to help with any problems you may have. My original order had 3 tiles with dented corners, the customer service team reached out to me, and mailed replacement photo tiles which were received within days of reporting the problem.", "Tilefan07 - US", "6/23/2018"),
            new ReviewItem("I just ordered 3 tiles for only $28 and I'm very happy with the photos. I will definitely be ordering more. They are eclipse photos that look very cool tiled on the wall. I recommend phototileapp - very personalized customer service, they really care about your order and satisfaction!! Thank you :)", "Dorothea - US", "6/12/2018"),
            new ReviewItem("Very good quality!! I absolutely loved them. They also arrived super quick. Definitely going to order more!", "Sunbeam55 - US", "5/2/2018"),
            new ReviewItem("Best value photo tile app. Quality prints and most competitive price. 3 for $28 and each additional for $8. Free shipping", "Harriet - US", "5/1/2018"),
            new ReviewItem("Amazing quality and affordable pricing. Great customer service!", "Milo Brandt - US", "4/26/2018"),
            new ReviewItem("It's easy to use. Very good printing quality.", "Google user - US", "4/21/2018")
    };

    /**
     * Sizes come from the page width. Example: pageWidth 1080 gives imagePadding round(38.556) =
     * 39, imageWidth 1041, imageHeightGallery 648 and reviewHeight 720. For a canvasSize of {4,
     * 3}, imageHeight would be round(1041 × 3 / 4) = 781.
     */
    public ChooseProduct() {
        super();
        currentContext = this;

        // Page layout and content ids, plus the header/footer flags, are set before the base class
        // builds the view in onCreateView.
        mPageLayoutId = R.layout.choose_product;
        mContentLayoutId = R.id.choose_product_content;
        withHeader = false;
        withFooter = true;

        // The navigation bar is shown only when forceNoCanvasPreview is set.
        if (AppInfo.forceNoCanvasPreview)
            showNaviBar = true;
        else
            showNaviBar = false;
        mainHeight = Math.round(DimensionInfo.layout.pageWidth * 0.5f);
        //get image size from main width
        imagePadding = Math.round(DimensionInfo.layout.pageWidth * 0.0357f);
        imageWidth = DimensionInfo.layout.pageWidth - imagePadding;
        // The multiplication is done in float before dividing, so the aspect ratio is not lost to
        // integer division.
        imageHeight = Math.round((float) imageWidth * AppInfo.canvasSize[1] / AppInfo.canvasSize[0]);
        imageHeightGallery = DimensionInfo.layout.pageWidth * 3 / 5;
        reviewHeight = DimensionInfo.layout.pageWidth * 2 / 3;

        albumReady = false;
        warned = false;
        videoStart = false;
        mHandler = null;
        stopGallery = false;
        accessingAlbum = false;
        requestingAppSetting = false;
        tagG = -1;
        goIntroG = false;
    }

    /**
     * Content stays invisible and the spinner runs until renderProducts makes it visible. If
     * renewAppCaps is set, rendering waits for the server caps chain. Otherwise it runs at once
     * from cached values. getReward starts in both cases.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Main.mSpinner.initSpinner();
        Main.mSpinner.start();
        mView = super.onCreateView(inflater, container, savedInstanceState);

        mView.findViewById(R.id.choose_product_content).setVisibility(View.INVISIBLE);
        gainTiles = false;

        // The chosen product model is cleared each time the page view is created.
        AppInfo.productModel = "";

        if (AppInfo.renewAppCaps) {
            // Clearing infoShown lets showInfo present the server message again after this fetch.
            AppInfo.infoShown = false;
            getAppCaps();
        }
        else {
            Main.mSpinner.stop();
            // With cached caps, the album scan starts right away, since the server chain that
            // would later reach checkAlbum is skipped.
            checkAlbum(-1, false);
            appCapsReady = true;
            frameConfigReady = true;
            renderProducts();
        }
        getReward(0);
        return mView;
    }

    /**
     * On return from the settings screen, the pending product choice resumes only if storage
     * permission is now granted. Otherwise the flag is just cleared and nothing else happens.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (requestingAppSetting) {
            requestingAppSetting = false;
            if (ActivityCompat.checkSelfPermission(Main.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                checkAlbum(tagG, goIntroG);
            }
        }
    }

    /**
     * Three cases: a scan already running drops this request along with its tag; an empty album
     * list resets the album model and asks for permission before scanning; a non-empty list just
     * marks albums ready without rescanning or calling setProduct back.
     */
    void checkAlbum(final int tag, final boolean goIntro) {
        if (accessingAlbum)
            return;
        if (AlbumModel.albumArray.size() == 0) {
            AlbumModel.resetAlbum();
            updateAlbum(tag, goIntro);
        }
        else {
            albumReady = true;
        }
    }

    /**
     * The pagers are detached from their adapters before the base view teardown, and the adapter
     * fields are nulled so the static updateCurrentView helpers find nothing to update afterwards.
     */
    @Override
    public void onDestroyView() {
        if (mViewPager != null) {
            mViewPager.setAdapter(null);
            vAdapter = null;
        }
        if (mReviewPager != null) {
            mReviewPager.setAdapter(null);
            rAdapter = null;
        }

        super.onDestroyView();
    }

    /**
     * Asks for storage permission through Dexter. If granted, the scan starts. If denied but not
     * permanently, nothing happens and the next setProduct asks again. If permanently denied, a
     * confirm dialog offers the app's system settings page.
     */
    void updateAlbum(final int tag, final boolean goIntro) {
        Dexter.withActivity(Main.mActivity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        updateAlbumPermit(tag, goIntro);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            // Set before the dialog so that leaving for the settings screen keeps
                            // it true for onStart. Cancel clears it again.
                            requestingAppSetting = true;
                            new Alert("confirm")
                                    .setMsg(WordingModels.wordingCurrent.choose_product_request_album)
                                    .setLeftButton(WordingModels.wordingCurrent.alert_cancel, new Alert.AlertJListener() {
                                        public void onClick() {
                                            requestingAppSetting = false;
                                        }
                                    })
                                    .setRightButton(WordingModels.wordingCurrent.alert_ok, new Alert.AlertJListener() {
                                        public void onClick() {
                                            // Opens the system details page for this app's own
                                            // package, where the permission can be granted by
                                            // hand.
                                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", Main.mContext.getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the token lets the system permission dialog appear again
                        // without a custom rationale screen.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Scans device albums with Util.getAlbum. On HONEYCOMB and later the task runs on
     * AsyncTask.THREAD_POOL_EXECUTOR, because plain execute() runs AsyncTasks one at a time there.
     * The callbacks in both branches are the same.
     */
    void updateAlbumPermit(final int tag, final boolean goIntro) {
        accessingAlbum = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new Util.getAlbum(new Util.getAlbum.AsyncResponse() {
                // Only valid albums are kept, and those whose thumbnail path contains
                // "system/media" go after all others while each group keeps its order. Example:
                // output [A(system), B, C(system), D] is appended as B, D, A, C to the shared
                // AlbumModel.albumArray.
                public void processFinish(ArrayList<AlbumModel.Album> output) {
                    Util.updateLog("Album number " + output.size());
                    ArrayList<AlbumModel.Album> systemAlbumArray = new ArrayList<>();
                    for (int i = 0; i < output.size(); i++) {
                        AlbumModel.Album newAlbum = output.get(i);
                        if (newAlbum.valid) {
                            if (newAlbum.albumThumbnail.contains("system/media"))
                                systemAlbumArray.add(newAlbum);
                            else
                                AlbumModel.albumArray.add(newAlbum);
                        }
                    }
                    for (int i = 0; i < systemAlbumArray.size(); i++) {
                        AlbumModel.albumArray.add(systemAlbumArray.get(i));
                    }
                    Util.updateLog("Valid album number " + AlbumModel.albumArray.size());
                    //accessing album finish
                    accessingAlbum = false;
                    albumReady = true;
                    if (tag != -1) {
                        setProduct(tag, goIntro);
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            new Util.getAlbum(new Util.getAlbum.AsyncResponse() {
                public void processFinish(ArrayList<AlbumModel.Album> output) {
                    Util.updateLog("Album number " + output.size());
                    ArrayList<AlbumModel.Album> systemAlbumArray = new ArrayList<>();
                    for (int i = 0; i < output.size(); i++) {
                        AlbumModel.Album newAlbum = output.get(i);
                        if (newAlbum.valid) {
                            if (newAlbum.albumThumbnail.contains("system/media"))
                                systemAlbumArray.add(newAlbum);
                            else
                                AlbumModel.albumArray.add(newAlbum);
                        }
                    }
                    for (int i = 0; i < systemAlbumArray.size(); i++) {
                        AlbumModel.albumArray.add(systemAlbumArray.get(i));
                    }
                    Util.updateLog("Valid album number " + AlbumModel.albumArray.size());
                    //accessing album finish
                    accessingAlbum = false;
                    albumReady = true;
                    if (tag != -1) {
                        setProduct(tag, goIntro);
                    }
                }
            }).execute();
        }
    }

    /**
     * Waits for BranchParams.userId, checking every 250 ms with no limit. These waits keep
     * retryNum unchanged, so they do not count as attempts. Once an id exists, the server is asked
     * up to 5 times (retryNum 0 to 4), and a missing "num", bad JSON, timeout or error each start
     * the next attempt.
     */
    void getReward(final int retryNum) {
        if (AppInfo.BranchParams.userId.length() > 0) {
            if (retryNum < 5) {
                Map<String, String> post = new HashMap<>(1);
                post.put("user_id", AppInfo.BranchParams.userId);
                Util.ajax(new Util.ajaxArgs(ServerURL.GET_REWARD, post, null, 0), new Util.ajaxCallback() {
                    public void success(String res) {
                        try {
                            JSONObject jsonObj = new JSONObject(res);
                            if (jsonObj.has("num")) {
                                // The change test is made before AppInfo.rewardNum is overwritten,
                                // so the panels are redrawn only when the count differs. Example:
                                // old 0, server 2, stored 1 gives a redraw and sets gainTiles.
                                boolean updateView = (AppInfo.rewardNum != jsonObj.getInt("num"));
                                AppInfo.rewardNum = jsonObj.getInt("num");
                                // The stored value is compared before the write on the next line
                                // replaces it, so gainTiles reflects growth since the last saved
                                // count.
                                if (AppInfo.rewardNum > Main.localStorage.getInt("rewardNum", 0))
                                    gainTiles = true;
                                Main.localStorageW.putInt("rewardNum", AppInfo.rewardNum).apply();
                                if (updateView) {
                                    if (AppInfo.referralEnable) {
                                        // Same calls as in renderProducts. renderReferralView
                                        // checks isAdded itself, so a late reply after the page is
                                        // gone changes no views.
                                        renderReferralView(AppInfo.referralHeader, AppInfo.rewardHeader && (AppInfo.rewardNum > 0), R.id.choose_product_referral_wrapper_top, R.id.choose_product_reward_wrapper_top);
                                        renderReferralView(AppInfo.referralFooter, AppInfo.rewardFooter && (AppInfo.rewardNum > 0), R.id.choose_product_referral_wrapper_bottom, R.id.choose_product_reward_wrapper_bottom);
                                    }
                                }
                            }
                            else {
                                getReward(retryNum + 1);
                            }
                        } catch (JSONException e) {
                            getReward(retryNum + 1);
                        }
                    }

                    public void timeout(int retry) {
                        getReward(retryNum + 1);
                    }

                    public void error(int retry) {
                        getReward(retryNum + 1);
                    }

                    public void complete() { }

                    public void onProgress(int total) { }
                });
            }
        }
        else {
            Util.setTimeout(new Util.timeoutCallback() {
                public void runCallback() {
                    getReward(retryNum);
                }
            }, 250);
        }
    }

    /**
     * Posts the prefixed app version, the app index and a country code to GET_APP_CAPS. The
     * country is the stored receiver country, else the geo country, else "US". A parsed reply
     * becomes AppInfo.appCaps and is applied. A parse failure, timeout or error goes to
     * showNetworkError with target 0.
     */
    void getAppCaps() {
        Map<String, String> post = new HashMap<>(4);
        post.put("ver_no", "DROID_#_" + AppInfo.appVersion);
        post.put("app_index", AppInfo.appIndex);
        post.put("country_code", Main.localStorage.getString("receiverCountry", Main.localStorage.getString("geoCountry", "US")));

        Util.ajax(new Util.ajaxArgs(ServerURL.GET_APP_CAPS, post, null, 0), new Util.ajaxCallback() {
            public void success(String res) {
                try {
                    AppInfo.appCaps = new JSONObject(res);
                    // renewAppCaps is cleared only on a parsed reply, so after a failure the next
                    // page creation fetches again.
                    AppInfo.renewAppCaps = false;
                    updateAppInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showNetworkError(WordingModels.wordingCurrent.network_error_msg, 0, 0);
                }
            }

            public void timeout(int retry) {
                showNetworkError(WordingModels.wordingCurrent.network_timeout_msg, retry, 0);
            }

            public void error(int retry) {
                showNetworkError(WordingModels.wordingCurrent.network_error_msg, retry, 0);
            }

            // Rendering and the frame-config request run only while the fragment is attached to an
            // activity. Otherwise the chain stops here.
            public void complete() {
                appCapsReady = true;
                if (getActivity() != null) {
                    renderProducts();
                    getFrameConfig();
                }
            }

            public void onProgress(int total) { }
        });
    }

    /**
     * Copies recognised keys of AppInfo.appCaps into AppInfo. Unknown keys are ignored and absent
     * keys leave earlier values in place. A key of the wrong type throws JSONException, which ends
     * the loop and skips the referral gating and the wording update below.
     */
    void updateAppInfo() {
        try {
            Iterator<String> it = AppInfo.appCaps.keys();
            while (it.hasNext()) {
                String key = it.next();
                switch (key) {
                    case "no_deliver_fee_off":
                        AppInfo.no_deliver_fee_off = AppInfo.appCaps.getInt(key);
                        break;
                    case "no_deliver_fee_price":
                        AppInfo.no_deliver_fee_price = AppInfo.appCaps.getInt(key);
                        break;
                    // The value is a comma-separated list of product ids, trimmed before parsing.
                    // Example: "3, 1,2" gives {3, 1, 2}. renderProducts later refreshes the
                    // products in this order.
                    case "product_list_order_canvas": {
                        String[] tmp = ((String) AppInfo.appCaps.get(key)).split(",");
                        AppInfo.productListOrder = new int[tmp.length];
                        for (int i = 0; i < tmp.length; i++) {
                            AppInfo.productListOrder[i] = Integer.parseInt(tmp[i].trim());
                        }
                        break;
                    }
                    case "deliver_fee_tw":
                        AppInfo.deliver_fee_tw = AppInfo.appCaps.getInt(key);
                        break;
                    case "foreign_deliver_fee":
                        AppInfo.foreign_deliver_fee = AppInfo.appCaps.getInt(key);
                        break;
                    case "prime_member_off":
                        AppInfo.prime_member_off = AppInfo.appCaps.getString(key);
                        break;
                    case "prime_member_fee":
                        AppInfo.prime_member_fee = AppInfo.appCaps.getInt(key);
                        break;
                    case "prime_member_free_num":
                        AppInfo.prime_member_free_num = AppInfo.appCaps.getInt(key);
                        break;
                    case "no_famiport_pay_fee_off":
                        AppInfo.no_famiport_pay_fee_off = AppInfo.appCaps.getInt(key);
                        break;
                    case "no_famiport_pay_fee_price":
                        AppInfo.no_famiport_pay_fee_price = AppInfo.appCaps.getInt(key);
                        break;
                    case "init_calendar1_stmonth":
                        AppInfo.init_calendar1_stmonth = AppInfo.appCaps.getString(key);
                        break;
                    case "init_book5_stmonth":
                        AppInfo.init_book5_stmonth = AppInfo.appCaps.getString(key);
                        break;
                    case "book_support_21x21_off":
                        // The flag is inverted: the string "0" enables the large book, and any
                        // other string disables it.
                        AppInfo.largeBookEnable = AppInfo.appCaps.getString(key).equals("0");
                        break;
                    case "comp_resp":
                        AppInfo.comp_resp = AppInfo.appCaps.getInt(key);
                        break;
                    case "twoday_day1":
                        AppInfo.twoday_day1 = AppInfo.appCaps.getInt(key);
                        break;
                    case "twoday_day2":
                        AppInfo.twoday_day2 = AppInfo.appCaps.getInt(key);
                        break;
                    case "tax_ratio":
                        // JSON numbers are read as double and narrowed to float.
                        AppInfo.tax_ratio = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "currency_ratio":
                        AppInfo.currency_ratio = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "ratio_margin":
                        AppInfo.ratioLimitMargin = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "char_pattern":
                        AppInfo.pattern = AppInfo.appCaps.getString(key);
                        break;
                    case "char_pattern_warn":
                        AppInfo.patternWarn = AppInfo.appCaps.getString(key);
                        break;
                    case "albumFilter":
                        AppInfo.albumFilter = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "show_coupon":
                        AppInfo.showCoupon = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "subsample_more":
                        AppInfo.subsampleMore = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "show_canvas_trim":
                        AppInfo.showCanvasTrim = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "use_paypal_sdk_mesh":
                        AppInfo.usePayPalSDK = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "file_size_limit":
                        AppInfo.fileSizeLimit = AppInfo.appCaps.getInt(key);
                        break;
                    case "filter_enabled_v12":
                        AppInfo.filterEnableAll = AppInfo.appCaps.getBoolean(key);
                        break;
                    // The default filter lists are replaced only by a non-empty array. Each entry
                    // must have "type" and "name". An empty array keeps the current lists.
                    case "filter_list": {
                        JSONArray theJSONArray = AppInfo.appCaps.getJSONArray(key);
                        if (theJSONArray.length() > 0) {
                            AppInfo.filterTypeDefault = new String[theJSONArray.length()];
                            AppInfo.filterNameDefault = new String[theJSONArray.length()];
                            for (int j = 0; j < theJSONArray.length(); ++j)
                            {
                                JSONObject object = theJSONArray.getJSONObject(j);
                                AppInfo.filterTypeDefault[j] = object.getString("type");
                                AppInfo.filterNameDefault[j] = object.getString("name");
                            }
                        }
                        break;
                    }
                    // Same rules as filter_list, for the JP filter arrays.
                    case "filter_list_jp": {
                        JSONArray theJSONArray = AppInfo.appCaps.getJSONArray(key);
                        if (theJSONArray.length() > 0) {
                            AppInfo.filterTypeJP = new String[theJSONArray.length()];
                            AppInfo.filterNameJP = new String[theJSONArray.length()];
                            for (int j = 0; j < theJSONArray.length(); ++j)
                            {
                                JSONObject object = theJSONArray.getJSONObject(j);
                                AppInfo.filterTypeJP[j] = object.getString("type");
                                AppInfo.filterNameJP[j] = object.getString("name");
                            }
                        }
                        break;
                    }
                    case "show_orders":
                        AppInfo.showOrders = AppInfo.appCaps.getBoolean(key);
                        break;
                    // A case-insensitive match of this device model sets noMetaReader. This method
                    // only sets it to true, so a list without the model leaves the earlier value.
                    case "nometa_model_list": {
                        JSONArray theJSONArray = AppInfo.appCaps.getJSONArray(key);
                        if (theJSONArray.length() > 0) {
                            for (int j = 0; j < theJSONArray.length(); ++j) {
                                if (DeviceInfo.model.equalsIgnoreCase(theJSONArray.getString(j)))
                                    AppInfo.noMetaReader = true;
                            }
                        }
                        break;
                    }
                    case "cloud_album_enable":
                        AppInfo.cloudAlbumEnable = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "ig_header":
                        AppInfo.InstagramHeader = AppInfo.appCaps.getString(key);
                        break;
                    case "ig_standard_header":
                        AppInfo.InstagramStandardHeader = AppInfo.appCaps.getString(key);
                        break;
                    case "ig_full_header":
                        AppInfo.InstagramFullHeader = AppInfo.appCaps.getString(key);
                        break;
                    case "ig_standard_header_pfx":
                        AppInfo.InstagramStandardHeaderPfx = AppInfo.appCaps.getString(key);
                        break;
                    case "ig_full_header_pfx":
                        AppInfo.InstagramFullHeaderPfx = AppInfo.appCaps.getString(key);
                        break;
                    case "ig_size":
                        AppInfo.InstagramSize = AppInfo.appCaps.getInt(key);
                        break;
                    case "support_card":
                        AppInfo.support_card = AppInfo.appCaps.getString(key);
                        break;
                    case "canvas2_ratio_S":
                        AppInfo.canvas2_ratio_S = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "canvas2_ratio_L":
                        AppInfo.canvas2_ratio_L = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "canvas2_padd_num":
                        AppInfo.canvas_padd_num = AppInfo.appCaps.getInt(key);
                        break;
                    // Replaced only by a non-empty array of strings.
                    case "share_list": {
                        JSONArray theJSONArray = AppInfo.appCaps.getJSONArray(key);
                        if (theJSONArray.length() > 0) {
                            AppInfo.shareList = new String[theJSONArray.length()];
                            for (int j = 0; j < theJSONArray.length(); ++j)
                            {
                                AppInfo.shareList[j] = theJSONArray.getString(j);
                            }
                        }
                        break;
                    }
                    case "referral_enable":
                        AppInfo.referralEnable = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "referral_header":
                        AppInfo.referralHeader = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "referral_footer":
                        AppInfo.referralFooter = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "reward_header":
                        AppInfo.rewardHeader = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "reward_footer":
                        AppInfo.rewardFooter = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "referral_title":
                        AppInfo.referralTitle = AppInfo.appCaps.getString(key);
                        break;
                    case "referral_content":
                        AppInfo.referralContent = AppInfo.appCaps.getString(key);
                        break;
                    case "referral_button":
                        AppInfo.referralButton = AppInfo.appCaps.getString(key);
                        break;
                    case "reward_title":
                        AppInfo.rewardTitle = AppInfo.appCaps.getString(key);
                        break;
                    case "reward_content":
                        AppInfo.rewardContent = AppInfo.appCaps.getString(key);
                        break;
                    case "reward_plural":
                        AppInfo.rewardPlural = AppInfo.appCaps.getString(key);
                        break;
                    case "reward_unit":
                        AppInfo.rewardUnit = AppInfo.appCaps.getString(key);
                        break;
                    case "referral_title_size":
                        AppInfo.referralTitleSize = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "referral_content_size":
                        AppInfo.referralContentSize = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "referral_button_size":
                        AppInfo.referralButtonSize = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "reward_title_size":
                        AppInfo.rewardTitleSize = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "reward_content_size":
                        AppInfo.rewardContentSize = (float) AppInfo.appCaps.getDouble(key);
                        break;
                    case "pobox_list": {
                        JSONArray theJSONArray = AppInfo.appCaps.getJSONArray(key);
                        if (theJSONArray.length() > 0) {
                            AppInfo.poboxList = new String[theJSONArray.length()];
                            for (int j = 0; j < theJSONArray.length(); ++j)
                            {
                                AppInfo.poboxList[j] = theJSONArray.getString(j);
                            }
                        }
                        break;
                    }
                    case "disable_upload_dialog":
                        AppInfo.disable_upload_dialog = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "show_same_id_warn":
                        AppInfo.showSameIdWarn = AppInfo.appCaps.getBoolean(key);
                        break;
                    // Filled into local arrays and assigned only after every entry parsed, so a
                    // bad entry leaves all three AppInfo arrays unchanged and equal in length.
                    case "album_list": {
                        JSONArray theJSONArray = AppInfo.appCaps.getJSONArray(key);
                        if (theJSONArray.length() > 0) {
                            String[] albumName = new String[theJSONArray.length()];
                            String[] albumType = new String[theJSONArray.length()];
                            String[] albumIcon = new String[theJSONArray.length()];
                            for (int j = 0; j < theJSONArray.length(); ++j)
                            {
                                JSONObject object = theJSONArray.getJSONObject(j);
                                albumName[j] = object.getString("name");
                                albumType[j] = object.getString("type");
                                albumIcon[j] = object.getString("icon");
                            }
                            AppInfo.albumName = albumName;
                            AppInfo.albumType = albumType;
                            AppInfo.albumIcon = albumIcon;
                        }
                        break;
                    }
                    // The same build-then-swap as album_list, replacing the static reviewItems.
                    // Constructor arguments go in text, name, date order.
                    case "review_items": {
                        JSONArray theJSONArray = AppInfo.appCaps.getJSONArray(key);
                        if (theJSONArray.length() > 0) {
                            ReviewItem[] reviewItemsNew = new ReviewItem[theJSONArray.length()];
                            for (int j = 0; j < theJSONArray.length(); ++j)
                            {
                                JSONObject object = theJSONArray.getJSONObject(j);
                                reviewItemsNew[j] = new ReviewItem(object.getString("text"), object.getString("name"), object.getString("date"));
                            }
                            reviewItems = reviewItemsNew;
                        }
                        break;
                    }
                    case "log_server_response":
                        AppInfo.logServerResponse = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "send_new_log":
                        AppInfo.sendNewLog = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "bypass_unchecked":
                        AppInfo.bypassUnchecked = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "google_photo_domain":
                        AppInfo.GooglePhotoDomain = AppInfo.appCaps.getString(key);
                        break;
                    case "google_photo_expired_code": {
                        JSONArray theJSONArray = AppInfo.appCaps.getJSONArray(key);
                        if (theJSONArray.length() > 0) {
                            AppInfo.GooglePhotoExpiredCode = new String[theJSONArray.length()];
                            for (int j = 0; j < theJSONArray.length(); ++j)
                            {
                                AppInfo.GooglePhotoExpiredCode[j] = theJSONArray.getString(j);
                            }
                        }
                        break;
                    }
                    case "google_photo_preload_step":
                        AppInfo.googlePhotoPreLoadStep = AppInfo.appCaps.getInt(key);
                        break;
                    case "use_google_photo_api":
                        AppInfo.useGooglePhotoApi = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "show_google_auto_backup":
                        AppInfo.showGoogleAutoBackup = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "ig_client_id":
                        AppInfo.InstagramClientID = AppInfo.appCaps.getString(key);
                        break;
                    case "use_google_sign_in":
                        AppInfo.useGoogleSignIn = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "public_thumb_name":
                        AppInfo.publicThumbName = AppInfo.appCaps.getString(key);
                        break;
                    case "enable_frame_bw":
                        AppInfo.enableFrameBW = AppInfo.appCaps.getBoolean(key);
                        break;
                    case "ig_new_api":
                        AppInfo.InstagramNewApi = AppInfo.appCaps.getBoolean(key);
                        break;
                }
            }

            // Applied after the loop, so the result does not depend on key order. A false
            // referralEnable turns off all four panel flags. Example: referral_header true with
            // referral_enable false leaves referralHeader false.
            AppInfo.referralHeader = AppInfo.referralHeader && AppInfo.referralEnable;
            AppInfo.referralFooter = AppInfo.referralFooter && AppInfo.referralEnable;
            AppInfo.rewardHeader = AppInfo.rewardHeader && AppInfo.referralEnable;
            AppInfo.rewardFooter = AppInfo.rewardFooter && AppInfo.referralEnable;

            // Wording is refreshed only after all caps are applied and the gating is done.
            WordingModels.updateWording();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the frame/border config into AppInfo.borderInfo and then shows the server message.
     * On failure, showNetworkError with target 1 loads the bundled frame config and still calls
     * showInfo. In complete, the spinner stops and the chain moves on to updateBadge.
     */
    void getFrameConfig() {
        Map<String, String> post = new HashMap<>(2);
        post.put("ver_no", "DROID_#_" + AppInfo.appVersion);
        post.put("app_index", AppInfo.appIndex);

        Util.ajax(new Util.ajaxArgs(ServerURL.FRAME_CONFIG, post, null, 0), new Util.ajaxCallback() {
            public void success(String res) {
                try {
                    AppInfo.borderInfo = new JSONObject(res);
                    showInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showNetworkError(WordingModels.wordingCurrent.network_error_msg, 0, 1);
                }
            }

            public void timeout(int retry) {
                showNetworkError(WordingModels.wordingCurrent.network_timeout_msg, retry, 1);
            }

            public void error(int retry) {
                showNetworkError(WordingModels.wordingCurrent.network_error_msg, retry, 1);
            }

            public void complete() {
                frameConfigReady = true;
                Main.mSpinner.stop();
                updateBadge();
            }

            public void onProgress(int total) { }
        });
    }

    /**
     * For a logged-in user, the stored email (trimmed) and password are posted to GET_BADGE, and a
     * reply with flag 0 sets the badge count. A logged-out user gets badge 0. Both paths then run
     * the country and address import while "parseAddress" is unset or true, and otherwise start
     * the album check.
     */
    void updateBadge() {
        if (Main.localStorage.getBoolean("userLogin", false)) {
            Map<String, String> post = new HashMap<>(4);
            post.put("umail", Main.localStorage.getString("userEmail", "").trim());
            post.put("upwd", Main.localStorage.getString("userPassword", ""));
            post.put("app", "1");
            post.put("ver_no", "DROID_#_" + AppInfo.appVersion);

            Util.ajax(new Util.ajaxArgs(ServerURL.GET_BADGE, post, null, 0), new Util.ajaxCallback() {
                public void success(String res) {
                    try {
                        JSONObject jsonObj = new JSONObject(res);
                        int flag = jsonObj.getInt("flag");
                        if (flag == 0) {
                            AppInfo.badgeNum = jsonObj.getInt("num");
                            Main.mNaviBar.updateBadge();
                        }
                    } catch (JSONException e) {
                    }
                }

                public void timeout(int retry) { }

                public void error(int retry) { }

                public void complete() {
                    if(Main.localStorage.getBoolean("parseAddress", true)) {
                        Main.mSpinner.start();
                        // The flag is written before the request, so the import runs once per
                        // stored flag. If the fetch fails, getSupportCountry falls back to the
                        // bundled country config.
                        Main.localStorageW.putBoolean("parseAddress", false).apply();
                        getSupportCountry();
                    }
                    else {
                        checkAlbum(-1, false);
                    }
                }

                public void onProgress(int total) { }
            });
        }
        else {
            AppInfo.badgeNum = 0;
            Main.mNaviBar.updateBadge();
            if (Main.localStorage.getBoolean("parseAddress", true)) {
                Main.mSpinner.start();
                Main.localStorageW.putBoolean("parseAddress", false).apply();
                getSupportCountry();
            }
            else {
                checkAlbum(-1, false);
            }
        }
    }

    /**
     * Fetches the supported-country table. A timeout or error decodes the bundled
     * AppInfo.countryConfig instead, so the address import still has country data. In complete,
     * the spinner stops and the album check starts.
     */
    void getSupportCountry() {
        Map<String, String> post = new HashMap<>(2);
        post.put("ver_no", "DROID_#_" + AppInfo.appVersion);
        post.put("app_index", AppInfo.appIndex);

        Util.ajax(new Util.ajaxArgs(ServerURL.GET_COUNTRY, post, null, 0), new Util.ajaxCallback() {
            public void success(String res) {
                decodeCountryInfo(res);
            }

            public void timeout(int retry) {
                decodeCountryInfo(AppInfo.countryConfig);
            }

            public void error(int retry) {
                decodeCountryInfo(AppInfo.countryConfig);
            }

            public void complete() {
                Main.mSpinner.stop();
                checkAlbum(-1, false);
            }

            public void onProgress(int total) { }
        });
    }

    /**
     * Builds a new CountryInfo from the keys cityType, stateType, country and district, then
     * imports the saved address and payment details. A JSONException partway through leaves
     * supportCountryInfo partly filled and skips both imports.
     */
    void decodeCountryInfo(String res) {
        try {
            final JSONObject theJSONObject = new JSONObject(res);
            AppInfo.supportCountryInfo = new CountryInfo();

            JSONArray theCityArray = theJSONObject.getJSONArray("cityType");
            for (int i = 0; i < theCityArray.length(); i++) {
                AppInfo.supportCountryInfo.cityType.add(theCityArray.getString(i));
            }

            JSONArray theStateArray = theJSONObject.getJSONArray("stateType");
            for (int i = 0; i < theStateArray.length(); i++) {
                AppInfo.supportCountryInfo.stateType.add(theStateArray.getString(i));
            }

            JSONArray theCountryArray = theJSONObject.getJSONArray("country");
            for (int i = 0; i < theCountryArray.length(); i++) {
                JSONObject object = (JSONObject) theCountryArray.get(i);
                AppInfo.supportCountryInfo.country.add(new CountryInfo.countryItem(
                        object.getString("name"),
                        object.getString("abbr"),
                        object.getBoolean("postCode"),
                        object.getInt("cityType"),
                        object.getInt("stateType"),
                        object.getBoolean("select"),
                        object.getString("code"),
                        object.getInt("telLen")
                ));
            }

            JSONObject theDistrictObject = theJSONObject.getJSONObject("district");
            Iterator<String> it = theDistrictObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                ArrayList<CountryInfo.districtItem> districtArray = new ArrayList<>();
                JSONArray theCurDistrictArray = theDistrictObject.getJSONArray(key);
                for (int i = 0; i < theCurDistrictArray.length(); i++) {
                    JSONObject object = theCurDistrictArray.getJSONObject(i);
                    // Districts without an English name use the local name for both names.
                    if (object.has("ename"))
                        districtArray.add(new CountryInfo.districtItem(object.getString("name"), object.getString("ename"), object.getString("abbr")));
                    else
                        districtArray.add(new CountryInfo.districtItem(object.getString("name"), object.getString("name"), object.getString("abbr")));
                }
                // Each district set keeps its JSON key so it can be found later by
                // Util.findDistrictIndex.
                AppInfo.supportCountryInfo.district.add(new CountryInfo.districtSet(key, districtArray));
            }

            parseAddressList();
            parsePaymentList();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a single address with id 0 from stored receiver fields. First and last name fall back
     * to the user's own name. The country entry decides which fields are required. The address is
     * added, made active and sent for a postcode check only when every required field is filled.
     */
    void parseAddressList() {
        addressList = AddressModels.newInstance();
        AddressModels.AddressModel addressTmp = new AddressModels.AddressModel();
        addressTmp.id = 0;
        //every field is filled in; the address is only kept when all required fields are valid
        boolean addressValid = true;

        //name
        String firstNameTmp = (Main.localStorage.getString("receiverFirstName", "").length() == 0) ?
                Main.localStorage.getString("userFirstName", "") : Main.localStorage.getString("receiverFirstName", "");
        addressTmp.firstName = firstNameTmp;
        if (firstNameTmp.trim().length() == 0)
            addressValid = false;

        String lastNameTmp = (Main.localStorage.getString("receiverLastName", "").length() == 0) ?
                Main.localStorage.getString("userLastName", "") : Main.localStorage.getString("receiverLastName", "");
        addressTmp.lastName = lastNameTmp;
        if (lastNameTmp.trim().length() == 0)
            addressValid = false;

        //country
        String countryTmp = Main.localStorage.getString("receiverCountry", "");
        // An empty receiver country marks the address invalid, but the geo country is still used
        // below so the rest of the fields can be resolved.
        if (countryTmp.length() == 0)
            addressValid = false;

        if (countryTmp.length() == 0) {
            countryTmp = Main.localStorage.getString("geoCountry", "");
        }
        addressTmp.countryCode = countryTmp;
        // The country index is used directly as a list index, so the code must resolve to an entry
        // in supportCountryInfo.country.
        int countryIndex = Util.findCountryIndex(countryTmp);
        CountryInfo.countryItem countryItem = AppInfo.supportCountryInfo.country.get(countryIndex);
        addressTmp.country = countryItem.name;

        //address1
        addressTmp.address1 = Main.localStorage.getString("receiverAddress1", "");
        if (addressTmp.address1.trim().length() == 0)
            addressValid = false;

        //address2
        addressTmp.address2 = Main.localStorage.getString("receiverAddress2", "");

        //city
        if (countryItem.cityType != -1) {
            addressTmp.city = Main.localStorage.getString("receiverCity", "");
            if (addressTmp.city.trim().length() == 0)
                addressValid = false;
        }

        //state
        if (countryItem.select) {
            // With a stored state index of -1, the address is invalid and entry 0 is used just to
            // fill the fields. US addresses use the abbreviation for all three short forms. Other
            // countries use local name, English name, and a code of the abbreviation or, if that
            // is empty, the English name. Example: name "X", ename "Y", abbr "" gives codes X, Y,
            // Y.
            ArrayList<CountryInfo.districtItem> districtItemList = AppInfo.supportCountryInfo.district.get(Util.findDistrictIndex(countryTmp)).districts;
            int stateSelectTmp = Main.localStorage.getInt("receiverStateSelect", -1);
            if (stateSelectTmp == -1) {
                addressValid = false;
                stateSelectTmp = 0;
            }
            addressTmp.stateSelectFull = districtItemList.get(stateSelectTmp).name;
            if (addressTmp.countryCode.equals("US")) {
                addressTmp.stateSelect = districtItemList.get(stateSelectTmp).abbr;
                addressTmp.stateSelectE = addressTmp.stateSelect;
                addressTmp.stateSelectCode = addressTmp.stateSelect;
            }
            else {
                addressTmp.stateSelect = districtItemList.get(stateSelectTmp).name;
                addressTmp.stateSelectE = districtItemList.get(stateSelectTmp).ename;
                addressTmp.stateSelectCode = (districtItemList.get(stateSelectTmp).abbr.length() == 0) ? addressTmp.stateSelectE : districtItemList.get(stateSelectTmp).abbr;
            }
        }
        else {
            addressTmp.stateSelectFull = "";
            addressTmp.stateSelect = "";
            addressTmp.stateSelectE = "";
            addressTmp.stateSelectCode = "";
        }

        // A free-text state is required only for countries with a stateType other than -1 that do
        // not use a state list.
        if (countryItem.stateType != -1 && !countryItem.select) {
            addressTmp.stateInput = Main.localStorage.getString("receiverStateInput", "");
            if (addressTmp.stateInput.trim().length() == 0)
                addressValid = false;
        }
        else {
            addressTmp.stateInput = "";
        }

        // Countries flagged postCode require a ZIP code. Others store an empty one.
        if (countryItem.postCode) {
            addressTmp.zipCode = Main.localStorage.getString("receiverZIPCode", "");
            if (addressTmp.zipCode.trim().length() == 0)
                addressValid = false;
        }
        else {
            addressTmp.zipCode = "";
        }

        //phone
        int telLen = AppInfo.supportCountryInfo.country.get(countryIndex).telLen;
        String phoneTmp = Main.localStorage.getString("receiverPhone", "");
        addressTmp.phone = phoneTmp;
        addressTmp.phoneCode = countryItem.code;
        // The phone must be non-blank, and when telLen is positive its trimmed length must equal
        // telLen. Example: telLen 10 rejects "12345". telLen 0 accepts any non-blank number.
        if (phoneTmp.trim().length() == 0 || (telLen > 0 && phoneTmp.trim().length() != telLen)) {
            addressValid = false;
        }

        if (addressValid) {
            addressList.add(addressTmp);
            addressList.activeId = 0;
            checkPostCode();
        }
    }

    /**
     * Posts the country and ZIP of address 0 to CHECK_POSTCODE. The server's "result" replaces the
     * in-memory ZIP before the flag is checked. The list is saved only when flag is 0, and
     * unreadable JSON changes nothing.
     */
    void checkPostCode() {
        Main.mSpinner.start();
        Map<String, String> post = new HashMap<>(2);
        post.put("country_code", addressList.getById(0).countryCode);
        post.put("post_code", addressList.getById(0).zipCode);

        Util.ajax(new Util.ajaxArgs(ServerURL.CHECK_POSTCODE, post, null, 0), new Util.ajaxCallback() {
            public void success(String res) {
                try {
                    JSONObject jsonObj = new JSONObject(res);
                    String newZipCodeTmp = jsonObj.getString("result");
                    addressList.getById(0).zipCode = newZipCodeTmp;
                    int flag = jsonObj.getInt("flag");
                    if (flag == 0) {
                        Util.saveAddressList(addressList);
                    }
                } catch (JSONException e) {
                }
            }

            public void timeout(int retry) { }

            public void error(int retry) { }

            public void onProgress(int total) { }

            public void complete() {
                Main.mSpinner.stop();
            }
        });
    }

    /**
     * Builds a single payment record from the stored user first name, last name and email. If any
     * is empty, the method returns early, leaving paymentList as the new empty instance and saving
     * nothing. Unlike the address import, values are not trimmed.
     */
    void parsePaymentList() {
        paymentList = PaymentModels.newInstance();
        PaymentModels.PaymentModel paymentTmp = new PaymentModels.PaymentModel();
        paymentTmp.id = 0;

        //name
        String firstNameTmp = Main.localStorage.getString("userFirstName", "");
        if (firstNameTmp.length() == 0)
            return;
        else
            paymentTmp.firstName = firstNameTmp;

        String lastNameTmp = Main.localStorage.getString("userLastName", "");
        if (lastNameTmp.length() == 0)
            return;
        else
            paymentTmp.lastName = lastNameTmp;

        //email
        String emailTmp = Main.localStorage.getString("userEmail", "");
        if (emailTmp.length() == 0)
            return;
        else {
            paymentTmp.email = emailTmp;
        }

        paymentList.add(paymentTmp);
        paymentList.activeId = 0;
        Util.savePaymentList(paymentList);
    }

    /**
     * The first failure while the fragment is attached shows a toast and applies the fallback for
     * its target: 0 loads and applies the bundled app caps, 1 loads the bundled frame config and
     * shows the message, 2 continues navigation. Later failures, or failures while detached, skip
     * the toast; targets 1 and 2 still fall back, while target 0 does nothing.
     */
    void showNetworkError(final String msg, int retry, final int target) {
        if (!warned && isAdded()) {
            Toast toast = Toast.makeText(Main.mContext, msg, Toast.LENGTH_LONG);
            // The toast view is restyled with the app's background and white text before showing.
            toast.getView().setBackgroundDrawable(getResources().getDrawable(R.drawable.toast_background));
            TextView textView = toast.getView().findViewById(android.R.id.message);
            textView.setTextColor(Color.WHITE);
            toast.show();
            if (target == 0) {
                try {
                    AppInfo.appCaps = new JSONObject(AppInfo.appConfig);
                    updateAppInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (target == 1) {
                try {
                    AppInfo.borderInfo = new JSONObject(AppInfo.frameConfig);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                showInfo();
            }
            else if (target == 2) {
                setNavigator();
            }
            // Set after the fallback runs. Example: if caps fail first (toast plus bundled caps),
            // a later frame-config failure loads the bundled frame config without a toast.
            warned = true;
        }
        else {
            if (target == 1) {
                try {
                    AppInfo.borderInfo = new JSONObject(AppInfo.frameConfig);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                showInfo();
            }
            else if (target == 2) {
                setNavigator();
            }
        }
    }

    /**
     * Reads optional message fields from AppInfo.appCaps, using defaults. app_ok is true unless it
     * is present and readable as false. A dialog appears only with caps ready, a non-empty app_msg
     * and a running activity; otherwise infoShown is set at once.
     */
    void showInfo() {
        final String app_msg_title = Util.getJSONString(AppInfo.appCaps, "app_msg_title", WordingModels.wordingCurrent.choose_product_appMsgTitle);
        final String app_msg = Util.getJSONString(AppInfo.appCaps, "app_msg", "");
        final String app_msg_btn = Util.getJSONString(AppInfo.appCaps, "app_msg_btn", "");
        final String app_msg_url = Util.getJSONString(AppInfo.appCaps, "app_msg_url", "");
        final String app_msg_share = Util.getJSONString(AppInfo.appCaps, "app_msg_share", "");

        boolean app_ok = true;
        try {
            app_ok = AppInfo.appCaps.getBoolean("app_ok");
        } catch (Exception ignore) { }
        final boolean finalAppOk = app_ok;

        if (appCapsReady && app_msg.length() > 0 && !Main.mActivity.isFinishing()) {
            // With a button label, the dialog offers OK/leave plus a link button. If app_ok is
            // false, the left button saves the log info, finishes the activity and ends the
            // process.
            if (app_msg_btn.length() > 0) {
                new Alert("confirm")
                        .setTitleText(app_msg_title)
                        .setMsg(app_msg)
                        .setLeftButton(((app_ok) ? WordingModels.wordingCurrent.alert_ok : WordingModels.wordingCurrent.alert_leave), new Alert.AlertJListener() {
                            public void onClick() {
                                if (!finalAppOk) {
                                    Main.localStorageW.putString("logInfo", AppInfo.logInfo).apply();
                                    Main.mActivity.finish();
                                    System.exit(0);
                                }
                                else {
                                    AppInfo.infoShown = true;
                                }
                            }
                        })
                        .setRightButton(app_msg_btn, new Alert.AlertJListener() {
                            public void onClick() {
                                // The right button opens app_msg_url only when one is given.
                                // Either way the message counts as shown.
                                if (app_msg_url.length() > 0)
                                    Util.openLink(app_msg_url);
                                AppInfo.infoShown = true;
                            }
                        })
                        .setDismissible(0)
                        .show();
            }
            else {
                // Without a link button, a non-empty share label gives an OK/share dialog.
                // Otherwise a plain alert with OK is shown.
                if (app_msg_share.length() > 0) {
                    new Alert("confirm")
                            .setTitleText(app_msg_title)
                            .setMsg(app_msg)
                            .setLeftButton(WordingModels.wordingCurrent.alert_ok, new Alert.AlertJListener() {
                                public void onClick() {
                                    AppInfo.infoShown = true;
                                }
                            })
                            .setRightButton(app_msg_share, new Alert.AlertJListener() {
                                public void onClick() {
                                    Util.NewLog("ChooseProduct", "Share Msg");

                                    // Share text defaults to the title and message joined by a
                                    // newline.
                                    String share_text = Util.getJSONString(AppInfo.appCaps, "app_msg_share_text", app_msg_title + "\n" + app_msg);
                                    String share_url = Util.getJSONString(AppInfo.appCaps, "app_msg_share_url", "https://tileshop.example/app");
                                    String share_img = Util.getJSONString(AppInfo.appCaps, "app_msg_share_img", "");

                                    Util.socialShare(
                                            "",
                                            app_msg_title,
                                            share_text,
                                            share_url,
                                            share_img,
                                            new Util.shareCallback() {
                                                public void complete() {
                                                    // When app_msg_share_hold is true, the same dialog
                                                    // is shown again after each share, so the message
                                                    // reappears until the user taps OK.
                                                    boolean share_hold = Util.getJSONBoolean(AppInfo.appCaps, "app_msg_share_hold", false);
                                                    if (share_hold) {
                                                        showInfo();
                                                    }
                                                }
                                            }
                                    );
                                    AppInfo.infoShown = true;
                                }
                            })
                            .setDismissible(0)
                            .show();
                }
                else {
                    new Alert("alert")
                            .setTitleText(app_msg_title)
                            .setMsg(app_msg)
                            .setLeftButton(WordingModels.wordingCurrent.alert_ok, new Alert.AlertJListener() {
                                public void onClick() {
                                    AppInfo.infoShown = true;
                                }
                            })
                            .show();
                }
            }
        }
        else {
            AppInfo.infoShown = true;
        }
    }

    /**
     * Starts the choice of the product at index tag in ProductInfo.products. Without storage
     * permission, the arguments are saved and checkAlbum may ask for permission and call back here
     * after scanning. With permission, the order resets, the product is set and, after an optional
     * dialog, navigateProduct runs.
     */
    void setProduct(final int tag, final boolean goIntro) {
        if (ActivityCompat.checkSelfPermission(Main.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            tagG = tag;
            goIntroG = goIntro;
            checkAlbum(tag, goIntro);
        }
        else {
            // With permission granted, this starts a scan if albums are still empty. Navigation
            // waits for it later in setNavigator.
            checkAlbum(-1, false);
            OrderModel.resetInstance();

            Util.updateLog("User choose product " + ProductInfo.products.get(tag).nameL);
            ProductInfo.setCurProduct(tag);

            // When the stored referral sharer id equals this device's non-empty uniqueId and the
            // warning is enabled, a warning is shown and navigation follows its OK.
            if (AppInfo.uniqueId.equals(Main.localStorage.getString("ReferralSharerId", "")) && AppInfo.uniqueId.length() > 0 && AppInfo.showSameIdWarn) {
                new Alert("alert")
                        .setMsg(WordingModels.wordingCurrent.choose_product_same_id_warn)
                        .setLeftButton(WordingModels.wordingCurrent.alert_ok, new Alert.AlertJListener() {
                            public void onClick() {
                                navigateProduct(goIntro);
                            }
                        })
                        .show();
            }
            else if (ProductInfo.products.get(tag).infoType == 0 || goIntro) {
                navigateProduct(goIntro);
            }
            else {
                new Alert("alert")
                        .setMsg(ProductInfo.products.get(tag).info)
                        .setLeftButton(WordingModels.wordingCurrent.alert_ok, new Alert.AlertJListener() {
                            public void onClick() {
                                if (ProductInfo.products.get(tag).infoType == 1)
                                    navigateProduct(goIntro);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Target page chosen by navigateProduct and read by setNavigator, including the deferred calls
     * from the polling loop and from showNetworkError target 2.
     */
    String nextPageName;

    /**
     * A product without intro images always goes to the album chooser. Otherwise goIntro picks the
     * intro page. Magnet products fetch stock first and navigate from that reply.
     */
    void navigateProduct(boolean goIntro) {
        stopGallery = true;
        if (ProductInfo.curProduct.productIntroduction.image.length == 0) {
            Util.NewLog("ChooseProduct", "Go Album");
            nextPageName = "ChooseAlbum";
        }
        else {
            if (goIntro) {
                Util.NewLog("ChooseProduct", "View Intro");
                nextPageName = "ProductIntroduction";
            }
            else {
                Util.NewLog("ChooseProduct", "Go Album");
                nextPageName = "ChooseAlbum";
            }
        }
        if (ProductInfo.curProduct.productName.equals("magnet")) {
            Main.mSpinner.start();
            checkMagnet();
        }
        else {
            setNavigator();
        }
    }

    /**
     * Reads four stock counts from fixed keys, each 0 when missing, and then navigates. A parse
     * failure, timeout or error goes to showNetworkError with target 2, which also navigates,
     * leaving magnetStock with its earlier values.
     */
    void checkMagnet() {
        Map<String, String> post = new HashMap<>(2);
        post.put("ver_no", "DROID_#_" + AppInfo.appVersion);
        post.put("app_index", AppInfo.appIndex);

        Util.ajax(new Util.ajaxArgs(ServerURL.GET_MAGNET_ITEM, post, null, 0), new Util.ajaxCallback() {
            public void success(String res) {
                try {
                    JSONObject jsonObj = new JSONObject(res.trim());
                    AppInfo.magnetStock[0] = Util.getJSONInt(jsonObj, "5000", 0);
                    AppInfo.magnetStock[1] = Util.getJSONInt(jsonObj, "5002", 0);
                    AppInfo.magnetStock[2] = Util.getJSONInt(jsonObj, "5004", 0);
                    AppInfo.magnetStock[3] = Util.getJSONInt(jsonObj, "5005", 0);
                    setNavigator();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showNetworkError(WordingModels.wordingCurrent.network_error_msg, 0, 2);
                }
            }

            public void timeout(int retry) {
                showNetworkError(WordingModels.wordingCurrent.network_timeout_msg, retry, 2);
            }

            public void error(int retry) {
                showNetworkError(WordingModels.wordingCurrent.network_error_msg, retry, 2);
            }

            public void complete() {
                Main.mSpinner.stop();
            }

            public void onProgress(int total) { }
        });
    }

    /**
     * Waits for albumReady by re-posting itself every 100 ms with no limit, starting the spinner
     * on each wait. Once ready, a viewed-content event goes to the AppEventsLogger, and to
     * AppsFlyer if enabled, when a context exists, and the app then navigates to nextPageName.
     */
    void setNavigator() {
        AppInfo.infoShown = true;

        if (albumReady) {
            //capture product choose log
            if(getContext() != null) {
                AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
                logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT);
                if (AppInfo.useAppsFlyer)
                    AppsFlyerLib.getInstance().trackEvent(getContext(), AFInAppEventType.CONTENT_VIEW, null);
            }

            Main.navigate(nextPageName, 1);
        }
        else {
            Main.mSpinner.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setNavigator();
                }
            }, 100);
        }
    }

    /**
     * Overrides a product's price, limits and texts from AppInfo.appCaps, chosen by its nameL.
     * Missing keys keep the product's current values, except filterEnable, which becomes false
     * without its key. Discounts are stored as the amount off. Example: pic_price 8 and
     * price_discount 6 give discount 2, and a missing discount price gives 0.
     */
    void updateProductInfo(ProductInfo.Product product) {
        switch (product.nameL) {
            case "photo4x4":
                product.price.addPrice = Util.getJSONFloat(AppInfo.appCaps, "photo4x4_pic_price", product.price.addPrice);
                product.price.discountMode = Util.getJSONInt(AppInfo.appCaps, "photo4x4_discount_mode", product.price.discountMode);
                product.price.discount = product.price.addPrice - Util.getJSONFloat(AppInfo.appCaps, "photo4x4_price_discount", product.price.addPrice);
                product.price.discountBase = Util.getJSONInt(AppInfo.appCaps, "photo4x4_discount_base", product.price.discountBase);
                product.limit.max = Util.getJSONInt(AppInfo.appCaps, "max_photo_num", product.limit.max);
                product.inputSize.shortSize = Util.getJSONInt(AppInfo.appCaps, "appInfo.warn_shortsize", product.inputSize.shortSize);
                product.inputSize.longSize = Util.getJSONInt(AppInfo.appCaps, "appInfo.warn_longsize", product.inputSize.longSize);
                product.filterEnable = Util.getJSONInt(AppInfo.appCaps, "photo4x4_filter_enable", 0) == 1;
                break;
            case "photo4x6":
                product.price.addPrice = Util.getJSONFloat(AppInfo.appCaps, "photo4x6_pic_price", product.price.addPrice);
                product.price.discountMode = Util.getJSONInt(AppInfo.appCaps, "photo4x6_discount_mode", product.price.discountMode);
                product.price.discount = product.price.addPrice - Util.getJSONFloat(AppInfo.appCaps, "photo4x6_price_discount", product.price.addPrice);
                product.price.discountBase = Util.getJSONInt(AppInfo.appCaps, "photo4x6_discount_base", product.price.discountBase);
                product.limit.max = Util.getJSONInt(AppInfo.appCaps, "max_photo_num", product.limit.max);
                product.inputSize.shortSize = Util.getJSONInt(AppInfo.appCaps, "appInfo.warn_shortsize", product.inputSize.shortSize);
                product.inputSize.longSize = Util.getJSONInt(AppInfo.appCaps, "appInfo.warn_longsize", product.inputSize.longSize);
                product.filterEnable = Util.getJSONInt(AppInfo.appCaps, "photo4x6_filter_enable", 0) == 1;
                break;
            case "photo5x5":
                product.price.addPrice = Util.getJSONFloat(AppInfo.appCaps, "photo5x5_pic_price", product.price.addPrice);
                product.price.discountMode = Util.getJSONInt(AppInfo.appCaps, "photo5x5_discount_mode", product.price.discountMode);
                product.price.discount = product.price.addPrice - Util.getJSONFloat(AppInfo.appCaps, "photo5x5_price_discount", product.price.addPrice);
                product.price.discountBase = Util.getJSONInt(AppInfo.appCaps, "photo5x5_discount_base", product.price.discountBase);
                product.limit.max = Util.getJSONInt(AppInfo.appCaps, "max_photo_num", product.limit.max);
                product.inputSize.shortSize = Util.getJSONInt(AppInfo.appCaps, "appInfo.warn_shortsize", product.inputSize.shortSize);
                product.inputSize.longSize = Util.getJSONInt(AppInfo.appCaps, "appInfo.warn_longsize", product.inputSize.longSize);
                product.filterEnable = Util.getJSONInt(AppInfo.appCaps, "photo5x5_filter_enable", 0) == 1;
                break;
            case "photo5x7":
                product.price.addPrice = Util.getJSONFloat(AppInfo.appCaps, "photo5x7_pic_price", product.price.addPrice);
                product.price.discountMode = Util.getJSONInt(AppInfo.appCaps, "photo5x7_discount_mode", product.price.discountMode);
                product.price.discount = product.price.addPrice - Util.getJSONFloat(AppInfo.appCaps, "photo5x7_price_discount", product.price.addPrice);
                product.price.discountBase = Util.getJSONInt(AppInfo.appCaps, "photo5x7_discount_base", product.price.discountBase);
                product.limit.max = Util.getJSONInt(AppInfo.appCaps, "max_photo_num", product.limit.max);
                product.inputSize.shortSize = Util.getJSONInt(AppInfo.appCaps, "appInfo.warn_shortsize", product.inputSize.shortSize);
                product.inputSize.longSize = Util.getJSONInt(AppInfo.appCaps, "appInfo.warn_longsize", product.inputSize.longSize);
                product.filterEnable = Util.getJSONInt(AppInfo.appCaps, "photo5x7_filter_enable", 0) == 1;
                break;
            case "canvas":
                product.price.addPrice = Util.getJSONFloat(AppInfo.appCaps, "canvas_price", product.price.addPrice);
                product.price.discountMode = Util.getJSONInt(AppInfo.appCaps, "canvas_onemore_discount_en", product.price.discountMode);
                product.price.discount = product.price.addPrice - Util.getJSONFloat(AppInfo.appCaps, "canvas_onemore_price", product.price.addPrice);
                product.price.discountShow = Util.getJSONInt(AppInfo.appCaps, "canvas_discount_show", product.price.discountShow);
                product.price.discountInfo = Util.getJSONString(AppInfo.appCaps, "canvas_discount_info", product.price.discountInfo);
                product.filterEnable = Util.getJSONInt(AppInfo.appCaps, "canvas_filter_enable", 0) == 1;
                break;
            case "canvas2":
                product.price.addPrice = Util.getJSONFloat(AppInfo.appCaps, "canvas2_price", product.price.addPrice);
                product.price.discountMode = Util.getJSONInt(AppInfo.appCaps, "canvas2_onemore_discount_en", product.price.discountMode);
                product.price.discount = product.price.addPrice - Util.getJSONFloat(AppInfo.appCaps, "canvas2_onemore_price", product.price.addPrice);
                product.price.discountShow = Util.getJSONInt(AppInfo.appCaps, "canvas2_discount_show", product.price.discountShow);
                product.price.discountInfo = Util.getJSONString(AppInfo.appCaps, "canvas2_discount_info", product.price.discountInfo);
                product.filterEnable = Util.getJSONInt(AppInfo.appCaps, "canvas2_filter_enable", 0) == 1;
                break;
            case "book3":
                // The base page count sets both the pricing base count and the minimum page count.
                product.limit.max = Util.getJSONInt(AppInfo.appCaps, "book3_max_photonum", product.limit.max);
                product.price.baseNum = Util.getJSONInt(AppInfo.appCaps, "book3_base_page", product.price.baseNum);
                product.limit.min = Util.getJSONInt(AppInfo.appCaps, "book3_base_page", product.limit.min);
                product.price.basePrice = Util.getJSONFloat(AppInfo.appCaps, "book3_price", product.price.basePrice);
                product.price.addPrice = Util.getJSONFloat(AppInfo.appCaps, "book3_page_price", product.price.addPrice);
                product.price.discountMode = Util.getJSONInt(AppInfo.appCaps, "book3_onemore_discount_en", product.price.discountMode);
                // Book discounts are taken from the base price, not the per-page price.
                product.price.discount = product.price.basePrice - Util.getJSONFloat(AppInfo.appCaps, "book3_onemore_price", product.price.basePrice);
                product.inputSize.shortSize = Util.getJSONInt(AppInfo.appCaps, "warn_shortsize_book1", product.inputSize.shortSize);
                product.inputSize.longSize = Util.getJSONInt(AppInfo.appCaps, "warn_longsize_book1", product.inputSize.longSize);
                product.filterEnable = Util.getJSONInt(AppInfo.appCaps, "book3_filter_enable", 0) == 1;
                break;
            case "book6":
                product.limit.max = Util.getJSONInt(AppInfo.appCaps, "book6_max_photonum", product.limit.max);
                product.price.baseNum = Util.getJSONInt(AppInfo.appCaps, "book6_base_page", product.price.baseNum);
                product.limit.min = Util.getJSONInt(AppInfo.appCaps, "book6_base_page", product.limit.min);
                product.price.basePrice = Util.getJSONFloat(AppInfo.appCaps, "book6_price", product.price.basePrice);
                product.price.addPrice = Util.getJSONFloat(AppInfo.appCaps, "book6_page_price", product.price.addPrice);
                product.price.discountMode = Util.getJSONInt(AppInfo.appCaps, "book6_onemore_discount_en", product.price.discountMode);
                product.price.discount = product.price.basePrice - Util.getJSONFloat(AppInfo.appCaps, "book6_onemore_price", product.price.basePrice);
                product.inputSize.shortSize = Util.getJSONInt(AppInfo.appCaps, "warn_shortsize_book1", product.inputSize.shortSize);
                product.inputSize.longSize = Util.getJSONInt(AppInfo.appCaps, "warn_longsize_book1", product.inputSize.longSize);
                product.filterEnable = Util.getJSONInt(AppInfo.appCaps, "book6_filter_enable", 0) == 1;
                break;
            default:
                break;
        }

        // A missing key returns the current text, and an empty server string also keeps it, so
        // texts are replaced only by non-empty values.
        String newProductText = Util.getJSONString(AppInfo.appCaps, product.nameL + "_product_text", product.productText);
        String newProductSubText = Util.getJSONString(AppInfo.appCaps, product.nameL + "_product_subtext_mesh", product.productSubText);
        String newSpecText = Util.getJSONString(AppInfo.appCaps, product.nameL + "_product_spec_mesh", product.specText);
        product.productText = (newProductText.length() > 0) ? newProductText : product.productText;
        product.productSubText = (newProductSubText.length() > 0) ? newProductSubText : product.productSubText;
        product.specText = (newSpecText.length() > 0) ? newSpecText : product.specText;
        // Unlike the texts, infoType and info reset to 0 and "" when missing. infoType 0 lets
        // setProduct navigate with no dialog.
        product.infoType = Util.getJSONInt(AppInfo.appCaps, product.nameL + "_info_type_mesh", 0);
        product.info = Util.getJSONString(AppInfo.appCaps, product.nameL + "_info_mesh", "");
    }

    /**
     * Builds the visible page from the current AppInfo and wording: referral panels, product
     * refresh, header, video, gallery with dots, order button, pricing, reviews, footer, and an
     * optional scroll to the order history. Both startup paths in onCreateView reach it.
     */
    void renderProducts() {
        mView.findViewById(R.id.choose_product_content).setVisibility(View.VISIBLE);

        TextView headerTextView = mView.findViewById(R.id.choose_product_content_header);
        headerTextView.setVisibility(View.GONE);

        renderReferralView(AppInfo.referralHeader, AppInfo.rewardHeader && (AppInfo.rewardNum > 0), R.id.choose_product_referral_wrapper_top, R.id.choose_product_reward_wrapper_top);
        renderReferralView(AppInfo.referralFooter, AppInfo.rewardFooter && (AppInfo.rewardNum > 0), R.id.choose_product_referral_wrapper_bottom, R.id.choose_product_reward_wrapper_bottom);

        boolean itemEnable = false;
        boolean scrollToHistory = false;
        // The order-history button, and the scroll to it, appear only with a stored order list and
        // showOrders enabled.
        if (Main.localStorage.getString("orderList", "").length() > 0 && AppInfo.showOrders) {
            itemEnable = true;
            scrollToHistory = true;
        }
        else {
            itemEnable = false;
        }

        //update product info
        for (int i = 0; i < AppInfo.productListOrder.length; i++) {
            // Ids with no product (index -1) are skipped.
            int product_index = ProductInfo.getId(AppInfo.productListOrder[i]);
            if (product_index != -1)
                updateProductInfo(ProductInfo.products.get(product_index));
        }

        //render background
        PicassoView bgImageView = mView.findViewById(R.id.choose_product_bg);
        bgImageView.setSize(DimensionInfo.layout.pageWidth, (int) Math.round(DimensionInfo.layout.pageWidth * 0.466));

        //render header logo
        int margin = DimensionInfo.font.headerFont;
        TextView headerText;
        headerText = mView.findViewById(R.id.choose_product_logo);
        FontManager.markAsLogoContainer(headerText);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.logoFont);
        headerText.setText(WordingModels.wordingCurrent.choose_product_logo);
        headerText.setShadowLayer(1f, DeviceInfo.displayDensity * 2, DeviceInfo.displayDensity * 2, getResources().getColor(R.color.semiBlack));
        headerText.setPadding(DimensionInfo.font.logoFont, margin, 0, 0);

        //render QA icon
        margin += DimensionInfo.font.headerFont;

        headerText = mView.findViewById(R.id.choose_product_qa);
        FontManager.markAsIconContainer(headerText);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.headerFont);
        headerText.setText(R.string.qna);
        headerText.setWidth(DimensionInfo.font.unitFont + margin);
        headerText.setHeight(margin);

        headerText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.clearAnimation();
                v.startAnimation(AnimationModel.ButtonClick());
                Main.navigate("QnA", 1);
            }
        });

        //render video view
        renderVideo(mView, headerText.getHeight() + DimensionInfo.font.headerFont);

        //render gallery
        TextView galleryTitle = mView.findViewById(R.id.choose_product_gallery_title);
        FontManager.markAsSysContainer(galleryTitle, false);
        galleryTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.reviewFont);
        galleryTitle.setHeight(DimensionInfo.font.footerFont * 5 + DimensionInfo.font.unitFont);
        galleryTitle.setLineSpacing(0, 1.25f);
        galleryTitle.setPadding(0, DimensionInfo.font.unitFont, 0, DimensionInfo.font.footerFont);
        // The title may hold the colour/size/strike markup handled by parseTextContent.
        parseText(WordingModels.wordingCurrent.choose_product_gallery_title, galleryTitle);

        mViewPager = mView.findViewById(R.id.choose_product_item_gallery);
        // Scroll duration factor 8 gives slow automatic scrolls. The page listener lowers it to 2
        // while the user drags and restores 8 when idle.
        mViewPager.setScrollDurationFactor(8);
        LinearLayout.LayoutParams lP = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        lP.width = DimensionInfo.layout.pageWidth;
        lP.height = imageHeightGallery;
        mViewPager.setLayoutParams(lP);

        // Side padding centres one square page, and the negative margin overlaps neighbours by a
        // tenth of a page. Example: 1080 wide and 648 square gives padding 216, margin -64 and
        // pagerOffset 0.333.
        int padding = (DimensionInfo.layout.pageWidth - imageHeightGallery) / 2;
        mViewPager.setPadding(padding, 0, padding, 0);
        mViewPager.setPageMargin(-imageHeightGallery/10);
        vAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(vAdapter);

        mViewPager.setPageTransformer(false, new FadePageTransformer());

        pagerOffset = (float) padding / imageHeightGallery;

        // The listener is set before setCurrentItem below, so the selection callback that call
        // triggers colours the first dot.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Dots are found by their "dot-i" tags. Only the dot for the position modulo the
                // image count gets the main colour.
                for (int i = 0; i < AppInfo.canvasGallery.length; i++) {
                    TextView targetDot = mView.findViewWithTag("dot-" + i);
                    if (position % AppInfo.canvasGallery.length == i) {
                        targetDot.setTextColor(getResources().getColor(R.color.colorMain));
                    }
                    else {
                        targetDot.setTextColor(getResources().getColor(R.color.revivewDotGray));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    Util.NewLog("ChooseProduct", "View Gallery");
                    mViewPager.setScrollDurationFactor(2);
                    userSwipe = true;
                }
                else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mViewPager.setScrollDurationFactor(8);
                    userSwipe = false;
                }
            }
        });

        LinearLayout galleryIndicator = mView.findViewById(R.id.choose_product_item_gallery_indicator);
        // Dots start white and get their colours only from onPageSelected. They are added before
        // setCurrentItem because the selection callback looks them up by tag.
        for (int i = 0; i < AppInfo.canvasGallery.length; i++) {
            final TextView indicator = new TextView(Main.mContext);
            FontManager.markAsIconContainer(indicator);
            indicator.setTag("dot-" + i);
            indicator.setTextColor(getResources().getColor(R.color.white));
            indicator.setText(R.string.circle_r);
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.dotFont);
            indicator.setWidth(DimensionInfo.font.dotFont * 2);
            indicator.setHeight(DimensionInfo.font.smallIcon * 2);
            indicator.setPadding(0, 0, 0, DimensionInfo.font.unitFont);
            indicator.setGravity(Gravity.CENTER);
            galleryIndicator.addView(indicator);
        }
        // Starts near the middle of the looped range at a multiple of the image count, so it shows
        // image 0 with room to swipe both ways. With loopNum 1000 the remainder is 0. With loopNum
        // 999 and 5 images, half is 2497 and the start is 2495.
        int half = loopNum * AppInfo.canvasGallery.length / 2;
        int index = half - half % AppInfo.canvasGallery.length;
        mViewPager.setCurrentItem(index, true);

        //button
        renderButton(mView, -1, itemEnable);

        //render pricing info
        final PicassoView pricingImg = mView.findViewById(R.id.choose_product_pricing_img);
        // The pricing image is 57.6% of the page width with a 1.09375 aspect. Example: 1080 wide
        // gives 622 × 680.
        float selectedWidth = DimensionInfo.layout.pageWidth * 0.576f;
        pricingImg.setSize(Math.round(selectedWidth), Math.round(selectedWidth * 1.09375f));

        final TextView pricingTextView = mView.findViewById(R.id.choose_product_pricing_text);
        FontManager.markAsSysContainer(pricingTextView, false);
        pricingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.pricingFont);
        pricingTextView.setHeight(Math.round(DimensionInfo.layout.pageWidth * 0.7f));
        pricingTextView.setLineSpacing(0, 1.25f);
        parseText(WordingModels.wordingCurrent.choose_product_pricing_text, pricingTextView);
        // Left padding of 55% of the width places the pricing text beside the image.
        pricingTextView.setPadding(Math.round(DimensionInfo.layout.pageWidth * 0.55f), DimensionInfo.font.footerFont * 3, 0, 0);

        //render review
        renderReview();

        TextView footerTextView = mView.findViewById(R.id.choose_product_content_footer);
        // The footer note is shown only when its wording is non-empty, and is hidden otherwise.
        if (WordingModels.wordingCurrent.choose_product_listFooter.length() > 0) {
            footerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.unitFont);
            footerTextView.setPadding(DimensionInfo.font.unitPadding, DimensionInfo.font.unitPadding, DimensionInfo.font.unitPadding, DimensionInfo.font.unitPadding);
            footerTextView.setText(WordingModels.wordingCurrent.choose_product_listFooter);
        }
        else {
            footerTextView.setVisibility(View.GONE);
        }

        LinearLayout footerWrapper = mView.findViewById(R.id.choose_product_footer_wrapper);
        TextView footerText = mView.findViewById(R.id.choose_product_footer);
        LinearLayout.LayoutParams footerLP = (LinearLayout.LayoutParams) footerText.getLayoutParams();
        footerLP.height = DimensionInfo.layout.footerHeight;
        // The bar colour comes from the caps, with a bundled default. Color.parseColor rejects
        // strings that are not valid colours with an IllegalArgumentException.
        footerWrapper.setBackgroundColor(Color.parseColor(Util.getJSONString(AppInfo.appCaps, "first_footer_background", "#fe7177")));
        footerText.setLayoutParams(footerLP);
        footerText.setHeight(DimensionInfo.layout.footerHeight);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.firstFooterFont);
        footerText.setText(WordingModels.wordingCurrent.choose_product_next);
        footerText.setTypeface(null, Typeface.BOLD);

        footerText.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {
                v.clearAnimation();
                v.startAnimation(AnimationModel.filterClick());
                // The footer button starts the product at index 6 without the intro, through the
                // same permission and album checks as any other choice.
                setProduct(6, false);
            }
        });
        footerText.startAnimation(AnimationModel.ButtonShineQ());

        // A one-time request: the flag is cleared, and the scroll is posted so it runs after
        // layout, when the content height is known.
        if (AppInfo.scrollToOrderHistory && scrollToHistory) {
            AppInfo.scrollToOrderHistory = false;
            final ScrollView contentScroll = mView.findViewById(R.id.choose_product_content);
            if(contentScroll != null){
                contentScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        if(contentScroll != null)
                            contentScroll.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        }

        Util.NewLog("ChooseProduct", "App Ready");
    }

    /**
     * Draws one referral panel and one reward panel (top or bottom). It relies on child order:
     * referral has title, hint, code, button, footer; reward has header, a title row of
     * icon/title/icon, content, footer. Zero-size texts with padding act as spacers. It does
     * nothing when detached, since getReward can call it late.
     */
    void renderReferralView(boolean showReferral, boolean showReward, int sWrapperId, int rWrapperId) {
        if(isAdded()) {
            LinearLayout referralView = mView.findViewById(sWrapperId);
            LinearLayout.LayoutParams sLP = (LinearLayout.LayoutParams) referralView.getLayoutParams();
            // Both panels span the page width minus one imagePadding on each side.
            sLP.width = DimensionInfo.layout.pageWidth - imagePadding * 2;
            sLP.setMargins(0, imagePadding, 0, 0);

            if (showReferral) {
                referralView.setVisibility(View.VISIBLE);
                referralView.setBackgroundDrawable(getResources().getDrawable(R.drawable.referral_background));

                // Tapping anywhere on the panel shares like the button does, and first clears the
                // button's shine animation (child 3).
                referralView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        LinearLayout wrapper = (LinearLayout) v;
                        wrapper.getChildAt(3).clearAnimation();
                        v.startAnimation(AnimationModel.filterClick());
                        Util.NewLog("ChooseProduct", "Share Referral");
                        String share_text = Util.getJSONString(AppInfo.appCaps, "referral_text", "");
                        String share_url = Util.getJSONString(AppInfo.appCaps, "referral_link", "");
                        String branch_domain = Util.getJSONString(AppInfo.appCaps, "referral_domain", "");
                        Util.socialShare(
                                "Referral",
                                "",
                                share_text,
                                AppInfo.branchShareLink.replace(share_url, branch_domain),
                                Util.getJSONString(AppInfo.appCaps, "referral_img", ""),
                                new Util.shareCallback() {
                                    public void complete() {
                                    }
                                }
                        );
                    }
                });

                TextView referralTitle = (TextView) referralView.getChildAt(0);
                TextView referralHint = (TextView) referralView.getChildAt(1);
                TextView referralCode = (TextView) referralView.getChildAt(2);
                TextView referralIcon = (TextView) referralView.getChildAt(3);
                TextView footer = (TextView) referralView.getChildAt(4);

                referralTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
                referralTitle.setPadding(0, 0, 0, imagePadding);

                // Panel text sizes are base font sizes scaled by the factors from updateAppInfo.
                referralHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.alertTitleFont * AppInfo.referralTitleSize);

                referralCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.unitFont * AppInfo.referralContentSize);
                referralCode.setPadding(imagePadding * 4, 0, imagePadding * 4, 0);

                referralIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.unitFont * AppInfo.referralButtonSize);
                referralIcon.setPadding(imagePadding * 4, imagePadding, imagePadding * 4, imagePadding);
                referralIcon.startAnimation(AnimationModel.ButtonShineQ());
                referralIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        v.clearAnimation();
                        v.startAnimation(AnimationModel.filterClick());
                        Util.NewLog("ChooseProduct", "Share Referral");
                        String share_text = Util.getJSONString(AppInfo.appCaps, "referral_text", "");
                        String share_url = Util.getJSONString(AppInfo.appCaps, "referral_link", "");
                        String branch_domain = Util.getJSONString(AppInfo.appCaps, "referral_domain", "");
                        Util.socialShare(
                                "Referral",
                                "",
                                share_text,
                                AppInfo.branchShareLink.replace(share_url, branch_domain),
                                Util.getJSONString(AppInfo.appCaps, "referral_img", ""),
                                new Util.shareCallback() {
                                    public void complete() {
                                    }
                                }
                        );
                    }
                });

                footer.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
                footer.setPadding(0, 0, 0, imagePadding);

                parseText(AppInfo.referralTitle, referralHint);
                parseText(AppInfo.referralContent, referralCode);
                parseText(AppInfo.referralButton, referralIcon);
            }
            else {
                referralView.setVisibility(View.GONE);
            }

            LinearLayout rewardView = mView.findViewById(rWrapperId);
            LinearLayout.LayoutParams rLP = (LinearLayout.LayoutParams) rewardView.getLayoutParams();
            rLP.width = DimensionInfo.layout.pageWidth - imagePadding * 2;
            rLP.setMargins(0, imagePadding, 0, imagePadding);

            if (showReward) {
                rewardView.setVisibility(View.VISIBLE);

                TextView header = (TextView) rewardView.getChildAt(0);
                LinearLayout titleWrapper = (LinearLayout) rewardView.getChildAt(1);
                TextView rewardIconLeft = (TextView) titleWrapper.getChildAt(0);
                TextView rewardTitle = (TextView) titleWrapper.getChildAt(1);
                TextView rewardIconRight = (TextView) titleWrapper.getChildAt(2);
                TextView rewardContent = (TextView) rewardView.getChildAt(2);
                TextView footer = (TextView) rewardView.getChildAt(3);

                header.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
                header.setPadding(0, 0, 0, imagePadding);

                rewardIconLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.headerFont * AppInfo.rewardTitleSize);
                FontManager.markAsIconContainer(rewardIconLeft);
                // The side icons and title animation appear only when gainTiles shows the count
                // has grown. INVISIBLE keeps their space so the title stays centred.
                rewardIconLeft.setVisibility((gainTiles) ? View.VISIBLE : View.INVISIBLE);

                rewardTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.headerFont * AppInfo.rewardTitleSize);

                rewardIconRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.headerFont * AppInfo.rewardTitleSize);
                FontManager.markAsIconContainer(rewardIconRight);
                rewardIconRight.setVisibility((gainTiles) ? View.VISIBLE : View.INVISIBLE);
                if (gainTiles) {
                    titleWrapper.startAnimation(AnimationModel.rewardHint());
                }

                rewardContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.unitFont * AppInfo.rewardContentSize);
                rewardContent.setPadding(imagePadding * 4, 0, imagePadding * 4, 0);

                footer.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0);
                footer.setPadding(0, 0, 0, imagePadding);

                // For a count of 1, the plural word in the title template becomes the unit word
                // before formatting, and Locale.US keeps the digits Western. Example: template "%d
                // tiles", plural "tiles", unit "tile" gives "1 tile", or "3 tiles" for 3.
                String newRewardTitle = (AppInfo.rewardNum == 1) ? AppInfo.rewardTitle.replace(AppInfo.rewardPlural, AppInfo.rewardUnit) : AppInfo.rewardTitle;
                parseText(String.format(Locale.US, newRewardTitle, AppInfo.rewardNum), rewardTitle);
                parseText(AppInfo.rewardContent, rewardContent);

                header.setVisibility(View.VISIBLE);
                titleWrapper.setVisibility(View.VISIBLE);
                rewardContent.setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);
            }
            else {
                // Every child is hidden along with the wrapper, matching the explicit VISIBLE
                // calls above when the panel is shown again.
                rewardView.setVisibility(View.GONE);
                rewardView.getChildAt(0).setVisibility(View.GONE);
                rewardView.getChildAt(1).setVisibility(View.GONE);
                rewardView.getChildAt(2).setVisibility(View.GONE);
                rewardView.getChildAt(3).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up the intro video. A tap on the preview waits 150 ms, shows the overlay and starts the
     * muted bundled clip. A tap on the overlay pauses and fades it. A tap on the video toggles
     * play/pause, and completion fades the overlay. The overlay is hidden through alpha and
     * clickability, not visibility.
     */
    void renderVideo(View v, int headerMargin) {
        //intro video

        FrameLayout videoWrapper = v.findViewById(R.id.choose_product_item_videoViewWrapper);
        FrameLayout.LayoutParams vWP = (FrameLayout.LayoutParams) videoWrapper.getLayoutParams();
        vWP.setMargins(0, headerMargin + DimensionInfo.font.logoFont, 0, 0);

        final PicassoView videoPreview = v.findViewById(R.id.choose_product_item_videoPreview);
        videoPreview.setSize(Math.round(DimensionInfo.layout.pageWidth * 0.67f), Math.round(DimensionInfo.layout.pageWidth * 0.5025f));

        final TextView videoPlay = v.findViewById(R.id.choose_product_item_videoPreview_play);
        FontManager.markAsIconContainer(videoPlay);
        videoPlay.setText(R.string.video_play);
        videoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.naviFont * 3 / 2);

        final FrameLayout videoOverlay = v.findViewById(R.id.choose_product_video_overlay);
        final VideoView videoView = v.findViewById(R.id.choose_product_item_video);

        videoOverlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    Util.NewLog("ChooseProduct", "Stop Video");
                    videoView.pause();
                }

                // Clickability is dropped at once, so taps during the 150 ms fade pass through.
                // Alpha is set to 0 after the fade so the overlay stays hidden.
                videoOverlay.setClickable(false);
                videoView.setClickable(false);

                videoOverlay.clearAnimation();
                videoOverlay.startAnimation(AnimationModel.ImageHide());
                Util.setTimeout(new Util.timeoutCallback() {
                    public void runCallback() {
                        videoOverlay.setAlpha(0f);
                    }
                }, 150);
            }
        });

        videoPreview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Util.NewLog("ChooseProduct", "Start Video");
                videoPlay.startAnimation(AnimationModel.filterClick());
                Util.setTimeout(new Util.timeoutCallback() {
                    public void runCallback() {
                        videoStart = true;
                        videoOverlay.clearAnimation();
                        videoOverlay.setClickable(true);
                        videoView.setClickable(true);

                        videoOverlay.setAlpha(1f);
                        videoOverlay.startAnimation(AnimationModel.ImageShow());
                        videoView.start();
                    }
                }, 150);
            }
        });

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.width = DimensionInfo.layout.pageWidth;
        layoutParams.height = DimensionInfo.layout.pageWidth;
        videoView.setLayoutParams(layoutParams);

        // Points the video at the app's own raw resource named canvas.
        Uri uri = Uri.parse("android.resource://" + Main.mContext.getPackageName() + "/raw/canvas");
        videoView.setVideoURI(uri);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {    // Called when the media file is ready for playback.
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The player is kept so updateVolume can change it. Before it is prepared, volume
                // changes only update the icon.
                mMediaPlayer = mediaPlayer;
                mMediaPlayer.setVolume(0f, 0f);
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    Util.NewLog("ChooseProduct", "Stop Video");
                    videoView.pause();
                }
                else {
                    Util.NewLog("ChooseProduct", "Resume Video");
                    videoView.start();
                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                videoStart = false;
                videoOverlay.setClickable(false);
                videoView.setClickable(false);

                videoOverlay.clearAnimation();
                videoOverlay.startAnimation(AnimationModel.ImageHide());
                Util.setTimeout(new Util.timeoutCallback() {
                    public void runCallback() {
                        videoOverlay.setAlpha(0f);
                    }
                }, 150);
            }
        });

        // The overlay starts hidden and not catching touches until the preview is tapped.
        videoOverlay.setClickable(false);
        videoView.setClickable(false);
        videoOverlay.setAlpha(0f);

        mVolumeView = v.findViewById(R.id.choose_product_item_videoPreview_volume);
        FontManager.markAsIconContainer(mVolumeView);
        mVolumeView.setText(R.string.volume_mute);
        mVolumeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.smallIcon);
        mVolumeView.setWidth(DimensionInfo.font.naviFont);
        mVolumeIndex = 0;
        mVolumeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap cycles the volume: 0 goes to 5, 1 to 5 go to 10, and 6 to 10 go to 0.
                // Example: after the volume keys set 7, a tap mutes. The modulo 11 keeps the value
                // in 0 to 10 and changes none of these results.
                if (mVolumeIndex == 0)
                    mVolumeIndex = 5;
                else if (mVolumeIndex <= 5)
                    mVolumeIndex = 10;
                else
                    mVolumeIndex = 0;
                mVolumeIndex = mVolumeIndex % 11;
                updateVolume();
            }
        });
    }

    /**
     * Adds the order-history button only when showOrderBtn is true. Tapping the button or its
     * wrapper opens the order list. The wrapper is 1.5 option heights tall.
     */
    void renderButton(final View v, final int numMax, final boolean showOrderBtn) {
        if (showOrderBtn) {
            final LinearLayout orderButtonWrapper = v.findViewById(R.id.choose_product_button_wrapper2);
            final Button orderButton = new Button(getContext(), WordingModels.wordingCurrent.choose_product_order);
            orderButton.setListener(new Button.onClickListener() {
                public void onClick() {
                    Main.navigate("OrderList", 1);
                }
            });
            orderButtonWrapper.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    v.startAnimation(AnimationModel.filterClick());
                    Main.navigate("OrderList", 1);
                }
            });

            LinearLayout.LayoutParams buttonWP = (LinearLayout.LayoutParams) orderButtonWrapper.getLayoutParams();
            buttonWP.width = DimensionInfo.layout.pageWidth;
            buttonWP.height = DimensionInfo.layout.optionHeight * 3 / 2;
            orderButtonWrapper.addView(orderButton);

            orderButton.setButtonTextStyle(DimensionInfo.font.footerFont, R.color.white);
            orderButton.setButtonBackground(1);
            orderButton.setButtonSize(Math.round(DimensionInfo.layout.pageWidth * 0.65f), DimensionInfo.font.footerFont * 2);
            orderButton.setButtonPaddingAll(0);
        }
    }

    /**
     * Sets up the review title texts and the looping review carousel with indicator dots. The
     * pager's padding centres a card 1.25 × reviewHeight wide. Example: 1080 wide and 720 high
     * gives padding 90.
     */
    void renderReview() {
        final PicassoView bgImage = mView.findViewById(R.id.choose_product_review_bg);
        bgImage.setSize(DimensionInfo.layout.pageWidth, Math.round(DimensionInfo.layout.pageWidth * 0.43f));

        TextView reviewTextView;

        reviewTextView = mView.findViewById(R.id.choose_product_review_title);
        reviewTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.unitFont);
        FontManager.markAsSysContainer(reviewTextView, true);
        reviewTextView.setText(WordingModels.wordingCurrent.choose_product_review_title);
        reviewTextView.setHeight(DimensionInfo.font.firstTitleFont * 3);
        reviewTextView.setPadding(0, DimensionInfo.font.firstTitleFont, 0, 0);

        reviewTextView = mView.findViewById(R.id.choose_product_review_star);
        reviewTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.footerFont);
        FontManager.markAsIconContainer(reviewTextView);
        reviewTextView.setText(WordingModels.wordingCurrent.choose_product_review_fivestar);
        reviewTextView.setHeight(DimensionInfo.font.firstTitleFont / 2 + DimensionInfo.font.footerFont * 2);
        reviewTextView.setPadding(0, DimensionInfo.font.firstTitleFont / 2, 0, 0);

        reviewTextView = mView.findViewById(R.id.choose_product_review_text);
        reviewTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.introFont);
        FontManager.markAsSysContainer(reviewTextView, false);
        reviewTextView.setText(WordingModels.wordingCurrent.choose_product_review_text);
        reviewTextView.setHeight(DimensionInfo.font.unitFont * 4);
        reviewTextView.setPadding(0, 0, 0, DimensionInfo.font.unitFont * 2);

        mReviewPager = mView.findViewById(R.id.choose_product_review_cards);
        mReviewPager.setScrollDurationFactor(2);
        LinearLayout.LayoutParams lP = (LinearLayout.LayoutParams) mReviewPager.getLayoutParams();
        lP.width = DimensionInfo.layout.pageWidth;
        lP.height = reviewHeight;
        mReviewPager.setLayoutParams(lP);

        int padding = (DimensionInfo.layout.pageWidth - Math.round(reviewHeight * 1.25f)) / 2;
        mReviewPager.setPadding(padding, 0, padding, 0);
        rAdapter = new ReviewPagerAdapter(getChildFragmentManager());
        mReviewPager.setAdapter(rAdapter);

        // Same middle start as the gallery, at a multiple of the review count, so review 0 is
        // shown first.
        int half = loopNum * reviewItems.length / 2;
        int index = half - half % reviewItems.length;
        mReviewPager.setCurrentItem(index, true);

        // This listener is added after setCurrentItem, so the first selection is not reported to
        // it. Instead the loop below colours dot 0 directly.
        mReviewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Dots are found by their "review-dot-i" tags. The one for the position modulo the
                // review count gets the main colour.
                for (int i = 0; i < reviewItems.length; i++) {
                    TextView targetDot = mView.findViewWithTag("review-dot-" + i);
                    if (position % reviewItems.length == i) {
                        targetDot.setTextColor(getResources().getColor(R.color.colorMain));
                    }
                    else {
                        targetDot.setTextColor(getResources().getColor(R.color.revivewDotGray));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        LinearLayout reviewIndicator = mView.findViewById(R.id.choose_product_review_indicator);
        for (int i = 0; i < reviewItems.length; i++) {
            final TextView indicator = new TextView(Main.mContext);
            FontManager.markAsIconContainer(indicator);
            indicator.setTag("review-dot-" + i);
            indicator.setText(R.string.circle_r);
            if (i == 0)
                indicator.setTextColor(getResources().getColor(R.color.colorMain));
            else
                indicator.setTextColor(getResources().getColor(R.color.revivewDotGray));
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionInfo.font.dotFont);
            indicator.setWidth(DimensionInfo.font.dotFont * 2);
            indicator.setHeight(DimensionInfo.font.smallIcon * 2);
            indicator.setGravity(Gravity.CENTER);
            reviewIndicator.addView(indicator);
        }
    }

    /**
     * Picks the mute, half or full icon by step and sets both player channels to 0.1 × step.
     * Example: step 5 gives 0.5. With no prepared player, only the icon and click animation
     * change.
     */
    void updateVolume() {
        mVolumeView.clearAnimation();
        mVolumeView.startAnimation(AnimationModel.filterClick());

        if (mVolumeIndex == 0)
            mVolumeView.setText(R.string.volume_mute);
        else if (mVolumeIndex <= 5)
            mVolumeView.setText(R.string.volume_half);
        else
            mVolumeView.setText(R.string.volume_full);

        if (mMediaPlayer != null)
            mMediaPlayer.setVolume(0.1f * mVolumeIndex, 0.1f * mVolumeIndex);
    }

    /**
     * Converts the markup in inputText to styled text and sets it on the view.
     */
    void parseText(String inputText, TextView targetTV) {
        SpannableStringBuilder sb = parseTextContent(inputText, true);
        targetTV.setText(sb);
    }

    /**
     * Handles three kinds of markup in turn: colour, size, strike. Each loop works on the first
     * remaining tag, spans from the opening tag to the closing tag, then removes the closing tag
     * before the opening tag so the first offset stays valid. The builder shrinks the span as text
     * is removed. With rendering false, tags are only stripped.
     */
    SpannableStringBuilder parseTextContent(String inputText, boolean rendering) {
        ForegroundColorSpan fcs;
        RelativeSizeSpan rss;
        StrikethroughSpan sss;

        float sizeRatio;
        String colorString;
        SpannableStringBuilder sb = new SpannableStringBuilder(inputText);

        int posS;
        int posE;

        String openTag;
        //font color
        posS = inputText.indexOf("<fon");
        while (posS >= 0) {
            // A colour opening tag must be exactly 22 characters, starting with "<fon" and holding
            // "#" plus six hex digits. For instance, <font color='#ff0000'> is 22 characters.
            posE = posS + 22;
            openTag = inputText.substring(posS, posE);
            posE = inputText.indexOf("</font>", posE);
            colorString = openTag.substring(openTag.indexOf("#"), openTag.indexOf("#") + 7);
            fcs = new ForegroundColorSpan(Color.parseColor(colorString));
            if (rendering) {
                sb.setSpan(fcs, posS, posE, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // Example for all three loops, using strike: "a<strike>bc</strike>d" spans 1 to 11,
            // dropping the closing tag leaves "a<strike>bcd", and dropping the opening tag leaves
            // "abcd" with the span on "bc".
            sb.replace(posE, posE + 7, "");
            sb.replace(posS, posS + 22, "");
            inputText = sb.toString();
            posS = inputText.indexOf("<fon");
        }

        //font size
        posS = inputText.indexOf("<siz");
        while (posS >= 0) {
            // A size opening tag must be exactly 20 characters, starting with "<siz", with "#"
            // followed by a four-character ratio such as 1.50 that Float.parseFloat reads.
            posE = posS + 20;
            openTag = inputText.substring(posS, posE);
            posE = inputText.indexOf("</size>", posE);
            sizeRatio = Float.parseFloat(openTag.substring(openTag.indexOf("#") + 1, openTag.indexOf("#") + 5));
            rss = new RelativeSizeSpan(sizeRatio);
            if (rendering) {
                sb.setSpan(rss, posS, posE, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            sb.replace(posE, posE + 7, "");
            sb.replace(posS, posS + 20, "");
            inputText = sb.toString();
            posS = inputText.indexOf("<siz");
        }

        //strikethrough
        posS = inputText.indexOf("<strike>");
        while (posS >= 0) {
            sss = new StrikethroughSpan();
            posE = posS + 8;
            posE = inputText.indexOf("</strike>", posE);
            if (rendering) {
                sb.setSpan(sss, posS, posE, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            sb.replace(posE, posE + 9, "");
            sb.replace(posS, posS + 8, "");
            inputText = sb.toString();
            posS = inputText.indexOf("<strike>");
        }
        return sb;
    }

    /**
     * Hardware volume keys step the volume by one, clamped to 0 to 10 (at 10, up stays 10).
     * Nothing happens before renderVideo has set mVolumeView.
     */
    @Override
    public void onVolumeAdjust(boolean volumeUp) {
        if (mVolumeView != null) {
            if (volumeUp) {
                mVolumeIndex++;
            }
            else {
                mVolumeIndex--;
            }
            mVolumeIndex = (mVolumeIndex > 10) ? 10 : mVolumeIndex;
            mVolumeIndex = (mVolumeIndex < 0) ? 0 : mVolumeIndex;
            updateVolume();
        }
    }

    /**
     * Back presses on this page take no action here.
     */
    @Override
    public void onBackPressed() { }
}
