package com.google.nest.platform.mesh.interaction

/** Options of a generic request sent with [MeshInteractionClient.sendRequest]. */
public class RequestOptions
