package com.zendevia.tracking.filter

/**
 * TrackingFilter is responsible for deciding whether analytics event should be dropped or not.
 * Drop decision can depend on various factors, including:
 * - Chosen [com.zendevia.tracking.TrackingLevel],
 * - Logic using event tracking configuration & matching event name against it
 */
internal interface TrackingFilter {

    /**
     * Checks should analytics event be dropped or not, based on the configuration.
     *
     * @param eventName - analytics event name to be checked.
     *
     * @returns true if analytics event should be omitted (dropped) and false otherwise.
     */
    suspend fun shouldDrop(eventName: String): Boolean
}
