package com.talrolio.talrolio.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * An image view that loads its source with Picasso. A source of the form /android_asset/... is
 * one of the app's assets.
 */
public class PicassoView extends ImageView {
    String source;

    public PicassoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    public void setSource(String source) {
        this.source = source;
        Picasso.with(getContext()).load((source.startsWith("/android_asset/")) ? "file://" + source : source).into(this);
    }

    public String getSource() {
        return source;
    }
}
