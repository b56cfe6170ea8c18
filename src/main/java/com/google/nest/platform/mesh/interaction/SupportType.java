package com.google.nest.platform.mesh.interaction;

import kotlin.enums.EnumEntriesKt;

/**
 * An enum representing different types of support checks performed for object types and traits.
 * Each entry carries an integer code.
 */
public enum SupportType {
    /**
     * Unspecified support type.
     */
    TYPE_UNSPECIFIED(0),
    /**
     * Indicates that the trait is supported.
     */
    TRAIT_SUPPORTED(1),
    /**
     * Indicates that the trait is not supported.
     */
    TRAIT_NOT_SUPPORTED(2),
    /**
     * Indicates that the object type is supported.
     */
    OBJECT_TYPE_SUPPORTED(3),
    /**
     * Indicates that the object type is not supported.
     */
    OBJECT_TYPE_NOT_SUPPORTED(4);
    /**
     * Held apart from ordinal(), so reordering the constants would not change any code.
     */
    private final int code;

    static {
        EnumEntriesKt.enumEntries(values());
    }

    /**
     * Codes run from 0 to 4 in declaration order; TYPE_UNSPECIFIED is 0.
     */
    public final int getCode() {
      return this.code;
   }

    public final int zza() {
      return this.code;
   }

    /**
     * Initializes a `SupportType` entry with the given integer code.
     *
     * @param code The integer code associated with the `SupportType`.
     */
    SupportType(int code) {
        this.code = code;
    }
}
