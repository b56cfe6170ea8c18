package com.google.android.gms.internal.home

/** An automation's content, under its other name. */
internal typealias zzlc = BaseAutomationImpl
