package com.talrolio.talrolio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of the README's start command (not run by the test command): starts Main
 * against the shop-server stand-in serving the sample data, lets the first page settle, prints
 * what the screen shows and stops the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        AppRun.data();
        Main main = AppRun.start();
        AppRun.settle();
        System.out.println("Talrolio on the shop server at http://127.0.0.1:" + AppRun.port + ", screen:");
        print(main.getWindow().getDecorView());
        AppRun.server.stop(0);
    }

    // Each visible TextView's text in screen order, with its id name
    static void print(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = (view.getId() == View.NO_ID) ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
