/*
 * Shared helpers for the pages. They cover a background form POST, a background read of the device
 * photo albums, delayed runs, sharing and opening links, a text log, lookups in the supported
 * country lists, saving address and payment lists, and JSON reads with defaults. ajax and getAlbum
 * do their work off the main thread and hand the result back on it. Helpers that show UI or write
 * storage go through Main's static activity, context and editor, so Main.onCreate must have run
 * first.
 */
package com.talrolio.talrolio.libs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.talrolio.talrolio.Main;
import com.talrolio.talrolio.models.AddressModels;
import com.talrolio.talrolio.models.AlbumModel;
import com.talrolio.talrolio.models.AppInfo;
import com.talrolio.talrolio.models.PaymentModels;
import com.talrolio.talrolio.models.WordingModels;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * retry is never used to resend. It is only passed back to timeout or error, so a caller can
     * count its attempts and call ajax again.
     */
    public static class ajaxArgs {
        String url;
        Map<String, String> post;
        Map<String, String> header;
        int retry;

        public ajaxArgs(String url, Map<String, String> post, Map<String, String> header, int retry) {
            this.url = url;
            this.post = post;
            this.header = header;
            this.retry = retry;
        }
    }

    public interface ajaxCallback {
        void success(String res);

        void timeout(int retry);

        void error(int retry);

        void complete();

        void onProgress(int total);
    }

    public interface timeoutCallback {
        void runCallback();
    }

    public interface shareCallback {
        void complete();
    }

    static final int AJAX_SUCCESS = 0;
    static final int AJAX_TIMEOUT = 1;
    static final int AJAX_ERROR = 2;

    /**
     * Posts the form fields in the background. The callback runs on the main thread: success for
     * HTTP 200, timeout or error otherwise, and complete after each of them.
     */
    public static void ajax(final ajaxArgs args, final ajaxCallback callback) {
        // The handler is bound to the main looper, so the callbacks run on the UI thread whichever
        // thread calls ajax.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            public void run() {
                int result;
                String body = null;
                try {
                    StringBuilder form = new StringBuilder();
                    // post must not be null. Each key and value is URL-encoded as UTF-8 and joined
                    // with & in the map's order, so {"q": "a b", "n": "1"} gives q=a+b&n=1.
                    for (Map.Entry<String, String> field : args.post.entrySet()) {
                        if (form.length() > 0)
                            form.append('&');
                        form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(args.url).openConnection();
                    // A connect longer than 10 s or a read longer than 15 s throws
                    // SocketTimeoutException, which is reported as a timeout.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // Headers are optional. They are set after Content-Type, so a header with that
                    // name replaces it.
                    if (args.header != null) {
                        for (Map.Entry<String, String> header : args.header.entrySet())
                            connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    OutputStream out = connection.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    // Only status 200 counts as success. Any other status, 201 or 204 included, is
                    // reported as an error and its body is not read.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        body = readAll(connection.getInputStream());
                        result = AJAX_SUCCESS;
                    }
                    else {
                        result = AJAX_ERROR;
                    }
                    connection.disconnect();
                } catch (SocketTimeoutException e) {
                    result = AJAX_TIMEOUT;
                } catch (IOException e) {
                    result = AJAX_ERROR;
                }
                // The results are copied into final locals because the inner runnable can only
                // read final locals.
                final int finalResult = result;
                final String finalBody = body;
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (finalResult == AJAX_SUCCESS)
                            callback.success(finalBody);
                        else if (finalResult == AJAX_TIMEOUT)
                            callback.timeout(args.retry);
                        else
                            callback.error(args.retry);
                        // complete runs once, after whichever of the three callbacks ran.
                        callback.complete();
                    }
                });
            }
        });
    }

    /**
     * The bytes are gathered first and decoded once, so a UTF-8 character split across two 8 KB
     * reads still decodes whole. The stream is closed only when reading ends without an exception.
     */
    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1)
            buffer.write(chunk, 0, n);
        in.close();
        return buffer.toString("UTF-8");
    }

    /**
     * Reads the device's photos and groups them by album, newest photo first, so each album's
     * thumbnail is its newest photo.
     */
    public static class getAlbum extends AsyncTask<Void, Void, ArrayList<AlbumModel.Album>> {
        public interface AsyncResponse {
            void processFinish(ArrayList<AlbumModel.Album> output);
        }

        AsyncResponse delegate;

        public getAlbum(AsyncResponse delegate) {
            this.delegate = delegate;
        }

        @Override
        protected ArrayList<AlbumModel.Album> doInBackground(Void... params) {
            String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // Rows come newest first, so the first row seen for a bucket is that album's newest
            // photo.
            Cursor cursor = Main.mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // Insertion order is kept and each bucket is added once, so albums are listed by the
            // date of their newest photo, newest first.
            LinkedHashMap<String, AlbumModel.Album> albums = new LinkedHashMap<>();
            // A null cursor gives an empty list.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(1);
                    if (!albums.containsKey(bucketId)) {
                        String path = cursor.getString(0);
                        // valid records whether the thumbnail file can be read at this moment; the
                        // album is kept either way.
                        albums.put(bucketId, new AlbumModel.Album(cursor.getString(2), path, new File(path).canRead()));
                    }
                }
                cursor.close();
            }
            return new ArrayList<>(albums.values());
        }

        @Override
        protected void onPostExecute(ArrayList<AlbumModel.Album> output) {
            // Runs on the main thread with the list from doInBackground.
            delegate.processFinish(output);
        }
    }

    public static void setTimeout(final timeoutCallback callback, int ms) {
        // The callback runs on the main thread after ms milliseconds. No handle is returned, so
        // the run cannot be cancelled.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                callback.runCallback();
            }
        }, ms);
    }

    public static void socialShare(String type, String title, String text, String url, String image, shareCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // With empty text only the url is sent; otherwise the text, a newline and the url.
        intent.putExtra(Intent.EXTRA_TEXT, (text.length() > 0) ? text + "\n" + url : url);
        Main.mActivity.startActivity(Intent.createChooser(intent, title));
        // complete is called as soon as the chooser starts, not after the user has shared.
        callback.complete();
    }

    public static void openLink(String url) {
        try {
            // When no installed app can open the url, a toast is shown instead.
            Main.mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(Main.mContext, WordingModels.wordingCurrent.network_no_browser, Toast.LENGTH_LONG).show();
        }
    }

    public static void updateLog(String msg) {
        // The timestamp is formatted in Locale.US, so its digits are the same whatever the device
        // locale.
        AppInfo.logInfo += new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + msg + "\n";
    }

    public static void NewLog(String page, String action) {
        updateLog(page + ": " + action);
    }

    // The country list is not sorted, so this searches it in full; 0 when no entry matches
    public static int findCountryIndex(String code) {
        for (int i = 0; i < AppInfo.supportCountryInfo.country.size(); i++) {
            if (AppInfo.supportCountryInfo.country.get(i).abbr.equals(code))
                return i;
        }
        return 0;
    }

    /**
     * As in findCountryIndex, a missing key gives 0, which looks the same as a match at the first
     * district.
     */
    public static int findDistrictIndex(String code) {
        for (int i = 0; i < AppInfo.supportCountryInfo.district.size(); i++) {
            if (AppInfo.supportCountryInfo.district.get(i).key.equals(code))
                return i;
        }
        return 0;
    }

    public static void saveAddressList(AddressModels addressList) {
        saveList("addressList", addressList.list, addressList.activeId);
    }

    public static void savePaymentList(PaymentModels paymentList) {
        saveList("paymentList", paymentList.list, paymentList.activeId);
    }

    // Keeps the list in localStorage as {"activeId": n, "list": [{field: value, ...}, ...]}
    static void saveList(String key, List<?> items, int activeId) {
        try {
            JSONArray list = new JSONArray();
            for (Object item : items) {
                JSONObject entry = new JSONObject();
                // getFields lists public fields only, inherited ones included, in no set order.
                // For an AddressModel, each of its fields, id included, becomes a key.
                for (Field field : item.getClass().getFields())
                    entry.put(field.getName(), field.get(item));
                list.put(entry);
            }
            JSONObject saved = new JSONObject();
            saved.put("activeId", activeId);
            saved.put("list", list);
            Main.localStorageW.putString(key, saved.toString()).apply();
        } catch (JSONException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    // The getJSON helpers take numbers and booleans given as strings too
    public static String getJSONString(JSONObject json, String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    public static int getJSONInt(JSONObject json, String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public static float getJSONFloat(JSONObject json, String key, float defaultValue) {
        // optDouble returns a double, which is narrowed here to float.
        return (float) json.optDouble(key, defaultValue);
    }

    public static boolean getJSONBoolean(JSONObject json, String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }
}
