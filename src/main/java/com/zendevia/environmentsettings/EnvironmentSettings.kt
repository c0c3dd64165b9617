/*
 * Holds the settings a repository fetches by suspending: an environment config wrapping one list
 * of blocked event names and one list of allowed event names.
 */
package com.zendevia.environmentsettings

interface EnvironmentSettingsRepository {
    suspend fun fetch(): EnvironmentSettings
}

data class EnvironmentSettings(val environmentConfig: EnvironmentConfig)

data class EnvironmentConfig(val eventTrackingConfig: EventTrackingConfig)

data class EventTrackingConfig(val eventBlockList: List<String>, val eventAllowList: List<String>)
