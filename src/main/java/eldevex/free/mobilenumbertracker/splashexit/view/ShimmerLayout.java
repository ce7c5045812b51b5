/*
 * A FrameLayout with one method that starts an endless alpha animation on the whole layout, so all
 * of its children fade together.
 */
package eldevex.free.mobilenumbertracker.splashexit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content pulses (fades between full and half opacity) once started.
 */
public class ShimmerLayout extends FrameLayout {

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmerAnimation() {
        // Fades from 1 to 0.5 over 800 ms, then REVERSE plays it back from 0.5 to 1, so one full
        // pulse takes 1600 ms. Calling the method again replaces the running animation.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }
}
