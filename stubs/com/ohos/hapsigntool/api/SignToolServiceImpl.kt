// Stands in for hap-sign-tool's SignToolServiceImpl (OpenHarmony developtools_hapsigner; not on Maven
// Central). The tool's key store, CSR and HAP-signing formats are not part of this build, so each call
// prints the tool's kind of ERROR line on stderr and reports failure, as the tool does on error.
package com.ohos.hapsigntool.api

import com.ohos.hapsigntool.entity.Options

class SignToolServiceImpl {
    private fun unavailable(what: String, options: Options): Boolean {
        System.err.println("ERROR - $what: hap-sign-tool is not available here (options: ${options.keys.sorted()})")
        return false
    }

    fun generateKeyStore(options: Options): Boolean = unavailable("generate-keypair", options)
    fun generateCsr(options: Options): Boolean = unavailable("generate-csr", options)
    fun signHap(options: Options): Boolean = unavailable("sign-app", options)
}
