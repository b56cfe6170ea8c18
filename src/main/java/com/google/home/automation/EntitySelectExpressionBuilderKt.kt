@file:JvmName("EntitySelectExpressionBuilderKt")

package com.google.home.automation

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HomeException
import com.google.home.Room
import com.google.home.RoomType
import com.google.home.Structure
import com.google.home.StructureType

/**
 * Retrieves a list of all devices in this room that match a given device type.
 *
 * @param deviceType The device type factory to filter by.
 * @return A [TypedExpression] representing the list of matching devices.
 */
@JvmName("getDevicesOfTypeFromRoom")
@Throws(HomeException::class)
public fun TypedExpression<TypedEntity<RoomType>>.getDevicesOfType(
  deviceType: DeviceTypeFactory<out DeviceType>?
): TypedExpression<List<TypedEntity<DeviceType>>> =
  TypedExpressionImpl(GetDevicesOfType(getExpression(), Constant(deviceType)))

/**
 * Retrieves a list of all devices of the specified type from a structure.
 *
 * This is an extension function on a [TypedExpression] of a [StructureType] entity.
 *
 * @param deviceType The device type factory to filter by.
 * @return A [TypedExpression] representing the list of devices and entities found.
 */
@JvmName("getDevicesOfTypeFromStructure")
@Throws(HomeException::class)
public fun TypedExpression<TypedEntity<StructureType>>.getDevicesOfType(
  deviceType: DeviceTypeFactory<out DeviceType>?
): TypedExpression<List<TypedEntity<DeviceType>>> =
  TypedExpressionImpl(GetDevicesOfType(getExpression(), Constant(deviceType)))

/**
 * Converts a [Room] object to a [TypedExpression] of [TypedEntity<RoomType>].
 *
 * @return A [TypedExpression] representing the [Room].
 */
public fun Room.atExecutionTime(): TypedExpression<TypedEntity<RoomType>> =
  TypedExpressionImpl(Constant(Entity(this, RoomType.Companion)))

/**
 * Converts a [Structure] object to a [TypedExpression] of [TypedEntity<StructureType>].
 *
 * @return A [TypedExpression] representing the [Structure].
 */
public fun Structure.atExecutionTime(): TypedExpression<TypedEntity<StructureType>> {
  // The structure becomes a constant entity tagged with StructureType, the receiver type that the
  // structure overload of getDevicesOfType expects. Both getDevicesOfType overloads have the same
  // JVM signature after erasure, so their distinct JvmName values keep them from clashing in Java.
  return TypedExpressionImpl(Constant(Entity(this, StructureType.Companion)))
}
