package com.google.android.gms.internal.home

/** A structure's automations under their other name (StructureImpl delegates HasAutomations to it). */
internal typealias zzlj = AutomationRepository
