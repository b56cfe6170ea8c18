@file:JvmName("EntityKt")

package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasId
import com.google.home.HomeObjectType
import com.google.home.TypeFactory

/**
 * Constructs an expression of type [TypedEntity].
 *
 * @param entityObject The object that its 'id' will be returned by the execution environment to
 *   identify the matching entity.
 * @param type The device type factory for the object.
 */
@ShowFirstParty
@JvmName("deviceEntity")
public fun deviceEntity(
  entityObject: HasId,
  type: DeviceTypeFactory<out DeviceType>,
): TypedExpression<TypedEntity<DeviceType>> =
  TypedExpressionImpl(Constant(Entity(entityObject, type)))

/**
 * Constructs an expression of type [TypedEntity].
 *
 * @param entityObject The object that its 'id' will be returned by the execution environment to
 *   identify the matching entity.
 * @param type The type factory for the object.
 */
@JvmName("entity")
public fun <T : HomeObjectType> entity(
  entityObject: HasId,
  type: TypeFactory<T>,
): TypedExpression<TypedEntity<T>> = TypedExpressionImpl(Constant(Entity(entityObject, type)))
