/*
 * Suspending string key-value storage of custom data on an object; every operation may throw
 * HomeException.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalApi

@HomeExperimentalApi
public interface HasCustomAppData {
    @Throws(HomeException::class)
    public suspend fun updateValue(key: String, value: String)
    @Throws(HomeException::class)
    public suspend fun getValue(key: String): String?
    @Throws(HomeException::class)
    public suspend fun deleteValue(key: String)
}
