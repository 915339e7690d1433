package com.sysazo.local.bike.presentation.routesearch.result.detail
