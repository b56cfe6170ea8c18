/*
 * Wraps the given InteractionRequestProtoBuilder in a new InteractionRequestDsl.
 */
@file:JvmName("zzbxy")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: InteractionRequestProtoBuilder): InteractionRequestDsl = InteractionRequestDsl(builder)
