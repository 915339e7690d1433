/*
 * Maps a member induction type to a navigation destination and its argument bundle, and navigates
 * there through the host activity. NONE leads to the plain member page, and every other type leads
 * to the course introduction page with the type passed along.
 */
package com.sysazo.local.bike.presentation.member

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragmentArgs
import app.util8.navigate

@IdRes
fun memberPageDestinationId(inductionType: MemberPageInductionType): Int {
    return when (inductionType) {
        MemberPageInductionType.NONE -> R.id.fragment_member
        else -> R.id.member_course_introduction
    }
}

fun memberPageArgs(inductionType: MemberPageInductionType): Bundle {
    return when (inductionType) {
        MemberPageInductionType.NONE -> {
            // The bundle is empty, so MemberFragment reads null tab, flow and induction type.
            MemberFragmentArgs.Builder()
                .build()
                .toBundle()
        }
        else -> {
            MemberCourseIntroductionWebViewFragmentArgs.Builder()
                .setInductionType(inductionType)
                .build()
                .toBundle()
        }
    }
}

/**
 * The JVM names are needed because each extension compiles to a static method with the same name
 * and parameter as the top-level function it calls, which would clash.
 */
@JvmName("memberPageDestinationIdOf") @IdRes
fun MemberPageInductionType.memberPageDestinationId(): Int = memberPageDestinationId(this)

@JvmName("memberPageArgsOf")
fun MemberPageInductionType.memberPageArgs(): Bundle = memberPageArgs(this)

/**
 * 会員誘導ページに遷移する
 *
 * @param inductionType 会員誘導タイプ
 */
fun Fragment.navigateToMemberPage(inductionType: MemberPageInductionType) {
    // Navigation goes through the activity rather than the fragment, so requireActivity throws if
    // the fragment is detached.
    requireActivity().navigate(
        memberPageDestinationId(inductionType),
        memberPageArgs(inductionType)
    )
}
