package com.google.home.google

import com.google.android.gms.internal.home.VideoAnalysisQueryMatchedEventProtoBuilder
import com.google.android.gms.internal.home.VideoAnalysisQueryMatchedEventProto

/**
 * Trait for VideoAnalysis, [ID] = "home.platform.traits.camera.VideoAnalysisTrait". Name:
 * VideoAnalysisTrait
 *
 * Trait for video analysis functionality. This trait supports video analysis for natural language
 * search.
 */
public class VideoAnalysisTrait {
  public companion object {
    public const val ID: String = "home.platform.traits.camera.VideoAnalysisTrait"
  }

  /** Attributes for VideoAnalysis. */
  public interface Attributes {

    public companion object : Parser<Attributes> {
      /**
       * This trait has no attributes, so every payload encodes to an empty array.
       */
      override fun encode(payload: Attributes): ByteArray {
        return ByteArray(0)
      }

      /**
       * The input is ignored; any bytes, empty included, give a fresh AttributesImpl.
       */
      override fun parseFrom(byteArray: ByteArray): Attributes {
        return AttributesImpl()
      }
    }
  }

  /** Default implementation of [Attributes]. */
  public class AttributesImpl() : Attributes

  /** Mutable attributes for VideoAnalysis. */
  public class MutableAttributes() : Attributes

  /**
   * QueryMatchedEvent for VideoAnalysis.
   *
   * Notification sent when the device has found a matched video for the provided query.
   */
  public interface QueryMatchedEvent {

    /**
     * Name: query
     *
     * Search query from the user.
     */
    public val query: String?
  }

  /** Default implementation of [QueryMatchedEvent]. */
  public class QueryMatchedEventImpl(override val query: String? = null) : QueryMatchedEvent {

    public companion object : Parser<QueryMatchedEvent> {
      /**
       * The trait ID with ".QueryMatchedEvent" appended; keep it in step if the trait ID changes.
       */
      public const val ID: String =
        "home.platform.traits.camera.VideoAnalysisTrait.QueryMatchedEvent"

      /**
       * A null query is not written, so it parses back as whatever zza() returns for an unset
       * field.
       */
      override fun encode(payload: QueryMatchedEvent): ByteArray {
        val toParcel: VideoAnalysisQueryMatchedEventProtoBuilder = VideoAnalysisQueryMatchedEventProto.zzc()
        // Encoding String query
        payload.query?.let { toParcel.zza(it) }

        val nativeParcel: VideoAnalysisQueryMatchedEventProto = toParcel.zzJ() as VideoAnalysisQueryMatchedEventProto
        return nativeParcel.zzac()
      }

      override fun parseFrom(byteArray: ByteArray): QueryMatchedEvent {
        val nativeParcel: VideoAnalysisQueryMatchedEventProto = VideoAnalysisQueryMatchedEventProto.zzb(byteArray)
        return QueryMatchedEventImpl(
          // Wrapping query
          query = nativeParcel.zza()
        )
      }
    }
  }
}
