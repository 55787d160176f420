/*
 * Actions a rating-banner control can take, with a Companion and a serializer built lazily. In
 * PUBLICATION mode, threads racing on the first use may each run the factory, but every caller
 * gets the first value stored.
 */
package dalvebex;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * What a rating-banner button or behavior does. Serial names, in this order (EnumSerializerFactory
 * kind 0): write_to_us, dismiss, rate_play_store, show_popup.
 */
public enum Action {
    WRITE,
    CANCEL,
    RATE,
    OPEN_POPUP;

    public static final ActionCompanion Companion = new ActionCompanion();
    /**
     * Built on first use by EnumSerializerFactory kind 0.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumSerializerFactory(0));
}
