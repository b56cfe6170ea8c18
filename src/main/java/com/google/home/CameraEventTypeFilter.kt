package com.google.home

/** Camera event type to filter by. */
public sealed class CameraEventTypeFilter private constructor(internal val eventType: String) :
  HistoryFilter.DisjunctiveClause() {

  /**
   * Each object filters on the one cameraEventType field. For example, Motion delegates to
   * CustomFilter("cameraEventType", "EVENT_TYPE_MOTION"), so its filter string comes entirely from
   * CustomFilter.
   */
  override fun toFilterString(): String =
    CustomFilter(CAMERA_EVENT_TYPE_FIELD, eventType).toFilterString()

  /** The animal event type. */
  public object Animal : CameraEventTypeFilter("EVENT_TYPE_ANIMAL")

  /** The co alarm event type. */
  public object CoAlarm : CameraEventTypeFilter("EVENT_TYPE_CO_ALARM")

  /** The dog bark event type. */
  public object DogBark : CameraEventTypeFilter("EVENT_TYPE_DOG_BARK")

  /** The doorbell event type. */
  public object Doorbell : CameraEventTypeFilter("EVENT_TYPE_DOORBELL")

  /** The familiar face event type. */
  public object FamiliarFace : CameraEventTypeFilter("EVENT_TYPE_FAMILIAR_FACE")

  /** The garage door closed event type. */
  public object GarageDoorClosed : CameraEventTypeFilter("EVENT_TYPE_GARAGE_DOOR_CLOSED")

  /** The garage door opened event type. */
  public object GarageDoorOpened : CameraEventTypeFilter("EVENT_TYPE_GARAGE_DOOR_OPENED")

  /** The glass break event type. */
  public object GlassBreak : CameraEventTypeFilter("EVENT_TYPE_GLASS_BREAK")

  /** The motion event type. */
  public object Motion : CameraEventTypeFilter("EVENT_TYPE_MOTION")

  /** The package delivered event type. */
  public object PackageDelivered : CameraEventTypeFilter("EVENT_TYPE_PACKAGE_DELIVERED")

  /** The package in transit event type. */
  public object PackageInTransit : CameraEventTypeFilter("EVENT_TYPE_PACKAGE_IN_TRANSIT")

  /** The package retrieved event type. */
  public object PackageRetrieved : CameraEventTypeFilter("EVENT_TYPE_PACKAGE_RETRIEVED")

  /** The person event type. */
  public object Person : CameraEventTypeFilter("EVENT_TYPE_PERSON")

  /** The person talking event type. */
  public object PersonTalking : CameraEventTypeFilter("EVENT_TYPE_PERSON_TALKING")

  /** The recording co alarm event type. */
  public object RecordingCoAlarm : CameraEventTypeFilter("EVENT_TYPE_RECORDING_CO_ALARM")

  /** The recording smoke alarm event type. */
  public object RecordingSmokeAlarm : CameraEventTypeFilter("EVENT_TYPE_RECORDING_SMOKE_ALARM")

  /** The security alarm event type. */
  public object SecurityAlarm : CameraEventTypeFilter("EVENT_TYPE_SECURITY_ALARM")

  /** The smoke alarm event type. */
  public object SmokeAlarm : CameraEventTypeFilter("EVENT_TYPE_SMOKE_ALARM")

  /** The sound event type. */
  public object Sound : CameraEventTypeFilter("EVENT_TYPE_SOUND")

  /** The unfamiliar face event type. */
  public object UnfamiliarFace : CameraEventTypeFilter("EVENT_TYPE_UNFAMILIAR_FACE")

  /** The vehicle event type. */
  public object Vehicle : CameraEventTypeFilter("EVENT_TYPE_VEHICLE")

  internal companion object {
    // Every filter built in toFilterString uses this field name, so changing it changes the filter
    // string of every event type at once.
    const val CAMERA_EVENT_TYPE_FIELD: String = "cameraEventType"

    /**
     * Returns the [CameraEventTypeFilter] corresponding to the given event type, or `null` if it is
     * not supported.
     */
    fun fromString(eventType: String): CameraEventTypeFilter? {
      // This mapping must be kept in step with the objects above. An object whose string is not
      // listed here returns null from this function even though it can still produce a filter.
      // Matching is exact and case-sensitive. "EVENT_TYPE_MOTION" gives Motion, while
      // "event_type_motion", an empty string or any unknown value gives null rather than throwing.
      return when (eventType) {
        "EVENT_TYPE_ANIMAL" -> Animal
        "EVENT_TYPE_CO_ALARM" -> CoAlarm
        "EVENT_TYPE_DOG_BARK" -> DogBark
        "EVENT_TYPE_DOORBELL" -> Doorbell
        "EVENT_TYPE_FAMILIAR_FACE" -> FamiliarFace
        "EVENT_TYPE_GARAGE_DOOR_CLOSED" -> GarageDoorClosed
        "EVENT_TYPE_GARAGE_DOOR_OPENED" -> GarageDoorOpened
        "EVENT_TYPE_GLASS_BREAK" -> GlassBreak
        "EVENT_TYPE_MOTION" -> Motion
        "EVENT_TYPE_PACKAGE_DELIVERED" -> PackageDelivered
        "EVENT_TYPE_PACKAGE_IN_TRANSIT" -> PackageInTransit
        "EVENT_TYPE_PACKAGE_RETRIEVED" -> PackageRetrieved
        "EVENT_TYPE_PERSON" -> Person
        "EVENT_TYPE_PERSON_TALKING" -> PersonTalking
        "EVENT_TYPE_RECORDING_CO_ALARM" -> RecordingCoAlarm
        "EVENT_TYPE_RECORDING_SMOKE_ALARM" -> RecordingSmokeAlarm
        "EVENT_TYPE_SECURITY_ALARM" -> SecurityAlarm
        "EVENT_TYPE_SMOKE_ALARM" -> SmokeAlarm
        "EVENT_TYPE_SOUND" -> Sound
        "EVENT_TYPE_UNFAMILIAR_FACE" -> UnfamiliarFace
        "EVENT_TYPE_VEHICLE" -> Vehicle
        else -> null
      }
    }
  }
}
