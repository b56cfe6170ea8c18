/*
 * Stores a branding information struct in a field map shared with the caller, under the LaunchUrl
 * brandingInformation key, replacing any earlier value.
 */
package com.google.home.matter.standard

internal class LaunchUrlBrandingInformationSetter(
  private val fields: MutableMap<Any, Any?>,
) : (ContentLauncherTrait.BrandingInformationStruct) -> Unit {
  override fun invoke(brandingInformation: ContentLauncherTrait.BrandingInformationStruct) {
    ContentLauncher.clusterId
    fields[
      ContentLauncherTrait.LaunchUrlCommand.Request.CommandFields.brandingInformation] =
      brandingInformation
  }
}
