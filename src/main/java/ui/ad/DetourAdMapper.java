/*
 * Casts its input to Unit and returns whatever DetourRouteAdRepository.passUnit yields for it; a
 * non-Unit argument throws.
 */
package ui.ad;

import com.sysazo.local.bike.infra.net.DetourRouteAdRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetourAdMapper implements Function1  {

    @Override
    public Object invoke(Object arg) {
        Unit unit = (Unit)arg;
        return DetourRouteAdRepository.passUnit(unit);
    }
}
