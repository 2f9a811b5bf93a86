/*
 * Robolectric tests for the product page's Create button and the device album scan, with the
 * device media store served by a test ContentProvider. Before each test, photo files are written
 * to a temp directory and listed as provider rows. Each test then starts Main against sample data,
 * waits for the page and the scan, and clicks Create. It checks which page follows, the dialogs
 * shown, the albums built and the analytics logged. The storage-permission test starts without the
 * permission to cover the refusal path and the rescan after the app returns.
 */
package com.talrolio.talrolio;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.DexterActivity;
import com.talrolio.talrolio.models.AlbumModel;
import com.talrolio.talrolio.models.ProductInfo;
import com.talrolio.talrolio.models.WordingModels;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a product ("Create") and the album scan. */
@RunWith(RobolectricTestRunner.class)
public class ChooseProductTest {

    /** The device's media store, holding the photos that the test made, newest first. */
    public static class Photos extends ContentProvider {
        /**
         * Each row is a file path, a group id and a group name. The rows are returned in this
         * order for every query.
         */
        static Object[][] rows;

        public boolean onCreate() {
            return true;
        }

        /**
         * Selection, arguments and sort order are ignored. MatrixCursor.addRow throws when a row's
         * length differs from the projection's, so the app must ask for exactly three columns.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows)
                cursor.addRow(row);
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a one-byte file and creates its parent directories, so the path exists when the app
     * checks it. Returns the absolute path string.
     */
    static String photo(Path dir, String name) throws Exception {
        Path file = dir.resolve(name);
        Files.createDirectories(file.getParent());
        return Files.write(file, new byte[]{1}).toString();
    }

    @Before
    public void photos() throws Exception {
        Path dir = Files.createTempDirectory("photos");
        // Camera's b.jpg comes before a.jpg and becomes its thumbnail. Gone/c.jpg is listed but
        // never written, and the test expects its album to be left out.
        Photos.rows = new Object[][]{
                {photo(dir, "system/media/ring.jpg"), "1", "Ringtones"},
                {photo(dir, "DCIM/Camera/b.jpg"), "2", "Camera"},
                {photo(dir, "DCIM/Camera/a.jpg"), "2", "Camera"},
                {dir.resolve("Gone/c.jpg").toString(), "3", "Gone"},
                {photo(dir, "Download/d.jpg"), "4", "Download"}};
        // The media store's authority is "media", so the app's MediaStore queries reach Photos.
        Robolectric.setupContentProvider(Photos.class, "media");
        // Clears dialogs from earlier tests, so getLatestAlertDialog sees only this test's
        // dialogs.
        ShadowAlertDialog.reset();
    }

    static void create() {
        AppRun.click(Main.mActivity.findViewById(R.id.choose_product_footer));
    }

    @Test
    public void createScansAlbumsAndGoesToTheAlbumPage() throws Exception {
        AppRun.data();
        AppRun.start();
        AppRun.settle();
        create();
        AppRun.waitFor(() -> Main.pageName.equals("ChooseAlbum"));
        assertEquals("MeshTile", ProductInfo.curProduct.nameShort);
        // Five rows give three albums: the missing file drops Gone, and the two Camera rows merge.
        // The expected order is Camera, Download, Ringtones, which is not the row order.
        assertEquals(3, AlbumModel.albumArray.size());
        assertEquals("Camera", AlbumModel.albumArray.get(0).name);
        assertTrue(AlbumModel.albumArray.get(0).albumThumbnail.endsWith("b.jpg"));
        assertEquals("Download", AlbumModel.albumArray.get(1).name);
        assertEquals("Ringtones", AlbumModel.albumArray.get(2).name);
        // Opening the album page logs a content-view event to both analytics libraries, read back
        // from Robolectric's log.
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg.contains("fb_mobile_content_view"));
        assertTrue(ShadowLog.getLogsForTag("AppsFlyerLib").get(0).msg.contains("af_content_view"));
    }

    /**
     * Replaces the given caps keys, starts the app and waits for the scan to finish before
     * clicking Create. A dialog opened during the scan therefore cannot be taken for the product
     * check's dialog.
     */
    static AlertDialog createWithCaps(Object... caps) throws Exception {
        AppRun.data(caps);
        AppRun.start();
        AppRun.settle();
        AppRun.waitFor(() -> AlbumModel.albumArray.size() == 3);
        create();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void productInfoAndSameReferralIdWarnings() throws Exception {
        // With info type 1 the message is shown, and the page moves only after the negative
        // button.
        AlertDialog dialog = createWithCaps("canvas_info_type_mesh", 1, "canvas_info_mesh", "Tiles ship in May");
        assertEquals("Tiles ship in May", shadowOf(dialog).getMessage().toString());
        assertEquals("ChooseProduct", Main.pageName);
        AppRun.click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("ChooseAlbum", Main.pageName);

        ShadowAlertDialog.reset();
        // With type 2 the negative button leaves the user on the product page.
        dialog = createWithCaps("canvas_info_type_mesh", 2, "canvas_info_mesh", "Sold out");
        AppRun.click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("ChooseProduct", Main.pageName);

        ShadowAlertDialog.reset();
        // The user's id equal to the stored referral sharer id, together with show_same_id_warn,
        // triggers the warning. Its negative button still goes on.
        AppRun.storage().putString("uniqueId", "u-1").putString("ReferralSharerId", "u-1").commit();
        dialog = createWithCaps("show_same_id_warn", true);
        assertEquals(WordingModels.wordingCurrent.choose_product_same_id_warn, shadowOf(dialog).getMessage().toString());
        AppRun.click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("ChooseAlbum", Main.pageName);
    }

    @Test
    public void refusedStorageAsksForTheSettingsAndScansOnReturn() throws Exception {
        AppRun.data();
        // launch skips granting storage access, so Main asks for it through Dexter's activity.
        Main main = AppRun.launch();
        AppRun.settle();
        Intent dexter = shadowOf(main).getNextStartedActivity();
        // The Dexter activity has to be built from the started intent to reach its permission
        // request and answer it.
        DexterActivity permissionPage = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(permissionPage).getLastRequestedPermission();
        permissionPage.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Talrolio would like to access your Photos", shadowOf(dialog).getMessage().toString());
        // The positive button opens this app's system details page, and no albums are scanned
        // while access is refused.
        AppRun.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.talrolio.talrolio", settings.getDataString());
        assertEquals(0, AlbumModel.albumArray.size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Running the activity back through restart, start and resume makes Main check access
        // again and scan, without finishing the activity.
        AppRun.controller.pause().stop().restart().start().resume();
        AppRun.waitFor(() -> AlbumModel.albumArray.size() == 3);
        assertFalse(main.isFinishing());
    }
}
