/*
 * Wraps the defaultSpaces lookup as a reusable function object that takes a HomeManager.
 */
package com.google.home

internal object DefaultSpacesReference :
    (HomeManager) -> HomeObjectsFlow<DefaultSpaces> by { homeManager ->
        homeManager.defaultSpaces()
    }
