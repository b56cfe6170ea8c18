package com.google.home

/** The string id of an event, e.g. "home.matter.0000.events.0045.0000". */
public typealias EventId = String

/** The string id of a trait. */
public typealias TraitId = String
