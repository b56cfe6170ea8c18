package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.SourceConnectivity
import com.google.home.Tag

/**
 * Describes the schema of a component within an entity.
 *
 * This includes the types and traits that the component supports, as well as its
 * source connectivity information.
 */
internal data class ComponentSchema(
    /** The unique ID of the component. */
    val id: Id,

    /** Provides information about the component's source. */
    val sourceConnectivity: SourceConnectivity,

    /** The set of trait types supported by this component. */
    val supportedTraits: Set<Id>,

    /** The set of types supported by this component. */
    val supportedTypes: Set<Id>,

    /** The ID of the parent entity, or [null] if there is none. */
    @get:JvmName("getParentEntityId") val parentEntityId: Id?,

    /** The ID of the parent node, if applicable, or [null] otherwise. */
    val parentNode: Id? = null,

    /**
     * The set of tags associated with this component.
     */
    val tags: Set<Tag>,

    val isPrimary: Boolean = false,
)
