/*
 * A bar view whose updateBadge refreshes the cart label from the current wording and shows the
 * item count from AppInfo.badgeNum.
 */
package com.talrolio.talrolio.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolio.talrolio.R;
import com.talrolio.talrolio.models.AppInfo;
import com.talrolio.talrolio.models.WordingModels;

/**
 * The bottom bar in Main's layout, with the cart and its item count.
 */
public class NaviBar extends LinearLayout {

    public NaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateBadge() {
        ((TextView) findViewById(R.id.navibar_shopcart)).setText(WordingModels.wordingCurrent.navibar_shopcart);
        TextView badge = findViewById(R.id.navibar_badge);
        badge.setText(String.valueOf(AppInfo.badgeNum));
        // The badge is hidden at zero or below, so call updateBadge again after badgeNum or the
        // wording changes.
        badge.setVisibility((AppInfo.badgeNum > 0) ? View.VISIBLE : View.GONE);
    }
}
