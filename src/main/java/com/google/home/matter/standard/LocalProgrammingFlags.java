/*
 * Defines the local-programming permission bits as a ClusterBitmapFlag enum. The four constants
 * use the separate bits 0x1 to 0x8, so any combination fits in the range 0x0 to 0xF.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum LocalProgrammingFlags implements ClusterBitmapFlag {
  /**
   * For example, AddUsersCredentialsSchedulesLocally with AdjustLockSettingsLocally gives 0x1 |
   * 0x8 = 0x9.
   */
  AddUsersCredentialsSchedulesLocally(0x1),
  ModifyUsersCredentialsSchedulesLocally(0x2),
  ClearUsersCredentialsSchedulesLocally(0x4),
  AdjustLockSettingsLocally(0x8);

  private final long value;

  private LocalProgrammingFlags(long value) { this.value = value; }

  @Override
  public long getValue_s_VKNKU() {
    return value;
  }

  @NotNull
  public static EnumEntries<LocalProgrammingFlags> getEntries() {
    return entries;
  }

  /**
   * Built once, after the constants exist, in declaration order; getEntries returns this same
   * list.
   */
  private static final EnumEntries<LocalProgrammingFlags> entries =
      EnumEntriesKt.enumEntries(values());
}
