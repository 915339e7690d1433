/*
 * Package-private contract for view models that release resources on destroy.
 */
package com.sysazo.local.bike.presentation.setting.shoei.model;

interface BaseViewModel {

    void destroy();
}
