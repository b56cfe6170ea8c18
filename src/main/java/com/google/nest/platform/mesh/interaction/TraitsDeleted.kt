package com.google.nest.platform.mesh.interaction

import com.google.android.gms.internal.home.zzbpj

/**
 * Partial delete of traits from an object.
 *
 * @param objectData the object the traits were deleted from.
 * @param traitIds traits included in this delete event.
 */
internal data class TraitsDeleted(
    val objectData: zzbpj,
    val traitIds: List<String>
) : PrimingState() {
}
