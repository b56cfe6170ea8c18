package com.google.android.gms.internal.home

/** Where an automation came from; this tree reads none of it. */
class AutomationSourceMetadata
