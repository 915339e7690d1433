package app.di;

import com.sysazo.local.bike.service.DorveRenService;
import app.dorveren.DorveRenListener;

/**
 * This is the only piece that fills a DorveRenService's use case.
 */
public final class DorveRenServiceInjector implements DorveRenListener, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent appComponent;

    public DorveRenServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void onDorveRen(DorveRenService dorveRenService) {
        // This writes the service's field directly, replacing any earlier value, and must run
        // before the service reads dorveRenUseCase.
        dorveRenService.dorveRenUseCase = appComponent.dorveRenUseCaseProvider.get();
    }
}
