package com.google.android.gms.home.internal

import com.google.android.gms.internal.home.InteractionClientResponseProto
import com.google.android.gms.internal.home.WriteObjectsResponseProto

/**
 * Extracts the write response from a response.
 *
 * @param response the response object
 */
internal object WriteObjectsResponseExtractor : Function1<InteractionClientResponseProto, WriteObjectsResponseProto> {
    /**
     * Passed to zzB as the mapper that picks the write response.
     */
    override fun invoke(response: InteractionClientResponseProto): WriteObjectsResponseProto = response.zzh()
}
