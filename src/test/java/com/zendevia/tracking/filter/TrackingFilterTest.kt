/*
 * Checks through the DI container that the one tracking filter rereads its level and its fetched
 * settings on each call, and also checks the asterisk matcher and an index table held by
 * TrackingLevelFilter. JUnit builds a fresh instance for each test, so each test gets its own
 * container, and the level reaches the filter as a lambda that reads the mutable level field.
 */
package com.zendevia.tracking.filter

import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.di.common.DiContainer
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.environmentsettings.EnvironmentConfig
import com.zendevia.environmentsettings.EnvironmentSettings
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.environmentsettings.EventTrackingConfig
import com.zendevia.environmentsettings.StubEnvironmentSettingsRepository
import com.zendevia.tracking.TrackingLevel
import com.zendevia.tracking.filter.internal.TrackingLevelFilter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class TrackingFilterTest {
    private var level = TrackingLevel.ALL
    private val repository = StubEnvironmentSettingsRepository(settings(listOf("video_*"), listOf("video_ad")))
    private val container = DiContainer().apply {
        // The factory returns a lambda rather than the level, so the one cached function still
        // reads the field's current value on every call.
        singleProvide(Function0::class.java, "TRACKING_LEVEL_QUALIFIER") { { level } }
        singleProvide(EnvironmentSettingsRepository::class.java, "") { repository }
        singleProvide(AsteriskNotationFilterMatcher::class.java, "") { AsteriskNotationFilterMatcher() }
        trackingFilterServiceModule()
    }

    private fun settings(blockList: List<String>, allowList: List<String>) =
        EnvironmentSettings(EnvironmentConfig(EventTrackingConfig(blockList, allowList)))

    private fun trackingFilter(): TrackingFilter =
        container.provide(createKey("", TrackingFilter::class.java), ParametersHolder())

    @Test
    fun levelIsReadOnEveryCallOfTheOneTrackingFilter() = runBlocking {
        val trackingFilter = trackingFilter()
        assertFalse(trackingFilter.shouldDrop("video_start"))
        // Dropping app_open after this change shows that the level isn't fixed when the filter is
        // built.
        level = TrackingLevel.NONE
        assertTrue(trackingFilter.shouldDrop("app_open"))
        assertSame(trackingFilter, trackingFilter())
    }

    @Test
    fun essentialOnlyDropsBlockedEventsThatAreNotAllowed() = runBlocking {
        level = TrackingLevel.ESSENTIAL_ONLY
        val trackingFilter = trackingFilter()
        // video_start matches the block filter video_*, video_ad is blocked but also allowed, and
        // app_open matches no block filter.
        assertTrue(trackingFilter.shouldDrop("video_start"))
        assertFalse(trackingFilter.shouldDrop("video_ad"))
        assertFalse(trackingFilter.shouldDrop("app_open"))
        // Swapping the repository's settings between calls makes app_open dropped, so the filter
        // doesn't keep settings it fetched earlier.
        repository.environmentSettings = settings(listOf("app_*"), emptyList())
        assertTrue(trackingFilter.shouldDrop("app_open"))
    }

    @Test
    fun asteriskNotationMatchesWholeNames() {
        val matcher = AsteriskNotationFilterMatcher()
        assertTrue(matcher.matches("video_start", listOf("ad_*", "video_*")))
        assertTrue(matcher.matches("ad_click", listOf("*_click")))
        assertTrue(matcher.matches("app_open", listOf("*")))
        assertFalse(matcher.matches("video_start", listOf("video")))
        // '.' and '+' are escaped, so they match only themselves.
        assertFalse(matcher.matches("axb", listOf("a.b")))
        assertFalse(matcher.matches("aa", listOf("a+")))
        assertFalse(matcher.matches("app_open", emptyList()))
    }

    @Test
    fun trackingLevelFilterMapsOrdinalsToCaseIndices() {
        // Fails unless the class has exactly one public field; the entry for each of the three
        // TrackingLevel ordinals must be 1, 2 and 3 in turn.
        val map = TrackingLevelFilter::class.java.fields.single().get(null) as IntArray
        assertEquals(listOf(1, 2, 3), TrackingLevel.values().map { map[it.ordinal] })
    }
}
