package it.gemini.ponte

// Small icon of the app's own notifications.
object AppIcons {
    val notificationIcon: Int get() = R.drawable.ic_notifica
}
