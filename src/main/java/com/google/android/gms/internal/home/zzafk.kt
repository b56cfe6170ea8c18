package com.google.android.gms.internal.home

/** One of the home manager's controllers; nothing in the build calls on it yet. */
internal class zzafk(private val manager: HomeManagerImpl)
