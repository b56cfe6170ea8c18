/*
 * Produces a new random version 4 UUID string on each call.
 */
package com.google.android.gms.internal.home

import java.util.UUID

fun generateUuid(): String = UUID.randomUUID().toString()
