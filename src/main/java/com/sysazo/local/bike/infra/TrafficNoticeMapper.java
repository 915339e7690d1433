/*
 * A stateless Kotlin Function1 that casts its argument to ContentsResponse and returns
 * TrafficRepository.e applied to it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.ContentsResponse;

import kotlin.jvm.functions.Function1;

public final class TrafficNoticeMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return TrafficRepository.e((ContentsResponse) obj);
    }
}
