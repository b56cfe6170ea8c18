package com.google.android.gms.internal.home

/** An interaction of an event list: the message that one event subscription update carries. */
typealias zzbwh = zzbwg
