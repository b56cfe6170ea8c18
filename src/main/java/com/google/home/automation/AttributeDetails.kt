/*
 * Describes an attribute with the name, optionality and constraint it inherits from FieldDetails.
 * It adds modifiable and subscribable flags, both defaulting to false. Equality, hashing and the
 * string form are overridden here.
 */
package com.google.home.automation

import com.google.home.Field

class AttributeDetails(
    name: String,
    isOptional: Boolean,
    constraint: Constraint?,
    val isModifiable: Boolean = false,
    val isSubscribable: Boolean = false,
    field: Field,
) : FieldDetails(name, isOptional, constraint, field) {
    // The field is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeDetails) return false

        return name == other.name &&
            isOptional == other.isOptional &&
            constraint == other.constraint &&
            isModifiable == other.isModifiable &&
            isSubscribable == other.isSubscribable
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + isOptional.hashCode()
        // A null constraint contributes 0, so two details without constraints hash alike.
        result = 31 * result + (constraint?.hashCode() ?: 0)
        result = 31 * result + isModifiable.hashCode()
        result = 31 * result + isSubscribable.hashCode()
        return result
    }

    /**
     * Field appears here though equality ignores it, so equal objects can print differently.
     */
    override fun toString(): String {
        return "AttributeDetails(name=$name , isOptional=$isOptional, constraint=$constraint, " +
            "isModifiable=$isModifiable, isSubscribable=$isSubscribable, field=$field)"
    }
}
