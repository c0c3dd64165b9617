/*
 * Maps keys built from a type name and a qualifier to providers, each of which builds its instance
 * on first request and returns that instance afterwards.
 */
package com.zendevia.di.common

class ParametersHolder

fun createKey(qualifier: String, type: Class<*>) = "${type.name}:$qualifier"

class DiContainer {
    private val providers = HashMap<String, (ParametersHolder) -> Any?>()

    fun <T> singleProvide(type: Class<T>, qualifier: String, factory: (ParametersHolder) -> T) {
        var instance: Any? = null
        providers[createKey(qualifier, type)] = { instance ?: factory(it).also { created -> instance = created } }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> provide(key: String, parametersHolder: ParametersHolder): T = providers.getValue(key)(parametersHolder) as T
}
