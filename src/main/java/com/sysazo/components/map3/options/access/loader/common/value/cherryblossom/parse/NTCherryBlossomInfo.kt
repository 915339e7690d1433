package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

/**
 * Cherry blossom data as one of its loaders delivers it: meta, status or main info.
 */
interface NTCherryBlossomInfo
