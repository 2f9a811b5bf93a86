package com.talrolio.talrolio.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrolio.talrolio.R;
import com.talrolio.talrolio.models.DimensionInfo;
import com.talrolio.talrolio.models.WordingModels;

/**
 * The loading overlay in Main's layout: a progress indicator over the page with a title.
 */
public class Spinner extends FrameLayout {

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initSpinner() {
        title().setText(WordingModels.wordingCurrent.spinner_defaultTitle);
    }

    public void start() {
        setVisibility(View.VISIBLE);
    }

    public void stop() {
        setVisibility(View.GONE);
    }

    // Japanese titles are longer, so they get the smaller size
    public void updateSpinnerSize(String country) {
        title().setTextSize(TypedValue.COMPLEX_UNIT_PX, (country.equals("JP")) ? DimensionInfo.font.unitFont : DimensionInfo.font.footerFont);
    }

    TextView title() {
        return findViewById(R.id.spinner_title);
    }
}
