/*
 * Factories for view animations: a quick press that shrinks and springs back, fades in and out, an
 * endless glow and an endless side-to-side nudge. Callers start the returned animation on a view
 * themselves.
 */
package com.talrolio.talrolio.models;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Each call returns a new Animation, so one view's animation never affects another's.
 */
public class AnimationModel {

    public static Animation filterClick() {
        return press(0.9f);
    }

    public static Animation ButtonClick() {
        return press(0.8f);
    }

    // A call-to-action that keeps glowing
    public static Animation ButtonShineQ() {
        // Alpha goes from 1 to 0.6 and back, 800 ms each way, with no end, so it runs until the
        // view's animation is cleared.
        Animation a = new AlphaAnimation(1f, 0.6f);
        a.setDuration(800);
        a.setRepeatCount(Animation.INFINITE);
        a.setRepeatMode(Animation.REVERSE);
        return a;
    }

    public static Animation ImageShow() {
        // Images fade in 150 ms, overlays in 300 ms.
        return fade(0f, 1f, 150);
    }

    public static Animation ImageHide() {
        return fade(1f, 0f, 150);
    }

    public static Animation OverlayShow() {
        return fade(0f, 1f, 300);
    }

    public static Animation OverlayHide() {
        return fade(1f, 0f, 300);
    }

    public static Animation rewardHint() {
        // Moves from 3% of the view's own width to the left to 3% to the right and back, 400 ms
        // per leg, forever.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.03f, Animation.RELATIVE_TO_SELF, 0.03f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        a.setDuration(400);
        a.setRepeatCount(Animation.INFINITE);
        a.setRepeatMode(Animation.REVERSE);
        return a;
    }

    static Animation press(float scale) {
        // Shrinks to scale around the centre in 100 ms, then one reverse repeat grows it back, 200
        // ms in all. With 0.8 a button shrinks to 80% of its size.
        Animation a = new ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(100);
        a.setRepeatCount(1);
        a.setRepeatMode(Animation.REVERSE);
        return a;
    }

    // Keeps its end state, so a hidden view stays hidden
    static Animation fade(float from, float to, int duration) {
        Animation a = new AlphaAnimation(from, to);
        a.setDuration(duration);
        a.setFillAfter(true);
        return a;
    }
}
