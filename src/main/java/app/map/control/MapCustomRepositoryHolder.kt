package app.map.control

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.MapCustomRepository

class MapCustomRepositoryHolder : TypeToken<MapCustomRepository>()
