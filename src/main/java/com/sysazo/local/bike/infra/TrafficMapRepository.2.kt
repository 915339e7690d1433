package com.sysazo.local.bike.infra

/**
 * Extension has no leading dot, so any dot must be added where joined.
 */
private const val JSON_EXT = "json"

private const val DEFAULT_SERIAL: String = "20120101"

private const val PASS = "<ZIP_PASSWORD>"

private const val DIRECTORY = "trafficmap"

private const val ZIP_FILE = "trafficmap.zip"

private const val COLOR_JSON = "color.json"

private const val CONFIG_JSON = "config.json"

private const val VERSION = "VERSION"
