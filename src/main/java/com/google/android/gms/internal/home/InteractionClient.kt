package com.google.android.gms.internal.home

/** The interaction client through which the home's controllers read, write and command objects. */
typealias InteractionClient = com.google.android.gms.home.internal.zzdk
