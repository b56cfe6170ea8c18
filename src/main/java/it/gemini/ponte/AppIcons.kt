package it.gemini.ponte

// Icone dell'app per le notifiche.
object AppIcons {
    /** Icona piccola delle notifiche (lo stesso id fisso di ResourceIds.firstResId). */
    val notificationIcon: Int = R.drawable.ic_notifica
}
