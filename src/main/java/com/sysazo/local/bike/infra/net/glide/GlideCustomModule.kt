/*
 * Extends Glide's AppGlideModule with no overrides, keeping default module behaviour.
 */
package com.sysazo.local.bike.infra.net.glide

import com.bumptech.glide.module.AppGlideModule

class GlideCustomModule : AppGlideModule()
