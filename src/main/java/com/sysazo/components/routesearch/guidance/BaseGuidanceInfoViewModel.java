package com.sysazo.components.routesearch.guidance;

import com.sysazo.local.bike.data.setting.MapProductName;
import com.sysazo.local.bike.infra.net.query.MapWebQueryParamKt;

import app.drive.theme.DriveTheme;
import com.sysazo.components.routesearch.guidance.WebQueryParamProvider;

import java.util.HashMap;

public final class BaseGuidanceInfoViewModel implements WebQueryParamProvider {
    // Reads the current drive colors from the composition inside two groups.
    public static Object getDriveColors(androidx.compose.runtime.Composer composer, int groupKey, int nestedGroupKey) {
        composer.startReplaceGroup(groupKey);
        composer.startReplaceGroup(nestedGroupKey);
        return composer.consume(DriveTheme.access$getLocalDriveColors$p());
    }

    @Override
    public HashMap getWebQueryParams() {
        return MapWebQueryParamKt.webQueryParam(MapProductName.MOTORCYCLE_OFFICIAL_2ND);
    }
}
