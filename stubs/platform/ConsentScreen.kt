// Stands in for the platform's consent screen (the platform's own screen can't be had): the user
// grants the app access to the home when the home file grants it (the request's "granted" flag,
// from the model's permissionsGranted) and refuses otherwise.
package platform

import android.app.Activity
import android.os.Bundle

class ConsentScreen : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setResult(if (intent.getBooleanExtra("granted", false)) RESULT_OK else RESULT_CANCELED)
    finish()
  }
}
