/*
 * Runs the tracking filter from the command line: the first argument names a TrackingLevel, the
 * second and third are comma-separated block and allow lists, and every later argument is an event
 * name printed as dropped or kept. The arguments are registered in a DiContainer beside a matcher
 * and the filter's module, and the filter is then requested from it.
 */
package com.zendevia.tracking

import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.di.common.DiContainer
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.environmentsettings.EnvironmentConfig
import com.zendevia.environmentsettings.EnvironmentSettings
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.environmentsettings.EventTrackingConfig
import com.zendevia.environmentsettings.StubEnvironmentSettingsRepository
import com.zendevia.tracking.filter.TrackingFilter
import com.zendevia.tracking.filter.trackingFilterServiceModule
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) {
    val container = DiContainer().apply {
        // The level is registered as a function, so valueOf runs each time it is invoked and
        // throws for a name that isn't a TrackingLevel constant.
        singleProvide(Function0::class.java, "TRACKING_LEVEL_QUALIFIER") { { TrackingLevel.valueOf(args[0]) } }
        singleProvide(EnvironmentSettingsRepository::class.java, "") {
            StubEnvironmentSettingsRepository(EnvironmentSettings(EnvironmentConfig(EventTrackingConfig(filters(args[1]), filters(args[2])))))
        }
        singleProvide(AsteriskNotationFilterMatcher::class.java, "") { AsteriskNotationFilterMatcher() }
        trackingFilterServiceModule()
    }
    val trackingFilter: TrackingFilter = container.provide(createKey("", TrackingFilter::class.java), ParametersHolder())
    runBlocking {
        for (eventName in args.drop(3)) {
            println("$eventName: ${if (trackingFilter.shouldDrop(eventName)) "dropped" else "kept"}")
        }
    }
}

/**
 * Splits on commas and drops empty pieces, so "a,,b" gives [a, b].
 */
private fun filters(argument: String) = argument.split(',').filter { it.isNotEmpty() }
