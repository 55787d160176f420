package app.cardstack.ui;

import android.os.Handler;
import android.os.Looper;

import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;

import core.UnitValue;

import functions.TwoArgFunction;

import gesture.SwipeDirection;

import kotlinsupport.KotlinSupport;

import swipe.SwipeCardView;

import tasks.SwipeRunnable;

public final class CardStackReviewListener implements TwoArgFunction {
    public final SwipeCardStack cardStack;

    public final SwipeCardView callback;

    public CardStackReviewListener(SwipeCardStack cardStack, SwipeCardView callback) {
        this.cardStack = cardStack;
        this.callback = callback;
    }

    /**
     * position must be a non-null Integer: a null fails unboxing with a NullPointerException, and
     * any other type fails the cast. direction must be a non-null SwipeDirection.
     */
    @Override
    public final Object invoke(Object position, Object direction) {
        SwipeCardView callback = this.callback;
        int intValue = (Integer) position;
        SwipeDirection swipeDirection = (SwipeDirection) direction;
        KotlinSupport.checkNotNullParameter(swipeDirection, "direction");
        SwipeCardStack cardStack = this.cardStack;
        // Hand the swipe over to the main thread
        new Handler(Looper.getMainLooper()).post(new SwipeRunnable(callback, cardStack, intValue, swipeDirection, 1));
        // Returns without waiting for the posted swipe to run.
        return UnitValue.INSTANCE;
    }
}
