package com.sysazo.local.bike.infra.net.glide

import ya.a_2

/**
 * Adds no members; all behaviour comes from the superclass.
 */
class GlideCustomModule : a_2()
