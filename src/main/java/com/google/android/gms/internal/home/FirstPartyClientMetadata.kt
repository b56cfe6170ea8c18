package com.google.android.gms.internal.home

/** Metadata that a first-party client attaches to an automation: the message [FirstPartyClientMetadataProto]. */
typealias FirstPartyClientMetadata = FirstPartyClientMetadataProto
