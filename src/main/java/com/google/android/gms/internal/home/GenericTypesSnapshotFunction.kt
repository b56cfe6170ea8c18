package com.google.android.gms.internal.home

/**
 * Lets the object be called like a function; it delegates to deduplicateByFactory.
 */
internal object GenericTypesSnapshotFunction {
    operator fun invoke(devices: List<ComponentImpl>, resolver: ComponentResolver) =
        deduplicateByFactory(devices, resolver)

}
