/*
 * Exposes a CommodityPrice cluster by combining trait metadata, a MatterTraitClient and an
 * attributes snapshot. Every attribute property, the descriptor and field lookups are forwarded to
 * that one attributes object, which is fixed at construction. Support checks compare tags against
 * the attribute and accepted-command lists in that snapshot. Each command is offered two ways:
 * sent directly with sendCommand, or built with createObjectCommand and wrapped as a
 * BatchableCommand with its response adapter.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * Represents a CommodityPrice cluster.
 */
public class CommodityPriceImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: CommodityPriceTrait.Attributes,
  ) : MatterTraitImpl(metadata, client),
  CommodityPrice, CommodityPriceTrait.Attributes {
  /**
   * The unit of measure for all prices sent in this cluster.
   */
  override val tariffUnit: CommodityPriceTrait.TariffUnitEnum? by attributes::tariffUnit

  /**
   * The currency in which pricing information is provided.
   */
  override val currency: CommodityPriceTrait.CurrencyStruct? by attributes::currency

  /**
   * Represents the current commodity price.
   */
  override val currentPrice: CommodityPriceTrait.CommodityPriceStruct? by attributes::currentPrice

  /**
   * The forecasted commodity price information.
   */
  override val priceForecast: List<CommodityPriceTrait.CommodityPriceStruct>? by attributes::priceForecast

  /**
   * Represents the clusterRevision.
   */
  override val clusterRevision: UShort by attributes::clusterRevision

  /**
   * Represents the featureMap for the cluster.
   */
  override val featureMap: CommodityPriceTrait.Feature by attributes::featureMap

  /**
   * Answers from the attributeList in the snapshot, not from which properties the class declares.
   * An attribute whose tag is absent from that list gives false even though its property can still
   * be read.
   */
  override fun supports(attribute: CommodityPrice.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  /**
   * Checks acceptedCommandList, the commands the cluster takes in; generatedCommandList plays no
   * part here.
   */
  override fun supports(command: CommodityPrice.Command): Boolean {
    return attributes.acceptedCommandList.contains(command.tag)
  }

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal even
   * if they talk through different clients.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommodityPriceImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Hashes the same two fields that equals compares, combining them with the usual multiplier of
   * 31 so that equal instances hash alike.
   */
  public override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * The text shows only the attribute values; metadata does not appear.
   */
  public override fun toString() : String = attributes.toString()

  @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
    get() = attributes.descriptor

  /**
   * Field lookup by tag resolves against the attributes snapshot, the same object the properties
   * read from.
   */
  @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? = attributes.getFieldValueById(tagId)

  override val attributeList: List<UInt> by attributes::attributeList

  override val generatedCommandList: List<UInt> by attributes::generatedCommandList

  override val acceptedCommandList: List<UInt> by attributes::acceptedCommandList

  /**
   * Command to get a detailed forecast of commodity prices.
   *
   * @param details A bitmap indicating the details of the price forecast to be retrieved.
   */
  override suspend fun getDetailedForecastRequest(details: CommodityPriceTrait.CommodityPriceDetailBitmap): CommodityPriceTrait.GetDetailedForecastRequestCommand.Response? {
    // Passes the request ID, the request built from details, and adapters for both request and
    // response; the call suspends until a nullable response comes back.
    return sendCommand(
      CommodityPriceTrait.GetDetailedForecastRequestCommand.requestId,
      CommodityPriceTrait.GetDetailedForecastRequestCommand.Request(details = details),
      CommodityPriceTrait.GetDetailedForecastRequestCommand.Request.Adapter,
      CommodityPriceTrait.GetDetailedForecastRequestCommand.Response.Adapter,
      false
    )
  }

  /**
   * Create a batchable command for GetDetailedForecastRequest.
   */
  override fun getDetailedForecastRequestBatchable(details: CommodityPriceTrait.CommodityPriceDetailBitmap): BatchableCommand<CommodityPriceTrait.GetDetailedForecastRequestCommand.Response> {
    // Builds the request without a response adapter; the adapter is attached in the wrapping step
    // below.
    return createObjectCommand(
      CommodityPriceTrait.GetDetailedForecastRequestCommand.requestId,
      CommodityPriceTrait.GetDetailedForecastRequestCommand.Request(details = details),
      CommodityPriceTrait.GetDetailedForecastRequestCommand.Request.Adapter,
      false
    ).let {
        // Pairs the built command with the response adapter so that a batch can decode this
        // command's reply.
        BatchableCommand(it, CommodityPriceTrait.GetDetailedForecastRequestCommand.Response.Adapter)
    }
  }
  /**
   * Command to get a detailed commodity price.
   *
   * @param details A bitmap indicating the details of the price to be retrieved.
   */
  override suspend fun getDetailedPriceRequest(details: CommodityPriceTrait.CommodityPriceDetailBitmap): CommodityPriceTrait.GetDetailedPriceRequestCommand.Response? {
    // Follows the same pattern as the forecast request, using the GetDetailedPriceRequest ID and
    // adapters.
    return sendCommand(
      CommodityPriceTrait.GetDetailedPriceRequestCommand.requestId,
      CommodityPriceTrait.GetDetailedPriceRequestCommand.Request(details = details),
      CommodityPriceTrait.GetDetailedPriceRequestCommand.Request.Adapter,
      CommodityPriceTrait.GetDetailedPriceRequestCommand.Response.Adapter,
      false
    )
  }

  /**
   * Create a batchable command for GetDetailedPriceRequest.
   */
  override fun getDetailedPriceRequestBatchable(details: CommodityPriceTrait.CommodityPriceDetailBitmap): BatchableCommand<CommodityPriceTrait.GetDetailedPriceRequestCommand.Response> {
    // Same two-step build as the forecast batchable: first the command, then the response adapter
    // attached in the wrap.
    return createObjectCommand(
      CommodityPriceTrait.GetDetailedPriceRequestCommand.requestId,
      CommodityPriceTrait.GetDetailedPriceRequestCommand.Request(details = details),
      CommodityPriceTrait.GetDetailedPriceRequestCommand.Request.Adapter,
      false
    ).let {
        BatchableCommand(it, CommodityPriceTrait.GetDetailedPriceRequestCommand.Response.Adapter)
    }
  }
}
