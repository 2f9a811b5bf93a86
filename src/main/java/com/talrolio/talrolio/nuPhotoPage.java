package com.talrolio.talrolio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of the app. The page's constructor sets the layout and whether Main's NaviBar shows.
 */
public class nuPhotoPage extends Fragment {
    protected int mPageLayoutId;
    protected int mContentLayoutId;
    protected boolean withHeader;
    protected boolean withFooter;
    protected boolean showNaviBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Main.mNaviBar.setVisibility((showNaviBar) ? View.VISIBLE : View.GONE);
        return inflater.inflate(mPageLayoutId, container, false);
    }

    // Hardware volume keys
    public void onVolumeAdjust(boolean volumeUp) { }

    public void onBackPressed() { }
}
