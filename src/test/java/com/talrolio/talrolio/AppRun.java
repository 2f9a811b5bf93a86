package com.talrolio.talrolio;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.talrolio.talrolio.models.AlbumModel;
import com.talrolio.talrolio.models.AppInfo;
import com.talrolio.talrolio.views.photo.ChooseProduct;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its users do: the shop-server stand-in on a free port, serving a copy of the
 * sample data that a test may change, and Main pointed at it through the talrolio.server setting.
 */
public class AppRun {
    static Path data;
    static HttpServer server;
    static int port;
    static ActivityController<Main> controller;

    static {
        try {
            data = Files.createTempDirectory("shop-data");
            startServer();
            System.setProperty("talrolio.server", "http://127.0.0.1:" + port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static void startServer() throws IOException {
        server = ShopServer.start(port, data);
        port = server.getAddress().getPort();
    }

    /** Sample data as shipped, with the caps' keys replaced by those given (key, value, ...). */
    public static void data(Object... caps) throws Exception {
        for (Path file : Files.newDirectoryStream(Paths.get("stubs/data")))
            Files.copy(file, data.resolve(file.getFileName()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        JSONObject json = new JSONObject(new String(Files.readAllBytes(data.resolve("caps.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < caps.length; i += 2)
            json.put((String) caps[i], caps[i + 1]);
        Files.write(data.resolve("caps.json"), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Starts Main with fresh app state, as a new process would have it, storage access granted. */
    public static Main start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch();
    }

    public static Main launch() {
        AppInfo.renewAppCaps = true;
        AppInfo.appCaps = new JSONObject();
        AppInfo.rewardNum = 0;
        AppInfo.badgeNum = 0;
        AppInfo.supportCountryInfo = null;
        AlbumModel.resetAlbum();
        controller = Robolectric.buildActivity(Main.class).setup();
        return controller.get();
    }

    public static SharedPreferences.Editor storage() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("talrolio", Context.MODE_PRIVATE).edit();
    }

    public static ChooseProduct page() {
        return (ChooseProduct) Main.mActivity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the page has rendered and the first-run requests are answered. */
    public static void settle() throws InterruptedException {
        waitFor(() -> AppInfo.infoShown && !Main.localStorage.getBoolean("parseAddress", true)
                && Main.mSpinner.getVisibility() != View.VISIBLE);
    }
}
