package com.google.nest.platform.mesh.interaction

import com.google.android.gms.common.api.Api
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.android.gms.home.internal.InteractionClientBuilder
import com.google.android.gms.home.internal.InteractionClientKeys
import com.google.android.gms.home.internal.zzdk
import com.google.android.gms.internal.home.MatterObjectClient
import com.google.home.HomeConfig
import com.google.home.Id
import com.google.home.Trait
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.standard.OnOffImpl
import com.google.home.matter.standard.OnOffTrait
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class SubscriptionFlowTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun subscriptionEmitsTheCurrentValueThenTheCommandsChange() = runBlocking {
    PlatformServices.start(RuntimeEnvironment.getApplication(), HomeModel.load(File("stubs/platform/sample-home.json")))
    val api = Api("Home.interaction.API", InteractionClientBuilder(MutableSharedFlow()), InteractionClientKeys.getClientKey())
    val client = zzdk(RuntimeEnvironment.getApplication(), InteractionOptions.defaultWithVersions(1), api, HomeConfig())
    val traitId = OnOffTrait.id.traitId
    val values = Channel<OnOffTrait.Attributes>(Channel.UNLIMITED)

    val collecting = launch {
      client.subscribe(DeviceTarget(listOf("device-1")), listOf(traitId)).collect { objects ->
        values.send(OnOffTrait.Attributes.Adapter.read(SerializationCodecFactory.createReader(objects.getValue("device-1").getValue(traitId))))
      }
    }
    withTimeout(10_000) {
      val light = values.receive()
      assertEquals(false, light.onOff)
      OnOffImpl(Trait.TraitMetadata(), MatterObjectClient(Id("device-1"), traitId, client), light).on()
      assertEquals(true, values.receive().onOff)
    }
    collecting.cancel()
  }
}
