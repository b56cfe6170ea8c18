/*
 * Wraps one content-app device and exposes its traits in two groups: Google traits and standard
 * Matter traits. Each group looks up its traits through the TraitProvider it was given. The device
 * passes its three providers to DeviceType, keeps the metadata it receives, and uses its companion
 * as the factory; the companion also carries the type id string and the utility flag. Equality and
 * hashing read both trait groups, and those groups read every lazy trait property, so comparing or
 * hashing a device runs any trait lookup that has not happened yet.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedApplicationLauncher
import com.google.home.google.ExtendedMediaPlayback
import com.google.home.google.MediaActivityState

/** The Matter device type ContentApp (0024): its standard traits and the Google traits it holds. */
public class ContentAppDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: ContentAppDevice.GoogleTraits,
  public val standardTraits: ContentAppDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * The companion object is the factory, so every ContentAppDevice reports the same shared factory
   * instance.
   */
  override val factory: DeviceTypeFactory<ContentAppDevice> = Companion

  override val metadata: Metadata = metadata

  /**
   * Holds no state besides its lazy properties. Two groups built on different providers are equal
   * when each pair of traits compares equal, and two absent (null) traits count as equal.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedApplicationLauncher: ExtendedApplicationLauncher? by lazy { traitProvider.trait(ExtendedApplicationLauncher) }

    public val extendedMediaPlayback: ExtendedMediaPlayback? by lazy { traitProvider.trait(ExtendedMediaPlayback) }

    public val mediaActivityState: MediaActivityState? by lazy { traitProvider.trait(MediaActivityState) }

    /**
     * Compares the three traits in declaration order and returns false at the first mismatch.
     * Reading the other group's properties forces its lookups too.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedApplicationLauncher != other.extendedApplicationLauncher -> false
      extendedMediaPlayback != other.extendedMediaPlayback -> false
      mediaActivityState != other.mediaActivityState -> false
      else -> true
    }

    /**
     * Adds the trait hashes to a base of 1, with an absent trait adding 0; for example, with no
     * Google traits present the result is 1. Equal groups always hash alike, because equals
     * compares the same three properties.
     */
    override fun hashCode(): Int = 1 + (extendedApplicationLauncher?.hashCode() ?: 0) + (extendedMediaPlayback?.hashCode() ?: 0) + (mediaActivityState?.hashCode() ?: 0)

    /**
     * String templates print an absent trait as null.
     */
    override fun toString(): String = "GoogleTraits(extendedApplicationLauncher=$extendedApplicationLauncher,extendedMediaPlayback=$extendedMediaPlayback,mediaActivityState=$mediaActivityState,)"
  }

  /**
   * Follows the same lazy lookup and equality pattern as GoogleTraits, with eight standard traits
   * fetched from the one provider passed in.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val keypadInput: KeypadInput? by lazy { traitProvider.trait(KeypadInput) }

    public val applicationLauncher: ApplicationLauncher? by lazy { traitProvider.trait(ApplicationLauncher) }

    public val applicationBasic: ApplicationBasic? by lazy { traitProvider.trait(ApplicationBasic) }

    public val channel: Channel? by lazy { traitProvider.trait(Channel) }

    public val targetNavigator: TargetNavigator? by lazy { traitProvider.trait(TargetNavigator) }

    public val mediaPlayback: MediaPlayback? by lazy { traitProvider.trait(MediaPlayback) }

    public val contentLauncher: ContentLauncher? by lazy { traitProvider.trait(ContentLauncher) }

    public val accountLogin: AccountLogin? by lazy { traitProvider.trait(AccountLogin) }

    /**
     * Compares the eight traits in declaration order and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      keypadInput != other.keypadInput -> false
      applicationLauncher != other.applicationLauncher -> false
      applicationBasic != other.applicationBasic -> false
      channel != other.channel -> false
      targetNavigator != other.targetNavigator -> false
      mediaPlayback != other.mediaPlayback -> false
      contentLauncher != other.contentLauncher -> false
      accountLogin != other.accountLogin -> false
      else -> true
    }

    /**
     * Returns 1 plus the sum of the eight trait hashes, where each absent trait adds 0.
     */
    override fun hashCode(): Int = 1 + (keypadInput?.hashCode() ?: 0) + (applicationLauncher?.hashCode() ?: 0) + (applicationBasic?.hashCode() ?: 0) + (channel?.hashCode() ?: 0) + (targetNavigator?.hashCode() ?: 0) + (mediaPlayback?.hashCode() ?: 0) + (contentLauncher?.hashCode() ?: 0) + (accountLogin?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(keypadInput=$keypadInput,applicationLauncher=$applicationLauncher,applicationBasic=$applicationBasic,channel=$channel,targetNavigator=$targetNavigator,mediaPlayback=$mediaPlayback,contentLauncher=$contentLauncher,accountLogin=$accountLogin,)"
  }

  /**
   * super.equals runs first, so devices whose base DeviceType comparison fails are unequal even
   * when their trait groups match. Only after that check passes are the two groups compared.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is ContentAppDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Only the two trait groups go into the hash, over a base of 1; whatever super.equals compares
   * is left out. This still agrees with equals, since equal devices have equal groups, but devices
   * that differ only in base state can share a hash.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "ContentAppDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * ContentAppDeviceFactory is handed to the base factory to build instances. TYPE_ID and
   * IS_UTILITY_TYPE are compile-time constants and can be read without an instance.
   */
  public companion object : DeviceTypeFactory<ContentAppDevice>(ContentAppDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0024"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.ContentAppDevice"
  }
}
