package com.google.home

/** Core internal members of a device type factory. */
public interface InternalDeviceTypeFactory<T : DeviceType> : InternalTypeFactory<T>
