/*
 * Adapts a GroupDriveRepository status handler to a two-argument Kotlin function, casting the
 * first argument to GroupDriveRouteStatus and the second to Date.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus;

import java.util.Date;

import kotlin.jvm.functions.Function2;

public final class GroupDriveStatusFunction implements Function2 {
    public final GroupDriveRepository repository;

    public GroupDriveStatusFunction(GroupDriveRepository groupDriveRepository) {
        this.repository = groupDriveRepository;
    }

    @Override
    public final Object invoke(Object status, Object date) {
        GroupDriveRepository.onStartGroupDriveStatus(this.repository, (GroupDriveRouteStatus) status, (Date) date);
        // Function2 must return an object, so Unit is returned after the handler runs.
        return kotlin.Unit.INSTANCE;
    }
}
