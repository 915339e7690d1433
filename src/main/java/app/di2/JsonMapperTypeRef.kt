package app.di2

import json.JsonMapper

/**
 * Type key for JsonMapper; the generic argument is what keys it.
 */
class JsonMapperTypeRef : fz.f0_2<JsonMapper>()
