package com.google.android.gms.home.internal

import android.content.Context

/** The authorization client a Home uses unless it is given one. */
fun zza(context: Context): AuthorizationClient = AuthorizationClientWrapper(context)
