/*
 * Offers one set of assistant commands in two forms: suspend instance methods that send a command
 * at once, and companion builders that only describe one as an automation Command value. Each
 * instance method pairs a command id with a typed RequestPayload and a new ResponseParser and
 * hands all three to the inherited sendCommand. Each companion builder puts the same command id
 * and a map of its non-null arguments into a Command. The companion is also the TraitFactory, so
 * it registers the trait name, the attributes companion, the SleepSound adapter, the constructor
 * and the id-to-command table.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.automation.Command

/**
 * The constructor is private, so instances come only from the ::AssistantFulfillment reference
 * handed to PlatformTraitFactory in the companion. Attribute reads are delegated to the attributes
 * object given at construction, and the class adds no attribute state of its own.
 */
class AssistantFulfillment private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: AssistantFulfillmentTrait.Attributes,
) : PlatformTrait(metadata, client), AssistantFulfillmentTrait.Attributes by attributes {

  /**
   * Returns the companion, so the object that builds instances of this trait is also the one each
   * instance reports as its factory.
   */
  override val factory: TraitFactory<AssistantFulfillment> = Companion

  /**
   * Both arguments go into RequestPayload as they are, so a null percentage or followInitialDevice
   * is passed on as null and not dropped. The companion builder of the same name drops nulls
   * instead. Each call makes a new ResponseParser, and the result type is whatever sendCommand
   * yields for that parser.
   */
  @ShowFirstParty
  suspend fun adjustAssistantVolume(
    percentage: Int? = null,
    followInitialDevice: Boolean? = null,
  ) = sendCommand(
    AssistantFulfillmentTrait.AdjustAssistantVolumeCommand.commandId,
    AssistantFulfillmentTrait.AdjustAssistantVolumeCommand.RequestPayload(
      percentage,
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.AdjustAssistantVolumeCommand.ResponseParser(),
  )

  suspend fun okGoogle(
    query: String? = null,
    followInitialDevice: Boolean? = null,
  ) = sendCommand(
    AssistantFulfillmentTrait.OkGoogleCommand.commandId,
    AssistantFulfillmentTrait.OkGoogleCommand.RequestPayload(
      query,
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.OkGoogleCommand.ResponseParser(),
  )

  /**
   * Follows the single-argument pattern shared by the other no-content commands below: only
   * followInitialDevice goes into the payload, and its null default is sent as null.
   */
  @ShowFirstParty
  suspend fun playAudiobook(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.PlayAudiobookCommand.commandId,
    AssistantFulfillmentTrait.PlayAudiobookCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.PlayAudiobookCommand.ResponseParser(),
  )

  /**
   * Same shape as playAudiobook, with only the command id and the payload and parser types
   * changed.
   */
  @ShowFirstParty
  suspend fun playChime(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.PlayChimeCommand.commandId,
    AssistantFulfillmentTrait.PlayChimeCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.PlayChimeCommand.ResponseParser(),
  )

  /**
   * musicName and followInitialDevice both default to null and go into the payload in that order,
   * which must match the RequestPayload constructor.
   */
  @ShowFirstParty
  suspend fun playMusic(musicName: String? = null, followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.PlayMusicCommand.commandId,
    AssistantFulfillmentTrait.PlayMusicCommand.RequestPayload(
      musicName,
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.PlayMusicCommand.ResponseParser(),
  )

  /**
   * Single-argument command with the same payload and parser pattern as playAudiobook.
   */
  @ShowFirstParty
  suspend fun playNews(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.PlayNewsCommand.commandId,
    AssistantFulfillmentTrait.PlayNewsCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.PlayNewsCommand.ResponseParser(),
  )

  /**
   * podcastName comes first in the payload, then followInitialDevice. Swapping their order would
   * not compile, since the types differ.
   */
  @ShowFirstParty
  suspend fun playPodcast(podcastName: String? = null, followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.PlayPodcastCommand.commandId,
    AssistantFulfillmentTrait.PlayPodcastCommand.RequestPayload(
      podcastName,
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.PlayPodcastCommand.ResponseParser(),
  )

  /**
   * radioName works the same way as musicName in playMusic, only under the PlayRadioCommand id.
   */
  @ShowFirstParty
  suspend fun playRadio(radioName: String? = null, followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.PlayRadioCommand.commandId,
    AssistantFulfillmentTrait.PlayRadioCommand.RequestPayload(
      radioName,
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.PlayRadioCommand.ResponseParser(),
  )

  /**
   * sleepSound is the one enum-typed argument in this class. The companion registers an adapter
   * for it under the key "SleepSound", and that adapter is what ties this type to the trait
   * definition.
   */
  @ShowFirstParty
  suspend fun playSleepSounds(
    sleepSound: AssistantFulfillmentTrait.SleepSound? = null,
    followInitialDevice: Boolean? = null,
  ) = sendCommand(
    AssistantFulfillmentTrait.PlaySleepSoundsCommand.commandId,
    AssistantFulfillmentTrait.PlaySleepSoundsCommand.RequestPayload(
      sleepSound,
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.PlaySleepSoundsCommand.ResponseParser(),
  )

  /**
   * Sends only followInitialDevice. Whatever the alarm query returns comes back through
   * QueryAlarmTimeCommand's ResponseParser.
   */
  @ShowFirstParty
  suspend fun queryAlarmTime(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.QueryAlarmTimeCommand.commandId,
    AssistantFulfillmentTrait.QueryAlarmTimeCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.QueryAlarmTimeCommand.ResponseParser(),
  )

  /**
   * Single-argument command that follows the same pattern as playAudiobook.
   */
  @ShowFirstParty
  suspend fun sayJoke(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.SayJokeCommand.commandId,
    AssistantFulfillmentTrait.SayJokeCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.SayJokeCommand.ResponseParser(),
  )

  /**
   * Single-argument command that follows the same pattern as playAudiobook.
   */
  @ShowFirstParty
  suspend fun sayTime(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.SayTimeCommand.commandId,
    AssistantFulfillmentTrait.SayTimeCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.SayTimeCommand.ResponseParser(),
  )

  /**
   * Single-argument command; only the command id separates it from sayTomorrowsCalendar.
   */
  @ShowFirstParty
  suspend fun sayTodaysCalendar(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.SayTodaysCalendarCommand.commandId,
    AssistantFulfillmentTrait.SayTodaysCalendarCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.SayTodaysCalendarCommand.ResponseParser(),
  )

  /**
   * Single-argument command that follows the same pattern as playAudiobook.
   */
  @ShowFirstParty
  suspend fun sayTodaysTasks(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.SayTodaysTasksCommand.commandId,
    AssistantFulfillmentTrait.SayTodaysTasksCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.SayTodaysTasksCommand.ResponseParser(),
  )

  /**
   * Single-argument command; only the command id separates it from sayTomorrowsWeather.
   */
  @ShowFirstParty
  suspend fun sayTodaysWeather(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.SayTodaysWeatherCommand.commandId,
    AssistantFulfillmentTrait.SayTodaysWeatherCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.SayTodaysWeatherCommand.ResponseParser(),
  )

  /**
   * Single-argument command that pairs with sayTodaysCalendar.
   */
  @ShowFirstParty
  suspend fun sayTomorrowsCalendar(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.SayTomorrowsCalendarCommand.commandId,
    AssistantFulfillmentTrait.SayTomorrowsCalendarCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.SayTomorrowsCalendarCommand.ResponseParser(),
  )

  /**
   * Single-argument command that pairs with sayTodaysWeather.
   */
  @ShowFirstParty
  suspend fun sayTomorrowsWeather(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.SayTomorrowsWeatherCommand.commandId,
    AssistantFulfillmentTrait.SayTomorrowsWeatherCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.SayTomorrowsWeatherCommand.ResponseParser(),
  )

  /**
   * Single-argument command that pairs with showCommuteToWork.
   */
  @ShowFirstParty
  suspend fun showCommuteHome(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.ShowCommuteHomeCommand.commandId,
    AssistantFulfillmentTrait.ShowCommuteHomeCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.ShowCommuteHomeCommand.ResponseParser(),
  )

  /**
   * Last of the instance methods. Each command in the companion's id table has both an instance
   * method like this one and a companion builder of the same name.
   */
  @ShowFirstParty
  suspend fun showCommuteToWork(followInitialDevice: Boolean? = null) = sendCommand(
    AssistantFulfillmentTrait.ShowCommuteToWorkCommand.commandId,
    AssistantFulfillmentTrait.ShowCommuteToWorkCommand.RequestPayload(
      followInitialDevice,
    ),
    AssistantFulfillmentTrait.ShowCommuteToWorkCommand.ResponseParser(),
  )

  /**
   * Arguments in order: the trait name string, the attributes companion, a map from type name to
   * adapter (only SleepSound), the constructor reference, an empty map, and the id-to-command
   * table. A new command needs an entry in this table as well as its own methods, or the factory
   * will not know its id.
   */
  companion object : TraitFactory<AssistantFulfillment>(
    PlatformTraitFactory(
      "home.platform.traits.AssistantFulfillmentTrait",
      AssistantFulfillmentTrait.Attributes.Companion,
      mapOf("SleepSound" to AssistantFulfillmentTrait.SleepSound.adapter),
      ::AssistantFulfillment,
      mapOf(),
      mapOf(
        AssistantFulfillmentTrait.OkGoogleCommand.commandId to AssistantFulfillmentTrait.OkGoogleCommand,
        AssistantFulfillmentTrait.SayTodaysWeatherCommand.commandId to AssistantFulfillmentTrait.SayTodaysWeatherCommand,
        AssistantFulfillmentTrait.SayTomorrowsWeatherCommand.commandId to AssistantFulfillmentTrait.SayTomorrowsWeatherCommand,
        AssistantFulfillmentTrait.QueryAlarmTimeCommand.commandId to AssistantFulfillmentTrait.QueryAlarmTimeCommand,
        AssistantFulfillmentTrait.SayTimeCommand.commandId to AssistantFulfillmentTrait.SayTimeCommand,
        AssistantFulfillmentTrait.PlayChimeCommand.commandId to AssistantFulfillmentTrait.PlayChimeCommand,
        AssistantFulfillmentTrait.SayJokeCommand.commandId to AssistantFulfillmentTrait.SayJokeCommand,
        AssistantFulfillmentTrait.AdjustAssistantVolumeCommand.commandId to AssistantFulfillmentTrait.AdjustAssistantVolumeCommand,
        AssistantFulfillmentTrait.PlayMusicCommand.commandId to AssistantFulfillmentTrait.PlayMusicCommand,
        AssistantFulfillmentTrait.PlayNewsCommand.commandId to AssistantFulfillmentTrait.PlayNewsCommand,
        AssistantFulfillmentTrait.PlayRadioCommand.commandId to AssistantFulfillmentTrait.PlayRadioCommand,
        AssistantFulfillmentTrait.PlayPodcastCommand.commandId to AssistantFulfillmentTrait.PlayPodcastCommand,
        AssistantFulfillmentTrait.PlaySleepSoundsCommand.commandId to AssistantFulfillmentTrait.PlaySleepSoundsCommand,
        AssistantFulfillmentTrait.SayTodaysCalendarCommand.commandId to AssistantFulfillmentTrait.SayTodaysCalendarCommand,
        AssistantFulfillmentTrait.SayTomorrowsCalendarCommand.commandId to AssistantFulfillmentTrait.SayTomorrowsCalendarCommand,
        AssistantFulfillmentTrait.PlayAudiobookCommand.commandId to AssistantFulfillmentTrait.PlayAudiobookCommand,
        AssistantFulfillmentTrait.SayTodaysTasksCommand.commandId to AssistantFulfillmentTrait.SayTodaysTasksCommand,
        AssistantFulfillmentTrait.ShowCommuteHomeCommand.commandId to AssistantFulfillmentTrait.ShowCommuteHomeCommand,
        AssistantFulfillmentTrait.ShowCommuteToWorkCommand.commandId to AssistantFulfillmentTrait.ShowCommuteToWorkCommand,
      ),
    ),
  ) {
    // The companion builders send nothing. They return a Command that names this trait's factory,
    // the command id and an argument map, for use in automations. buildMap puts in only the
    // arguments that are non-null, so any argument left at its default is absent from the map
    // rather than mapped to null.
    fun adjustAssistantVolume(
      percentage: Int? = null,
      followInitialDevice: Boolean? = null,
    ) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.AdjustAssistantVolumeCommand.commandId,
      buildMap {
        // With percentage = 40 and followInitialDevice left null, the map holds just {percentage:
        // 40}. With both null, the map is empty.
        percentage?.let { put(AssistantFulfillmentTrait.AdjustAssistantVolumeCommand.AdjustAssistantVolumeCommandRequest.CommandFields.percentage, it) }
        // Each key is a CommandFields entry of this command's request type, so the map keys always
        // belong to the command named by the id above.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.AdjustAssistantVolumeCommand.AdjustAssistantVolumeCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same builder pattern, under the OkGoogleCommand id.
    fun okGoogle(
      query: String? = null,
      followInitialDevice: Boolean? = null,
    ) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.OkGoogleCommand.commandId,
      buildMap {
        // An empty query is not null, so it is put into the map. Only a null query is left out.
        query?.let { put(AssistantFulfillmentTrait.OkGoogleCommand.OkGoogleCommandRequest.CommandFields.query, it) }
        // A false value is still put into the map. Only null is left out.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.OkGoogleCommand.OkGoogleCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Builds a Command whose map holds at most one entry.
    fun playAudiobook(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.PlayAudiobookCommand.commandId,
      buildMap {
        // Called with no arguments, this leaves the map empty, so the Command carries only the
        // trait and the command id.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.PlayAudiobookCommand.PlayAudiobookCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun playChime(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.PlayChimeCommand.commandId,
      buildMap {
        // Like the other entries, the key comes from this command's own request CommandFields.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.PlayChimeCommand.PlayChimeCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Two-argument builder. Either argument may be left out, so the map can hold zero, one or two
    // entries.
    fun playMusic(
      musicName: String? = null,
      followInitialDevice: Boolean? = null,
    ) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.PlayMusicCommand.commandId,
      buildMap {
        // For playMusic(musicName = null, followInitialDevice = true), this line adds nothing and
        // the next adds the single followInitialDevice entry.
        musicName?.let { put(AssistantFulfillmentTrait.PlayMusicCommand.PlayMusicCommandRequest.CommandFields.musicName, it) }
        // The key comes from the PlayMusic request's CommandFields, not another command's, even
        // though the field name repeats across commands.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.PlayMusicCommand.PlayMusicCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun playNews(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.PlayNewsCommand.commandId,
      buildMap {
        // Leaves the map empty when followInitialDevice is null.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.PlayNewsCommand.PlayNewsCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Two-argument builder matching playMusic, under PlayPodcastCommand.
    fun playPodcast(
      podcastName: String? = null,
      followInitialDevice: Boolean? = null,
    ) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.PlayPodcastCommand.commandId,
      buildMap {
        // A null podcastName leaves its key out of the map.
        podcastName?.let { put(AssistantFulfillmentTrait.PlayPodcastCommand.PlayPodcastCommandRequest.CommandFields.podcastName, it) }
        // Uses the PlayPodcast request's field, so each command's keys stay tied to that command.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.PlayPodcastCommand.PlayPodcastCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Two-argument builder matching playMusic, under PlayRadioCommand.
    fun playRadio(
      radioName: String? = null,
      followInitialDevice: Boolean? = null,
    ) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.PlayRadioCommand.commandId,
      buildMap {
        // A null radioName leaves its key out of the map.
        radioName?.let { put(AssistantFulfillmentTrait.PlayRadioCommand.PlayRadioCommandRequest.CommandFields.radioName, it) }
        // Uses the PlayRadio request's field, so each command's keys stay tied to that command.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.PlayRadioCommand.PlayRadioCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // The only builder that puts an enum value into the map. That value is the SleepSound object
    // itself, not a string.
    fun playSleepSounds(
      sleepSound: AssistantFulfillmentTrait.SleepSound? = null,
      followInitialDevice: Boolean? = null,
    ) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.PlaySleepSoundsCommand.commandId,
      buildMap {
        // The enum is stored as is, and the adapter registered in the factory is tied to the
        // SleepSound type.
        sleepSound?.let { put(AssistantFulfillmentTrait.PlaySleepSoundsCommand.PlaySleepSoundsCommandRequest.CommandFields.sleepSound, it) }
        // Same null-skip rule as the other followInitialDevice entries.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.PlaySleepSoundsCommand.PlaySleepSoundsCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Single-argument builder; the result comes only when the Command is later run, not here.
    fun queryAlarmTime(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.QueryAlarmTimeCommand.commandId,
      buildMap {
        // Leaves the map empty when followInitialDevice is null.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.QueryAlarmTimeCommand.QueryAlarmTimeCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun sayJoke(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.SayJokeCommand.commandId,
      buildMap {
        // Leaves the map empty when followInitialDevice is null.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.SayJokeCommand.SayJokeCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun sayTime(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.SayTimeCommand.commandId,
      buildMap {
        // Leaves the map empty when followInitialDevice is null.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.SayTimeCommand.SayTimeCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun sayTodaysCalendar(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.SayTodaysCalendarCommand.commandId,
      buildMap {
        // Uses the SayTodaysCalendar request's CommandFields for its key.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.SayTodaysCalendarCommand.SayTodaysCalendarCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun sayTodaysTasks(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.SayTodaysTasksCommand.commandId,
      buildMap {
        // Uses the SayTodaysTasks request's CommandFields for its key.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.SayTodaysTasksCommand.SayTodaysTasksCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun sayTodaysWeather(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.SayTodaysWeatherCommand.commandId,
      buildMap {
        // Uses the SayTodaysWeather request's CommandFields for its key.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.SayTodaysWeatherCommand.SayTodaysWeatherCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun sayTomorrowsCalendar(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.SayTomorrowsCalendarCommand.commandId,
      buildMap {
        // Uses the SayTomorrowsCalendar request's CommandFields for its key.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.SayTomorrowsCalendarCommand.SayTomorrowsCalendarCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun sayTomorrowsWeather(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.SayTomorrowsWeatherCommand.commandId,
      buildMap {
        // Uses the SayTomorrowsWeather request's CommandFields for its key.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.SayTomorrowsWeatherCommand.SayTomorrowsWeatherCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Same single-argument builder pattern as playAudiobook.
    fun showCommuteHome(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.ShowCommuteHomeCommand.commandId,
      buildMap {
        // Uses the ShowCommuteHome request's CommandFields for its key.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.ShowCommuteHomeCommand.ShowCommuteHomeCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )

    // Last builder. Like the rest, it takes the companion itself as the Command's trait factory.
    fun showCommuteToWork(followInitialDevice: Boolean? = null) = Command(
      AssistantFulfillment,
      AssistantFulfillmentTrait.ShowCommuteToWorkCommand.commandId,
      buildMap {
        // Uses the ShowCommuteToWork request's CommandFields for its key; a null
        // followInitialDevice leaves the map empty.
        followInitialDevice?.let { put(AssistantFulfillmentTrait.ShowCommuteToWorkCommand.ShowCommuteToWorkCommandRequest.CommandFields.followInitialDevice, it) }
      },
    )
  }
}
