/*
 * Enumerates four search states: no data, loading, success and failed.
 */
package com.sysazo.local.bike.data

enum class SearchStatus {
  NoData,
  Loading,
  Success,
  Failed,
}
