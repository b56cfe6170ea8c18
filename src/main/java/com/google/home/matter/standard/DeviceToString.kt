package com.google.home.matter.standard

/**
 * Writes a device's description: the first part, the metadata and the standard traits, then the
 * standard traits again before each further part.
 */
internal object DeviceToString {
  fun format(standardTraits: Any, builder: StringBuilder, metadata: Any, vararg parts: String): String {
    builder.append(parts[0]).append(metadata).append(",standardTraits=")
    for (part in parts.drop(1)) builder.append(standardTraits).append(part)
    return builder.toString()
  }
}
