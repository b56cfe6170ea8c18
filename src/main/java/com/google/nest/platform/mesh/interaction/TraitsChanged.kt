package com.google.nest.platform.mesh.interaction

import com.google.android.gms.internal.home.zzbpj

/**
 * Change event for the traits of an object.
 *
 * @param objectData the object with its updated traits.
 */
internal data class TraitsChanged(
    val objectData: zzbpj,
) : PrimingState() {
}
