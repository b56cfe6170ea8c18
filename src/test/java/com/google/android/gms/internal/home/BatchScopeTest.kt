package com.google.android.gms.internal.home

import com.google.android.gms.common.api.Api
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.android.gms.home.internal.InteractionClientBuilder
import com.google.android.gms.home.internal.InteractionClientKeys
import com.google.android.gms.home.internal.zzdk
import com.google.home.HomeConfig
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.Trait
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.standard.OnOffImpl
import com.google.home.matter.standard.OnOffTrait
import com.google.nest.platform.mesh.interaction.DeviceTarget
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class BatchScopeTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun eachBatchedCommandGetsItsOwnResult() = runBlocking {
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    PlatformServices.start(RuntimeEnvironment.getApplication(), model)
    val api = Api("Home.interaction.API", InteractionClientBuilder(MutableSharedFlow()), InteractionClientKeys.getClientKey())
    val client = zzdk(RuntimeEnvironment.getApplication(), InteractionOptions.defaultWithVersions(1), api, HomeConfig())
    val traitId = OnOffTrait.id.traitId
    val read = (client.sendCommands(DeviceTarget(listOf("device-5")), listOf(traitId)) as List<*>).single() as ObjectInfo
    val attributes = OnOffTrait.Attributes.Adapter.read(SerializationCodecFactory.createReader(read.zzb().getValue(traitId)!!))
    fun light(id: String) = OnOffImpl(Trait.TraitMetadata(), MatterObjectClient(Id(id), traitId, client), attributes)

    val batch = BatchScopeImpl(client)
    val off = batch.add(light("device-5").offBatchable())
    val absent = batch.add(light("device-9").toggleBatchable())
    batch.commit()

    assertEquals(Unit, off.getOrThrow())
    assertThrows(HomeException::class.java) { absent.getOrThrow() }
    assertEquals(false, model.devices.first { it.id == "device-5" }.traits.getValue(traitId)["onOff"])
  }
}
