// Stand-in for the AppsFlyer analytics SDK's event names that the app uses.
package com.appsflyer;

public class AFInAppEventType {
    public static final String CONTENT_VIEW = "af_content_view";
}
