package com.google.android.gms.internal.home

import com.google.home.TraitFactory

/** The automation discovery of the home's features; nothing in the build calls on it yet. */
internal class zzju(private val manager: HomeManagerImpl, private val supportedFeatures: Set<TraitFactory<*>>)
