/*
 * Wires the tracking filter into dependency injection by registering a provider for TrackingFilter
 * that builds TrackingFilterImpl from three dependencies, each resolved by qualifier and type when
 * the provider runs.
 */
package com.zendevia.tracking.filter

import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.tracking.filter.internal.TrackingFilterImpl

internal val trackingFilterServiceModule = module {
    singleProvide(TrackingFilter::class.java, "") {
        TrackingFilterImpl(
            getTrackingLevel = provide(createKey("TRACKING_LEVEL_QUALIFIER", Function0::class.java), ParametersHolder()),
            environmentSettingsRepository = provide(createKey("", EnvironmentSettingsRepository::class.java), ParametersHolder()),
            asteriskNotationFilterMatcher = provide(createKey("", AsteriskNotationFilterMatcher::class.java), ParametersHolder()),
        )
    }
}
