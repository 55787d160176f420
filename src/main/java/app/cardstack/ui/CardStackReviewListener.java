/*
 * Turns a two-argument callback of card position and swipe direction into work on the main thread.
 * It unboxes the position and rejects a null direction. It then posts a SwipeRunnable built from
 * the stored card, the stored stack, both values and the constant 1, and returns Unit at once.
 */
package app.cardstack.ui;

import android.os.Handler;
import android.os.Looper;

import com.meltetia.sponge.ui.controls.swipecardstack.SwipeCardStack;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import swipe.SwipeDirection;

import kotlin.jvm.internal.Intrinsics;

import swipe.SwipeCardView;

import tasks.SwipeRunnable;

public final class CardStackReviewListener implements Function2 {
    public final SwipeCardStack cardStack;

    public final SwipeCardView card;

    public CardStackReviewListener(SwipeCardStack cardStack, SwipeCardView card) {
        this.cardStack = cardStack;
        this.card = card;
    }

    @Override
    public final Object invoke(Object position, Object direction) {
        SwipeCardView card = this.card;
        // A null position fails here on unboxing, and a value that is not an Integer throws
        // ClassCastException.
        int index = (Integer) position;
        SwipeDirection swipeDirection = (SwipeDirection) direction;
        Intrinsics.checkNotNullParameter(swipeDirection, "direction");
        SwipeCardStack cardStack = this.cardStack;
        // Hand the swipe over to the main thread
        new Handler(Looper.getMainLooper()).post(new SwipeRunnable(card, cardStack, index, swipeDirection, 1));
        return Unit.INSTANCE;
    }
}
