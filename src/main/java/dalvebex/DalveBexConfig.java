/*
 * Holds the top-level configuration: an enabled flag, two message strings, integer milestones, an
 * attempt limit, a minimum gap in seconds and a list of Behavior entries. DalveBexConfigSerializer
 * decodes the elements and passes a bit mask. The constructor rejects a mask that lacks any
 * required bit and fills defaults for the three optional values.
 */
package dalvebex;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DalveBexConfig {
    public static final DalveBexConfigCompanion Companion = new DalveBexConfigCompanion();
    /**
     * Only the two list slots, indices 3 and 6, hold serializers. The null slots belong to
     * primitives and strings that the serializer handles directly.
     */
    public static final KSerializer[] childSerializers = {null, null, null, new ArrayListSerializer(IntSerializer.INSTANCE), null, null, new ArrayListSerializer(BehaviorSerializer.instance)};
    public final List behavior;
    public final boolean enabled;
    public final List<Integer> milestones;
    public final int maxAttempts;
    public final long minimumTimeGapInSeconds;
    public final String reviewMessage;
    public final String statMessage;

    public DalveBexConfig(int mask, boolean enabled, String statMessage, String reviewMessage, List milestones, int maxAttempts, long minimumTimeGapInSeconds, List behavior) {
        // statMessage, reviewMessage, milestones and behavior (bits 1, 2, 3 and 6) are required.
        if (78 != (mask & 78)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 78, DalveBexConfigSerializer.instance.getDescriptor());
            throw null;
        }
        if ((mask & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        this.statMessage = statMessage;
        this.reviewMessage = reviewMessage;
        this.milestones = milestones;
        // Example: a mask of 78 has bits 16 and 32 clear, so maxAttempts falls back to 1 and the
        // gap below to 2592000 seconds (30 days).
        if ((mask & 16) == 0) {
            this.maxAttempts = 1;
        } else {
            this.maxAttempts = maxAttempts;
        }
        if ((mask & 32) == 0) {
            this.minimumTimeGapInSeconds = 2592000L;
        } else {
            this.minimumTimeGapInSeconds = minimumTimeGapInSeconds;
        }
        this.behavior = behavior;
    }

    /** The serializer, as the Kotlin callers ask for it on the class. */
    public static KSerializer<DalveBexConfig> serializer() {
        return DalveBexConfigSerializer.instance;
    }
}
