package dalvebex;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Icon shown beside a rating popup's title. Serial names, in this order (EnumSerializerFactory
 * kind 1): happy, sad.
 */
public enum TitleIcon {
    HAPPY,
    UNHAPPY;

    public static final TitleIconCompanion Companion = new TitleIconCompanion();
    /**
     * Built on first use, as EnumSerializerFactory kind 1 builds it.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer(
            "com.meltetia.sponge.data.model.config.dalvebex.TitleIcon", values(), new String[]{"happy", "sad"}, new Annotation[2][]));
}
