/*
 * Declares the client contract for device interaction: sending requests and commands to a
 * DeviceTarget, fetching trait info, subscribing with a DataListener, managing device records
 * singly by id or in lists, and setting a string property. Each operation is a Kotlin suspend
 * function seen from Java, taking a Continuation and returning either its result or the
 * coroutine-suspended marker, and may fail with HomeException or CancellationException.
 */
package com.google.nest.platform.mesh.interaction;

import com.google.home.HomeConfig;
import com.google.home.HomeException;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MeshInteractionClient {
  @NotNull
  HomeConfig getConfig();

  @Nullable
  Object sendRequest(
      @NotNull RequestOptions options,
      @NotNull DeviceTarget target,
      @NotNull List requests,
      @NotNull Continuation $completion)
      throws HomeException, CancellationException;

  @Nullable
  Object sendCommands(
      @NotNull DeviceTarget target,
      @NotNull List commands,
      @NotNull Continuation $completion)
      throws HomeException, CancellationException;

  @Nullable
  Object fetchInfo(
      @NotNull List traitIds, @NotNull Continuation $completion)
      throws HomeException, CancellationException;

  /**
   * dataListener is the callback whose onDataChanged takes a trait id and a data list.
   */
  @Nullable
  Object subscribe(
      @NotNull DataListener dataListener,
      @NotNull DeviceTarget target,
      @NotNull List items,
      @NotNull Continuation $completion)
      throws HomeException, CancellationException;

  /**
   * removeDevice and fetchDevice act on one device named by uddmId, while updateDevices and
   * deleteDevices take lists.
   */
  @Nullable
  Object removeDevice(
      @NotNull String uddmId, @NotNull Continuation $completion)
      throws HomeException, CancellationException;

  @Nullable
  Object fetchDevice(
      @NotNull String uddmId, @NotNull Continuation $completion)
      throws HomeException, CancellationException;

  @Nullable
  Object updateDevices(
      @NotNull List device, @NotNull Continuation $completion)
      throws HomeException, CancellationException;

  @Nullable
  Object deleteDevices(
      @NotNull List details, @NotNull Continuation $completion)
      throws HomeException, CancellationException;

  @Nullable
  Object setProperty(
      @NotNull String property,
      @NotNull String value,
      @NotNull Continuation $completion)
      throws HomeException, CancellationException;
}
