/*
 * Tests the emergency alert over the direct WhatsApp link, with ShadowWaponte recording every
 * message sent. An alert writes to each saved emergency contact in turn in the background and
 * reports a call to the first. annulla then sends the all-clear only to contacts already written.
 * Messages are counted past the size of ShadowWaponte.inviati taken before the alert, so earlier
 * traffic does not count. waitFor polls because the sending is asynchronous.
 */
package it.gemini.ponte

import it.gemini.waponte.ShadowWaponte
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmergencyAlertsTest {
    private val c = RuntimeEnvironment.getApplication()

    /** Waits (up to 20 s) for the alert's background work. */
    private fun waitFor(done: () -> Boolean) {
        // The 20 s bound keeps a stalled chain from hanging the test; after a timeout, the
        // assertions that follow report the failure.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun sosWritesToTheEmergencyContactsAndAnnullaSendsTheAllClear() {
        ShadowWaponte.usa("src/test/resources/waponte/esempio.json")
        PrefsStore.init(c)
        WaDiretto.setDirectEnabled(c, true)
        WaDiretto.start(c)
        // Two people of the sample are the emergency contacts.
        EmergencyAlerts.saveContacts(c, JSONArray()
            .put(JSONObject().put("nome", "Anna").put("numero", "+39 333 444 5555"))
            .put(JSONObject().put("nome", "Marco").put("numero", "+39 333 888 9999")))
        val before = ShadowWaponte.inviati.size

        // The phone has no location permission: the watch's position goes in the message.
        val reply = JSONObject()
        // lat and lon carry the watch's position.
        EmergencyAlerts.handleRequest(c, JSONObject().put("lat", 45.4642).put("lon", 9.19), reply)
        assertEquals("alert sent to 2 contacts, calling Anna", reply.getString("esito"))
        // Waits for both messages and for the alert to finish, so the annulla below finds nothing
        // still being sent.
        waitFor { ShadowWaponte.inviati.size >= before + 2 && !EmergencyAlerts.isAlertActive() }
        val alert = ShadowWaponte.inviati.drop(before)
        // Each number becomes a WhatsApp id made of its digits only, without the plus or spaces,
        // in the order the contacts were saved.
        assertEquals(listOf("393334445555@s.whatsapp.net", "393338889999@s.whatsapp.net"), alert.map { it.getString("chat") })
        // The watch coordinates are written with six decimals, so 9.19 appears as 9.190000.
        assertEquals(true, alert[0].getString("testo").endsWith("watch location: https://maps.google.com/?q=45.464200,9.190000"))

        val cancel = JSONObject()
        EmergencyAlerts.handleRequest(c, JSONObject().put("azione", "annulla"), cancel)
        assertEquals("alert cancelled", cancel.getString("esito"))
        waitFor { ShadowWaponte.inviati.size >= before + 4 }
        // One all-clear goes to each contact written, in the same order.
        assertEquals(List(2) { "✅ Alert cancelled: everything is fine." }, ShadowWaponte.inviati.drop(before + 2).map { it.getString("testo") })
    }

    @Test
    fun annullaWhileTheMessagesGoOutSendsTheAllClearToThoseAlreadyWritten() {
        ShadowWaponte.usa("src/test/resources/waponte/esempio.json")
        PrefsStore.init(c)
        WaDiretto.setDirectEnabled(c, true)
        WaDiretto.start(c)
        // Paolo's number is not on WhatsApp: his message waits for the WhatsApp app to send it.
        EmergencyAlerts.saveContacts(c, JSONArray()
            .put(JSONObject().put("nome", "Anna").put("numero", "+39 333 444 5555"))
            .put(JSONObject().put("nome", "Paolo").put("numero", "+39 333 000 1111")))
        val before = ShadowWaponte.inviati.size

        // A request with no azione sends the alert.
        EmergencyAlerts.handleRequest(c, JSONObject(), JSONObject())
        // Anna's message is out and the chain has gone on to Paolo's.
        waitFor { "non è su WhatsApp" in PrefsStore.logText }
        val cancel = JSONObject()
        EmergencyAlerts.handleRequest(c, JSONObject().put("azione", "annulla"), cancel)
        assertEquals("alert cancelled", cancel.getString("esito"))
        // Only one more message is expected: the all-clear to the first contact and none to the
        // contact never written.
        waitFor { ShadowWaponte.inviati.size > before + 1 }
        assertEquals(listOf("393334445555@s.whatsapp.net" to "✅ Alert cancelled: everything is fine."),
            ShadowWaponte.inviati.drop(before + 1).map { it.getString("chat") to it.getString("testo") })
    }
}
