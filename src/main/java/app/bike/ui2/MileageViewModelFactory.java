/*
 * Creates a MileageTracker when invoked, resolving its MileageUseCase and DataSettingRepository
 * from the Kodein container of the MapApi given at construction. Each invoke does fresh lookups
 * and returns a new tracker.
 */
package app.bike.ui2;

import com.sysazo.local.bike.infra.DataSettingRepository;
import com.sysazo.local.bike.usecase.MileageUseCase;

import kotlin.jvm.functions.Function0;

import org.kodein.di.Kodein;

public final class MileageViewModelFactory implements Function0 {
    public final MapApi owner;

    public MileageViewModelFactory(MapApi fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        Kodein kodein = this.owner.kodein;
        org.kodein.di.DKodein direct = org.kodein.di.KodeinAwareKt.getDirect(kodein);
        // Type token for the lookup; getSuperType gives the generic type that TT wraps, and the
        // null second argument means no tag.
        org.kodein.di.TypeReference<MileageUseCase> useCaseType = new MileageUseCaseProvider();
        MileageUseCase mileageUseCase = (MileageUseCase) direct.Instance(org.kodein.di.TypesKt.TT(useCaseType.getSuperType()), (Object) null);
        DataSettingRepository repository = (DataSettingRepository) org.kodein.di.KodeinAwareKt.getDirect(kodein)
                .Instance(org.kodein.di.TypesKt.TT(new DataSettingRepositoryProvider().getSuperType()), (Object) null);
        return new MileageTracker(mileageUseCase, repository);
    }
}
