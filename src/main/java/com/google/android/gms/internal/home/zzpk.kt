/*
 * Converts a validation issue message into the matching `ValidationIssue` subclass from the
 * automation API. `zza` is the entry point. It resolves the issue's node and optional expression
 * from maps of nodes and expressions converted earlier, and maps the severity. It then switches on
 * the issue's oneof case and either builds the result inline or hands off to a helper. The helpers
 * `zzc`, `zzf` and `zzg` turn id lists into nodes through the same node map. `zzk` renders type
 * messages as readable type names, `zze` converts durations, and `zzd` and `zzj` suspend because
 * they convert values with the `HomeManager`.
 */
@file:JvmName("zzpk")

package com.google.android.gms.internal.home

import com.google.home.EventFactory
import com.google.home.HomeManager
import com.google.home.Id
import com.google.home.automation.AutomationTooLarge
import com.google.home.automation.BlockedAction
import com.google.home.automation.ConditionDurationOutOfRange
import com.google.home.automation.DelayDurationOutOfRange
import com.google.home.automation.DuplicateStarterNode
import com.google.home.automation.Expression
import com.google.home.automation.InvalidArgumentCount
import com.google.home.automation.InvalidArgumentsForOperator
import com.google.home.automation.InvalidCommand
import com.google.home.automation.InvalidConditionType
import com.google.home.automation.InvalidCustomCameraEventQuery
import com.google.home.automation.InvalidDuration
import com.google.home.automation.InvalidDurationExpressionType
import com.google.home.automation.InvalidEntity
import com.google.home.automation.InvalidEntityExpressionType
import com.google.home.automation.InvalidEvent
import com.google.home.automation.InvalidField
import com.google.home.automation.InvalidNullParameterValue
import com.google.home.automation.InvalidOperand
import com.google.home.automation.InvalidParameter
import com.google.home.automation.InvalidParameterType
import com.google.home.automation.InvalidPersonalActionConfiguration
import com.google.home.automation.InvalidReference
import com.google.home.automation.InvalidTrait
import com.google.home.automation.InvalidValue
import com.google.home.automation.MisplacedSelectFlow
import com.google.home.automation.MisplacedStarterNode
import com.google.home.automation.MissingRequiredFields
import com.google.home.automation.MissingRequiredParameters
import com.google.home.automation.MissingStarterNode
import com.google.home.automation.MultipleManualStarters
import com.google.home.automation.Node
import com.google.home.automation.OutputNotAccessible
import com.google.home.automation.OutputReinitialized
import com.google.home.automation.OutputTypeMismatch
import com.google.home.automation.ReadOnlyAttribute
import com.google.home.automation.SuppressionDurationOutOfRange
import com.google.home.automation.TooManyNodes
import com.google.home.automation.TooManyOperations
import com.google.home.automation.UnknownEntity
import com.google.home.automation.UnknownIssue
import com.google.home.automation.UnsubscribableAttribute
import com.google.home.automation.UnsupportedActionBehavior
import com.google.home.automation.UnsupportedEntityCommand
import com.google.home.automation.UnsupportedEntityEvent
import com.google.home.automation.UnsupportedEntityParameter
import com.google.home.automation.UnsupportedEntityParameterValue
import com.google.home.automation.UnsupportedEntityTrait
import com.google.home.automation.UnsupportedEntityType
import com.google.home.automation.UnsupportedNodeOutput
import com.google.home.automation.UnsupportedOperator
import com.google.home.automation.UnsupportedStarterBehavior
import com.google.home.automation.UnsupportedStateReaderBehavior
import com.google.home.automation.UnsupportedSubNodeType
import com.google.home.automation.ValidationIssue
import com.google.home.automation.ValidationIssueSeverity
import com.google.home.automation.ValidationIssueType
import com.google.home.google.PlatformTraitFactory
import com.google.home.matter.MatterTraitFactory

import java.time.Duration

import kotlin.NoWhenBranchMatchedException

/**
 * Suspends only because the `InvalidValue` and `UnsupportedEntityParameterValue` cases call the
 * suspending helpers `zzd` and `zzj`; every other case returns synchronously. An unrecognised
 * severity ordinal or oneof case throws `NoWhenBranchMatchedException` instead of producing a
 * result.
 */
suspend fun zza(
  validationIssue: ValidationIssueMessage,
  convertedNodesMap: Map<String, Node>,
  convertedExpressionsMap: Map<String, Expression>,
  homeManager: HomeManager,
  isOptimisticStructValidationEnabled: Boolean,
): ValidationIssue {
  // Inside `run` the message is the receiver, so no-argument calls such as `zzc()` or `zza()`
  // resolve to the message's own members. Calls that pass `this`, such as `zzb(this, ...)`, can
  // only match the top-level functions below.
  return validationIssue.run {
    // `getValue` throws `NoSuchElementException` when the node id is missing, so every issue must
    // name a node already present in `convertedNodesMap`. The expression lookup uses `[]` instead,
    // so a missing expression id simply yields null.
    val node = convertedNodesMap.getValue(zzd())
    val expression = convertedExpressionsMap[zzf()]
    // Ordinals 0 and 3 both collapse to UNKNOWN, 1 becomes ERROR and 2 becomes WARNING; any
    // further ordinal throws.
    val severity =
      when (zza().ordinal) {
        0 -> ValidationIssueSeverity.UNKNOWN
        1 -> ValidationIssueSeverity.ERROR
        2 -> ValidationIssueSeverity.WARNING
        3 -> ValidationIssueSeverity.UNKNOWN
        else -> throw NoWhenBranchMatchedException()
      }

    // The issue's oneof case is stored 1-based.
    when (zzc().zzaa() - 1) {
      // The four duration-range cases (0, 1, 5 and 23) convert their duration through `zze`, so
      // they share its seconds-plus-nanos arithmetic.
      0 ->
        ConditionDurationOutOfRange(
          node,
          severity,
          zze(zzc().zza().zza()),
        )

      1 ->
        DelayDurationOutOfRange(
          node,
          severity,
          zze(zzc().zzb().zza()),
        )

      // Delegated so that the ids of the duplicate starters can be resolved to nodes through the
      // same map.
      2 ->
        zzc(zzc().zzc(), node, severity, convertedNodesMap)

      3 -> {
        val invalidArgumentCount = zzc().zzd()
        InvalidArgumentCount(
          node,
          severity,
          expression,
          invalidArgumentCount.zza(),
          invalidArgumentCount.zzb(),
          invalidArgumentCount.zzc(),
        )
      }

      4 -> {
        val invalidCommand = zzc().zzf()
        InvalidCommand(
          node,
          severity,
          invalidCommand.zza(),
          invalidCommand.zzb(),
        )
      }

      5 ->
        InvalidDuration(
          node,
          severity,
          zze(zzc().zzg().zza()),
        )

      6 -> {
        val invalidEvent = zzc().zzh()
        InvalidEvent(
          node,
          severity,
          invalidEvent.zza(),
          invalidEvent.zzb(),
        )
      }

      7 -> {
        val invalidOperand = zzc().zzi()
        InvalidOperand(
          node,
          severity,
          expression,
          invalidOperand.zza(),
          invalidOperand.zzb(),
          invalidOperand.zzc(),
          invalidOperand.zzd(),
        )
      }

      // The nested oneof decides which single one of the three trailing optional slots receives a
      // value. Case 0 fills the last slot, case 1 the middle one and case 2 the first one, and the
      // other two stay null.
      8 -> {
        val invalidParameter = zzc().zzj()
        when (invalidParameter.zzh() - 1) {
          0 ->
            InvalidParameter(
              node,
              severity,
              invalidParameter.zza(),
              null,
              null,
              invalidParameter.zzb(),
            )

          1 ->
            InvalidParameter(
              node,
              severity,
              invalidParameter.zza(),
              null,
              invalidParameter.zzc(),
              null,
            )

          2 ->
            InvalidParameter(
              node,
              severity,
              invalidParameter.zza(),
              invalidParameter.zzd(),
              null,
              null,
            )

          // Case 3 uses the shorter constructor, so none of the three optional slots are set.
          3 ->
            InvalidParameter(node, severity, invalidParameter.zza())

          else -> throw NoWhenBranchMatchedException()
        }
      }

      9 -> {
        val invalidTrait = zzc().zzk()
        InvalidTrait(node, severity, invalidTrait.zza(), invalidTrait.zzb())
      }

      // Suspends here because the offending value is converted with the home manager and the
      // optimistic struct validation flag.
      10 ->
        zzd(
          zzc().zzl(),
          node,
          severity,
          expression,
          homeManager,
          isOptimisticStructValidationEnabled,
        )

      11 ->
        MisplacedSelectFlow(node, severity)

      12 ->
        MisplacedStarterNode(node, severity)

      13 ->
        MissingRequiredFields(node, severity, zzc().zzo().zza())

      14 -> {
        val missingRequiredParameters = zzc().zzp()
        // Follows the same slot-selection pattern as `InvalidParameter`: exactly one optional slot
        // is set for cases 0 to 2, and none for case 3.
        when (missingRequiredParameters.zzh() - 1) {
          0 ->
            MissingRequiredParameters(
              node,
              severity,
              missingRequiredParameters.zza(),
              null,
              null,
              missingRequiredParameters.zzb(),
            )

          1 ->
            MissingRequiredParameters(
              node,
              severity,
              missingRequiredParameters.zza(),
              null,
              missingRequiredParameters.zzc(),
              null,
            )

          2 ->
            MissingRequiredParameters(
              node,
              severity,
              missingRequiredParameters.zza(),
              missingRequiredParameters.zzd(),
              null,
              null,
            )

          3 ->
            MissingRequiredParameters(
              node,
              severity,
              missingRequiredParameters.zza(),
            )

          else -> throw NoWhenBranchMatchedException()
        }
      }

      15 ->
        MissingStarterNode(node, severity)

      // Cases 16, 18 and 52 get no dedicated class and become an `UnknownIssue` of type Unknown,
      // with the text chosen by `zzb`.
      16 ->
        zzb(this, node, severity, ValidationIssueType.Unknown)

      17 ->
        MultipleManualStarters(node, severity)

      18 ->
        zzb(this, node, severity, ValidationIssueType.Unknown)

      19 ->
        OutputNotAccessible(node, severity, zzc().zzs().zza())

      // Case 20 goes to `zzg`, which builds `OutputReinitialized`, and case 21 goes to `zzf`,
      // which builds `OutputTypeMismatch`; both resolve their id lists to nodes.
      20 ->
        zzg(
          zzc().zzt(),
          node,
          severity,
          convertedNodesMap,
        )

      21 ->
        zzf(
          zzc().zzu(),
          node,
          severity,
          convertedNodesMap,
        )

      22 -> {
        val readOnlyAttribute = zzc().zzv()
        ReadOnlyAttribute(
          node,
          severity,
          readOnlyAttribute.zza(),
          readOnlyAttribute.zzb(),
        )
      }

      23 ->
        SuppressionDurationOutOfRange(
          node,
          severity,
          zze(zzc().zzw().zza()),
        )

      24 -> {
        val unsubscribableAttribute = zzc().zzx()
        UnsubscribableAttribute(
          node,
          severity,
          unsubscribableAttribute.zza(),
          unsubscribableAttribute.zzb(),
        )
      }

      25 ->
        UnsupportedActionBehavior(
          node,
          severity,
          zzc().zzy().zza(),
        )

      26 ->
        UnsupportedNodeOutput(node, severity, zzc().zzz().zza())

      27 ->
        UnsupportedOperator(node, severity)

      28 ->
        UnsupportedStarterBehavior(
          node,
          severity,
          zzc().zzB().zza(),
        )

      29 ->
        UnsupportedStateReaderBehavior(
          node,
          severity,
          zzc().zzC().zza(),
        )

      30 -> {
        val unsupportedSubNodeType = zzc().zzD()
        UnsupportedSubNodeType(
          node,
          severity,
          unsupportedSubNodeType.zza(),
          unsupportedSubNodeType.zzb(),
        )
      }

      // Delegated so that the actual argument types and every candidate signature are rendered as
      // type names by `zzk`.
      31 ->
        zzh(zzc().zzE(), node, severity, expression)

      // Both types are rendered through `zzk`, so an expected list of strings and an actual int
      // would appear as "List<String>" and "Int".
      32 -> {
        val invalidConditionType = zzc().zzF()
        InvalidConditionType(
          node,
          severity,
          expression,
          zzk(invalidConditionType.zza()),
          zzk(invalidConditionType.zzb()),
        )
      }

      33 -> {
        val invalidDurationExpressionType = zzc().zzG()
        InvalidDurationExpressionType(
          node,
          severity,
          zzk(invalidDurationExpressionType.zza()),
          zzk(invalidDurationExpressionType.zzb()),
        )
      }

      34 ->
        zzi(zzc().zzH(), node, severity)

      35 -> {
        val invalidField = zzc().zzI()
        // `zzc()` is always passed. Case 0 additionally fills the first optional slot from
        // `zza()`, case 1 fills the second from `zzb()`, and case 2 leaves both null.
        when (invalidField.zzg() - 1) {
          0 ->
            InvalidField(
              node,
              severity,
              expression,
              invalidField.zza(),
              null,
              invalidField.zzc(),
            )

          1 ->
            InvalidField(
              node,
              severity,
              expression,
              null,
              invalidField.zzb(),
              invalidField.zzc(),
            )

          2 ->
            InvalidField(
              node,
              severity,
              expression,
              null,
              null,
              invalidField.zzc(),
            )

          else -> throw NoWhenBranchMatchedException()
        }
      }

      36 -> {
        val invalidNullParameterValue = zzc().zzJ()
        // The type from `zzc()` is always rendered by `zzk`. Of the two identifying slots, only
        // case 0 fills the first and only case 1 fills the second, while case 2 fills neither.
        when (invalidNullParameterValue.zzg() - 1) {
          0 ->
            InvalidNullParameterValue(
              node,
              severity,
              invalidNullParameterValue.zza(),
              null,
              zzk(invalidNullParameterValue.zzc()),
            )

          1 ->
            InvalidNullParameterValue(
              node,
              severity,
              null,
              invalidNullParameterValue.zzb(),
              zzk(invalidNullParameterValue.zzc()),
            )

          2 ->
            InvalidNullParameterValue(
              node,
              severity,
              null,
              null,
              zzk(invalidNullParameterValue.zzc()),
            )

          else -> throw NoWhenBranchMatchedException()
        }
      }

      37 -> {
        val invalidParameterType = zzc().zzK()
        // Both type slots are always rendered with `zzk`. The nested oneof only picks which
        // identifier slot, if any, is set: the first for case 0, the second for case 1, and none
        // for case 2.
        when (invalidParameterType.zzh() - 1) {
          0 ->
            InvalidParameterType(
              node,
              severity,
              invalidParameterType.zza(),
              null,
              zzk(invalidParameterType.zzc()),
              zzk(invalidParameterType.zzd()),
            )

          1 ->
            InvalidParameterType(
              node,
              severity,
              null,
              invalidParameterType.zzb(),
              zzk(invalidParameterType.zzc()),
              zzk(invalidParameterType.zzd()),
            )

          2 ->
            InvalidParameterType(
              node,
              severity,
              null,
              null,
              zzk(invalidParameterType.zzc()),
              zzk(invalidParameterType.zzd()),
            )

          else -> throw NoWhenBranchMatchedException()
        }
      }

      38 ->
        InvalidReference(
          node,
          severity,
          expression,
          zzc().zzL().zza(),
        )

      // The entity is wrapped as an `UnknownEntity` built from its raw id. The reason is computed
      // by subtracting 2 from `zzf()`: a value of 3 gives DOES_NOT_EXIST, 4 gives
      // HUBLESS_MATTER_ONLY_DEVICE, and any other value leaves the reason null.
      39 -> {
        val invalidEntity = zzc().zzM()
        InvalidEntity(
          node,
          severity,
          UnknownEntity(Id(invalidEntity.zza())),
          invalidEntity.zzb(),
          when (invalidEntity.zzf() - 2) {
            1 -> InvalidEntity.InvalidEntityReason.INVALID_ENTITY_REASON_DOES_NOT_EXIST

            2 ->
              InvalidEntity.InvalidEntityReason.INVALID_ENTITY_REASON_HUBLESS_MATTER_ONLY_DEVICE

            else -> null
          },
        )
      }

      // Each entry of zzb() is converted by UnsupportedReasonMapper.zzb, keeping list order; an empty list stays
      // empty.
      40 -> {
        val unsupportedEntityCommand = zzc().zzN()
        UnsupportedEntityCommand(
          node,
          severity,
          unsupportedEntityCommand.zza(),
          unsupportedEntityCommand.zzc(),
          unsupportedEntityCommand.zzd(),
          unsupportedEntityCommand.zzb().map { UnsupportedReasonMapper.zzb(it) },
        )
      }

      41 -> {
        val unsupportedEntityEvent = zzc().zzO()
        UnsupportedEntityEvent(
          node,
          severity,
          unsupportedEntityEvent.zza(),
          unsupportedEntityEvent.zzc(),
          unsupportedEntityEvent.zzd(),
          unsupportedEntityEvent.zzb().map { UnsupportedReasonMapper.zzb(it) },
        )
      }

      // Empty strings from the three id getters are turned into null, so the issue reports those
      // ids as absent rather than blank.
      42 -> {
        val unsupportedEntityParameter = zzc().zzP()
        UnsupportedEntityParameter(
          node,
          severity,
          unsupportedEntityParameter.zza(),
          unsupportedEntityParameter.zzb(),
          unsupportedEntityParameter.zzf().ifEmpty { null },
          unsupportedEntityParameter.zzd().ifEmpty { null },
          unsupportedEntityParameter.zzc().ifEmpty { null },
          unsupportedEntityParameter.zzg(),
          unsupportedEntityParameter.zzh(),
        )
      }

      // Suspends because the actual value is converted and a value constraint may be looked up
      // through the home manager.
      43 ->
        zzj(
          zzc().zzQ(),
          node,
          severity,
          homeManager,
          isOptimisticStructValidationEnabled,
        )

      44 -> {
        val unsupportedEntityTrait = zzc().zzR()
        UnsupportedEntityTrait(
          node,
          severity,
          unsupportedEntityTrait.zza(),
          unsupportedEntityTrait.zzc(),
          unsupportedEntityTrait.zzd(),
          unsupportedEntityTrait.zzb().map { UnsupportedReasonMapper.zzb(it) },
        )
      }

      45 -> {
        val unsupportedEntityType = zzc().zzS()
        UnsupportedEntityType(
          node,
          severity,
          unsupportedEntityType.zza(),
          unsupportedEntityType.zzc(),
          unsupportedEntityType.zzb(),
        )
      }

      46 -> {
        val blockedAction = zzc().zzT()
        BlockedAction(
          node,
          severity,
          blockedAction.zza(),
          blockedAction.zzb(),
        )
      }

      47 -> {
        val automationTooLarge = zzc().zzU()
        AutomationTooLarge(
          node,
          severity,
          automationTooLarge.zza(),
          automationTooLarge.zzb(),
        )
      }

      48 -> {
        val tooManyNodes = zzc().zzV()
        TooManyNodes(
          node,
          severity,
          tooManyNodes.zza(),
          tooManyNodes.zzb(),
        )
      }

      49 -> {
        val tooManyOperations = zzc().zzW()
        TooManyOperations(
          node,
          severity,
          tooManyOperations.zza(),
          tooManyOperations.zzb(),
        )
      }

      50 -> {
        val invalidCustomCameraEventQuery = zzc().zzX()
        InvalidCustomCameraEventQuery(
          node,
          severity,
          invalidCustomCameraEventQuery.zza(),
          when (invalidCustomCameraEventQuery.zzg() - 2) {
            1 ->
              InvalidCustomCameraEventQuery.InvalidQueryReason.INVALID_QUERY_REASON_MALFORMED

            2 ->
              InvalidCustomCameraEventQuery.InvalidQueryReason.INVALID_QUERY_REASON_HAS_VIOLATIONS

            3 ->
              InvalidCustomCameraEventQuery.InvalidQueryReason.INVALID_QUERY_REASON_UNSUPPORTED

            4 ->
              InvalidCustomCameraEventQuery.InvalidQueryReason
                .INVALID_QUERY_REASON_HAS_CORRECTION_SUGGESTION

            5 ->
              InvalidCustomCameraEventQuery.InvalidQueryReason
                .INVALID_QUERY_REASON_LANGUAGE_NOT_SUPPORTED

            6 ->
              InvalidCustomCameraEventQuery.InvalidQueryReason
                .INVALID_QUERY_REASON_FAMILIAR_FACE_NOT_SUPPORTED

            else -> null
          },
          invalidCustomCameraEventQuery.zzb(),
          invalidCustomCameraEventQuery.zzc(),
        )
      }

      51 ->
        InvalidPersonalActionConfiguration(
          node,
          severity,
        )

      52 ->
        zzb(this, node, severity, ValidationIssueType.Unknown)

      else -> throw NoWhenBranchMatchedException()
    }
  }
}

/**
 * Builds the fallback issue for cases that have no dedicated class. The node, severity and type
 * passed in are kept unchanged; only the description text is derived from the message.
 */
fun zzb(
  protoValue: ValidationIssueMessage,
  node: Node,
  severity: ValidationIssueSeverity,
  issueType: ValidationIssueType,
) =
  UnknownIssue(
    node,
    severity,
    issueType,
    // Case 52 carries its own description; every other case is described by its proto text.
    if (protoValue.zzc().zzaa() - 1 != 52) {
      // Newlines are replaced by spaces so the text stays on one line; for example, "a: 1\nb: 2\n"
      // becomes "a: 1 b: 2 ", trailing space included.
      protoValue.zzc().toString().replace("\n", " ")
    } else {
      protoValue.zzb()
    },
  )

/**
 * Resolves each id in the duplicate group to its converted node, keeping the message's order, so
 * the group lists the starters in the same sequence.
 */
internal fun zzc(
  duplicateStarterNode: IssueDuplicateStarterMessage,
  node: Node,
  severity: ValidationIssueSeverity,
  convertedNodesMap: Map<String, Node>,
): DuplicateStarterNode {
  // `!!` throws `NullPointerException` if any duplicate id is missing from `convertedNodesMap`, so
  // every listed id must have been converted earlier.
  val duplicateGroup =
    duplicateStarterNode.zza().map { duplicateNodeId -> convertedNodesMap[duplicateNodeId]!! }
  return DuplicateStarterNode(node, severity, duplicateGroup)
}

/**
 * Wraps the converted offending value together with the node, severity and the expression, which
 * may be null. The conversion suspends, which makes this function suspend too.
 */
suspend fun zzd(
  invalidValue: IssueInvalidValueMessage,
  node: Node,
  severity: ValidationIssueSeverity,
  expression: Expression?,
  homeManager: HomeManager,
  isOptimisticStructValidationEnabled: Boolean,
) =
  InvalidValue(
    node,
    severity,
    expression,
    zzmy.zza.zzj(
      invalidValue.zza(),
      homeManager,
      isOptimisticStructValidationEnabled,
    ),
  )

/**
 * `Duration.ofSeconds` normalises the nanosecond adjustment; for example, seconds 90 and nanos
 * 500000000 give PT1M30.5S, and nanos of 1500000000 would carry one extra second.
 */
fun zze(duration: zzbqx): Duration =
  Duration.ofSeconds(duration.zzc(), duration.zzf().toLong())

/**
 * Maps each listed id to its converted node in order; `!!` throws if an id was not converted, so
 * the id list must refer only to known nodes.
 */
fun zzf(
  outputTypeMismatch: IssueOutputTypeMismatchMessage,
  node: Node,
  severity: ValidationIssueSeverity,
  convertedNodesMap: Map<String, Node>,
) =
  OutputTypeMismatch(
    node,
    severity,
    outputTypeMismatch.zza(),
    outputTypeMismatch.zzb().map { id -> convertedNodesMap[id]!! },
  )

/**
 * Uses the same id-to-node resolution as `zzf`, with the same requirement that every id is present
 * in the map.
 */
fun zzg(
  outputReinitialized: IssueOutputReinitializedMessage,
  node: Node,
  severity: ValidationIssueSeverity,
  convertedNodesMap: Map<String, Node>,
) =
  OutputReinitialized(
    node,
    severity,
    outputReinitialized.zza(),
    outputReinitialized.zzb().map { id -> convertedNodesMap[id]!! },
  )

/**
 * The actual argument types become a flat list of names, and each candidate becomes its own list.
 * For example, two candidates (Int, Int) and (Double) give [["Int","Int"],["Double"]].
 */
fun zzh(
  invalidArgumentsForOperator: IssueOperatorArgumentsMessage,
  node: Node,
  severity: ValidationIssueSeverity,
  expression: Expression?,
) =
  InvalidArgumentsForOperator(
    node,
    severity,
    expression,
    invalidArgumentsForOperator.zza(),
    invalidArgumentsForOperator.zzb().zza().map { zzk(it) },
    invalidArgumentsForOperator.zzc().map { candidate ->
      candidate.zza().map { zzk(it) }
    },
  )

/**
 * The accepted types are rendered as a list of names and the received type as a single name, both
 * through `zzk`.
 */
fun zzi(
  invalidEntityExpressionType: IssueEntityExpressionTypeMessage,
  node: Node,
  severity: ValidationIssueSeverity,
) =
  InvalidEntityExpressionType(
    node,
    severity,
    invalidEntityExpressionType.zza().map { zzk(it) },
    zzk(invalidEntityExpressionType.zzb()),
  )

/**
 * Builds an unsupported-parameter-value issue and tries to attach a value constraint. The
 * constraint is found by locating the trait factory, then the field with the parameter's numeric
 * id, and then mapping the constraint data against that field. If any step finds nothing, the
 * constraint is null while the other fields are still reported.
 */
suspend fun zzj(
  unsupportedEntityParameterValue: IssueUnsupportedParameterValueMessage,
  node: Node,
  severity: ValidationIssueSeverity,
  homeManager: HomeManager,
  isOptimisticStructValidationEnabled: Boolean,
): UnsupportedEntityParameterValue {
  val parameterName = unsupportedEntityParameterValue.zza()
  val parameterId = unsupportedEntityParameterValue.zzb()
  // Empty command, event, trait and entity-type strings become null, so a blank id is reported as
  // absent.
  val commandId = unsupportedEntityParameterValue.zzf().ifEmpty { null }
  val eventId = unsupportedEntityParameterValue.zzd().ifEmpty { null }
  val traitId = unsupportedEntityParameterValue.zzc().ifEmpty { null }
  val entityObjectId = unsupportedEntityParameterValue.zzi()
  val entityType = unsupportedEntityParameterValue.zzj().ifEmpty { null }
  val actualValue =
    zzmy.zza.zzj(
      unsupportedEntityParameterValue.zzg(),
      homeManager,
      isOptimisticStructValidationEnabled,
    )

  // The cast throws `ClassCastException` unless `homeManager` is a `zzabf`, so this path only
  // works with that implementation.
  val factoryRegistry = (homeManager as zzabf).zzg().factoryRegistry
  // The oneof case tells whether the parameter belongs to an attribute, an event or a command. An
  // event or command carries no trait id, so its trait is read from its id.
  val traitFactory =
    when (unsupportedEntityParameterValue.zzm() - 1) {
      0 -> factoryRegistry.getTraitOrNull(unsupportedEntityParameterValue.zzc())
      1 -> factoryRegistry.getTraitOrNull(eventTraitId(unsupportedEntityParameterValue.zzd()))
      // Drops the part after the last dot; for example, "home.trait.On" gives "home.trait". A
      // command id without a dot is passed through unchanged, because `substringBeforeLast`
      // returns the whole string when the delimiter is missing.
      2 -> factoryRegistry.getTraitOrNull(unsupportedEntityParameterValue.zzf().substringBeforeLast('.'))
      else -> null
    }

  // The constraint stays null when no trait factory is registered for the derived id, or when the
  // field cannot be found in that factory.
  val constraint =
    if (traitFactory != null) {
      val targetField =
        when (unsupportedEntityParameterValue.zzm() - 1) {
          0 ->
            traitFactory.getAttributeById(unsupportedEntityParameterValue.zzb().toUInt())

          // A missing event key yields null through the safe call, so no field lookup happens and
          // the constraint becomes null.
          1 ->
            (traitFactory.factory.supportedEvents[unsupportedEntityParameterValue.zzd()]
                as EventFactory?)
              ?.getEventFieldById(unsupportedEntityParameterValue.zzb().toUInt())

          // Only platform and Matter trait factories expose a command map here; any other factory
          // kind yields null and therefore no constraint.
          2 ->
            when (val factory = traitFactory.factory) {
              is PlatformTraitFactory<*> -> factory.commands[unsupportedEntityParameterValue.zzf()]
              is MatterTraitFactory<*> -> factory.commands[unsupportedEntityParameterValue.zzf()]
              else -> null
            }
              ?.getCommandRequestFieldById(unsupportedEntityParameterValue.zzb().toUInt())

          else -> null
        }
      if (targetField != null) {
        // Receives the raw constraint data from `zzh()` along with the factory and the resolved
        // field, so the constraint is interpreted in the context of that specific field.
        ValueConstraintMapper.zza.zza(
          unsupportedEntityParameterValue.zzh(),
          homeManager,
          traitFactory,
          targetField,
        )
      } else {
        null
      }
    } else {
      null
    }

  return UnsupportedEntityParameterValue(
    node,
    severity,
    parameterName,
    parameterId,
    commandId,
    eventId,
    traitId,
    entityObjectId,
    entityType,
    actualValue,
    constraint,
  )
}

/**
 * Renders a type message as a readable type name and recurses for element, key and value types;
 * for example, a list of maps from string to int becomes "List<Map<String, Int>>".
 */
fun zzk(type: IssueTypeMessage): String =
  when (type.zzl() - 1) {
    // For primitive types, ordinals 0 and 7 both fall back to "UnknownType", and an ordinal beyond
    // 7 throws.
    0 ->
      when (type.zza().ordinal) {
        0, 7 -> "UnknownType"
        1 -> "Int"
        2 -> "UInt"
        3 -> "Double"
        4 -> "String"
        5 -> "Boolean"
        6 -> "ByteArray"
        else -> throw NoWhenBranchMatchedException()
      }

    // Ordinal 1 is the only one that names a type here; ordinals 0 and 2 give "UnknownType".
    1 ->
      when (type.zzb().ordinal) {
        1 -> "DeviceTypeFactory<*>"
        0, 2 -> "UnknownType"
        else -> throw NoWhenBranchMatchedException()
      }

    // Struct and enum types embed the name carried by the message inside the brackets, without any
    // further conversion.
    2 -> "Struct<${type.zzc()}>"
    3 -> "Enum<${type.zzd()}>"
    // List and map types recurse into `zzk` for their inner types, so nesting of any depth is
    // rendered the same way.
    4 -> "List<${zzk(type.zzf().zza())}>"
    5 ->
      "Map<${zzk(type.zzg().zza())}, ${zzk(type.zzg().zzb())}>"

    // Cases 6 and 7 return the message's own string verbatim, and case 8 falls back to
    // "UnknownType"; any other case throws.
    6 -> type.zzh()
    7 -> type.zzi()
    8 -> "UnknownType"
    else -> throw NoWhenBranchMatchedException()
  }
