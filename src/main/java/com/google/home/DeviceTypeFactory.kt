package com.google.home

/** The factory of a device type, e.g. the companion of a device class. */
public open class DeviceTypeFactory<T : DeviceType>(override val factory: InternalDeviceTypeFactory<*>) :
  TypeFactory<T>(factory)
