package com.google.android.gms.internal.home

/** The home manager's automation client under its other name. */
typealias zzkz = HomeAutomationClient
