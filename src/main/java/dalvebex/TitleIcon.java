/*
 * Two title icons, with a Companion and a lazily built serializer. PUBLICATION mode lets racing
 * first calls each build one, yet all share the first stored.
 */
package dalvebex;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Icon shown beside a rating popup's title. Serial names, in this order (EnumSerializerFactory
 * kind 1): happy, sad.
 */
public enum TitleIcon {
    HAPPY,
    UNHAPPY;

    public static final TitleIconCompanion Companion = new TitleIconCompanion();
    /**
     * Built on first use by EnumSerializerFactory kind 1.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumSerializerFactory(1));
}
