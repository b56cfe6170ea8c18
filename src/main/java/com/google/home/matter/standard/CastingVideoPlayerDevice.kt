/*
 * Models the Matter Casting Video Player device type as a metadata value plus a StandardTraits
 * bundle that asks the TraitProvider for each of its thirteen traits only when a getter first
 * reads it. equals, hashCode and toString at both levels read the traits through those getters, so
 * any of them forces every pending lookup. The companion object is the DeviceTypeFactory for this
 * type, and each instance returns it from `factory`.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Casting Video Player (id: 0x0023)
 */
class CastingVideoPlayerDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Every getter returns a nullable trait, and whatever the first lookup yields, null included, is
   * cached by `lazy`. Kotlin's default `lazy` is synchronized, so concurrent first reads still run
   * a single lookup per trait.
   */
  class StandardTraits(traitProvider: TraitProvider) {
    // Each trait is looked up on first access only.
    private val onOff = lazy { traitProvider.trait(OnOff) }
    private val mediaPlayback = lazy { traitProvider.trait(MediaPlayback) }
    private val keypadInput = lazy { traitProvider.trait(KeypadInput) }
    private val contentLauncher = lazy { traitProvider.trait(ContentLauncher) }
    private val messages = lazy { traitProvider.trait(Messages) }
    private val wakeOnLan = lazy { traitProvider.trait(WakeOnLan) }
    private val channel = lazy { traitProvider.trait(Channel) }
    private val targetNavigator = lazy { traitProvider.trait(TargetNavigator) }
    private val mediaInput = lazy { traitProvider.trait(MediaInput) }
    private val lowPower = lazy { traitProvider.trait(LowPower) }
    private val audioOutput = lazy { traitProvider.trait(AudioOutput) }
    private val applicationLauncher = lazy { traitProvider.trait(ApplicationLauncher) }
    private val accountLogin = lazy { traitProvider.trait(AccountLogin) }

    /**
     * Reading `.value` runs the provider lookup the first time and returns the cached result
     * afterwards.
     */
    fun getOnOff(): OnOff? = onOff.value

    fun getMediaPlayback(): MediaPlayback? = mediaPlayback.value

    fun getKeypadInput(): KeypadInput? = keypadInput.value

    fun getContentLauncher(): ContentLauncher? = contentLauncher.value

    fun getMessages(): Messages? = messages.value

    fun getWakeOnLan(): WakeOnLan? = wakeOnLan.value

    fun getChannel(): Channel? = channel.value

    fun getTargetNavigator(): TargetNavigator? = targetNavigator.value

    fun getMediaInput(): MediaInput? = mediaInput.value

    fun getLowPower(): LowPower? = lowPower.value

    fun getAudioOutput(): AudioOutput? = audioOutput.value

    fun getApplicationLauncher(): ApplicationLauncher? = applicationLauncher.value

    fun getAccountLogin(): AccountLogin? = accountLogin.value

    /**
     * Two bundles are equal when all thirteen traits compare equal pairwise, with two nulls
     * counting as a match, so a comparison resolves every trait on both sides; the closing `&&
     * true` leaves the result unchanged.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      return getOnOff() == other.getOnOff() &&
      getMediaPlayback() == other.getMediaPlayback() &&
      getKeypadInput() == other.getKeypadInput() &&
      getContentLauncher() == other.getContentLauncher() &&
      getMessages() == other.getMessages() &&
      getWakeOnLan() == other.getWakeOnLan() &&
      getChannel() == other.getChannel() &&
      getTargetNavigator() == other.getTargetNavigator() &&
      getMediaInput() == other.getMediaInput() &&
      getLowPower() == other.getLowPower() &&
      getAudioOutput() == other.getAudioOutput() &&
      getApplicationLauncher() == other.getApplicationLauncher() &&
      getAccountLogin() == other.getAccountLogin() &&
      true
    }

    /**
     * Starts at 1 and adds each trait's hash, with an absent trait counting as 0, so a bundle with
     * no traits hashes to 1. Because addition ignores order, swapping two traits' hashes gives the
     * same total; equal bundles still hash alike, since equals reads the same getters.
     */
    override fun hashCode(): Int {
      var result = 1
      result += (getOnOff()?.hashCode() ?: 0)
      result += (getMediaPlayback()?.hashCode() ?: 0)
      result += (getKeypadInput()?.hashCode() ?: 0)
      result += (getContentLauncher()?.hashCode() ?: 0)
      result += (getMessages()?.hashCode() ?: 0)
      result += (getWakeOnLan()?.hashCode() ?: 0)
      result += (getChannel()?.hashCode() ?: 0)
      result += (getTargetNavigator()?.hashCode() ?: 0)
      result += (getMediaInput()?.hashCode() ?: 0)
      result += (getLowPower()?.hashCode() ?: 0)
      result += (getAudioOutput()?.hashCode() ?: 0)
      result += (getApplicationLauncher()?.hashCode() ?: 0)
      result += (getAccountLogin()?.hashCode() ?: 0)
      return result
    }

    /**
     * The text lists the traits in declaration order and ends with ",)" after the last one,
     * reading every trait.
     */
    override fun toString(): String {
      return "StandardTraits(onOff=${getOnOff()}" +
      ",mediaPlayback=${getMediaPlayback()}" +
      ",keypadInput=${getKeypadInput()}" +
      ",contentLauncher=${getContentLauncher()}" +
      ",messages=${getMessages()}" +
      ",wakeOnLan=${getWakeOnLan()}" +
      ",channel=${getChannel()}" +
      ",targetNavigator=${getTargetNavigator()}" +
      ",mediaInput=${getMediaInput()}" +
      ",lowPower=${getLowPower()}" +
      ",audioOutput=${getAudioOutput()}" +
      ",applicationLauncher=${getApplicationLauncher()}" +
      ",accountLogin=${getAccountLogin()}" +
      ",)"
    }
  }

  /**
   * Passes CastingVideoPlayerDeviceFactory to DeviceTypeFactory, so the companion itself serves as
   * the factory for this device type.
   */
  companion object : DeviceTypeFactory<CastingVideoPlayerDevice>(
    CastingVideoPlayerDeviceFactory
  ) {
    override fun toString(): String = "matter.standard.type.CastingVideoPlayerDevice"
    const val TYPE_ID = "home.matter.0000.types.0023"
    const val IS_UTILITY_TYPE = false
  }

  /**
   * Every instance hands back the shared companion rather than a factory of its own.
   */
  override val factory: DeviceTypeFactory<CastingVideoPlayerDevice> = Companion

  /**
   * The base class check runs first, so a false result there ends the comparison before the
   * identity shortcut. After that, both the trait bundle and the metadata must match.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is CastingVideoPlayerDevice) return false
    return standardTraits == other.standardTraits &&
    other.metadata == metadata &&
    true
  }

  /**
   * Only the trait bundle feeds the hash and metadata is left out, so two devices that are equal
   * here always hash alike: 1 plus the bundle's hash.
   */
  override fun hashCode(): Int {
    var result = 1
    result += standardTraits.hashCode()
    return result
  }

  /**
   * Writes the bundle's fields out inline rather than calling standardTraits.toString, so the
   * nested text matches that method's and closes with two ",)" markers.
   */
  override fun toString(): String {
    return "CastingVideoPlayerDevice(metadata=${metadata}" +
    ",standardTraits=StandardTraits(onOff=${standardTraits.getOnOff()}" +
    ",mediaPlayback=${standardTraits.getMediaPlayback()}" +
    ",keypadInput=${standardTraits.getKeypadInput()}" +
    ",contentLauncher=${standardTraits.getContentLauncher()}" +
    ",messages=${standardTraits.getMessages()}" +
    ",wakeOnLan=${standardTraits.getWakeOnLan()}" +
    ",channel=${standardTraits.getChannel()}" +
    ",targetNavigator=${standardTraits.getTargetNavigator()}" +
    ",mediaInput=${standardTraits.getMediaInput()}" +
    ",lowPower=${standardTraits.getLowPower()}" +
    ",audioOutput=${standardTraits.getAudioOutput()}" +
    ",applicationLauncher=${standardTraits.getApplicationLauncher()}" +
    ",accountLogin=${standardTraits.getAccountLogin()}" +
    ",)" +
    ",)"
  }
}
