package com.zendevia.tracking.filter.internal;

import com.zendevia.tracking.TrackingLevel;

public abstract class TrackingLevelFilter {
    // Maps each TrackingLevel ordinal to a switch case index
    // Sized by the enum's constant count so every ordinal indexes in range; unmapped ordinals
    // stay 0.
    public static final int[] $SwitchMap$com$zendevia$tracking$TrackingLevel = new int[TrackingLevel.values().length];

    static {
        try {
            // A constant missing from the TrackingLevel loaded at runtime throws NoSuchFieldError;
            // catching it leaves that slot 0 and lets the other constants still map.
            $SwitchMap$com$zendevia$tracking$TrackingLevel[TrackingLevel.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$zendevia$tracking$TrackingLevel[TrackingLevel.ESSENTIAL_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$zendevia$tracking$TrackingLevel[TrackingLevel.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
