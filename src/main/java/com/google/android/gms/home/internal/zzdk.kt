/*
 * Carries out reads, writes, commands and trait or event subscriptions against the interaction
 * service of InteractionClientImpl. Each operation is a TaskApiCall that requires zzg.zzk, goes
 * through doRead or doWrite, and waits on the resulting Task with zza(). Requests are built from
 * the caller's DeviceTarget, ObjectData or ObjectCommand values, and InteractionPayloadConverter
 * turns the replies back into SDK types. Several MeshInteractionClient overrides forward to these
 * operations under other names, and three of them always throw. Subscriptions live in two
 * concurrent maps keyed by a random UUID handle, which removeDevice consumes, and replies
 * delivered in a DataHolder pass through zzB.
 */
package com.google.android.gms.home.internal

import android.accounts.Account
import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.home.interaction.RegisterTraitSubscriberParamsBuilder
import com.google.android.gms.home.interaction.UnregisterTraitSubscriberParamsBuilder
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.internal.home.ConnectionAttempt
import com.google.android.gms.internal.home.ConnectionSuccessListener
import com.google.android.gms.internal.home.RegisterTraitSubscriberRequest
import com.google.android.gms.internal.home.SubscriptionUpdate
import com.google.android.gms.internal.home.zzah
import com.google.android.gms.internal.home.zzbxj
import com.google.android.gms.internal.home.zzbxp
import com.google.android.gms.internal.home.zzbxt
import com.google.android.gms.internal.home.InteractionRequestProto
import com.google.android.gms.internal.home.zzn
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.android.gms.home.interaction.OnRequestParamsBuilder
import com.google.android.gms.home.interaction.ReadObjectsParamsBuilder
import com.google.android.gms.home.interaction.SendCommandsLargeParamsBuilder
import com.google.android.gms.home.interaction.SendCommandsParamsBuilder
import com.google.android.gms.home.interaction.WriteObjectsParamsBuilder
import com.google.android.gms.home.internal.zzb as toObjectFilter
import com.google.android.gms.internal.home.ObjectData
import com.google.android.gms.internal.home.ReadObjectsRequest
import com.google.android.gms.internal.home.ReadObjectsResponse
import com.google.android.gms.internal.home.zzae
import com.google.android.gms.internal.home.LeveledLogger
import com.google.android.gms.internal.home.LeveledLoggerFactory
import com.google.android.gms.internal.home.zzbpj
import com.google.android.gms.internal.home.InteractionPayloadConverter
import com.google.android.gms.internal.home.zzbpm
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbwb
import com.google.android.gms.internal.home.InteractionClientResponseProto
import com.google.android.gms.internal.home.SendCommandsRequestProto
import com.google.android.gms.internal.home.SendCommandsResponseProto
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.android.gms.internal.home.WriteObjectsRequestProto
import com.google.android.gms.internal.home.WriteObjectsResponseProto
import com.google.android.gms.internal.home.ObjectWriteProto
import com.google.android.gms.internal.home.zzg
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.home.HomeConfig
import com.google.home.HomeError
import com.google.home.HomeException
import com.google.home.Id
import com.google.nest.platform.mesh.interaction.DataListener
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.InteractionResponse
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.ObjectCommand
import com.google.nest.platform.mesh.interaction.PrimingState
import com.google.nest.platform.mesh.interaction.RequestOptions
import com.google.nest.platform.mesh.interaction.zzf
import com.google.nest.platform.mesh.interaction.zzw as SubscriberHandle
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The interaction client: reads, writes and commands go to the platform's interaction service
 * through [InteractionClientImpl], each as a Task that [zza] turns into a result or a
 * HomeException.
 */
class zzdk(
  context: Context,
  private val options: InteractionOptions,
  api: Api<InteractionOptions>,
  private val homeConfig: HomeConfig,
  val authClient: AuthorizationClient? = null,
  val account: Account? = null,
  val updatePermissionsState: (PermissionsUpdate) -> Unit = DefaultPermissionsUpdater,
  val useRetryStrategies: Boolean = false,
  val onConnectionEventBus: MutableSharedFlow<PrimingState> = MutableSharedFlow(),
  val attempt: ConnectionAttempt? = null,
  val onConnectionSucceeded: ConnectionSuccessListener? = null,
  val onConnectionCompleted: ((PrimingState) -> Unit)? = null,
  val onConnectionFailed: ((Status?, HomeError) -> Unit)? = null,
  private val connectionState: InteractionConnectionState = InteractionConnectionState(),
) : GoogleApi<InteractionOptions>(context, api, options, Settings.DEFAULT_SETTINGS), MeshInteractionClient {

  /** The listener, trait callback and unregister request of each subscription, by its handle. */
  private val subscriptions = ConcurrentHashMap<String, Triple<ListenerHolder<Any>, zzah, zzbxt>>()

  /** The listener of each event subscription, by its handle; the service has no call that ends one. */
  private val eventSubscriptions = ConcurrentHashMap<String, ListenerHolder<Any>>()

  override fun getConfig(): HomeConfig = homeConfig

  /** The state of this client's service connection. */
  fun zzb(): InteractionConnectionState = connectionState

  /** The id this client's log lines carry. */
  fun zzw(): String = options.clientSessionId ?: options.sdkSessionId.toString()

  /** Reads the objects of [target]; with [traitIds] given, only those traits are kept. */
  override suspend fun sendCommands(target: DeviceTarget, commands: List<*>): Any? =
    readObjects(target, commands.map { it as String })

  /** Sends [device] (ObjectCommands) and returns their responses; a failed command throws. */
  override suspend fun updateDevices(device: List<*>): Any? =
    commandResponses(device).map { it.error()?.let { error -> throw commandFailed(it, error) } ?: it }

  /** Sends [details] (ObjectCommands) as one batch; each command's response or failure in order. */
  override suspend fun deleteDevices(details: List<*>): Any? =
    commandResponses(details).map { response ->
      response.error()?.let { Result.failure<InteractionResponse>(commandFailed(response, it)) }
        ?: Result.success(response)
    }

  /** Writes [traitIds] (ObjectData) and returns the errors by object and trait, none on success. */
  override suspend fun fetchInfo(traitIds: List<*>): Any? =
    writeObjects(traitIds.map { it as ObjectData })

  /**
   * Always throws, as fetchDevice and setProperty do; nothing is sent to the service.
   */
  override suspend fun sendRequest(options: RequestOptions, target: DeviceTarget, requests: List<*>): Any? =
    throw unsupported("sendRequest")

  /**
   * Subscribes [dataListener] to the traits [items] of the objects of [target] and returns the
   * subscription's handle. The listener gets the handle and the updates, as [PrimingState]s, in
   * the order the service sends them.
   */
  override suspend fun subscribe(dataListener: DataListener, target: DeviceTarget, items: List<*>): Any? {
    // A new handle is made on every call, so subscribing twice to one target gives two separate
    // subscriptions, and each must be removed on its own.
    val handle = UUID.randomUUID().toString()
    // The filter is built once and reused in the unregister request stored below, so removal names
    // exactly the objects that were registered.
    val filter = zzbxj.zzd().zza(target.toObjectFilter()).zzJ()
    val request =
      RegisterTraitSubscriberRequest.newBuilder().setFilter(filter).addAllTraitIds(items).setHandle(handle).zzJ()
    // The inline executor calls the listener on whichever thread delivers the update. Clearing the
    // holder in removeDevice stops later deliveries.
    val listener = ListenerHolders.createListenerHolder<Any>(dataListener, Executor { it.run() }, "TraitSubscriber")
    val traitCallback = NotificationCallbackFactory(SubscriberHandle(handle), listener) as zzah
    val call =
      TaskApiCall.builder<InteractionClientImpl, String>()
        .setFeatures(zzg.zzk)
        .run { client, source ->
          val registered = StatusResultCallback { TaskUtil.trySetResultOrApiException(it, handle, source) }
          client.service.zzi(
            RegisterTraitSubscriberParamsBuilder()
              .setResultCallback(registered)
              .setTraitCallback(traitCallback)
              .setRequest(request)
              .build()
          )
        }
        .build()
    // Waits for registration to finish. If this throws, nothing has been stored yet, so a failed
    // subscribe leaves no entry behind.
    doWrite(call).zza()
    // The entry holds the listener to clear, the trait callback to hand back to the service, and a
    // ready unregister request built from the same filter, traits and handle.
    subscriptions[handle] = Triple(listener, traitCallback, zzbxt.zzh().zza(filter).zzb(items).zzc(handle).zzJ())
    return handle
  }

  /**
   * Subscribes [subscriber] to the events [eventIds] (all, when empty) of the objects of [target]
   * and returns the subscription's handle. The events come back as InteractionClientResponse rows
   * through the generic request's completion callback.
   */
  suspend fun subscribeEvents(subscriber: zzf, target: DeviceTarget, eventIds: List<String>): String {
    // Same handle scheme as subscribe. The handle goes into both the request and the completion
    // callback.
    val handle = UUID.randomUUID().toString()
    val filter = zzbxj.zzd().zza(target.toObjectFilter()).zzJ()
    val request = InteractionRequestProto.zzp().zzd(zzbxp.zzh().zza(filter).zzb(eventIds).zzc(handle).zzJ()).zzJ()
    val listener = ListenerHolders.createListenerHolder<Any>(subscriber, Executor { it.run() }, "EventSubscriber")
    val call =
      TaskApiCall.builder<InteractionClientImpl, String>()
        .setFeatures(zzg.zzk)
        .run { client, source ->
          val registered =
            object : IStatusCallback.Stub() {
              override fun onResult(status: Status) {
                // This status callback only settles registration. Events themselves arrive through
                // the completion callback.
                TaskUtil.trySetResultOrApiException(status, handle, source)
              }
            }
          client.service.zzl(
            OnRequestParamsBuilder()
              .withRequest(request)
              .withStatusCallback(registered)
              .withCompletionCallback(ListenerHolderFactory(SubscriberHandle(handle), listener) as zzn)
              .build()
          )
        }
        .build()
    doWrite(call).zza()
    // Only the listener is kept, because no unregister request is built for events. removeDevice
    // looks in this map first.
    eventSubscriptions[handle] = listener
    return handle
  }

  /** Ends the subscription with the handle [uddmId]; an event subscription's listener is only cleared. */
  override suspend fun removeDevice(uddmId: String): Any? {
    // For an event handle, the listener is cleared and null is returned without calling the
    // service.
    eventSubscriptions.remove(uddmId)?.let { it.clear(); return null }
    // The entry is taken out before the service call. A second removal of the same handle
    // therefore throws notFound, even if the first unregister failed.
    val (listener, traitCallback, request) =
      subscriptions.remove(uddmId) ?: throw HomeException.notFound("[${zzw()}] No subscription $uddmId")
    // Cleared before unregistering, so the caller gets no further updates even while the service
    // call is still pending.
    listener.clear()
    val call =
      TaskApiCall.builder<InteractionClientImpl, Any?>()
        .setFeatures(zzg.zzk)
        .run { client, source ->
          val done =
            object : IStatusCallback.Stub() {
              override fun onResult(status: Status) {
                // Success completes with null; a failed status comes back out of
                // doWrite(call).zza() as an ApiException.
                TaskUtil.trySetResultOrApiException(status, null, source)
              }
            }
          client.service.zzk(
            UnregisterTraitSubscriberParamsBuilder()
              .withStatusCallback(done)
              .withTraitCallback(traitCallback)
              .withRequest(request)
              .build()
          )
        }
        .build()
    return doWrite(call).zza()
  }

  override suspend fun fetchDevice(uddmId: String): Any? = throw unsupported("fetchDevice")

  override suspend fun setProperty(property: String, value: String): Any? =
    throw unsupported("setProperty")

  /**
   * Only builds the exception, tagged with this client's log id; the callers throw it.
   */
  private fun unsupported(call: String) =
    HomeException.unimplemented("[${zzw()}] $call is not offered by the interaction service")

  suspend fun readObjects(target: DeviceTarget, traitIds: List<String>): List<zzbpj> {
    // Only the target's filter goes into the request. traitIds are not sent, and the reply is
    // filtered below instead.
    val request = ReadObjectsRequest.newBuilder().setMapObjectFilter(target.toObjectFilter()).zzJ()
    val call =
      TaskApiCall.builder<InteractionClientImpl, Any?>()
        .setFeatures(zzg.zzk)
        .run { client, source ->
          client.service.zze(
            ReadObjectsParamsBuilder().setCallback(InteractionTaskCallback(source)).setRequest(request).build()
          )
        }
        .build()
    // A null reply gives an empty list rather than an error.
    val response = doRead(call).zza() as ReadObjectsResponse? ?: return emptyList()
    return response.objectsList.map { value ->
      val read = InteractionPayloadConverter.zze(zzbpj.zza, value as zzbwb)
      // An empty traitIds keeps every trait. Otherwise a new zzbpj keeps the first and third parts
      // and only the listed keys of the trait map: for example, traits {a, b, c} with traitIds [b]
      // leave {b}.
      if (traitIds.isEmpty()) read else zzbpj(read.zza(), read.zzb().filterKeys { it in traitIds }, read.zzc())
    }
  }

  suspend fun writeObjects(objects: List<ObjectData>): Map<String, HomeError> {
    // One ObjectWriteProto per ObjectData, in input order, each carrying the object id, the
    // converted traits and the timed-interaction flag.
    val request =
      WriteObjectsRequestProto.zzh()
        .zzb(
          objects.map { data ->
            ObjectWriteProto.zzh()
              .zza(data.objectId.id)
              .zzc(data.traits.map { InteractionPayloadConverter.zza(it) })
              .zzd(data.useTimedInteraction)
              .zzJ()
          }
        )
        .zzJ()
    val call =
      TaskApiCall.builder<InteractionClientImpl, Any?>()
        .setFeatures(zzg.zzk)
        .run { client, source ->
          client.service.zzf(WriteObjectsParamsBuilder().withCallback(zzdi(source)).withRequest(request).build())
        }
        .build()
    // A null reply is replaced by WriteObjectsResponseProto.zzg() before zzi() reads the error
    // map.
    val errors = (doWrite(call).zza() as WriteObjectsResponseProto? ?: WriteObjectsResponseProto.zzg()).zzi()
    if (errors.isNotEmpty()) {
      // Any entry fails the whole write and puts the full map into the exception. As a result, the
      // return below only ever hands back an empty map.
      throw HomeException(HomeError(13, "[${zzw()}] Write failed for ${errors.keys}"), null, errors)
    }
    return errors
  }

  private suspend fun commandResponses(commands: List<*>): List<InteractionResponse> {
    // Every element must be an ObjectCommand; any other element throws ClassCastException before a
    // request is built.
    val request = SendCommandsRequestProto.zzf().zzc(commands.map { (it as ObjectCommand).zzg() }).zzJ()
    return sendCommandsLambda(request).zzc().map { value ->
      val response = value as CommandResponseProto
      val status = response.zzc()
      // A payload equal to zzbpy.zzh() becomes null. An error is set only when zzd() is true and
      // the status code is nonzero: a flagged response with code 0 gets no error, so updateDevices
      // returns it.
      InteractionResponse(
        Id(response.zza()),
        if (response.zzb() == zzbpy.zzh()) null else InteractionPayloadConverter.zzc(zzbpm.zza, response.zzb()),
        if (response.zzd() && status.zzc() != 0) status.zze() else null,
      )
    }
  }

  /**
   * The error map holds only this object's id. updateDevices throws on the first failing response,
   * so later responses are never checked.
   */
  private fun commandFailed(response: InteractionResponse, error: HomeError) =
    HomeException(
      HomeError(error.code, "[${zzw()}] Command failed on ${response.objectId().id}: ${error.message}"),
      null,
      mapOf(response.objectId().id to error),
    )

  /** Sends the commands on the large path: the response comes back in a DataHolder. */
  suspend fun zzu(request: SendCommandsRequestProto): SendCommandsResponseProto {
    // The only call here that requires zzg.zzl in addition to zzg.zzk.
    val call =
      TaskApiCall.builder<InteractionClientImpl, SendCommandsResponseProto>()
        .setFeatures(zzg.zzk, zzg.zzl)
        .run { client, source ->
          val callback =
            object : zzae() {
              override fun zze(status: Status, dataHolder: DataHolder?) {
                // A failed status, or a missing holder, completes through the status. Success with
                // no holder yields null, which the return below replaces with the default
                // response.
                if (dataHolder == null || !status.isSuccess) {
                  // A holder that comes with a failed status is closed without being read.
                  dataHolder?.close()
                  TaskUtil.trySetResultOrApiException(status, null, source)
                } else {
                  // use closes the holder after zzB returns or throws.
                  dataHolder.use { zzB(it, source, SendCommandsResponseExtractor) }
                }
              }
            }
          client.service.zzh(SendCommandsLargeParamsBuilder().setCallback(callback).setRequest(request).build())
        }
        .build()
    return doWrite(call).zza() as SendCommandsResponseProto? ?: SendCommandsResponseProto.zzg()
  }

  /** Sends the commands on the legacy path: the response comes back as a SendCommandsResult. */
  suspend fun zzt(request: SendCommandsRequestProto): SendCommandsResponseProto {
    val call =
      TaskApiCall.builder<InteractionClientImpl, Any>()
        .setFeatures(zzg.zzk)
        .run { client, source ->
          client.service.zzg(SendCommandsParamsBuilder().setCallback(zzcw(source)).setRequest(request).build())
        }
        .build()
    return doWrite(call).zza() as SendCommandsResponseProto? ?: SendCommandsResponseProto.zzg()
  }

  /**
   * Completes [source] with [mapper] applied to the InteractionClientResponse that the rows of
   * [dataHolder] carry; a DataHolder with a failed status code fails it with that status.
   */
  fun <T> zzB(dataHolder: DataHolder, source: TaskCompletionSource<T>, mapper: (InteractionClientResponseProto) -> T) {
    // A nonzero code fails the task with that code and leaves the rows unread. Closing the holder
    // stays with the caller.
    if (dataHolder.statusCode != 0) {
      TaskUtil.trySetResultOrApiException(Status(dataHolder.statusCode, null), null, source)
      return
    }
    try {
      // Any exception from reading or mapping the rows is handled by the catches below.
      source.trySetResult(mapper(dataHolder.zzj("InteractionClientResponse")))
    } catch (e: HomeException) {
      source.trySetException(e)
    } catch (e: RuntimeException) {
      // Any other runtime error becomes an internal HomeException that keeps the cause. Errors and
      // checked exceptions are not caught here.
      source.trySetException(HomeException.internal("[${zzw()}] Unreadable response", e))
    }
  }

  companion object {
    private val logger: LeveledLogger = LeveledLoggerFactory.zza("HomeClient")

    internal fun zzv(): LeveledLogger = logger

    /** The subscription state that [update] tells of; null for an update of no known kind. */
    @JvmStatic
    fun zzb(update: SubscriptionUpdate): PrimingState? = InteractionClientHelper.toInteractionUpdate(update)
  }
}

typealias HomeClient2 = zzdk

