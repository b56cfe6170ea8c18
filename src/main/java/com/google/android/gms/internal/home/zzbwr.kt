/*
 * Wraps the given MapObjectFilterProtoBuilder in a new MapObjectFilterDsl.
 */
@file:JvmName("zzbwr")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: MapObjectFilterProtoBuilder): MapObjectFilterDsl = MapObjectFilterDsl(builder)
