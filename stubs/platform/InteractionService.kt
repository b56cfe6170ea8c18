// Stands in for the platform's interaction service (the platform service is a host program that
// can't be had): reads, writes, commands and trait subscriptions over the HomeModel. Trait values
// travel encoded as the Matter traits' own adapters write them (wrapped in the cluster id), platform
// traits as their proto message; a command's payload is wrapped in its scoped command id, which
// tells the command apart. A command whose trait has an event for it (a lock's lock and unlock)
// sends that event to the event subscribers.
package platform

import android.os.IBinder
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.home.interaction.OnRequestParams
import com.google.android.gms.home.interaction.ReadObjectsParams
import com.google.android.gms.home.interaction.RegisterEventSubscriberParams
import com.google.android.gms.home.interaction.RegisterTraitSubscriberParams2
import com.google.android.gms.home.interaction.SendCommandsExtendedParams
import com.google.android.gms.home.interaction.SendCommandsLargeParams
import com.google.android.gms.home.interaction.SendCommandsParams
import com.google.android.gms.home.interaction.TraitUpdate
import com.google.android.gms.home.interaction.UnregisterTraitSubscriberParams
import com.google.android.gms.home.interaction.WriteObjectsParams
import com.google.android.gms.home.interaction.zzan
import com.google.android.gms.home.interaction.zzj
import com.google.android.gms.internal.home.CustomAppDataMessage
import com.google.android.gms.internal.home.DeviceTraitMessage
import com.google.android.gms.internal.home.ReadObjectsRequest
import com.google.android.gms.internal.home.RoomTraitMessage
import com.google.android.gms.internal.home.SupportedTypesTraitMessage
import com.google.android.gms.internal.home.ReadObjectsResponse
import com.google.android.gms.internal.home.RegisterTraitSubscriberRequest
import com.google.android.gms.internal.home.StructureTraitMessage
import com.google.android.gms.internal.home.SubscriptionUpdate
import com.google.android.gms.internal.home.zzaa
import com.google.android.gms.internal.home.zzad
import com.google.android.gms.internal.home.zzag
import com.google.android.gms.internal.home.zzaj
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbrq
import com.google.android.gms.internal.home.ObjectCommandProto
import com.google.android.gms.internal.home.zzbvy
import com.google.android.gms.internal.home.SupportTypeProto
import com.google.android.gms.internal.home.SupportCheckProto
import com.google.android.gms.internal.home.zzbwb
import com.google.android.gms.internal.home.zzbxt
import com.google.android.gms.internal.home.ReduceObjectFilterProto
import com.google.android.gms.internal.home.InteractionClientResponseProto
import com.google.android.gms.internal.home.zzbtr
import com.google.android.gms.internal.home.LogEntryProto
import com.google.android.gms.internal.home.LogSeverityProto
import com.google.android.gms.internal.home.ObjectEventsProto
import com.google.android.gms.internal.home.zzbwg
import com.google.android.gms.internal.home.InteractionRequestProto
import com.google.android.gms.internal.home.SendCommandsRequestProto
import com.google.android.gms.internal.home.zzm
import com.google.android.gms.internal.home.SendCommandsResponseProto
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.android.gms.internal.home.WriteObjectsRequestProto
import com.google.android.gms.internal.home.WriteObjectsResponseProto
import com.google.android.gms.internal.home.ObjectWriteProto
import com.google.android.gms.internal.home.MatterMappingProto
import com.google.android.gms.internal.home.zzs
import com.google.android.gms.internal.home.zzu
import com.google.android.gms.internal.home.zzx
import com.google.home.ConnectivityState
import com.google.home.Field
import com.google.home.Type
import com.google.home.google.ComponentRelationshipTrait
import com.google.home.google.CustomAppData
import com.google.home.google.GroupTrait
import com.google.home.google.UserApplicationSettingsTrait
import com.google.home.google.DeviceTrait
import com.google.home.google.HomeBriefsTrait
import com.google.home.google.HomeHistoryTrait
import com.google.home.google.MatterMappingTrait
import com.google.home.google.FederatedInviteeAcceptanceTrait
import com.google.home.google.ProviderMetadataTrait
import com.google.home.google.StructureCreationTrait
import com.google.home.google.StructureUserManagementTrait
import com.google.home.google.UserPresenceSettingsTrait
import com.google.home.google.RoomTrait
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.codec.proto.ProtoPayload
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.matter.standard.BooleanState
import com.google.home.matter.standard.BooleanStateTrait
import com.google.home.matter.standard.DoorLock
import com.google.home.matter.standard.DoorLockTrait
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.LevelControlTrait
import com.google.home.matter.standard.OccupancySensing
import com.google.home.matter.standard.OccupancySensingTrait
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OnOffTrait
import com.google.home.matter.standard.RelativeHumidityMeasurement
import com.google.home.matter.standard.RelativeHumidityMeasurementTrait
import com.google.home.matter.standard.TemperatureMeasurement
import com.google.home.matter.standard.TemperatureMeasurementTrait
import com.google.home.matter.standard.Thermostat
import com.google.home.matter.standard.ThermostatTrait
import com.google.home.matter.standard.WindowCovering
import com.google.home.matter.standard.WindowCoveringTrait
import com.google.protobuf.ByteString

/**
 * Serves the Home API's interaction calls from the in-memory HomeModel: reads, writes and command
 * batches are answered on the caller's thread, and per-command failures travel inside the
 * response. Each read, priming and update rebuilds the served objects from the model under the
 * model's lock. A write or command first changes the model, then pushes the changed traits to the
 * trait subscribers whose object and trait filters match. A trait subscription is acknowledged
 * first and then primed with the present values, ending with a priming-complete update; event
 * subscribers come in through generic requests. Registering event subscribers directly, extended
 * commands and any other generic request throw UnsupportedOperationException.
 */
class InteractionService(private val model: HomeModel) : zzs() {
  /** A trait subscriber, or an event subscriber, whose [traitIds] are then event ids. */
  private class Subscriber(val callback: IBinder, val objectIds: List<*>, val checks: List<SupportCheckProto>, val traitIds: List<*>)

  private val subscribers = mutableMapOf<String, Subscriber>()
  private val automations = AutomationService(model)
  private val structureManagement = StructureManagementService(model)
  private val presence = PresenceSettingsService(model)
  private val briefs = HomeBriefsService(model)
  private val history = HomeHistoryService(model, ::traitValue)
  private val cloudLinking = CloudAccountLinkingService(model)
  private val applications = ApplicationInfoService(model)
  private val telemetry = TelemetryService(model)
  private val discovery = AutomationDiscoveryService(model, ATTRIBUTES)
  private val eventSubscribers = mutableMapOf<String, Subscriber>()
  private var eventNumber = 0L

  override fun zze(params: ReadObjectsParams) {
    val request = parse(ReadObjectsRequest::class.java, params.requestAsProtoBytes) as ReadObjectsRequest
    val ids = request.mapObjectFilter.zzc()
    val checks = request.mapObjectFilter.zzf().map { it as SupportCheckProto }
    val response = ReadObjectsResponse.newBuilder()
    synchronized(model) {
      nodes().filter { (ids.isEmpty() || it.id in ids) && checks.all { check -> passes(it, check) } }
        .forEach { response.addObjects(it.data(it.traitIds)) }
    }
    zzu(params.callbackAsBinder).zze(Status.RESULT_SUCCESS, zzj(response.zzJ()))
  }

  override fun zzf(params: WriteObjectsParams) {
    val request = parse(WriteObjectsRequestProto::class.java, params.requestAsProtoBytes) as WriteObjectsRequestProto
    for (data in request.zzc()) {
      data as ObjectWriteProto
      if (renameRoom(data)) continue
      if (applications.write(data)) {
        notify(data.zzc(), listOf(UserApplicationSettingsTrait.ID))
        continue
      }
      if (synchronized(model) { presence.write(data.zzc(), data.zzd().map { it as zzbpy }) }) {
        notify(data.zzc(), listOf(UserPresenceSettingsTrait.ID))
        continue
      }
      val device = device(data.zzc()) ?: continue
      val changed = data.zzd().map { any ->
        any as zzbpy
        val traitId = any.zzc().substringAfterLast('/')
        val fields = ATTRIBUTES[traitId].orEmpty().associateBy { it.tag }
        val payload = SerializationCodecFactory.createReader(any.zzf().toByteArray()).readPayload().payload
        synchronized(model) {
          val values = device.traits[traitId] ?: return@map null
          payload.forEach { (tag, raw) -> fields[tag]?.let { values[it.fieldName] = fromRaw(raw) } }
        }
        traitId
      }
      notify(device.id, changed.filterNotNull())
    }
    zzaj(params.callbackAsBinder).zze(Status.RESULT_SUCCESS, zzan(WriteObjectsResponseProto.zzg()))
  }

  override fun zzg(params: SendCommandsParams) {
    zzaa(params.callbackAsBinder).zze(Status.RESULT_SUCCESS, com.google.android.gms.home.interaction.zzx(send(params.requestAsProtoBytes)))
  }

  override fun zzh(params: SendCommandsLargeParams) {
    val bytes = InteractionClientResponseProto.zzq().zzc(send(params.requestAsProtoBytes)).zzJ().toByteArray()
    val rows = DataHolder.builder(arrayOf(RESPONSE_COLUMN)).withRow(mapOf(RESPONSE_COLUMN to bytes)).build(0)
    zzad(params.callbackAsBinder).zze(Status.RESULT_SUCCESS, rows)
  }

  override fun zzi(params: RegisterTraitSubscriberParams2) {
    val request =
      parse(RegisterTraitSubscriberRequest::class.java, params.requestAsProtoBytes) as RegisterTraitSubscriberRequest
    val filter = request.filter.zza()
    val subscriber =
      Subscriber(params.traitCallbackAsBinder, filter.zzc(), filter.zzf().map { it as SupportCheckProto }, request.traitIdsList)
    synchronized(subscribers) { subscribers[request.handle] = subscriber }
    zzx(params.resultCallbackAsBinder).zze(Status.RESULT_SUCCESS)
    prime(subscriber)
  }

  /** Sends the subscriber the present values of what it asked for, then the end of priming. */
  private fun prime(subscriber: Subscriber) {
    val updates = synchronized(model) {
      nodes().filter { subscribed(subscriber, it) }.map { node ->
        val traits = node.traitIds.filter { subscriber.traitIds.isEmpty() || it in subscriber.traitIds }
        TraitUpdate(SubscriptionUpdate.newBuilder().setTraitsChanged(node.data(traits)).zzJ())
      }
    }
    zzag(subscriber.callback).zzf(updates + TraitUpdate(SubscriptionUpdate.newBuilder().setPrimingComplete().zzJ()))
  }

  override fun zzk(params: UnregisterTraitSubscriberParams) {
    val handle = (parse(zzbxt::class.java, params.requestAsProtoBytes) as zzbxt).zze()
    val removed = synchronized(subscribers) { subscribers.remove(handle) }
    IStatusCallback.Stub.asInterface(params.statusCallbackAsBinder)
      .onResult(if (removed != null) Status.RESULT_SUCCESS else Status(NOT_FOUND))
  }

  override fun zzj(params: RegisterEventSubscriberParams) = throw UnsupportedOperationException("Event subscriptions")

  /** Generic requests: only event subscriptions are served. */
  override fun zzl(params: OnRequestParams) {
    val request = (parse(InteractionRequestProto::class.java, params.requestAsProtoBytes) as InteractionRequestProto).zzd()
    if (request.zze().isEmpty()) throw UnsupportedOperationException("Generic requests")
    val filter = request.zzc().zza()
    val subscriber =
      Subscriber(params.completionCallbackAsBinder, filter.zzc(), filter.zzf().map { it as SupportCheckProto }, request.zzd())
    synchronized(subscribers) { eventSubscribers[request.zze()] = subscriber }
    IStatusCallback.Stub.asInterface(params.statusCallbackAsBinder).onResult(Status.RESULT_SUCCESS)
  }

  override fun zzm(params: SendCommandsExtendedParams) = throw UnsupportedOperationException("Extended commands")

  /** Applies each command to its device and answers with the command's status. */
  private fun send(requestBytes: ByteArray): SendCommandsResponseProto {
    val request = parse(SendCommandsRequestProto::class.java, requestBytes) as SendCommandsRequestProto
    val result = SendCommandsResponseProto.zzh()
    for (command in request.zza()) {
      command as ObjectCommandProto
      if (command.zza() == CUSTOM_APP_DATA_ID) {
        result.zza(customData(command))
        continue
      }
      val commandId = command.zzb().zzc().substringAfterLast('/')
      if (structureManagement.handles(commandId)) {
        val (answer, created) =
          synchronized(model) { structureManagement.command(command.zza(), commandId, command.zzb().zzf().toByteArray()) }
        result.zza(answer)
        created?.let { if (synchronized(model) { model.structures.any { s -> s.id == it } }) notify(it, STRUCTURE_TRAITS) else removed(it) }
        continue
      }
      if (briefs.handles(commandId)) {
        result.zza(synchronized(model) { briefs.command(command.zza(), command.zzb().zzf().toByteArray()) })
        continue
      }
      if (applications.handles(commandId)) {
        result.zza(synchronized(model) { applications.command(command.zza()) })
        continue
      }
      if (history.handles(commandId)) {
        result.zza(synchronized(model) { history.command(command.zza(), commandId, command.zzb().zzf().toByteArray()) })
        continue
      }
      if (cloudLinking.handles(commandId)) {
        result.zza(synchronized(model) { cloudLinking.command(command.zza(), commandId, command.zzb().zzf().toByteArray()) })
        continue
      }
      if (automations.handles(commandId)) {
        result.zza(synchronized(model) { automations.command(command.zza(), commandId, command.zzb().zzf().toByteArray()) })
        continue
      }
      if (discovery.handles(commandId)) {
        result.zza(synchronized(model) { discovery.command(command.zza(), command.zzb().zzf().toByteArray()) })
        continue
      }
      if (telemetry.handles(commandId)) {
        result.zza(synchronized(model) { telemetry.command(command.zza(), command.zzb().zzf().toByteArray()) })
        continue
      }
      val device = device(command.zza())
      val reader = SerializationCodecFactory.createReader(command.zzb().zzf().toByteArray())
      val action = COMMANDS.entries.firstOrNull { runCatching { reader.unwrapPayload(it.key) }.isSuccess }
      val status = when {
        device == null -> zzbvy.zzi().zza(NOT_FOUND).zzb("No device ${command.zza()}").zzJ()
        action == null -> zzbvy.zzi().zza(UNIMPLEMENTED).zzb("Unsupported command on ${device.id}").zzJ()
        else -> {
          val changed = synchronized(model) { action.value(reader, device.traits) }
          notify(device.id, changed)
          EVENTS[action.key]?.takeIf { it.first.cluster.traitId in device.traits }?.let { emit(device, it.first, it.second) }
          zzbvy.zzh()
        }
      }
      result.zza(CommandResponseProto.zzg().zza(command.zza()).zzc(status as zzbvy).zzJ())
    }
    return result.zzJ() as SendCommandsResponseProto
  }

  /** Applies a RoomTrait write (the room's new name) when [data] is a room's; false otherwise. */
  private fun renameRoom(data: ObjectWriteProto): Boolean {
    val trait = data.zzd().map { it as zzbpy }.find { it.zzc().substringAfterLast('/') == ROOM_TRAIT }
    val room = synchronized(model) { model.structures.flatMap { it.rooms }.find { it.id == data.zzc() } }
    if (room == null || trait == null) return false
    synchronized(model) {
      val name = RoomTraitMessage.parseFrom(trait.zzf().toByteArray()).name
      // Devices name their room, so they move with it.
      model.devices.filter { it.room == room.name }.forEach { it.room = name }
      room.name = name
    }
    notify(room.id, listOf(ROOM_TRAIT))
    return true
  }

  /** Applies a CustomAppData command to the model's values; a get answers with the value. */
  private fun customData(command: ObjectCommandProto): CommandResponseProto {
    val commandId = command.zzb().zzc().substringAfterLast('/')
    val request = CustomAppDataMessage.parseFrom(command.zzb().zzf().toByteArray())
    val response = CommandResponseProto.zzg().zza(command.zza())
    val found = synchronized(model) {
      val values = model.customData.getOrPut(request.entityId) { mutableMapOf() }
      when (commandId) {
        CustomAppData.GET_COMMAND -> values[request.key]?.also {
          val message = CustomAppDataMessage.newBuilder().setEntityId(request.entityId).setKey(request.key).setValue(it)
          response.zzb(platformTrait(commandId, message.zzJ().toByteArray()))
        }
        CustomAppData.UPDATE_COMMAND -> request.value.also { values[request.key] = it }
        CustomAppData.DELETE_COMMAND -> values.remove(request.key)
        else -> return response.zzc(zzbvy.zzi().zza(UNIMPLEMENTED).zzb("Unsupported command $commandId").zzJ() as zzbvy).zzJ() as CommandResponseProto
      }
    }
    val status = if (found != null) zzbvy.zzh() else zzbvy.zzi().zza(NOT_FOUND).zzb("No key ${request.key} for ${request.entityId}").zzJ()
    return response.zzc(status as zzbvy).zzJ() as CommandResponseProto
  }

  /** An object the platform serves: its id, type ids, trait ids, and its data with the given traits. */
  private class Node(val id: String, val types: List<String>, val traitIds: Set<String>, val data: (Collection<String>) -> zzbwb)

  /**
   * The model's devices, its rooms, its structures and their discovery objects, the CustomAppData
   * object, the automations, a home's global objects, its cloud account linking object, the users'
   * application objects, the structure management objects and the device groups with their parts;
   * call holding the model's lock.
   */
  private fun nodes(): List<Node> =
    model.devices.map { Node(it.id, it.types + DEVICE_TYPE + COMPONENT_TYPE, traitIds(it)) { traits -> objectOf(it, traits) } } +
      model.structures.flatMap { s -> s.rooms.map { Node(it.id, listOf(ROOM_TYPE), setOf(ROOM_TRAIT)) { traits -> roomOf(s, it, traits) } } } +
      model.structures.map { s -> Node(s.id, listOf(STRUCTURE_TYPE), structureTraits(s)) { traits -> structureOf(s, traits) } } +
      model.structures.map { s -> Node(discovery.idOf(s), emptyList(), AutomationDiscoveryService.TRAITS) { traits -> discovery.objectOf(s, traits) } } +
      Node(CUSTOM_APP_DATA_ID, listOf(CUSTOM_APP_DATA_TYPE), setOf(CustomAppData.ID, SUPPORTED_TYPES_TRAIT)) { traits ->
        zzbwb.zzh().zza(CUSTOM_APP_DATA_ID).apply {
          if (CustomAppData.ID in traits) zzb(platformTrait(CustomAppData.ID, ByteArray(0)))
          if (SUPPORTED_TYPES_TRAIT in traits) {
            val trait = SupportedTypesTraitMessage.newBuilder().addAllSupportedTypes(listOf(CUSTOM_APP_DATA_TYPE))
              .addAllSupportedTraits(listOf(CustomAppData.ID, SUPPORTED_TYPES_TRAIT)).setConnectivityState(ConnectivityState.ONLINE.ordinal)
            zzb(platformTrait(SUPPORTED_TYPES_TRAIT, trait.zzJ().toByteArray()))
          }
        }.zzJ() as zzbwb
      } +
      model.automations.map { Node(it.id, listOf(AutomationService.TYPE), AutomationService.TRAITS) { traits -> automations.objectOf(it, traits) } } +
      GLOBAL_OBJECTS.filter { model.structures.isNotEmpty() }.map { id -> Node(id, emptyList(), setOf(SUPPORTED_TYPES_TRAIT)) { traits -> globalOf(id, traits) } } +
      listOf(CloudAccountLinkingService.ID).filter { model.structures.isNotEmpty() }
        .map { id -> Node(id, listOf(CloudAccountLinkingService.TYPE), CloudAccountLinkingService.TRAITS) { traits -> cloudLinking.objectOf(traits) } } +
      Node(TelemetryService.ID, listOf(TelemetryService.TYPE), setOf(TelemetryService.TRAIT)) { telemetry.objectOf() } +
      applications.structures().map { s ->
        Node(ApplicationInfoService.idOf(s.id), listOf(ApplicationInfoService.TYPE), ApplicationInfoService.TRAITS) { traits -> applications.objectOf(s, traits) }
      } +
      listOf(PROVIDERS_ID).filter { model.structures.isNotEmpty() }.map { id -> Node(id, emptyList(), setOf(ProviderMetadataTrait.ID)) { traits -> providersOf(traits) } } +
      mapOf(StructureManagementService.CREATION_ID to StructureCreationTrait.ID, StructureManagementService.ACCEPTANCE_ID to FederatedInviteeAcceptanceTrait.ID)
        .map { (id, trait) -> Node(id, emptyList(), setOf(trait)) { traits -> structureManagement.objectOf(id, trait, traits) } } +
      presence.objects().map { (id, s) -> Node(id, emptyList(), PresenceSettingsService.TRAITS.toSet()) { traits -> presence.objectOf(id, s, traits) } } +
      model.groups.flatMap { g ->
        listOf(
          Node(g.id, listOf(DEVICE_GROUP_TYPE), setOf(GroupTrait.ID)) { traits -> groupOf(g, traits) },
          Node(g.part.id, g.part.types + COMPONENT_TYPE, traitIds(g.part) - DEVICE_TRAIT + ComponentRelationshipTrait.ID) { traits -> partOf(g, traits) },
        )
      }

  private fun subscribed(subscriber: Subscriber, node: Node): Boolean =
    (subscriber.objectIds.isEmpty() || node.id in subscriber.objectIds) && subscriber.checks.all { passes(node, it) }

  /** Whether the object passes a support check of the read's filter. */
  private fun passes(node: Node, check: SupportCheckProto): Boolean = when (check.zza()) {
    SupportTypeProto.TRAIT_SUPPORTED -> check.zzb() in node.traitIds
    SupportTypeProto.TRAIT_NOT_SUPPORTED -> check.zzb() !in node.traitIds
    SupportTypeProto.OBJECT_TYPE_SUPPORTED -> check.zze() in node.types
    SupportTypeProto.OBJECT_TYPE_NOT_SUPPORTED -> check.zze() !in node.types
    else -> true
  }

  private fun device(id: String): HomeModel.Device? = synchronized(model) { model.devices.find { it.id == id } }

  /** Sends the device's changed traits to the subscribers that asked for them. */
  private fun notify(objectId: String, traitIds: Collection<String>) {
    if (traitIds.isEmpty()) return
    val traitIds = traitIds.distinct()
    val targets = synchronized(subscribers) { subscribers.values.toList() }
    val node = synchronized(model) { nodes().first { it.id == objectId } }
    for (subscriber in targets) {
      if (!subscribed(subscriber, node)) continue
      val traits = traitIds.filter { subscriber.traitIds.isEmpty() || it in subscriber.traitIds }
      if (traits.isEmpty()) continue
      val changed = synchronized(model) { node.data(traits) }
      zzag(subscriber.callback).zze(TraitUpdate(SubscriptionUpdate.newBuilder().setTraitsChanged(changed).zzJ()))
    }
  }

  /** Tells the subscribers that may hold the object [objectId] that it is gone. */
  private fun removed(objectId: String) {
    val targets = synchronized(subscribers) { subscribers.values.toList() }
    val update = SubscriptionUpdate.newBuilder().setObjectsDeleted(ReduceObjectFilterProto.zzf().zzb(listOf(objectId)).zzJ() as ReduceObjectFilterProto).zzJ()
    for (subscriber in targets) {
      if (subscriber.objectIds.isEmpty() || objectId in subscriber.objectIds) zzag(subscriber.callback).zze(TraitUpdate(update))
    }
  }

  /** Sends the event [eventId] with its [payload] to the event subscribers of the device. */
  private fun emit(device: HomeModel.Device, eventId: ScopedEventId, payload: ByteArray) {
    val targets = synchronized(subscribers) { eventSubscribers.values.toList() }
    val node = synchronized(model) { nodes().first { it.id == device.id } }
    val now = System.currentTimeMillis()
    val event =
      LogEntryProto.zzj()
        .zza(zzbtr.zzg().zza(now / 1000).zzb((now % 1000).toInt() * 1_000_000).zzJ() as zzbtr)
        .zzb(platformTrait(eventId.toString(), payload))
        .zzc(LogSeverityProto.INFO)
        .zzd(synchronized(subscribers) { ++eventNumber })
        .zzJ()
    val interaction = zzbwg.zzi().zza(ObjectEventsProto.zzh().zza(device.id).zzb(event as LogEntryProto).zzJ() as ObjectEventsProto).zzJ() as zzbwg
    val bytes = InteractionClientResponseProto.zzq().zzf(interaction).zzJ().toByteArray()
    for (subscriber in targets) {
      if (!subscribed(subscriber, node) || (subscriber.traitIds.isNotEmpty() && "$eventId" !in subscriber.traitIds)) continue
      val rows = DataHolder.builder(arrayOf(RESPONSE_COLUMN)).withRow(mapOf(RESPONSE_COLUMN to bytes)).build(0)
      zzm.zza(subscriber.callback).zze(rows)
    }
  }

  /** The device with the values of [traitIds], each written as its trait's Attributes adapter writes it. */
  private fun objectOf(device: HomeModel.Device, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(device.id)
    if (DEVICE_TRAIT in traitIds) {
      val room = model.structures.firstNotNullOfOrNull { s -> s.rooms.find { it.name == device.room }?.let { s to it } }
      val trait = DeviceTraitMessage.newBuilder().setName(device.name).addAllSupportedTypes(device.types + DEVICE_TYPE)
      room?.let { (s, r) -> trait.setStructureObjectId(s.id).setRoomObjectId(r.id) }
      result.zzb(platformTrait(DEVICE_TRAIT, trait.zzJ().toByteArray()))
    }
    if (SUPPORTED_TYPES_TRAIT in traitIds) {
      val state = if (device.online) ConnectivityState.ONLINE else ConnectivityState.OFFLINE
      val trait = SupportedTypesTraitMessage.newBuilder().addAllSupportedTypes(device.types + DEVICE_TYPE)
        .addAllSupportedTraits(traitIds(device)).setConnectivityState(state.ordinal)
      result.zzb(platformTrait(SUPPORTED_TYPES_TRAIT, trait.zzJ().toByteArray()))
    }
    if (MATTER_MAPPING_TRAIT in traitIds && device.nodeId != null) {
      val trait = MatterMappingProto.zzi().zza(device.nodeId).apply { device.fabricId?.let { zzc(it) } }.zzJ() as MatterMappingProto
      result.zzb(platformTrait(MATTER_MAPPING_TRAIT, trait.toByteArray()))
    }
    for (traitId in traitIds) {
      val values = device.traits[traitId] ?: continue
      traitValue(traitId, values)?.let { result.zzb(it) }
    }
    return result.zzJ() as zzbwb
  }

  /** A Matter trait's [values], written as its Attributes adapter writes them; null for a trait the service has no adapter for. */
  private fun traitValue(traitId: String, values: Map<String, Any?>): zzbpy? {
    val clusterId = ATTRIBUTES_IDS[traitId] ?: return null
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    writer.wrapPayload(clusterId)
    for (field in ATTRIBUTES[traitId].orEmpty()) {
      val value = values[field.fieldName]
      when {
        field.isList -> writer.uint.writeList(field.tag, (value as List<*>?)?.map { (it as Number).toLong().toUInt() } ?: emptyList())
        value is Boolean -> writer.boolean.write(field.tag, value)
        value is String -> writer.string.write(field.tag, value)
        value is Number && field.typeEnum in SIGNED -> writer.long.write(field.tag, value.toLong())
        value is Number -> writer.ulong.write(field.tag, value.toLong().toULong())
        field.tag == FEATURE_MAP -> writer.ulong.write(field.tag, 0uL)
        field.tag == CLUSTER_REVISION -> writer.ushort.write(field.tag, 1u)
      }
    }
    val bytes = (writer.toPayload() as ProtoPayload).payload
    return zzbpy.zzg().zza("$TYPE_PREFIX$traitId").zzb(ByteString.copyFrom(bytes)).zzJ() as zzbpy
  }

  /** The traits a device object carries: its Matter traits and the platform's. */
  private fun traitIds(device: HomeModel.Device): Set<String> =
    device.traits.keys + DEVICE_TRAIT + SUPPORTED_TYPES_TRAIT + listOfNotNull(MATTER_MAPPING_TRAIT.takeIf { device.nodeId != null })

  /** A room object: the RoomTrait with its name and structure. */
  private fun roomOf(structure: HomeModel.Structure, room: HomeModel.Room, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(room.id)
    if (ROOM_TRAIT in traitIds) {
      val trait = RoomTraitMessage.newBuilder().setName(room.name).setStructureObjectId(structure.id).zzJ()
      result.zzb(platformTrait(ROOM_TRAIT, trait.toByteArray()))
    }
    return result.zzJ() as zzbwb
  }

  /** The traits a structure object carries: the HomeBriefs trait too when it has briefings, the HomeHistory trait when it has a history. */
  private fun structureTraits(structure: HomeModel.Structure): Set<String> =
    STRUCTURE_TRAITS + listOfNotNull(HomeBriefsTrait.ID.takeIf { structure.briefings.isNotEmpty() }, HomeHistoryTrait.ID.takeIf { structure.history != null })

  /**
   * A structure object: the StructureTrait with its name, its SupportedTypesTrait (a structure is
   * online), the user management trait, which has no attributes, and its HomeBriefs and HomeHistory traits.
   */
  private fun structureOf(structure: HomeModel.Structure, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(structure.id)
    if (STRUCTURE_TRAIT in traitIds) {
      result.zzb(platformTrait(STRUCTURE_TRAIT, StructureTraitMessage.newBuilder().setName(structure.name).zzJ().toByteArray()))
    }
    if (SUPPORTED_TYPES_TRAIT in traitIds) {
      val trait = SupportedTypesTraitMessage.newBuilder().addAllSupportedTypes(listOf(STRUCTURE_TYPE))
        .addAllSupportedTraits(structureTraits(structure)).setConnectivityState(ConnectivityState.ONLINE.ordinal)
      result.zzb(platformTrait(SUPPORTED_TYPES_TRAIT, trait.zzJ().toByteArray()))
    }
    if (StructureUserManagementTrait.ID in traitIds) result.zzb(platformTrait(StructureUserManagementTrait.ID, ByteArray(0)))
    if (HomeBriefsTrait.ID in traitIds && structure.briefings.isNotEmpty()) result.zzb(platformTrait(HomeBriefsTrait.ID, ByteArray(0)))
    if (HomeHistoryTrait.ID in traitIds && structure.history != null) result.zzb(platformTrait(HomeHistoryTrait.ID, ByteArray(0)))
    return result.zzJ() as zzbwb
  }

  /** A group's object: the Group trait with its name, structure and room. */
  private fun groupOf(group: HomeModel.Group, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(group.id)
    if (GroupTrait.ID in traitIds) {
      val room = model.structures.firstNotNullOfOrNull { s -> s.rooms.find { it.name == group.room }?.let { s to it } }
      val trait = GroupTrait.AttributesImpl(group.name, room?.first?.id, room?.second?.id)
      result.zzb(platformTrait(GroupTrait.ID, GroupTrait.Attributes.encode(trait)))
    }
    return result.zzJ() as zzbwb
  }

  /** A group's part: its component's types, traits and values, and the ComponentRelationship that places it under the group. */
  private fun partOf(group: HomeModel.Group, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(group.part.id)
    objectOf(group.part, traitIds - DEVICE_TRAIT).zzf().forEach { result.zzb(it as zzbpy) }
    if (ComponentRelationshipTrait.ID in traitIds) {
      val trait = ComponentRelationshipTrait.AttributesImpl(group.id)
      result.zzb(platformTrait(ComponentRelationshipTrait.ID, ComponentRelationshipTrait.Attributes.encode(trait)))
    }
    return result.zzJ() as zzbwb
  }

  /** A global object of a home (its default spaces, its Matter certificates): online, with no traits of its own. */
  private fun globalOf(id: String, traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(id)
    if (SUPPORTED_TYPES_TRAIT in traitIds) {
      val trait = SupportedTypesTraitMessage.newBuilder().setConnectivityState(ConnectivityState.ONLINE.ordinal)
      result.zzb(platformTrait(SUPPORTED_TYPES_TRAIT, trait.zzJ().toByteArray()))
    }
    return result.zzJ() as zzbwb
  }

  /** The home's providers object: the ProviderMetadataTrait with the model's providers. */
  private fun providersOf(traitIds: Collection<String>): zzbwb {
    val result = zzbwb.zzh().zza(PROVIDERS_ID)
    if (ProviderMetadataTrait.ID in traitIds) {
      val agents = model.providers.map { p ->
        ProviderMetadataTrait.AgentMetadata(p.agentId, p.agentName, p.iconUrl, p.reliabilities.map {
          ProviderMetadataTrait.DeviceTypeReliability(it.deviceType, ProviderMetadataTrait.ReliabilityScore.valueOf(it.score),
            ProviderMetadataTrait.ReliabilityFailureReason.valueOf(it.failureReason))
        })
      }
      result.zzb(platformTrait(ProviderMetadataTrait.ID, ProviderMetadataTrait.Attributes.encode(agents)))
    }
    return result.zzJ() as zzbwb
  }

  private fun platformTrait(traitId: String, bytes: ByteArray): zzbpy =
    zzbpy.zzg().zza("$TYPE_PREFIX$traitId").zzb(ByteString.copyFrom(bytes)).zzJ() as zzbpy

  private companion object {
    const val TYPE_PREFIX = "type.googleapis.com/"
    const val DEVICE_TYPE = "home.internal.types.Device"
    const val ROOM_TYPE = "home.internal.types.Room"
    /** A device is its own single component: its events are a component's events. */
    const val COMPONENT_TYPE = "home.internal.types.Component"
    const val STRUCTURE_TYPE = "home.internal.types.Structure"
    const val DEVICE_GROUP_TYPE = "home.internal.types.DeviceGroup"
    const val STRUCTURE_TRAIT = "home.internal.traits.StructureTrait"
    const val CUSTOM_APP_DATA_TYPE = "home.internal.types.CustomAppData"
    const val CUSTOM_APP_DATA_ID = "custom-app-data"
    val GLOBAL_OBJECTS = listOf("default_spaces@global", "matter_certificates@global")
    const val PROVIDERS_ID = "providers@global"
    val STRUCTURE_TRAITS = setOf(STRUCTURE_TRAIT, SUPPORTED_TYPES_TRAIT, StructureUserManagementTrait.ID)
    const val DEVICE_TRAIT = DeviceTrait.ID
    const val ROOM_TRAIT = RoomTrait.ID
    const val SUPPORTED_TYPES_TRAIT = "home.internal.traits.SupportedTypesTrait"
    const val MATTER_MAPPING_TRAIT = MatterMappingTrait.ID
    const val RESPONSE_COLUMN = "InteractionClientResponse"
    const val NOT_FOUND = 5
    const val UNIMPLEMENTED = 12
    const val FEATURE_MAP = 0xfffcu
    const val CLUSTER_REVISION = 0xfffdu
    val SIGNED = setOf(Type.Byte, Type.Short, Type.Int, Type.Long)

    val ATTRIBUTES_IDS =
      listOf(OnOffTrait.id, LevelControlTrait.id, ThermostatTrait.id, WindowCoveringTrait.id, DoorLockTrait.id,
        TemperatureMeasurementTrait.id, RelativeHumidityMeasurementTrait.id, BooleanStateTrait.id, OccupancySensingTrait.id)
        .associateBy { it.traitId }

    val ATTRIBUTES: Map<String, List<Field>> =
      mapOf(
        OnOffTrait.id.traitId to OnOff.Attribute.entries,
        LevelControlTrait.id.traitId to LevelControl.Attribute.entries,
        ThermostatTrait.id.traitId to Thermostat.Attribute.entries,
        WindowCoveringTrait.id.traitId to WindowCovering.Attribute.entries,
        DoorLockTrait.id.traitId to DoorLock.Attribute.entries,
        TemperatureMeasurementTrait.id.traitId to TemperatureMeasurement.Attribute.entries,
        RelativeHumidityMeasurementTrait.id.traitId to RelativeHumidityMeasurement.Attribute.entries,
        BooleanStateTrait.id.traitId to BooleanState.Attribute.entries,
        OccupancySensingTrait.id.traitId to OccupancySensing.Attribute.entries,
      )

    /** What each command does to the device's trait values; returns the changed trait ids. */
    val COMMANDS: Map<ScopedCommandId, (ClusterPayloadReader, Map<String, MutableMap<String, Any?>>) -> List<String>> =
      mapOf(
        OnOffTrait.OffCommand.requestId to { _, traits -> set(traits, OnOffTrait.id.traitId, "onOff", false) },
        OnOffTrait.OnCommand.requestId to { _, traits -> set(traits, OnOffTrait.id.traitId, "onOff", true) },
        OnOffTrait.ToggleCommand.requestId to { _, traits ->
          set(traits, OnOffTrait.id.traitId, "onOff", traits[OnOffTrait.id.traitId]?.get("onOff") != true)
        },
        LevelControlTrait.MoveToLevelWithOnOffCommand.requestId to { reader, traits ->
          val level = LevelControlTrait.MoveToLevelWithOnOffCommand.Request.Adapter.read(reader).level.toLong()
          set(traits, LevelControlTrait.id.traitId, "currentLevel", level) +
            set(traits, OnOffTrait.id.traitId, "onOff", level > 0)
        },
        WindowCoveringTrait.UpOrOpenCommand.requestId to { _, traits -> lift(traits, 0) },
        WindowCoveringTrait.DownOrCloseCommand.requestId to { _, traits -> lift(traits, 10000) },
        WindowCoveringTrait.GoToLiftPercentageCommand.requestId to { reader, traits ->
          lift(traits, WindowCoveringTrait.GoToLiftPercentageCommand.Request.Adapter.read(reader).liftPercent100thsValue.toLong())
        },
        DoorLockTrait.LockDoorCommand.requestId to { _, traits -> set(traits, DoorLockTrait.id.traitId, "lockState", LOCKED) },
        DoorLockTrait.UnlockDoorCommand.requestId to { _, traits -> set(traits, DoorLockTrait.id.traitId, "lockState", UNLOCKED) },
      )

    /** The event that a command sends, by the command: its id and its payload. */
    val EVENTS: Map<ScopedCommandId, Pair<ScopedEventId, ByteArray>> by lazy {
      mapOf(
        DoorLockTrait.LockDoorCommand.requestId to lockOperation(DoorLockTrait.LockOperationTypeEnum.Lock),
        DoorLockTrait.UnlockDoorCommand.requestId to lockOperation(DoorLockTrait.LockOperationTypeEnum.Unlock),
      )
    }

    /** A remote lock operation, written as the trait's event adapter writes it. */
    fun lockOperation(type: DoorLockTrait.LockOperationTypeEnum): Pair<ScopedEventId, ByteArray> {
      val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
      DoorLockTrait.LockOperationImpl.Adapter.write(
        writer,
        DoorLockTrait.LockOperationImpl(type, DoorLockTrait.OperationSourceEnum.Remote),
      )
      return DoorLockTrait.LockOperationImpl.id to (writer.toPayload() as ProtoPayload).payload
    }

    const val LOCKED = 1L
    const val UNLOCKED = 2L

    fun lift(traits: Map<String, MutableMap<String, Any?>>, position: Long): List<String> =
      set(traits, WindowCoveringTrait.id.traitId, "targetPositionLiftPercent100ths", position) +
        set(traits, WindowCoveringTrait.id.traitId, "currentPositionLiftPercent100ths", position)

    /** Sets the attribute when the device has the trait. */
    fun set(traits: Map<String, MutableMap<String, Any?>>, traitId: String, name: String, value: Any): List<String> {
      val values = traits[traitId] ?: return emptyList()
      values[name] = value
      return listOf(traitId)
    }

    fun fromRaw(raw: Any?): Any? = when (raw) {
      is ULong -> raw.toLong()
      is List<*> -> raw.map(::fromRaw)
      else -> raw
    }

    fun parse(type: Class<out zzbrq<*, *>>, bytes: ByteArray): Any = zzbrq.zzaq(type).zzb(bytes)
  }
}
