package com.google.nest.platform.mesh.interaction

/**
 * Delete event for entire objects.
 *
 * @param deletedObjects the deleted objects.
 */
internal data class ObjectDeleted(val deletedObjects: List<ObjectHolder>) : PrimingState() {

}
