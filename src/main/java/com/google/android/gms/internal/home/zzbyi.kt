/*
 * Wraps the given SendCommandsRequestProtoBuilder in a new SendCommandsRequestDsl.
 */
@file:JvmName("zzbyi")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: SendCommandsRequestProtoBuilder): SendCommandsRequestDsl = SendCommandsRequestDsl(builder)
