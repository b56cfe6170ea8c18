package com.google.android.gms.internal.home

/** The message bytes of an internal trait value, which travels Base64-encoded. */
fun String.decodeBase64Proto(): ByteArray = Base64Codec.decode(this)
