// Stand-in for Facebook's app-events analytics SDK's event names that the app uses.
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_NAME_VIEWED_CONTENT = "fb_mobile_content_view";
}
