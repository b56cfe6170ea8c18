package com.google.android.gms.internal.home

/** Metadata that a first-party client attaches to an automation; this tree reads none of it. */
class FirstPartyClientMetadata
