/*
 * Starts one Robolectric JUnit test from a plain main and turns its outcome into the process exit
 * status. Failure traces go to stderr. The test makes one long pass through the calls, and the
 * order matters. The commissioning steps add devices that the "Presa" filter then finds. The room
 * looked up for the rename is reused later for custom app data. The automation that gets deleted
 * is the one the Assistant phrase has just made. A faked Binder caller uid is set only around the
 * platform's commissioning request. Nothing runs unless the home-model system property is set.
 */
package it.gemini.ponte.host

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.home.capabilities.Capabilities
import com.google.android.gms.home.matter.Matter
import com.google.android.gms.home.matter.commissioning.CommissioningCompleteMetadata
import com.google.android.gms.home.matter.commissioning.CommissioningRequestMetadata
import com.google.android.gms.home.matter.commissioning.CommissioningService
import com.google.android.gms.home.matter.commissioning.HeadlessCommissioningRequest
import com.google.android.gms.home.matter.common.DeviceDescriptor
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryRequest
import com.google.android.gms.home.wifipresence.WifiFence
import com.google.android.gms.home.wifipresence.WifiFencingRequest
import com.google.android.gms.home.wifipresence.WifiFencingState
import com.google.android.gms.home.wifipresence.internal.InternalWifiPresenceClient
import com.google.home.consentedDeviceTypes
import com.google.home.featureConsentStatus
import com.google.home.initiateCloudAccountLink
import com.google.home.listAvailableAgents
import com.google.home.HistoryItemsPage
import com.google.home.HomeBriefsPage
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.deleteHistory
import com.google.home.getHistoryManager
import com.google.home.homeBriefsManager
import com.google.home.userPresenceSettings
import com.google.home.matter.standard.DimmableLightDevice
import it.gemini.ponte.GoogleHomeBridge
import kotlin.system.exitProcess
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import platform.HomeModel
import platform.PlatformServices

/**
 * An example of the smart-home SDK's calls that the app itself does not make (README "Start"). Like
 * the start host it runs the app (HostApp, with the platform stand-in on the home file of
 * -Dponte.home.model) in Robolectric, then calls each of them once through the app's HomeClient or the
 * SDK's Matter, wifi presence and capabilities clients, and prints what comes back.
 */
object SdkExample {
    @JvmStatic
    fun main(args: Array<String>) {
        // Running the class through JUnitCore applies its @RunWith runner, so Robolectric sets up
        // the application before run starts; main itself touches no Android class.
        val result = JUnitCore.runClasses(SdkCalls::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // Exit code 0 only when every test passed, 1 otherwise, so a calling script can tell the
        // outcome.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * Opts the whole class into APIs marked HomeExperimentalApi, so the compiler accepts their use
 * below without per-call opt-ins.
 */
@OptIn(HomeExperimentalApi::class)
@RunWith(RobolectricTestRunner::class)
class SdkCalls {
    @Test
    fun run() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Fails the test before any SDK call when the property is missing, with a message naming
        // it.
        check(System.getProperty(HomeModel.PROPERTY) != null) { "-D${HomeModel.PROPERTY} names no home file" }
        val client = GoogleHomeBridge.client
        println("permissions: ${GoogleHomeBridge.checkPermission()}")

        // await suspends until the Play-services Task ends and rethrows its exception if it fails;
        // the request caps discovery at 1000 ms.
        val hubs = Matter.getDiscoveryClient(app).discoverHubs(HubDiscoveryRequest.builder().setTimeoutMs(1000).build()).await()
        println("hub discovery: " + hubs.discoveredHubs.joinToString { "${it.serviceInstanceName} port ${it.port} ${it.ipAddresses}" })

        // A Matter plug (test vendor 0xFFF1, on/off plug-in unit 0x010A) with its setup passcode.
        val plug = CommissioningRequestMetadata(DeviceDescriptor(65521, 32774, 0x010A), null, 20202021L)
        // The room name given here is the same "Camera" that the rename step below looks up.
        val headless = Matter.getCommissioningClient(app).commissionDevice(HeadlessCommissioningRequest.builder()
            .setStructureId("structure-1").setRoomName("Camera").setDeviceName("Presa").setCommissioningRequestMetadata(plug).build()).await()
        // room is nullable, so an unassigned device prints "null" for it.
        println("headless commissioning: ${headless.deviceName} in ${headless.room?.name}, ids ${headless.deviceIds}")

        // The app's CommissioningService, as an app hosts it: the platform asks it for a commissioning and
        // the app reports it complete. The platform calls from its own process: its package, signed with
        // its own certificate, is installed on this phone and the call carries its uid.
        lateinit var service: CommissioningService
        // lateinit lets the callback refer to the service that is being built. The executor runs
        // each callback at once on the calling thread, so the completion is sent from inside the
        // platform's request. Its node name comes from the product id in the request's descriptor.
        service = CommissioningService.Builder(app).setExecutor { it.run() }
            .setCallback { service.sendCommissioningComplete(CommissioningCompleteMetadata("node-${it.deviceDescriptor.productId}")) }.build()
        // This uid has to agree in three places: the installed package, the uid-to-package mapping
        // and the faked Binder caller.
        val platformUid = 10_077
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            signatures = arrayOf(Signature("30820199"))
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.gms"; uid = platformUid }
        })
        // Maps the uid back to the package, so a lookup of the caller's packages by uid finds the
        // platform package.
        shadowOf(app.packageManager).setPackagesForUid(platformUid, "com.google.android.gms")
        // From here on Binder.getCallingUid returns the platform's uid; the reset right after the
        // request keeps later calls from being seen as the platform's.
        ShadowBinder.setCallingUid(platformUid)
        PlatformServices.matter.requestCommissioning(service.asBinder(), plug, "Presa cucina")
        ShadowBinder.reset()
        // The prefix matches both commissioned plugs, "Presa" from the headless request and "Presa
        // cucina" from the service.
        println("commissioning through the app's CommissioningService: " +
            client.devices().first().filter { it.name.startsWith("Presa") }.joinToString { "${it.name} (${it.id.id})" })

        // The same PendingIntent is passed to both the set and the get, tying the state query to
        // these fences. FLAG_IMMUTABLE is given because recent Android versions require every
        // PendingIntent to state its mutability.
        val fences = PendingIntent.getBroadcast(app, 0, Intent("it.gemini.ponte.RECINTI"), PendingIntent.FLAG_IMMUTABLE)
        val wifi = InternalWifiPresenceClient(app)
        wifi.setWifiFences(WifiFencingRequest.Builder()
            .setWifiFences(listOf(WifiFence("casa", "casa-rossi"), WifiFence("ufficio", "ufficio"))).build(), fences).await()
        // Any state other than INSIDE or OUTSIDE prints as "unknown".
        println("wifi presence: " + wifi.getWifiFenceStates(fences).await().joinToString {
            "${it.wifiFence.fenceId} " + when (it.state) { WifiFencingState.State.INSIDE -> "inside"; WifiFencingState.State.OUTSIDE -> "outside"; else -> "unknown" }
        })

        // Asks ModuleInstall whether the modules behind the eligibility client are available,
        // without installing them.
        val eligible = ModuleInstall.getClient(app).areModulesAvailable(Capabilities.getEligibilityClient(app)).await()
        println("capabilities eligibility: ${eligible.areModulesAvailable()}")

        // Takes the first structure of the first emission; an empty list throws
        // NoSuchElementException and fails the test.
        val structure = client.structures().first().first()
        // This object is reused below for custom app data. In the print, the template reads
        // room.name before setName runs, so the old name comes first and the new one is read from
        // the object setName returns.
        val room = structure.rooms().first().first { it.name == "Camera" }
        // The rooms' flow shows the new name once the platform's notification of the write arrives.
        println("room renamed: ${room.name} -> ${room.setName("Camera da letto").name}; rooms now " +
            structure.rooms().first { rooms -> rooms.any { it.name == "Camera da letto" } }.map { it.name }.sorted())

        // An automation to delete: the one the app makes for an Assistant phrase.
        println("automation: " + GoogleHomeBridge.sendAssistantPhrase("buonanotte"))
        // Relies on the automation just made being first in the first emitted list.
        val automation = structure.automations().first().first()
        structure.deleteAutomation(automation)
        println("automation deleted: ${automation.name}; automations now ${structure.automations().first().map { it.name }}")

        // The lamp's traits, subscribed: the present value, then the value after a toggle.
        val lamp = client.devices().first().first { it.name == "Lampada" }
        // UNLIMITED capacity means the collector's send never suspends, so no emission is held
        // back while the test body is busy.
        val values = Channel<Boolean?>(Channel.UNLIMITED)
        // type(DimmableLightDevice) emits the device's traits again on each change; a null onOff
        // trait is sent as null.
        val subscription = launch { lamp.type(DimmableLightDevice).collect { values.send(it.standardTraits.onOff?.onOff) } }
        // If no changed value arrives within 10 s, a TimeoutCancellationException fails the test.
        withTimeout(10_000) {
            val before = values.receive()
            // Toggles through a one-shot read, apart from the subscription; the !! throws if the
            // lamp has no on/off trait.
            lamp.type(DimmableLightDevice).first().standardTraits.onOff!!.toggle()
            var after = values.receive()
            // Skips re-emissions of the unchanged value: for before = false and emissions false,
            // false, true, after ends up true.
            while (after == before) after = values.receive()
            println("trait subscription: Lampada onOff $before, after toggle $after")
        }
        // Without this cancel, runBlocking would wait forever for its child collector and the test
        // would never return.
        subscription.cancel()

        // Writes, reads back, deletes and reads again on the same room object, so both prints show
        // one key's lifecycle.
        room.updateValue("ultima_pulizia", "2026-12-16")
        println("custom app data: ultima_pulizia = ${room.getValue("ultima_pulizia")}")
        room.deleteValue("ultima_pulizia")
        println("custom app data deleted: ultima_pulizia = ${room.getValue("ultima_pulizia")}")

        // The user's consents in the structure, and a partner agent's link URL with the signed-in user's email.
        println("consented device types: " + structure.consentedDeviceTypes().first { it.isNotEmpty() }.map { it.factory.typeId.id })
        // Like the line above, this waits for the first non-empty emission and has no timeout of
        // its own.
        println("feature consents: " + structure.featureConsentStatus().first { it.isNotEmpty() }.map { "${it.key.name} ${it.value}" })
        // first() throws when no agent is available.
        println("cloud account link: " + structure.initiateCloudAccountLink(structure.listAvailableAgents().agents.first()))
        // The cast fails with ClassCastException for any page other than Success.
        val briefs = structure.homeBriefsManager.getHomeBriefs(0) as HomeBriefsPage.Success
        println("home briefs: " + briefs.result.joinToString { it.body })
        // The "more" flag is the negation of endOfPagination.
        val history = structure.getHistoryManager(2).getHistory(arrayOf()) as HistoryItemsPage.Success
        println("history: " + history.result.joinToString { "${it.entityName} ${it.timestamp}" } + ", more: ${!history.endOfPagination}")
        // Deletes only this device's history; the next read uses the manager without an argument.
        client.devices().first().first { it.name == "Serratura" }.deleteHistory()
        println("history after deleting Serratura's: " +
            (structure.getHistoryManager().getHistory(arrayOf()) as HistoryItemsPage.Success).result.joinToString { it.entityName })
        // update applies the lambda to the settings, and the next read waits until opt-in shows as
        // true.
        structure.userPresenceSettings().first().update { it.setPresenceOptIn(true) }
        println("presence opt-in after update: " + structure.userPresenceSettings().first { it.presenceOptIn == true }.presenceOptIn)
        println("automation suggestions: " + structure.suggestions().map { it.suggestionMetadata.name }.sorted())
        // Picks the suggestion whose name sorts first; an empty list throws
        // NoSuchElementException.
        val disliked = structure.suggestions().minBy { it.suggestionMetadata.name }
        structure.dislikeSuggestion(disliked.id.id)
        // Printed again with each feedbackType so the effect of the dislike shows.
        println("suggestion feedback: " + structure.suggestions().map { "${it.suggestionMetadata.name} ${it.suggestionMetadata.feedbackType}" }.sorted())
    }
}
