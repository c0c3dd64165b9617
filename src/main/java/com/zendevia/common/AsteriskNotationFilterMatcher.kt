/*
 * Tells whether a value wholly matches any filter, each '*' matching any run of characters.
 */
package com.zendevia.common

class AsteriskNotationFilterMatcher {

    fun matches(value: String, filters: List<String>): Boolean = filters.any { filter ->
        Regex(filter.split('*').joinToString(".*") { Regex.escape(it) }).matches(value)
    }
}
