package dalvebex;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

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
     * Built on first use, as EnumSerializerFactory kind 0 builds it.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer(
            "com.meltetia.sponge.data.model.config.dalvebex.Action", values(), new String[]{"write_to_us", "dismiss", "rate_play_store", "show_popup"}, new Annotation[4][]));
}
