/*
 * Maps an InteractionClientResponseProto to its SendCommandsResponseProto through zzi(), in the
 * same way as LegacySendCommandsResponseExtractor. SendCommandsResultCallback passes this object
 * to zzB.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.internal.home.InteractionClientResponseProto
import com.google.android.gms.internal.home.SendCommandsResponseProto

internal object SendCommandsResponseExtractor : Function1<InteractionClientResponseProto, SendCommandsResponseProto> {
  override fun invoke(response: InteractionClientResponseProto): SendCommandsResponseProto {
    return response.zzi()
  }
}
