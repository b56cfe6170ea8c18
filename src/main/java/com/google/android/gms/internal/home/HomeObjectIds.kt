@file:JvmName("HomeObjectIds")

package com.google.android.gms.internal.home

import com.google.home.HasId
import com.google.home.HomeDevice
import com.google.home.Room

// The ids of home objects for the Java flows: the getters of Id (a value class) properties have
// mangled names that Java cannot call.

fun idOf(homeObject: HasId): String = homeObject.id.id

fun structureIdOf(room: Room): String = room.structureId.id

fun structureIdOf(device: HomeDevice): String? = device.structureId?.id

fun roomIdOf(device: HomeDevice): String? = device.roomId?.id
