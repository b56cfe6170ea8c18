// Stands in for the platform's permissions service (the platform service is a host program that
// can't be had): the selected account and the consent screens, answered from the model's
// permissionsGranted flag.
package platform

import android.accounts.Account
import android.content.Context
import android.content.IIntentReceiver
import android.content.IIntentSender
import android.content.Intent
import android.content.IntentSender
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.home.permissions.ConsentScreenOptions
import com.google.android.gms.home.permissions.HomeAccountResult
import com.google.android.gms.home.permissions.PermissionFeatureType
import com.google.android.gms.internal.home.zzbl
import com.google.android.gms.internal.home.zzc

class PermissionsService(private val model: HomeModel, private val context: Context) : Binder() {
  override fun getInterfaceDescriptor(): String = DESCRIPTOR

  override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
    if (code !in 4..12 || code == 9) return super.onTransact(code, data, reply, flags)
    data.enforceInterface(DESCRIPTOR)
    if (code == 4) {
      selectedAccount(data.readStrongBinder())
      reply?.writeNoException()
      return true
    }
    val account = if (code == 5) null else zzc.zza(data, Account.CREATOR) as Account?
    when (code) {
      7, 11 -> { data.createTypedArrayList(PermissionFeatureType.CREATOR); data.readString() }
      10, 12 -> data.readString()
    }
    if (code == 8 || code == 11 || code == 12) zzc.zza(data, ConsentScreenOptions.CREATOR)
    reply?.writeNoException()
    if (reply != null) zzc.zzb(reply, consentScreen(code, account))
    return true
  }

  /** With permissions granted the model's account is the one selected; otherwise none is. */
  private fun selectedAccount(callback: IBinder) {
    val granted = model.permissionsGranted && model.account != null
    val status = if (granted) Status.RESULT_SUCCESS else Status(CommonStatusCodes.SIGN_IN_REQUIRED)
    val result = if (granted) HomeAccountResult(Account(model.account, "com.google"), null, null) else null
    val data = Parcel.obtain()
    try {
      data.writeInterfaceToken(zzbl.DESCRIPTOR)
      zzc.zzb(data, status)
      zzc.zzb(data, result)
      callback.transact(1, data, null, FLAG_ONEWAY)
    } finally {
      data.recycle()
    }
  }

  /** The screen the user would see (ConsentScreen); it ends as the model's flag says. */
  private fun consentScreen(code: Int, account: Account?): IntentSender {
    val intent = Intent(CONSENT_ACTION).setPackage(PLATFORM_PACKAGE)
      .putExtra("request", code).putExtra("account", account?.name)
      .putExtra("granted", model.permissionsGranted)
    return IntentSender(Sender(context, intent) as IIntentSender)
  }

  /** The sender behind the consent screen's IntentSender: sending it starts the screen. */
  private class Sender(private val context: Context, private val intent: Intent) : IIntentSender.Stub() {
    override fun send(code: Int, fillIn: Intent?, resolvedType: String?, whitelistToken: IBinder?,
      finishedReceiver: IIntentReceiver?, requiredPermission: String?, options: Bundle?) {
      context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
    }
  }

  companion object {
    const val DESCRIPTOR = "com.google.android.gms.home.permissions.internal.IPermissionsService"
    const val CONSENT_ACTION = "com.google.android.gms.home.permissions.CONSENT"
    const val PLATFORM_PACKAGE = "com.google.android.gms"
  }
}
