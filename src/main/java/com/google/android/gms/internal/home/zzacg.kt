package com.google.android.gms.internal.home

/** One of the home manager's controllers, built lazily; nothing in the build calls on it yet. */
internal class zzacg(private val manager: HomeManagerImpl, private val metadata: GhpCoreMetadataController)
