/*
 * Replaces ViewPager's private scroller by reflection with one that scales every scroll duration
 * by a factor, so page changes can run slower or faster.
 */
package com.talrolio.talrolio.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page scroll animation lasts setScrollDurationFactor times as long.
 */
public class ViewPagerCustomDuration extends ViewPager {

    static class DurationScroller extends Scroller {
        /**
         * A factor of 1 keeps ViewPager's own durations.
         */
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The int cast truncates: a 250 ms scroll lasts 375 ms with factor 1.5 and 75 ms with
            // factor 0.3.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }

    DurationScroller mScroller;

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        useDurationScroller();
    }

    // ViewPager keeps its Scroller in a private field; without it the factor has no effect
    void useDurationScroller() {
        try {
            // Reusing ViewPager's own interpolator keeps the easing curve, so only the length
            // changes.
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            mScroller = new DurationScroller(getContext(), (Interpolator) interpolator.get(null));
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, mScroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setScrollDurationFactor(double factor) {
        // Guards the case where reflection failed before the scroller was made.
        if (mScroller != null)
            mScroller.factor = factor;
    }
}
