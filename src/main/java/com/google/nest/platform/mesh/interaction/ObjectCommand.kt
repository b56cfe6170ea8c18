package com.google.nest.platform.mesh.interaction

/**
 * A command for the object [objectId]: its [payload] (the encoded request with its type, built by
 * the interaction clients) and whether it must be sent as a timed command.
 */
class ObjectCommand(val objectId: String, val payload: Any, val useTimedCommand: Boolean)
