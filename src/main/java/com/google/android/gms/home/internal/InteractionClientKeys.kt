package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Api

/** The key of the interaction API's client. */
object InteractionClientKeys {
  private val clientKey = Api.ClientKey<InteractionClientImpl>()

  fun getClientKey(): Api.ClientKey<InteractionClientImpl> = clientKey
}
