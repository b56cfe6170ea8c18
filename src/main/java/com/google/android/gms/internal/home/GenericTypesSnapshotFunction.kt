package com.google.android.gms.internal.home

/**
 * Lets the object be called like a function; it delegates to computeGenericTypesSnapshot.
 */
internal object GenericTypesSnapshotFunction {
    operator fun invoke(devices: List<Device<*>>, resolver: PartDeviceResolver) =
        computeGenericTypesSnapshot(devices, resolver)

}
