package com.google.android.gms.internal.home

/** Metadata that a first-party client attaches to an automation: the message [zzaon]. */
typealias FirstPartyClientMetadata = zzaon
