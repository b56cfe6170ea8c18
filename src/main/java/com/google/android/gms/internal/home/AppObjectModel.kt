package com.google.android.gms.internal.home

/** An object of the app's object model, as a subscription update carries it. */
typealias AppObjectModel = zzbpj

/** The object that [payload] carries, with its traits by trait id. */
fun zzbpj.zza.fromPayload(payload: zzbwb): zzbpj = InteractionPayloadConverter.zze(this, payload)
