/*
 * Decides per event whether it is dropped, based on the tracking level and, at the middle level,
 * on the environment's block and allow lists.
 */
package com.zendevia.tracking.filter.internal

import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.tracking.TrackingLevel
import com.zendevia.tracking.filter.TrackingFilter

internal class TrackingFilterImpl(
    private val getTrackingLevel: () -> TrackingLevel,
    private val environmentSettingsRepository: EnvironmentSettingsRepository,
    private val asteriskNotationFilterMatcher: AsteriskNotationFilterMatcher,
) : TrackingFilter {

    override suspend fun shouldDrop(eventName: String): Boolean {
        // The level is read on every call instead of at construction, so a change in level applies
        // to the next event.
        return when (getTrackingLevel()) {
            TrackingLevel.ALL -> false
            TrackingLevel.ESSENTIAL_ONLY -> matchesBlockAndAllowLists(eventName)
            TrackingLevel.NONE -> true
        }
    }

    /**
     * Only ESSENTIAL_ONLY reaches this, so settings are fetched only at that level.
     */
    private suspend fun matchesBlockAndAllowLists(eventName: String): Boolean {
        val environmentSettings = environmentSettingsRepository.fetch()
        val eventTrackingConfig = environmentSettings.environmentConfig.eventTrackingConfig
        val isBlocked = asteriskNotationFilterMatcher.matches(eventName, eventTrackingConfig.eventBlockList)
        val isAllowed = asteriskNotationFilterMatcher.matches(eventName, eventTrackingConfig.eventAllowList)

        // The allow list overrides the block list: a name matching both gives true && !true, so it
        // is kept, and a name matching neither is kept too.
        return isBlocked && !isAllowed
    }
}
