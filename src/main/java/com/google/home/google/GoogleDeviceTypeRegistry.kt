/*
 * Collects the companion objects of the Google-defined device types into one fixed list and hands
 * it out through getTypes. Each entry is a DeviceTypeFactory: the companions of
 * GoogleDisplayDevice, GoogleDockDevice and GoogleDoorDevice each extend DeviceTypeFactory for
 * their own class. The list is built once, when this object is first initialized, and nothing here
 * changes it afterwards. getTypes returns that same list object on every call rather than a fresh
 * copy, so all callers share one instance.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory

/** Singleton that holds a registry of Google defined custom [DeviceType]s. */
public object GoogleDeviceTypeRegistry {
  /**
   * Built with listOf, so callers receive a read-only List and cannot add or remove entries
   * through it. A device type whose companion is not listed here is not reported by getTypes, so a
   * new type must be added to this list to be discoverable. OtherDeviceDevice, the only entry
   * without the Google prefix, sits last. The element type is inferred from the entries and must
   * stay assignable to DeviceTypeFactory<out DeviceType> for getTypes to compile.
   */
  private val factories =
    listOf(
      GoogleAirCoolerDevice,
      GoogleAirFreshenerDevice,
      GoogleAlarmDevice,
      GoogleAudioVideoReceiverDevice,
      GoogleAutoDevice,
      GoogleBagDevice,
      GoogleBathtubDevice,
      GoogleBedDevice,
      GoogleBikeDevice,
      GoogleBlanketDevice,
      GoogleBlenderDevice,
      GoogleBoilerDevice,
      GoogleBorderRouterDevice,
      GoogleCameraDevice,
      GoogleCatDevice,
      GoogleChargerDevice,
      GoogleClockDevice,
      GoogleClockradioDevice,
      GoogleClosetDevice,
      GoogleClothingDevice,
      GoogleCoffeeMakerDevice,
      GoogleComputerDevice,
      GoogleControlPanelDevice,
      GoogleDehydratorDevice,
      GoogleDeviceGroupDevice,
      GoogleDisplayDevice,
      GoogleDockDevice,
      GoogleDoorbellDevice,
      GoogleDoorDevice,
      GoogleDrawerDevice,
      GoogleElevatorDevice,
      GoogleFaucetDevice,
      GoogleFilterDevice,
      GoogleFireplaceDevice,
      GoogleFreezerDevice,
      GoogleFryerDevice,
      GoogleGameConsoleDevice,
      GoogleGarageDevice,
      GoogleGardenDevice,
      GoogleGateDevice,
      GoogleGenericSensorDevice,
      GoogleGrillDevice,
      GoogleHeadphonesDevice,
      GoogleHubDevice,
      GoogleIcemakerDevice,
      GoogleIDBadgeDevice,
      GoogleIntercomDevice,
      GoogleKettleDevice,
      GoogleKeysDevice,
      GoogleLaptopDevice,
      GoogleLocatorTagDevice,
      GoogleMailboxDevice,
      GoogleMicrophoneDevice,
      GoogleMixerDevice,
      GoogleMopDevice,
      GoogleMowerDevice,
      GoogleMulticookerDevice,
      GoogleNetworkDevice,
      GoogleNotebookDevice,
      GooglePassportDevice,
      GooglePergolaDevice,
      GooglePetFeederDevice,
      GooglePhoneDevice,
      GooglePictureDevice,
      GooglePowerControlDevice,
      GooglePressureCookerDevice,
      GoogleRadiatorDevice,
      GoogleRainDetectionSensorDevice,
      GoogleRobotDevice,
      GoogleRoofDevice,
      GoogleRouterDevice,
      GoogleRoutineDevice,
      GoogleSceneDevice,
      GoogleScreenDevice,
      GoogleSecuritySystemDevice,
      GoogleSecurityTagDevice,
      GoogleSetTopBoxDevice,
      GoogleShowerDevice,
      GoogleSoundbarDevice,
      GoogleSousVideDevice,
      GoogleSpeakerGroupDevice,
      GoogleSpeakerPairDevice,
      GoogleSprinklerDevice,
      GoogleStandmixerDevice,
      GoogleStreamingBoxDevice,
      GoogleStreamingSoundbarDevice,
      GoogleStreamingStickDevice,
      GoogleStylerDevice,
      GoogleSyncboxDevice,
      GoogleTabletDevice,
      GoogleToiletDevice,
      GoogleToyDevice,
      GoogleTVDevice,
      GoogleUmbrellaDevice,
      GoogleVentilatorDevice,
      GoogleVirtualDeviceDevice,
      GoogleWalletDevice,
      GoogleWaterHeaterDevice,
      GoogleWaterLeakSensorDevice,
      GoogleWaterPurifierDevice,
      GoogleWaterSoftenerDevice,
      GoogleWeatherStationDevice,
      GoogleWindowDevice,
      GoogleWineCellarDevice,
      GoogleYogurtmakerDevice,
      OtherDeviceDevice,
    )

  /**
   * Returns a list containing all the custom device types defined by Google.
   *
   * @return A list of [DeviceTypeFactory] objects.
   */
  public fun getTypes(): List<DeviceTypeFactory<out DeviceType>> = factories
}
