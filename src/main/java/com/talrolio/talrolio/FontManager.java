package com.talrolio.talrolio;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's typefaces: the system one for text, the logo font and the icon font whose glyphs the
 * icon strings (R.string.qna, volume_*, circle_r, video_play, the review stars) use.
 */
public class FontManager {
    static final String LOGO_FONT = "fonts/talrolio_logo.ttf";
    static final String ICON_FONT = "fonts/talrolio_icons.ttf";

    static Typeface logoTypeface;
    static Typeface iconTypeface;

    public static void init(AssetManager assets) {
        logoTypeface = Typeface.createFromAsset(assets, LOGO_FONT);
        iconTypeface = Typeface.createFromAsset(assets, ICON_FONT);
    }

    public static void markAsSysContainer(TextView view, boolean bold) {
        view.setTypeface((bold) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static void markAsLogoContainer(TextView view) {
        view.setTypeface(logoTypeface);
    }

    public static void markAsIconContainer(TextView view) {
        view.setTypeface(iconTypeface);
    }
}
