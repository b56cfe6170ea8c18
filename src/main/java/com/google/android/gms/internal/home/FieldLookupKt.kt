/*
 * Looks up a descriptor field by id; toUInt converts the id to the fields key type, and null means
 * no match.
 */
package com.google.android.gms.internal.home

import com.google.home.Field
import com.google.home.StructDescriptor

internal fun StructDescriptor.getFieldById(fieldId: Int): Field? = fields[fieldId.toUInt()]
