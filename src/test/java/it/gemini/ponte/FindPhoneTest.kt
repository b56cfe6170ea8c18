/*
 * Tests ringing the phone from the watch and answering with its position. The first test grants
 * fine location, feeds a GPS fix to the LocationManager shadow and points the app at WebStandIn,
 * which serves the map tiles. It then checks that the alarm stream is at full volume, that a
 * notification is up, and that the reply carries distance, direction and a PNG map of the
 * requested size. The second test checks that each start of ringing gets its own two-minute limit
 * on the main looper's clock. NATIVE graphics mode lets the map bitmap be drawn and decoded for
 * real.
 */
package it.gemini.ponte

import android.Manifest
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.os.Looper
import android.util.Base64
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import web.WebStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FindPhoneTest {
    @Test
    fun phoneRingsAndRepliesWithItsPositionOnAMap() = WebStandIn().start().use { web ->
        val app = RuntimeEnvironment.getApplication()
        PrefsStore.init(app)
        web.pointApp()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.8902; longitude = 12.4922; accuracy = 8f; time = System.currentTimeMillis()
        })

        assertEquals("the phone is ringing", FindPhone.startRinging(app, "wear|Orologio"))
        val am = app.getSystemService(AudioManager::class.java)!!
        // Ringing raises the alarm stream to its maximum volume.
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_ALARM), am.getStreamVolume(AudioManager.STREAM_ALARM))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty())

        // The watch is about 110 m to the north-east; a 200×150 map is asked for.
        val reply = JSONObject()
        // olat and olon carry the watch's position; w and h give the map size in pixels.
        FindPhone.replyWithLocation(app, JSONObject().put("olat", 41.8910).put("olon", 12.4930).put("w", 200).put("h", 150), reply)
        assertEquals(41.8902, reply.getDouble("lat"), 1e-9)
        // The latitude gap of 0.0008° is about 89 m. The longitude gap of 0.0008° is about 66 m at
        // this latitude. Together that is about 111 m, at a direction of about 217° pointing
        // south-west toward the phone.
        assertTrue(reply.toString(), reply.getInt("distanza") in 100..120 && reply.getInt("direzione") in 200..240)
        val png = Base64.decode(reply.getString("mappa"), Base64.DEFAULT)
        val map = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(200 to 150, map.width to map.height)
        // The corner shows a tile from the tile server, not the background left where tiles are missing.
        assertNotEquals(android.graphics.Color.rgb(30, 34, 48), map.getPixel(2, 2))

        assertEquals("the phone stopped ringing", FindPhone.stopRinging(app, "test"))
    }

    @Test
    fun aSecondRingLastsItsOwnTwoMinutes() {
        val app = RuntimeEnvironment.getApplication()
        PrefsStore.init(app)
        FindPhone.startRinging(app, "wear|Orologio")
        FindPhone.stopRinging(app, "test")
        // The second start comes 60 s after the first, so 61 s later a two-minute limit counted
        // from the first ring would already have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        FindPhone.startRinging(app, "wear|Orologio")
        // Two minutes after the first ring, the second has rung for one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(FindPhone.isRinging())
        assertEquals("the phone stopped ringing", FindPhone.stopRinging(app, "test"))
    }
}
