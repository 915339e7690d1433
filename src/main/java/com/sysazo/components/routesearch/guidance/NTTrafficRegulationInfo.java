/*
 * Holds one traffic regulation record for route guidance: two distances, a regulation category, a
 * traffic-information category, and four NTGuideName values for the names and road numbers at the
 * start and end of the regulated stretch. The constructor does all the work and the getters only
 * hand back what it stored. It turns the integer regulationType into a GuidanceType, picking a
 * nested GuidanceType subclass for codes 1 to 9 and the base GuidanceType for any other
 * non-negative code. It turns issueType into an IndexMapper the same way, with nested subclasses
 * for codes 0 to 9. After picking a subclass it scans a fixed list of detail codes until the given
 * variant matches or the list runs out; a negative type code leaves the matching field null.
 */
package com.sysazo.components.routesearch.guidance;


/**
 * 交通規制情報を保持します。
 */
public class NTTrafficRegulationInfo {
    /** 交通規制距離 */
    private final int mRegulationDistance;
    /** GPからの距離 */
    private int mDistanceFromGp;

    /** 交通規制種別 */
    private GuidanceType mTrafficRegulation;

    /** 交通情報種別 */
    private IndexMapper mTrafficIssue;

    /** 交通規制開始対象名 */
    private final NTGuideName mTrafficRegulationHeadPointName;

    /** 交通規制開始対象の道路番号 */
    private final NTGuideName mTrafficRegulationHeadRoadNumbering;

    /** 交通規制終了対象名 */
    private final NTGuideName mTrafficRegulationTailPointName;

    /** 交通規制終了対象の道路番号 */
    private final NTGuideName mTrafficRegulationTailRoadNumbering;

    /**
     * コンストラクタ
     *
     * @param regulationDistance 交通規制距離
     * @param distanceFromGp     GPからの距離
     * @param regulationType     交通規制種別
     * @param regulationVariant  交通規制の詳細種別
     * @param issueType          交通情報種別
     * @param issueVariant       交通情報の詳細種別
     * @param headPointName      交通規制開始対象名
     * @param headRoadNumbering  交通規制開始対象の道路番号
     * @param tailPointName      交通規制終了対象名
     * @param tailRoadNumbering  交通規制終了対象の道路番号
     */
    public NTTrafficRegulationInfo(int regulationDistance, int distanceFromGp,
                                   int regulationType, int regulationVariant,
                                   int issueType, int issueVariant,
                                   NTGuideName headPointName, NTGuideName headRoadNumbering,
                                   NTGuideName tailPointName, NTGuideName tailRoadNumbering) {
        // The regulation distance is stored exactly as passed, with no range or sign check, and it
        // is the only numeric field declared final, so it cannot be reassigned after construction.
        mRegulationDistance = regulationDistance;
        // The distance from GP is stored unchanged; a negative or zero value is accepted as is.
        // Although the field is not final, this class assigns it only here and offers no setter,
        // so callers see the constructor argument.
        mDistanceFromGp = distanceFromGp;
        // A negative regulationType skips the whole block, so mTrafficRegulation keeps its default
        // null and getTrafficRegulation() returns null; for example, passing -1 yields no
        // GuidanceType at all, while 0 and above always yield one.
        if (regulationType >= 0) {
            // Starting from null lets the fallback after the switch detect codes that have no case
            // of their own; each case that exists assigns type first thing, so only unmatched
            // codes reach the fallback with null.
            GuidanceType type = null;
            // 種別ごとの詳細種別を走査し、一致した時点で打ち切る
            switch (regulationType) {
                // Regulation code 1 builds the nested VariantF subclass and recognizes the detail
                // codes 0, 1, 2 and 255.
                case 1:
                    // The subclass receives the type code itself, here always 1; regulationVariant
                    // is not passed to it, so the subclass chosen depends only on regulationType
                    // and is fixed before the variant is looked at.
                    type = new GuidanceType.GuidanceTypeVariantF(regulationType);
                    // The label is needed because the checks sit inside an inner switch: an
                    // unlabeled break there would only leave the switch, while break variantLoop
                    // leaves the for loop as soon as a detail code matches.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4}) {
                        // Each array element v selects one case, and each case compares
                        // regulationVariant with one recognized detail code; v is a position in
                        // the list, not the detail code itself.
                        switch (v) {
                            case 1:
                                // Position 1 checks detail code 0, so regulationVariant 0 ends the
                                // scan on the very first pass.
                                if (regulationVariant == 0) {
                                    // Leaves the for loop at once; control continues at the break
                                    // after the loop and then leaves the outer switch.
                                    break variantLoop;
                                }
                                // This plain break only exits the inner switch, so the for loop
                                // moves on to the next position; without it control would fall
                                // through into the next case's check.
                                break;
                            case 2:
                                // Position 2 checks detail code 1; a variant of 1 therefore needs
                                // two passes of the loop before it leaves.
                                if (regulationVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                // Position 3 checks detail code 2, the last consecutive code in
                                // this list.
                                if (regulationVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                // The final position checks 255 rather than 3, so the recognized
                                // set jumps from 2 to 255. A variant such as 3 or 7 matches
                                // nothing: all four passes run, the loop ends normally, no
                                // exception is raised, and type stays the VariantF built above.
                                if (regulationVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // The statement throw null raises a NullPointerException. Only
                                // array values without a case label reach it, so the array
                                // contents and the case labels must be changed together; a new
                                // array element without a case would make every construction with
                                // that regulation code fail.
                                throw null;
                        }
                    }
                    // Ends the outer switch so later regulation cases are not run; type is
                    // non-null here, so the fallback below is skipped.
                    break;
                // Regulation code 2 builds the nested VariantI subclass and uses a shorter loop
                // form with no inner switch.
                case 2:
                    type = new GuidanceType.GuidanceTypeVariantI(regulationType);
                    // Instead of one case per position, each v is compared as v - 1, so the six
                    // elements cover detail codes 0 to 5. This is the one regulation list without
                    // 255: a variant of 255 runs all six passes without matching.
                    for (int v : new int[]{1, 2, 3, 4, 5, 6}) {
                        // Worked example: regulationVariant 3 fails at v = 1, 2 and 3 (comparing
                        // with 0, 1 and 2) and matches at v = 4, since 4 - 1 = 3.
                        if (regulationVariant == (v - 1)) {
                            // With no inner switch here, a plain break leaves the for loop
                            // directly, so no label is needed in this case.
                            break;
                        }
                    }
                    // Leaves the outer switch with type already set to the VariantI instance.
                    break;
                // Regulation code 3 builds the nested VariantH subclass and has seventeen list
                // positions.
                case 3:
                    // As in the other cases, the subclass is built from the code alone before the
                    // detail scan starts.
                    type = new GuidanceType.GuidanceTypeVariantH(regulationType);
                    // The label again lets the inner switch's breaks stop the for loop once a
                    // detail code matches.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17}) {
                        // Positions 1 to 16 check detail codes 0 to 15, one less than the
                        // position; position 17 checks 255.
                        switch (v) {
                            case 1:
                                // Position 1 checks detail code 0; the pattern of the position
                                // minus one holds for every case up to position 16.
                                if (regulationVariant == 0) {
                                    break variantLoop;
                                }
                                // A plain break here returns control to the for loop so the next
                                // position is checked; only a match uses the labeled break.
                                break;
                            case 2:
                                if (regulationVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (regulationVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (regulationVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (regulationVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (regulationVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (regulationVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (regulationVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (regulationVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                // Position 10 checks detail code 9, continuing the
                                // position-minus-one pattern.
                                if (regulationVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                if (regulationVariant == 10) {
                                    break variantLoop;
                                }
                                break;
                            case 12:
                                if (regulationVariant == 11) {
                                    break variantLoop;
                                }
                                break;
                            case 13:
                                if (regulationVariant == 12) {
                                    break variantLoop;
                                }
                                break;
                            case 14:
                                if (regulationVariant == 13) {
                                    break variantLoop;
                                }
                                break;
                            case 15:
                                if (regulationVariant == 14) {
                                    break variantLoop;
                                }
                                break;
                            case 16:
                                // Position 16 checks 15, the highest consecutive code this list
                                // recognizes.
                                if (regulationVariant == 15) {
                                    break variantLoop;
                                }
                                break;
                            case 17:
                                // The last position checks 255 instead of 16, so a variant of 16
                                // runs all seventeen passes without a match and the loop ends
                                // normally.
                                if (regulationVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Reached only by an array value that has no case label; throw
                                // null then raises a NullPointerException, so any new list
                                // position needs its own case.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with type holding the VariantH instance.
                    break;
                // Regulation code 4 builds the nested VariantB subclass; its nineteen positions
                // cover detail codes 0 to 17 and 255.
                case 4:
                    // The subclass is built from the code 4 alone, before regulationVariant is
                    // compared.
                    type = new GuidanceType.GuidanceTypeVariantB(regulationType);
                    // Labeled so that a match inside the inner switch can stop the whole scan
                    // rather than just the switch.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19}) {
                        // Position v checks detail code v - 1 for v from 1 to 18; position 19
                        // checks 255.
                        switch (v) {
                            case 1:
                                // Position 1 checks detail code 0, so a variant of 0 is found on
                                // the first pass.
                                if (regulationVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (regulationVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (regulationVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (regulationVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (regulationVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (regulationVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (regulationVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (regulationVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (regulationVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                // Position 10 checks detail code 9; a variant of 9 therefore
                                // leaves after ten passes.
                                if (regulationVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                if (regulationVariant == 10) {
                                    break variantLoop;
                                }
                                break;
                            case 12:
                                if (regulationVariant == 11) {
                                    break variantLoop;
                                }
                                break;
                            case 13:
                                if (regulationVariant == 12) {
                                    break variantLoop;
                                }
                                break;
                            case 14:
                                if (regulationVariant == 13) {
                                    break variantLoop;
                                }
                                break;
                            case 15:
                                if (regulationVariant == 14) {
                                    break variantLoop;
                                }
                                break;
                            case 16:
                                if (regulationVariant == 15) {
                                    break variantLoop;
                                }
                                break;
                            case 17:
                                if (regulationVariant == 16) {
                                    break variantLoop;
                                }
                                break;
                            case 18:
                                // Position 18 checks 17, the highest consecutive code for this
                                // regulation type.
                                if (regulationVariant == 17) {
                                    break variantLoop;
                                }
                                break;
                            case 19:
                                // The final position checks 255, so for example a variant of 18 or
                                // 100 matches nothing, all nineteen passes run, and construction
                                // still completes normally.
                                if (regulationVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // A NullPointerException from throw null would be raised only for
                                // a list position without a case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with type holding the VariantB instance.
                    break;
                // Regulation code 5 builds the nested VariantE subclass; its five positions cover
                // detail codes 0 to 3 and 255.
                case 5:
                    // The code 5 alone decides the subclass; the variant scan that follows does
                    // not replace it.
                    type = new GuidanceType.GuidanceTypeVariantE(regulationType);
                    // The label lets a matching check end the for loop from inside the inner
                    // switch.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5}) {
                        // Positions 1 to 4 check detail codes 0 to 3, and position 5 checks 255.
                        switch (v) {
                            case 1:
                                // Position 1 checks detail code 0, which ends the scan on the
                                // first pass.
                                if (regulationVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (regulationVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (regulationVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                // Position 4 checks detail code 3, the highest consecutive code
                                // here.
                                if (regulationVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                // The last position checks 255, so a variant of 4 runs all five
                                // passes without a match.
                                if (regulationVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // As in each list, throw null here raises a NullPointerException
                                // only for a list position that has no case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with type holding the VariantE instance.
                    break;
                // Regulation code 6 builds the nested VariantA subclass; its eight positions cover
                // detail codes 0 to 6 and 255.
                case 6:
                    // Built from the code 6 alone, before the detail scan.
                    type = new GuidanceType.GuidanceTypeVariantA(regulationType);
                    // Labeled for the same reason as the other scans: breaks inside the inner
                    // switch must be able to stop the loop.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8}) {
                        // Positions 1 to 7 check detail codes 0 to 6, and position 8 checks 255.
                        switch (v) {
                            case 1:
                                // Position 1 checks detail code 0.
                                if (regulationVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (regulationVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (regulationVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (regulationVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (regulationVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (regulationVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                // Position 7 checks detail code 6, the highest consecutive code
                                // for this type.
                                if (regulationVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                // The last position checks 255, so a variant of 7 or higher, other
                                // than 255, runs all eight passes without a match.
                                if (regulationVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for an array value without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with type holding the VariantA instance.
                    break;
                // Regulation code 7 builds the nested VariantD subclass; its four positions cover
                // detail codes 0, 1, 2 and 255, the same set as code 1.
                case 7:
                    // Built from the code 7 alone, before the detail scan.
                    type = new GuidanceType.GuidanceTypeVariantD(regulationType);
                    // The label again lets a match stop the for loop from inside the inner switch.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4}) {
                        // Positions 1 to 3 check detail codes 0 to 2; position 4 checks 255.
                        switch (v) {
                            case 1:
                                if (regulationVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (regulationVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                // Position 3 checks detail code 2, the highest consecutive code
                                // here.
                                if (regulationVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                // The last position checks 255; a variant of 3 runs all four
                                // passes and the loop ends normally.
                                if (regulationVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position that has
                                // no case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with type holding the VariantD instance.
                    break;
                // Regulation code 8 builds the nested VariantG subclass; its five positions cover
                // detail codes 0 to 3 and 255, the same set as code 5.
                case 8:
                    // Built from the code 8 alone, before the detail scan.
                    type = new GuidanceType.GuidanceTypeVariantG(regulationType);
                    // Labeled so a matching check can leave the loop and not just the inner
                    // switch.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5}) {
                        switch (v) {
                            case 1:
                                if (regulationVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (regulationVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (regulationVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                // Position 4 checks detail code 3, the highest consecutive code
                                // for this type.
                                if (regulationVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                // The last position checks 255; a variant of 4 runs all five
                                // passes without a match.
                                if (regulationVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with type holding the VariantG instance.
                    break;
                // Regulation code 9, the highest with its own case, builds the nested VariantC
                // subclass; its twelve positions cover detail codes 0 to 10 and 255.
                case 9:
                    // Built from the code 9 alone, before the detail scan.
                    type = new GuidanceType.GuidanceTypeVariantC(regulationType);
                    // The label lets a match inside the inner switch stop the whole for loop.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}) {
                        // Positions 1 to 11 check detail codes 0 to 10, and position 12 checks
                        // 255.
                        switch (v) {
                            case 1:
                                if (regulationVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (regulationVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (regulationVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (regulationVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (regulationVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (regulationVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (regulationVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (regulationVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (regulationVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                if (regulationVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                // Position 11 checks detail code 10, the highest consecutive code
                                // here.
                                if (regulationVariant == 10) {
                                    break variantLoop;
                                }
                                break;
                            case 12:
                                // The last position checks 255; a variant of 11 runs all twelve
                                // passes and the loop ends normally.
                                if (regulationVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with type holding the VariantC instance.
                    break;
            }
            // Regulation codes without a case, namely 0 and every code from 10 up, arrive here
            // with type still null and get the base GuidanceType. For example, regulationType 0 or
            // 12 gives new GuidanceType(0) or new GuidanceType(12), and regulationVariant is not
            // examined for them.
            if (type == null) {
                type = new GuidanceType(regulationType);
            }
            // Assigned only for non-negative codes; at this point type is never null, so a null
            // field always means a negative regulationType.
            mTrafficRegulation = type;
        }

        // The issue block follows the same steps as the regulation block: a negative issueType
        // leaves mTrafficIssue null, so getTrafficIssue() returns null for, say, -1.
        if (issueType >= 0) {
            // Starts as null so the fallback after the switch can tell codes with their own case
            // from codes without one.
            IndexMapper mapper = null;
            // 種別ごとの詳細種別を走査し、一致した時点で打ち切る
            switch (issueType) {
                // Unlike the regulation block, issue code 0 has its own case; it builds the nested
                // KindG subclass and recognizes detail codes 0 to 4 and 255.
                case 0:
                    // The mapper is built from the code alone, before issueVariant is examined, so
                    // the subclass depends only on issueType.
                    mapper = new IndexMapper.IndexMapperKindG(issueType);
                    // Labeled so that a match inside the inner switch can stop the for loop,
                    // exactly as in the regulation scans.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6}) {
                        // Positions 1 to 5 check detail codes 0 to 4, and position 6 checks 255.
                        switch (v) {
                            case 1:
                                // Position 1 checks detail code 0, so a variant of 0 ends the scan
                                // on the first pass.
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                // The plain break exits only the inner switch, letting the loop
                                // try the next position; removing it would fall through into the
                                // next check.
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (issueVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (issueVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                // Position 5 checks detail code 4, the highest consecutive code
                                // here.
                                if (issueVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                // The last position checks 255; a variant of 5 runs all six passes
                                // and the loop ends normally without an exception.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for an array value without a
                                // case label, so the list and the labels must change together.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper already set, so the fallback below is
                    // skipped.
                    break;
                // Issue code 1 builds the nested KindA subclass; its fourteen positions cover
                // detail codes 0 to 12 and 255.
                case 1:
                    // Built from the code 1 alone, before the detail scan.
                    mapper = new IndexMapper.IndexMapperKindA(issueType);
                    // The label lets a matching check stop the loop from inside the inner switch.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}) {
                        // Positions 1 to 13 check detail codes 0 to 12, and position 14 checks
                        // 255.
                        switch (v) {
                            case 1:
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (issueVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (issueVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (issueVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (issueVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (issueVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (issueVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (issueVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                if (issueVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                if (issueVariant == 10) {
                                    break variantLoop;
                                }
                                break;
                            case 12:
                                if (issueVariant == 11) {
                                    break variantLoop;
                                }
                                break;
                            case 13:
                                // Position 13 checks detail code 12, the highest consecutive code
                                // for this type.
                                if (issueVariant == 12) {
                                    break variantLoop;
                                }
                                break;
                            case 14:
                                // The last position checks 255; a variant of 13 runs all fourteen
                                // passes without a match.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper holding the KindA instance.
                    break;
                // Issue code 2 builds the nested KindF subclass; its eleven positions cover detail
                // codes 0 to 9 and 255.
                case 2:
                    // Built from the code 2 alone, before the detail scan.
                    mapper = new IndexMapper.IndexMapperKindF(issueType);
                    // Labeled so a match can leave the for loop directly.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}) {
                        // Positions 1 to 10 check detail codes 0 to 9, and position 11 checks 255.
                        switch (v) {
                            case 1:
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (issueVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (issueVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (issueVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (issueVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (issueVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (issueVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (issueVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                // Position 10 checks detail code 9, the highest consecutive code
                                // here.
                                if (issueVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                // The last position checks 255; a variant of 10 runs all eleven
                                // passes without a match.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper holding the KindF instance.
                    break;
                // Issue code 3 builds the nested KindC subclass and has the shortest list: detail
                // codes 0, 1 and 255.
                case 3:
                    // Built from the code 3 alone, before the detail scan.
                    mapper = new IndexMapper.IndexMapperKindC(issueType);
                    // The label lets a match inside the inner switch end the three-pass loop
                    // early.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3}) {
                        switch (v) {
                            case 1:
                                // Position 1 checks detail code 0; position 2 below checks 1.
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                // The last position checks 255, so a variant of 2 already runs all
                                // three passes without a match.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper holding the KindC instance.
                    break;
                // Issue code 4 builds the nested KindH subclass; its ten positions cover detail
                // codes 0 to 8 and 255.
                case 4:
                    // Built from the code 4 alone, before the detail scan.
                    mapper = new IndexMapper.IndexMapperKindH(issueType);
                    // Labeled so a match can stop the loop from inside the inner switch.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}) {
                        switch (v) {
                            case 1:
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (issueVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (issueVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (issueVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (issueVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (issueVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (issueVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                // Position 9 checks detail code 8, the highest consecutive code
                                // here.
                                if (issueVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                // The last position checks 255; a variant of 9 runs all ten passes
                                // without a match.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper holding the KindH instance.
                    break;
                // Issue code 5 builds the nested KindB subclass; its twenty-seven positions cover
                // detail codes 0 to 11, 14 to 27 and 255, so 12 and 13 are not in this list.
                case 5:
                    // Built from the code 5 alone, before the detail scan.
                    mapper = new IndexMapper.IndexMapperKindB(issueType);
                    // The label lets a match stop the loop from inside the inner switch.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27}) {
                        // Positions 1 to 12 check the position minus one, positions 13 to 26 check
                        // the position plus one, and position 27 checks 255; editing this list
                        // means keeping that shift in mind.
                        switch (v) {
                            case 1:
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (issueVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (issueVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (issueVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (issueVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (issueVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (issueVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (issueVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                if (issueVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                if (issueVariant == 10) {
                                    break variantLoop;
                                }
                                break;
                            case 12:
                                // Position 12 checks detail code 11, the last code that follows
                                // the position-minus-one pattern.
                                if (issueVariant == 11) {
                                    break variantLoop;
                                }
                                break;
                            case 13:
                                // From here the checked code is the position plus one: position 13
                                // checks 14. A variant of 12 or 13 therefore matches nothing and
                                // runs all twenty-seven passes.
                                if (issueVariant == 14) {
                                    break variantLoop;
                                }
                                break;
                            case 14:
                                if (issueVariant == 15) {
                                    break variantLoop;
                                }
                                break;
                            case 15:
                                if (issueVariant == 16) {
                                    break variantLoop;
                                }
                                break;
                            case 16:
                                if (issueVariant == 17) {
                                    break variantLoop;
                                }
                                break;
                            case 17:
                                if (issueVariant == 18) {
                                    break variantLoop;
                                }
                                break;
                            case 18:
                                if (issueVariant == 19) {
                                    break variantLoop;
                                }
                                break;
                            case 19:
                                if (issueVariant == 20) {
                                    break variantLoop;
                                }
                                break;
                            case 20:
                                if (issueVariant == 21) {
                                    break variantLoop;
                                }
                                break;
                            case 21:
                                if (issueVariant == 22) {
                                    break variantLoop;
                                }
                                break;
                            case 22:
                                if (issueVariant == 23) {
                                    break variantLoop;
                                }
                                break;
                            case 23:
                                if (issueVariant == 24) {
                                    break variantLoop;
                                }
                                break;
                            case 24:
                                if (issueVariant == 25) {
                                    break variantLoop;
                                }
                                break;
                            case 25:
                                if (issueVariant == 26) {
                                    break variantLoop;
                                }
                                break;
                            case 26:
                                // Position 26 checks detail code 27, the highest consecutive code
                                // for this type.
                                if (issueVariant == 27) {
                                    break variantLoop;
                                }
                                break;
                            case 27:
                                // The last position checks 255; a variant of 28 runs every pass
                                // without a match.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper holding the KindB instance.
                    break;
                // Issue code 6 builds the nested KindJ subclass; its sixteen positions cover
                // detail codes 0 to 14 and 255.
                case 6:
                    // Built from the code 6 alone, before the detail scan.
                    mapper = new IndexMapper.IndexMapperKindJ(issueType);
                    // Labeled so a match can leave the for loop directly.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}) {
                        // Positions 1 to 15 check detail codes 0 to 14, and position 16 checks
                        // 255.
                        switch (v) {
                            case 1:
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (issueVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (issueVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (issueVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (issueVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (issueVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (issueVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (issueVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                if (issueVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                if (issueVariant == 10) {
                                    break variantLoop;
                                }
                                break;
                            case 12:
                                if (issueVariant == 11) {
                                    break variantLoop;
                                }
                                break;
                            case 13:
                                if (issueVariant == 12) {
                                    break variantLoop;
                                }
                                break;
                            case 14:
                                if (issueVariant == 13) {
                                    break variantLoop;
                                }
                                break;
                            case 15:
                                // Position 15 checks detail code 14, the highest consecutive code
                                // here.
                                if (issueVariant == 14) {
                                    break variantLoop;
                                }
                                break;
                            case 16:
                                // The last position checks 255; a variant of 15 runs all sixteen
                                // passes without a match.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper holding the KindJ instance.
                    break;
                // Issue code 7 builds the nested KindE subclass; its twelve positions cover detail
                // codes 0 to 10 and 255.
                case 7:
                    // Built from the code 7 alone, before the detail scan.
                    mapper = new IndexMapper.IndexMapperKindE(issueType);
                    // The label lets a match stop the loop from inside the inner switch.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}) {
                        switch (v) {
                            case 1:
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (issueVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (issueVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (issueVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (issueVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (issueVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (issueVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (issueVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                if (issueVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                // Position 11 checks detail code 10, the highest consecutive code
                                // here.
                                if (issueVariant == 10) {
                                    break variantLoop;
                                }
                                break;
                            case 12:
                                // The last position checks 255; a variant of 11 runs all twelve
                                // passes without a match.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper holding the KindE instance.
                    break;
                // Issue code 8 builds the nested KindI subclass and has the longest list:
                // thirty-two positions covering detail codes 0 to 30 and 255.
                case 8:
                    // Built from the code 8 alone, before the detail scan.
                    mapper = new IndexMapper.IndexMapperKindI(issueType);
                    // Labeled so a match can stop the loop rather than only the inner switch.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32}) {
                        // Positions 1 to 31 check detail codes 0 to 30, and position 32 checks
                        // 255; a variant of 30 needs thirty-one passes before it matches.
                        switch (v) {
                            case 1:
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (issueVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (issueVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (issueVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (issueVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (issueVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (issueVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (issueVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                if (issueVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                if (issueVariant == 10) {
                                    break variantLoop;
                                }
                                break;
                            case 12:
                                if (issueVariant == 11) {
                                    break variantLoop;
                                }
                                break;
                            case 13:
                                if (issueVariant == 12) {
                                    break variantLoop;
                                }
                                break;
                            case 14:
                                if (issueVariant == 13) {
                                    break variantLoop;
                                }
                                break;
                            case 15:
                                if (issueVariant == 14) {
                                    break variantLoop;
                                }
                                break;
                            case 16:
                                if (issueVariant == 15) {
                                    break variantLoop;
                                }
                                break;
                            case 17:
                                if (issueVariant == 16) {
                                    break variantLoop;
                                }
                                break;
                            case 18:
                                if (issueVariant == 17) {
                                    break variantLoop;
                                }
                                break;
                            case 19:
                                if (issueVariant == 18) {
                                    break variantLoop;
                                }
                                break;
                            case 20:
                                if (issueVariant == 19) {
                                    break variantLoop;
                                }
                                break;
                            case 21:
                                if (issueVariant == 20) {
                                    break variantLoop;
                                }
                                break;
                            case 22:
                                if (issueVariant == 21) {
                                    break variantLoop;
                                }
                                break;
                            case 23:
                                if (issueVariant == 22) {
                                    break variantLoop;
                                }
                                break;
                            case 24:
                                if (issueVariant == 23) {
                                    break variantLoop;
                                }
                                break;
                            case 25:
                                if (issueVariant == 24) {
                                    break variantLoop;
                                }
                                break;
                            case 26:
                                if (issueVariant == 25) {
                                    break variantLoop;
                                }
                                break;
                            case 27:
                                if (issueVariant == 26) {
                                    break variantLoop;
                                }
                                break;
                            case 28:
                                if (issueVariant == 27) {
                                    break variantLoop;
                                }
                                break;
                            case 29:
                                if (issueVariant == 28) {
                                    break variantLoop;
                                }
                                break;
                            case 30:
                                if (issueVariant == 29) {
                                    break variantLoop;
                                }
                                break;
                            case 31:
                                // Position 31 checks detail code 30, the highest consecutive code
                                // for this type.
                                if (issueVariant == 30) {
                                    break variantLoop;
                                }
                                break;
                            case 32:
                                // The last position checks 255; a variant of 31 runs all
                                // thirty-two passes without a match.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper holding the KindI instance.
                    break;
                // Issue code 9, the highest with its own case, builds the nested KindD subclass;
                // its thirteen positions cover detail codes 0 to 11 and 255.
                case 9:
                    // Built from the code 9 alone, before the detail scan.
                    mapper = new IndexMapper.IndexMapperKindD(issueType);
                    // The label lets a match inside the inner switch end the loop early.
                    variantLoop:
                    for (int v : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}) {
                        switch (v) {
                            case 1:
                                if (issueVariant == 0) {
                                    break variantLoop;
                                }
                                break;
                            case 2:
                                if (issueVariant == 1) {
                                    break variantLoop;
                                }
                                break;
                            case 3:
                                if (issueVariant == 2) {
                                    break variantLoop;
                                }
                                break;
                            case 4:
                                if (issueVariant == 3) {
                                    break variantLoop;
                                }
                                break;
                            case 5:
                                if (issueVariant == 4) {
                                    break variantLoop;
                                }
                                break;
                            case 6:
                                if (issueVariant == 5) {
                                    break variantLoop;
                                }
                                break;
                            case 7:
                                if (issueVariant == 6) {
                                    break variantLoop;
                                }
                                break;
                            case 8:
                                if (issueVariant == 7) {
                                    break variantLoop;
                                }
                                break;
                            case 9:
                                if (issueVariant == 8) {
                                    break variantLoop;
                                }
                                break;
                            case 10:
                                if (issueVariant == 9) {
                                    break variantLoop;
                                }
                                break;
                            case 11:
                                if (issueVariant == 10) {
                                    break variantLoop;
                                }
                                break;
                            case 12:
                                // Position 12 checks detail code 11, the highest consecutive code
                                // here.
                                if (issueVariant == 11) {
                                    break variantLoop;
                                }
                                break;
                            case 13:
                                // The last position checks 255; a variant of 12 runs all thirteen
                                // passes without a match.
                                if (issueVariant == 255) {
                                    break variantLoop;
                                }
                                break;
                            default:
                                // Raises a NullPointerException only for a list position without a
                                // case label.
                                throw null;
                        }
                    }
                    // Leaves the outer switch with mapper holding the KindD instance.
                    break;
            }
            // Issue codes from 10 upward have no case and arrive with mapper still null, so they
            // get the base IndexMapper; for example issueType 15 gives new IndexMapper(15) and
            // issueVariant is not examined.
            if (mapper == null) {
                mapper = new IndexMapper(issueType);
            }
            // Assigned only for non-negative codes, and mapper is never null here, so a null field
            // always means a negative issueType.
            mTrafficIssue = mapper;
        }

        // The four NTGuideName arguments are stored as the same references the caller passed, with
        // no null check, so null names are kept and returned by the getters as null.
        mTrafficRegulationHeadPointName = headPointName;
        // The road numbering at the start of the regulation is also held by reference; changes the
        // caller makes to that object later are visible through this instance.
        mTrafficRegulationHeadRoadNumbering = headRoadNumbering;
        // The end-point name is stored the same way as the start-point name, without checks.
        mTrafficRegulationTailPointName = tailPointName;
        // The end-point road numbering is stored by reference like the other three names.
        mTrafficRegulationTailRoadNumbering = tailRoadNumbering;
    }

    /**
     * GPからの距離を取得します。
     *
     * @return GPからの距離
     */
    public int getDistanceFromGp() {
        // Returns the value passed to the constructor; no setter in this class changes it
        // afterwards.
        return mDistanceFromGp;
    }

    /**
     * 交通規制距離を取得します。
     *
     * @return 交通規制距離
     */
    public int getRegulationDistance() {
        // Returns the final regulation distance given at construction, unchanged and unchecked.
        return mRegulationDistance;
    }

    /**
     * 交通規制種別を取得します。
     *
     * @return 交通規制種別
     */
    public GuidanceType getTrafficRegulation() {
        // Returns null when the constructor got a negative regulationType; otherwise a VariantA to
        // VariantI subclass for codes 1 to 9, or the base GuidanceType for 0 and codes from 10 up.
        return mTrafficRegulation;
    }

    /**
     * 交通情報種別を取得します。
     *
     * @return 交通情報種別
     */
    public IndexMapper getTrafficIssue() {
        // Returns null when the constructor got a negative issueType; otherwise a KindA to KindJ
        // subclass for codes 0 to 9, or the base IndexMapper for codes from 10 up.
        return mTrafficIssue;
    }

    /**
     * 交通規制開始対象名を取得します。
     *
     * @return 交通規制開始対象名
     */
    public NTGuideName getTrafficRegulationHeadPointName() {
        // Returns the stored reference itself, which may be null if the caller passed null.
        return mTrafficRegulationHeadPointName;
    }

    /**
     * 交通規制開始対象の道路番号を取得します。
     *
     * @return 交通規制開始対象の道路番号
     */
    public NTGuideName getTrafficRegulationHeadRoadNumbering() {
        // Returns the same NTGuideName object the constructor received, not a copy made here.
        return mTrafficRegulationHeadRoadNumbering;
    }

    /**
     * 交通規制終了対象名を取得します。
     *
     * @return 交通規制終了対象名
     */
    public NTGuideName getTrafficRegulationTailPointName() {
        // Returns the end-point name as stored, possibly null.
        return mTrafficRegulationTailPointName;
    }

    /**
     * 交通規制終了対象の道路番号を取得します。
     *
     * @return 交通規制終了対象の道路番号
     */
    public NTGuideName getTrafficRegulationTailRoadNumbering() {
        // Returns the end-point road numbering as stored, possibly null.
        return mTrafficRegulationTailRoadNumbering;
    }
}
