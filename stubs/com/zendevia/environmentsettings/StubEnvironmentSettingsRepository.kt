// Stand-in for the service that serves each environment's event tracking configuration, which
// can't be had here: serves the settings it holds, which may be replaced between fetches.
package com.zendevia.environmentsettings

class StubEnvironmentSettingsRepository(var environmentSettings: EnvironmentSettings) : EnvironmentSettingsRepository {
    override suspend fun fetch() = environmentSettings
}
