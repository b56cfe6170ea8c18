// Stands in for hap-sign-tool's Options (OpenHarmony developtools_hapsigner; not on Maven Central):
// the named options of one signing-tool call.
package com.ohos.hapsigntool.entity

class Options : HashMap<String, Any>()
