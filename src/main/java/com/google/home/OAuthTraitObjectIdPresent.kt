/*
 * Acts as the filter for first(): it is true once the id is non-null, so an empty string also
 * passes.
 */
package com.google.home

internal suspend fun oAuthTraitObjectIdPresent(oAuthTraitObjectId: String?): Boolean {
    return oAuthTraitObjectId != null
}
