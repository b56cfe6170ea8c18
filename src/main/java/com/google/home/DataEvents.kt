package com.google.home

/** The data events of a home carry its GHP core metadata. */
public typealias DataEvents = GhpCoreMetadata
