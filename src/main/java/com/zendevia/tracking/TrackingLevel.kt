package com.zendevia.tracking

/**
 * Read on every shouldDrop call, so a level change affects later events.
 */
enum class TrackingLevel {
    /**
     * Track all events.
     */
    ALL,

    /**
     * Track only events that the event tracking configuration does not block.
     */
    ESSENTIAL_ONLY,

    /**
     * Omit tracking completely.
     */
    NONE,
}
