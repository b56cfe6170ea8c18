/*
 * Returns the SendCommandsResponseProto held in an InteractionClientResponseProto by calling its
 * zzi(). The object is a stateless Function1 singleton, so it can be passed wherever a response
 * mapper is expected.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.internal.home.InteractionClientResponseProto
import com.google.android.gms.internal.home.SendCommandsResponseProto
import kotlin.jvm.functions.Function1

internal object LegacySendCommandsResponseExtractor : Function1<InteractionClientResponseProto, SendCommandsResponseProto> {
  override fun invoke(response: InteractionClientResponseProto): SendCommandsResponseProto {
    return response.zzi()
  }
}
