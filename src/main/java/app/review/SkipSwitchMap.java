/*
 * Holds a lookup table, built once at class load, that turns ActionType ordinals into switch
 * labels 1 to 4.
 */
package app.review;

import app.media.ActionType;

public abstract class SkipSwitchMap {
    public static final int[] $SwitchMap$app$media$ActionType;

    // Maps action ordinals to switch case labels.
    static {
        // Sized to the enum's constant count; ordinals not set below keep 0.
        int[] ordinals = new int[ActionType.values().length];
        try {
            ActionType action = ActionType.SKIP;
            // Ordinal 2 maps to label 1. Each try lets class loading continue if the referenced
            // enum field is missing at run time.
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType action = ActionType.SKIP;
            ordinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType action = ActionType.SKIP;
            ordinals[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType action = ActionType.SKIP;
            ordinals[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media$ActionType = ordinals;
    }
}
