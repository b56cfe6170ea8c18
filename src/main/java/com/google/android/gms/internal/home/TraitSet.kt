package com.google.android.gms.internal.home

/** The traits of one object as read (the name the device model uses). */
internal typealias TraitSet = ObjectTraitProvider
