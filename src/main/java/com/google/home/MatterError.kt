package com.google.home

/** Class that holds Matter SDK errors. */
public class MatterError
public constructor(
  override val code: Int,
  override val message: String,
  override val domain: HomeErrorDomain? = null,
  override val reason: String? = null,
  override val details: HomeErrorDetails? = null,
) : BaseHomeError(code, message, domain, reason, details) {

  internal companion object {
    private val errorCodeRegex = Regex("0x[0-9a-fA-F]+")

    /**
     * Example: "x Matter SDK Error 0x2A" gives 42. Only text from the prefix onward is searched. A
     * missing prefix makes indexOf return -1 and substring throw. That, a missing hex match, or a
     * value above Int.MAX_VALUE such as 0x80000000 all give 13.
     */
    private fun getCodeFromMessage(message: String, prefix: String = ""): Int {
      return try {
        // First find the prefix and take everything from it on.
        val substr = message.substring(message.indexOf(prefix))
        // Then find the first error code that matches the regex.
        val hexResult =
          errorCodeRegex.find(substr)?.value?.substring(startIndex = 2) // Skip "0x" prefix.

        // Then convert the hex string to an integer.
        hexResult?.toInt(radix = 16) ?: 13
      } catch (_: Exception) {
        13
      }
    }
  }

  // An overload of the constructor that extracts the hex error code found after
  // "Matter SDK Error" in the message into the `code: Int` parameter.
  public constructor(
    message: String,
    domain: HomeErrorDomain? = null,
    reason: String? = null,
    details: HomeErrorDetails? = null,
  ) : this(getCodeFromMessage(message, "Matter SDK Error"), message, domain, reason, details)

  // The message text is compared too, so errors with the same code but different text are not
  // equal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatterError) return false
    return code == other.code &&
      message == other.message &&
      domain == other.domain &&
      reason == other.reason &&
      details == other.details
  }

  // Uses the same five fields as equals, so equal errors hash alike.
  override fun hashCode(): Int {
    var result = code
    result = 31 * result + message.hashCode()
    result = 31 * result + (domain?.hashCode() ?: 0)
    result = 31 * result + (reason?.hashCode() ?: 0)
    result = 31 * result + (details?.hashCode() ?: 0)
    return result
  }
}
