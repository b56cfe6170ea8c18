/*
 * Wraps the devices lookup as a function object, passing the Boolean through as supportAllDevices.
 */
package com.google.home

internal object DevicesReference :
    (HomeManager, Boolean) -> HomeObjectsFlow<HomeDevice> by { homeManager, supportAllDevices ->
        homeManager.devices(supportAllDevices)
    }
