/*
 * Button callbacks for starting or cancelling an update on the update screen.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

public interface HlHudUpdateNavigator {

    void onClickStartUpdate();

    void onClickCancelUpdate();
}
