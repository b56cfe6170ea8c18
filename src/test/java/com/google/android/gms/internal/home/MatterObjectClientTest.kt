package com.google.android.gms.internal.home

import com.google.android.gms.common.api.Api
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.android.gms.home.internal.InteractionClientBuilder
import com.google.android.gms.home.internal.InteractionClientKeys
import com.google.android.gms.home.internal.zzdk
import com.google.home.HomeConfig
import com.google.home.Id
import com.google.home.Trait
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.standard.OnOffImpl
import com.google.home.matter.standard.OnOffTrait
import com.google.nest.platform.mesh.interaction.DeviceTarget
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class MatterObjectClientTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun onCommandReachesThePlatformAndTheNextReadShowsIt() = runBlocking {
    val model = HomeModel.load(java.io.File("stubs/platform/sample-home.json"))
    PlatformServices.start(RuntimeEnvironment.getApplication(), model)
    val api = Api("Home.interaction.API", InteractionClientBuilder(MutableSharedFlow()), InteractionClientKeys.getClientKey())
    val client = zzdk(RuntimeEnvironment.getApplication(), InteractionOptions.defaultWithVersions(1), api, HomeConfig())
    val traitId = OnOffTrait.id.traitId

    @Suppress("UNCHECKED_CAST")
    suspend fun read() = (client.sendCommands(DeviceTarget(listOf("device-1")), listOf(traitId)) as List<zzbpj>)
      .single().zzb().getValue(traitId)!!
      .let { OnOffTrait.Attributes.Adapter.read(SerializationCodecFactory.createReader(it)) }

    val light = OnOffImpl(Trait.TraitMetadata(), MatterObjectClient(Id("device-1"), traitId, client), read())
    assertEquals(false, light.onOff)
    light.on()

    assertEquals(true, model.devices.first { it.id == "device-1" }.traits.getValue(traitId)["onOff"])
    assertEquals(true, read().onOff)
  }
}
