/*
 * Lists credential-related feature bits as a ClusterBitmapFlag enum. Each constant carries one
 * distinct power of two, so a set of features is the bitwise OR of their values. getEntries
 * exposes the constants in declaration order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum CredentialFeatureFlags implements ClusterBitmapFlag {
  /**
   * The bits run from 0x1 up to 0x4000 with no overlaps; for example, PinCredential with
   * FingerCredentials gives 0x1 | 0x4 = 0x5.
   */
  PinCredential(0x1),
  RfidCredential(0x2),
  FingerCredentials(0x4),
  Logging(0x8),
  WeekDayAccessSchedules(0x10),
  DoorPositionSensor(0x20),
  FaceCredentials(0x40),
  CredentialsOverTheAirAccess(0x80),
  User(0x100),
  Notification(0x200),
  YearDayAccessSchedules(0x400),
  HolidaySchedules(0x800),
  Unbolt(0x1000),
  AliroProvisioning(0x2000),
  AliroBLEUWB(0x4000);

  private final long value;

  private CredentialFeatureFlags(long value) { this.value = value; }

  /**
   * Returns the single-bit mask that was passed to the constructor.
   */
  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<CredentialFeatureFlags> getEntries() {
    return entries;
  }

  /**
   * Built once during class initialization, after every constant exists, from values() in
   * declaration order.
   */
  private static final EnumEntries<CredentialFeatureFlags> entries =
      EnumEntriesKt.enumEntries(values());
}
