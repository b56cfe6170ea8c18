package com.google.home.automation

/**
 * Parameters for requesting suggestions.
 *
 * @property[include] filter requirements for the include request.
 * @property[exclude] filter requirements for the exclude request.
 */
public class SuggestionParams
/**
 * Both filters default to a fresh FilterRequirements, so omitting either argument still yields a
 * non-null filter.
 */
public constructor(
  public val include: FilterRequirements = FilterRequirements(),
  public val exclude: FilterRequirements = FilterRequirements(),
) {
  public override fun toString(): String {
    return "SuggestionParams" +
    "(include=" +
    "${this.include}, exclude=" +
    "${this.exclude})"
  }
}
