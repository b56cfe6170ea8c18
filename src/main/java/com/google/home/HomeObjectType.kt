package com.google.home

/** Marker for the types of home objects: device types, entity types, rooms and structures. */
public interface HomeObjectType
