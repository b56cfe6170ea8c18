package com.google.android.gms.internal.home

/** An automation saved in a structure, under its other name. */
internal typealias zzkc = AutomationImpl
