/*
 * Builds, entirely in code, a scrolling settings screen for forwarding phone notifications to
 * watches. The top checkboxes hold the defaults for new apps and the Huawei option to skip while
 * the phone is in use. Below them, each launcher app gets a row with a Huawei mode button and Wear
 * OS and Amazfit checkboxes. Every control writes its choice to NotificationForwarder as soon as
 * it changes, so there is no save step.
 */
package it.gemini.ponte

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

// Notifiche del telefono sugli orologi: per ogni app la modalità Huawei (0 no, 1 Bluetooth,
// 2 Bluetooth e internet), Wear OS e Amazfit; in alto le scelte per le app nuove.
class NotificheHuaweiActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val c = this
        val col = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        // isChecked is assigned before the listener is attached, so building the box never calls
        // the setter. Only a user toggle saves.
        fun check(label: String, on: Boolean, set: (Boolean) -> Unit) =
            CheckBox(this).apply { text = label; isChecked = on; setOnCheckedChangeListener { _, v -> set(v) } }
        col.addView(TextView(this).apply { textSize = 22f; text = Localizer.localize("Notifiche sugli orologi", "Notifications on the watches", "Notificaciones en los relojes", "Notifications sur les montres", "Notificações nos relógios", "Notificações nos relógios", "Известия на часовниците", "Saatlerde bildirimler", "Benachrichtigungen auf den Uhren") })
        val nuove = Localizer.localize("app nuove", "new apps", "apps nuevas", "nouvelles apps", "apps novas", "apps novos", "нови приложения", "yeni uygulamalar", "neue Apps")
        col.addView(check("Huawei: $nuove", NotificationForwarder.isHuaweiAutoNew(c)) { NotificationForwarder.setHuaweiAutoNew(c, it) })
        col.addView(check("Wear OS: $nuove", NotificationForwarder.isWearAutoNew(c)) { NotificationForwarder.setWearAutoNew(c, it) })
        col.addView(check("Amazfit: $nuove", NotificationForwarder.isAmazfitAutoNew(c)) { NotificationForwarder.setAmazfitAutoNew(c, it) })
        col.addView(check(Localizer.localize("Huawei: non mentre uso il telefono", "Huawei: not while I use the phone", "Huawei: no mientras uso el teléfono", "Huawei : pas pendant que j'utilise le téléphone", "Huawei: não enquanto uso o telemóvel", "Huawei: não enquanto uso o celular", "Huawei: не докато ползвам телефона", "Huawei: telefonu kullanırken değil", "Huawei: nicht, während ich das Telefon benutze"),
            NotificationForwarder.isHuaweiSkipInUse(c)) { NotificationForwarder.setHuaweiSkipInUse(c, it) })
        val modes = listOf("Huawei ✗", "Huawei BT", "Huawei BT+internet")
        // Only activities with a launcher entry are listed. distinct drops identical package and
        // label pairs, and the list is sorted by label without regard to case.
        val apps = packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .map { it.activityInfo.packageName to it.loadLabel(packageManager).toString() }.distinct().sortedBy { it.second.lowercase() }
        for ((pkg, label) in apps) {
            col.addView(TextView(this).apply { text = label; textSize = 16f; setPadding(0, 24, 0, 0) })
            val row = LinearLayout(this)
            row.addView(Button(this).apply {
                // coerceIn keeps a stored mode outside 0..2 from indexing past the three labels.
                // For example, a stored 5 shows "Huawei BT+internet" and a stored -1 shows "Huawei
                // ✗".
                text = modes[NotificationForwarder.getHuaweiMode(c, pkg).coerceIn(0, 2)]
                setOnClickListener {
                    // Each tap re-reads the stored mode and advances it cyclically: 0 becomes 1, 1
                    // becomes 2, and 2 wraps to 0. It then saves the new mode and relabels the
                    // button with it.
                    val m = (NotificationForwarder.getHuaweiMode(c, pkg) + 1) % 3
                    NotificationForwarder.setHuaweiAppMode(c, pkg, m); text = modes[m]
                }
            })
            row.addView(check("Wear OS", NotificationForwarder.isWearAppEnabled(c, pkg)) { NotificationForwarder.setWearAppEnabled(c, pkg, it) })
            row.addView(check("Amazfit", NotificationForwarder.isAmazfitAppEnabled(c, pkg)) { NotificationForwarder.setAmazfitAppEnabled(c, pkg, it) })
            col.addView(row)
        }
        // The column is wrapped in a ScrollView because one row per installed app can exceed the
        // screen height.
        setContentView(ScrollView(this).apply { addView(col) })
    }
}
