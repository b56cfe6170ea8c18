/*
 * Reads a device name through the resolver, empty when unresolved, and forwards renames to the
 * fetched HasName component.
 */
package com.google.android.gms.internal.home

import com.google.home.HasName
import com.google.home.Id
import com.google.home.annotation.HomeExperimentalApi

@HomeExperimentalApi
internal class HomeDeviceName(
    private val resolver: ComponentResolver,
    private val deviceId: Id,
) : HasName {
    override val name: String
        get() = resolver.getValueOrNull(deviceId) ?: ""

    override suspend fun setName(name: String) {
        // An unchanged name skips the fetch entirely.
        if (name == this.name) {
            return
        }
        (resolver.fetchValue(deviceId) as? HasName)?.setName(name)
    }
}
