package com.google.nest.platform.mesh.interaction

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.internal.ServiceRegistry
import com.google.android.gms.home.interaction.InteractionOptions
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
import com.google.android.gms.home.interaction.zzj
import com.google.android.gms.home.interaction.zzx
import com.google.android.gms.home.internal.InteractionClientBuilder
import com.google.android.gms.home.internal.InteractionClientKeys
import com.google.android.gms.home.internal.zzdk
import com.google.android.gms.internal.home.AnyPayload
import com.google.android.gms.internal.home.ReadObjectsRequest
import com.google.android.gms.internal.home.ReadObjectsResponse
import com.google.android.gms.internal.home.RegisterTraitSubscriberRequest
import com.google.android.gms.internal.home.SubscriptionUpdate
import com.google.android.gms.internal.home.zzaa
import com.google.android.gms.internal.home.zzad
import com.google.android.gms.internal.home.zzag
import com.google.android.gms.internal.home.zzbpj
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbrq
import com.google.android.gms.internal.home.zzbvu

import com.google.android.gms.internal.home.zzbwb
import com.google.android.gms.internal.home.zzbxt
import com.google.android.gms.internal.home.zzbyb
import com.google.android.gms.internal.home.zzbyh
import com.google.android.gms.internal.home.zzbyl
import com.google.android.gms.internal.home.zzbyn
import com.google.android.gms.internal.home.zzg
import com.google.android.gms.internal.home.zzs
import com.google.android.gms.internal.home.zzu
import com.google.home.HomeConfig
import com.google.protobuf.ByteString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeshInteractionClientTest {
  private val action = "com.google.android.gms.home.interaction.service.START"

  /** Answers reads from [objects] and commands from [responses] (by the command's type URL). */
  private class Service(
    val objects: Map<String, Map<String, ByteArray>>,
    val responses: Map<String, ByteArray>,
  ) : zzs() {
    val calls = mutableListOf<String>()

    override fun zze(params: ReadObjectsParams) {
      calls += "read"
      val request = zzbrq.zzaq(ReadObjectsRequest::class.java).zzb(params.requestAsProtoBytes) as ReadObjectsRequest
      val response = ReadObjectsResponse.newBuilder()
      for (id in request.mapObjectFilter.zzc()) {
        val traits = objects[id as String] ?: continue
        response.addObjects(
          zzbwb.zzh().also { o ->
            o.zza(id)
            traits.forEach { (trait, value) -> o.zzb(any("type.googleapis.com/$trait", value)) }
          }.zzJ()
        )
      }
      // The callback proxy is built here, so the reply crosses a Parcel too.
      zzu(params.callbackAsBinder).zze(Status.RESULT_SUCCESS, zzj(response.zzJ()))
    }

    override fun zzh(params: SendCommandsLargeParams) {
      calls += "large"
      val bytes = zzbyb.zzq().zzc(answer(params.requestAsProtoBytes)).zzJ().toByteArray()
      // The response travels in two rows that the client joins in row order.
      val half = bytes.size / 2
      val rows =
        DataHolder.builder(arrayOf("InteractionClientResponse"))
          .withRow(mapOf("InteractionClientResponse" to bytes.copyOfRange(0, half)))
          .withRow(mapOf("InteractionClientResponse" to bytes.copyOfRange(half, bytes.size)))
          .build(0)
      zzad(params.callbackAsBinder).zze(Status.RESULT_SUCCESS, rows)
    }

    override fun zzg(params: SendCommandsParams) {
      calls += "legacy"
      zzaa(params.callbackAsBinder).zze(Status.RESULT_SUCCESS, zzx(answer(params.requestAsProtoBytes)))
    }

    private fun answer(requestBytes: ByteArray): zzbyl {
      val request = zzbrq.zzaq(zzbyh::class.java).zzb(requestBytes) as zzbyh
      val result = zzbyl.zzh()
      for (command in request.zza()) {
        command as zzbvu
        result.zza(
          zzbyn.zzg().zza(command.zza()).zzb(any(command.zzb().zzc(), responses.getValue(command.zzb().zzc()))).zzJ()
        )
      }
      return result.zzJ()
    }

    /** The trait callbacks of the subscribers, by handle. */
    val subscribers = mutableMapOf<String, IBinder>()

    override fun zzi(params: RegisterTraitSubscriberParams2) {
      val request =
        zzbrq.zzaq(RegisterTraitSubscriberRequest::class.java).zzb(params.requestAsProtoBytes) as RegisterTraitSubscriberRequest
      subscribers[request.handle] = params.traitCallbackAsBinder
      com.google.android.gms.internal.home.zzx(params.resultCallbackAsBinder).zze(Status.RESULT_SUCCESS)
    }

    override fun zzk(params: UnregisterTraitSubscriberParams) {
      subscribers.remove((zzbrq.zzaq(zzbxt::class.java).zzb(params.requestAsProtoBytes) as zzbxt).zze())
      IStatusCallback.Stub.asInterface(params.statusCallbackAsBinder).onResult(Status.RESULT_SUCCESS)
    }

    override fun zzf(params: WriteObjectsParams) {}
    override fun zzj(params: RegisterEventSubscriberParams) {}
    override fun zzl(params: OnRequestParams) {}
    override fun zzm(params: SendCommandsExtendedParams) {}
  }

  /** The service as another process shows it: no local interface, every call through a Parcel. */
  private class Remote(private val service: IBinder) : Binder() {
    override fun queryLocalInterface(descriptor: String) = null

    override fun getInterfaceDescriptor() = service.interfaceDescriptor

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
      service.transact(code, data, reply, flags)
  }

  private val service =
    Service(
      objects = mapOf("light-1" to mapOf("OnOff" to byteArrayOf(8, 1), "Level" to byteArrayOf(8, 42))),
      responses = mapOf("type.googleapis.com/OnOff.Toggle" to byteArrayOf(8, 0)),
    )

  private fun client(): MeshInteractionClient {
    val api = Api("Home.interaction.API", InteractionClientBuilder(MutableSharedFlow()), InteractionClientKeys.getClientKey())
    return zzdk(RuntimeEnvironment.getApplication(), InteractionOptions.defaultWithVersions(1), api, HomeConfig())
  }

  private val toggle =
    ObjectCommand("light-1", AnyPayload("OnOff.Toggle", "type.googleapis.com/OnOff.Toggle", "", null, null), false)

  @After
  fun unregister() = ServiceRegistry.unregister(action)

  @Test
  fun readsObjectsAndSendsCommandsOverTheBinder() = runBlocking {
    ServiceRegistry.register(action, Remote(service), zzg.zzk, zzg.zzl)
    val client = client()

    @Suppress("UNCHECKED_CAST")
    val objects = client.sendCommands(DeviceTarget(listOf("light-1", "absent")), listOf("OnOff")) as List<zzbpj>
    assertEquals(listOf("light-1"), objects.map { it.zza() })
    assertEquals(setOf("OnOff"), objects.single().zzb().keys)
    assertEquals("CAE=", objects.single().zzb().getValue("OnOff")!!.value())

    @Suppress("UNCHECKED_CAST")
    val responses = client.updateDevices(listOf(toggle)) as List<InteractionResponse>
    assertEquals("light-1", responses.single().objectId().id)
    assertEquals("CAA=", responses.single().payload()!!.value())
    assertEquals(listOf("read", "large"), service.calls)
  }

  @Test
  fun commandsFallBackToTheLegacyPathWithoutTheLargeFeature() = runBlocking {
    ServiceRegistry.register(action, Remote(service), zzg.zzk)

    @Suppress("UNCHECKED_CAST")
    val responses = client().updateDevices(listOf(toggle)) as List<InteractionResponse>
    assertEquals("CAA=", responses.single().payload()!!.value())
    assertEquals(listOf("legacy"), service.calls)
  }

  @Test
  fun subscribersGetTheChangedTraitsUntilTheyUnsubscribe() = runBlocking {
    ServiceRegistry.register(action, Remote(service), zzg.zzk)
    val client = client()
    val changes = mutableListOf<String>()
    val listener = DataListener { handle, updates -> changes += "$handle:${updates.size}" }
    val handle = client.subscribe(listener, DeviceTarget(listOf("light-1")), listOf("OnOff")) as String

    val light = zzbwb.zzh().zza("light-1").zzb(any("type.googleapis.com/OnOff", byteArrayOf(8, 1))).zzJ()
    zzag(service.subscribers.getValue(handle)).zze(TraitUpdate(SubscriptionUpdate.newBuilder().setTraitsChanged(light).zzJ()))
    assertEquals(listOf("$handle:1"), changes)

    client.removeDevice(handle)
    assertEquals(emptySet<String>(), service.subscribers.keys)
  }

  private companion object {
    fun any(typeUrl: String, value: ByteArray): zzbpy = zzbpy.zzg().zza(typeUrl).zzb(ByteString.copyFrom(value)).zzJ()
  }
}
