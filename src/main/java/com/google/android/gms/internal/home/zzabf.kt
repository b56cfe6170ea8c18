package com.google.android.gms.internal.home

/** The home manager under its other name. */
internal typealias zzabf = HomeManagerImpl
