package com.google.home

/**
 * Configuration options for customizing the consent screen.
 *
 * @property structureId The Google Home structure ID to hint for the consent screen. (Optional)
 * @property allowedStructureIds Structure IDs allowed besides [structureId]. May only be non-empty
 *   when [isAllowStructureChange] is true.
 * @property isAllowStructureChange Whether to allow the user to switch to a different structure.
 *   Requires [structureId].
 * @property invitationToken An invitation token. (Optional and mutually exclusive with other
 *   structure hints)
 * @property appScope Optional application scope.
 */
data class ConsentScreenOptions(
  val structureId: String? = null,
  val allowedStructureIds: List<String>? = null,
  val isAllowStructureChange: Boolean = false,
  val invitationToken: String? = null,
  val appScope: String? = null,
) {
  init {
    // Invariant: If invitationToken is set, the other structure hints must be unset.
    if (invitationToken != null) {
      // A token excludes every other structure hint; an empty allowedStructureIds list counts as
      // unset.
      require(
        structureId == null &&
          (allowedStructureIds == null || allowedStructureIds.isEmpty()) &&
          !isAllowStructureChange
      ) {
        "When invitationToken is provided, other structure hinting parameters must be " +
          "null/false."
      }
    } else {
      // If invitationToken is not set, check the combinations of other parameters.
      if (!isAllowStructureChange) {
        // Extra allowed structures only make sense when switching is allowed, so they must be null
        // or empty here.
        require(allowedStructureIds == null || allowedStructureIds.isEmpty()) {
          "allowedStructureIds cannot be set when isAllowStructureChange is false."
        }
      }

      if (isAllowStructureChange) {
        // Switching needs a starting structure, e.g. isAllowStructureChange = true with
        // structureId = null throws.
        require(structureId != null) {
          "isAllowStructureChange cannot be true when structureId is null."
        }
      }
    }
  }
}
