/*
 * Injects fields into fragments from providers held by the app component, and is built by
 * ComponentHolder.build from the app component and the root activity component. Each non-empty
 * inject method makes one call: it fetches one value from an app component provider and passes it,
 * with the fragment, to that fragment's members injector. Six fragments receive the shoei
 * connection manager, three receive app URLs, and SettingDataFragment receives the value of
 * httpClientProvider as its offline data use case. The other inject methods have empty bodies, so
 * those fragments get nothing set here.
 */
package app.di;

import com.sysazo.local.bike.presentation.aboutapp.AboutThisAppFragment;
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallFragment;
import com.sysazo.local.bike.presentation.emergencycall.debug.EmergencyCallDebugFragment;
import com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryFragment;
import com.sysazo.local.bike.presentation.emergencycall.roadservice.EmergencyCallRoadServiceSheetFragment;
import com.sysazo.local.bike.presentation.emergencycall.roadservice.EmergencyCallRoadServiceSheetFragment_MembersInjector;
import com.sysazo.local.bike.presentation.emergencycall.setting.EmergencyCallSettingFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.EmergencyCallSettingFragment_MembersInjector;
import com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.initialize.EmergencySettingSheetFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingFragment_MembersInjector;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputFragment;
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.BikeBodyTypeSettingFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchFragment;
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingFragment;
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditFragment;
import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeRegisterFragment;
import com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterFragment;
import com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListFragment;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment_MembersInjector;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingDisplayItemFragment;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingDisplayItemFragment_MembersInjector;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingDisplayNotificationFragment;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingDisplayNotificationFragment_MembersInjector;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingDisplayShowFragment;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingDisplayShowFragment_MembersInjector;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingPageFragment;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingPageFragment_MembersInjector;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudUpdateCheckFragment;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudUpdateCheckFragment_MembersInjector;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudUpdateFailedFragment;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudUpdateFinishedFragment;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudUpdateFragment;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudUpdateFragment_MembersInjector;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudUpdateNoNeedFragment;
import com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListFragment;
import com.sysazo.local.bike.presentation.touringroad.prefecture.TouringRoadPrefectureFragment;
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopFragment;

/**
 * This is the concrete injector for every fragment listed in FragmentInjectorComponent. App-wide
 * dependencies come from appComponent, and only getHiltInternalFactoryFactory() goes to subcomponent. Each inject method reads
 * its provider at call time, so a fragment gets whatever that provider returns at that moment.
 * Injection has to run before the fragment reads the injected field, since the field stays unset
 * until then.
 */
public final class FragmentInjectorImpl extends FragmentInjectorComponent {

    /**
     * Source of every value this class injects; each non-empty inject method reads one of its
     * provider fields at call time and calls get() on it once per injection.
     */
    public final AppComponent appComponent;

    /**
     * Read only by getHiltInternalFactoryFactory; no inject method touches it, so no fragment
     * field is ever filled from the activity component.
     */
    public final RootActivityComponent subcomponent;

    /**
     * Neither argument is checked. A null appComponent fails only when a non-empty inject method
     * runs, and a null subcomponent fails only when getHiltInternalFactoryFactory() is called.
     */
    public FragmentInjectorImpl(AppComponent appComponent, RootActivityComponent subcomponent) {
        this.appComponent = appComponent;
        this.subcomponent = subcomponent;
    }

    /**
     * The body is empty and the argument is never read, so this call does nothing, even for a null
     * fragment; the same holds for every other inject method here with an empty body.
     */
    @Override
    public void injectTouringRoadListFragment(TouringRoadListFragment touringRoadListFragment) {
    }

    @Override
    public void injectPublishedRidersRouteListFragment(PublishedRidersRouteListFragment publishedRidersRouteListFragment) {
    }

    @Override
    public void injectHlHudUpdateNoNeedFragment(HlHudUpdateNoNeedFragment hlHudUpdateNoNeedFragment) {
    }

    @Override
    public void injectEmergencyCallDebugFragment(EmergencyCallDebugFragment emergencyCallDebugFragment) {
    }

    /**
     * The manager comes from one get() on shoeiConnectionProvider per call, so whether this page
     * and the other display or update screens share one manager depends on what that provider
     * returns.
     */
    @Override
    public void injectHlHudSettingPageFragment(HlHudSettingPageFragment hlHudSettingPageFragment) {
        HlHudSettingPageFragment_MembersInjector.injectShoeiConnectionManager(hlHudSettingPageFragment, appComponent.shoeiConnectionProvider.get());
    }

    /**
     * Takes the same shoeiConnectionProvider as the settings page, so injecting the update screen
     * twice calls get() twice.
     */
    @Override
    public void injectHlHudUpdateFragment(HlHudUpdateFragment hlHudUpdateFragment) {
        HlHudUpdateFragment_MembersInjector.injectShoeiConnectionManager(hlHudUpdateFragment, appComponent.shoeiConnectionProvider.get());
    }

    @Override
    public void injectMainBikeRegisterFragment(MainBikeRegisterFragment mainBikeRegisterFragment) {
    }

    @Override
    public void injectEmergencySettingSheetFragment(EmergencySettingSheetFragment emergencySettingSheetFragment) {
    }

    /**
     * The value from httpClientProvider goes into the offline data use case slot; the call
     * compiles only while that provider's type fits the parameter of
     * SettingDataFragment_MembersInjector.injectOfflineDataUseCase, so changing either side means
     * changing both.
     */
    @Override
    public void injectSettingDataFragment(SettingDataFragment settingDataFragment) {
        SettingDataFragment_MembersInjector.injectOfflineDataUseCase(settingDataFragment, appComponent.httpClientProvider.get());
    }

    /**
     * Like the other display setting screens, this passes one shoeiConnectionProvider value and
     * sets nothing else on the fragment.
     */
    @Override
    public void injectHlHudSettingDisplayItemFragment(HlHudSettingDisplayItemFragment hlHudSettingDisplayItemFragment) {
        HlHudSettingDisplayItemFragment_MembersInjector.injectShoeiConnectionManager(hlHudSettingDisplayItemFragment, appComponent.shoeiConnectionProvider.get());
    }

    @Override
    public void injectEmergencyCallFragment(EmergencyCallFragment emergencyCallFragment) {
    }

    @Override
    public void injectBikeListEditFragment(BikeListEditFragment bikeListEditFragment) {
    }

    @Override
    public void injectHlHudUpdateFinishedFragment(HlHudUpdateFinishedFragment hlHudUpdateFinishedFragment) {
    }

    @Override
    public void injectBikeFuelSettingFragment(BikeFuelSettingFragment bikeFuelSettingFragment) {
    }

    /**
     * The notification display screen gets the same kind of manager as the item and show screens,
     * from the same provider.
     */
    @Override
    public void injectHlHudSettingDisplayNotificationFragment(HlHudSettingDisplayNotificationFragment hlHudSettingDisplayNotificationFragment) {
        HlHudSettingDisplayNotificationFragment_MembersInjector.injectShoeiConnectionManager(hlHudSettingDisplayNotificationFragment, appComponent.shoeiConnectionProvider.get());
    }

    @Override
    public void injectEmergencyCallBasicInfoSettingFragment(EmergencyCallBasicInfoSettingFragment emergencyCallBasicInfoSettingFragment) {
    }

    // The view model factory comes from the enclosing activity component.
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached here; each call asks the activity component again and returns whatever
        // it gives at that moment.
        return subcomponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectTouringRoadPrefectureFragment(TouringRoadPrefectureFragment touringRoadPrefectureFragment) {
    }

    @Override
    public void injectBikeBodyTypeSettingFragment(BikeBodyTypeSettingFragment bikeBodyTypeSettingFragment) {
    }

    /**
     * The road service sheet receives app URLs from appUrlsProvider, one get() per injection, and
     * nothing else.
     */
    @Override
    public void injectEmergencyCallRoadServiceSheetFragment(EmergencyCallRoadServiceSheetFragment emergencyCallRoadServiceSheetFragment) {
        EmergencyCallRoadServiceSheetFragment_MembersInjector.injectAppUrls(emergencyCallRoadServiceSheetFragment, appComponent.appUrlsProvider.get());
    }

    /**
     * Shares appUrlsProvider with the road service sheet and the mail setting screen; a change to
     * that provider reaches all three.
     */
    @Override
    public void injectEmergencyCallSettingFragment(EmergencyCallSettingFragment emergencyCallSettingFragment) {
        EmergencyCallSettingFragment_MembersInjector.injectAppUrls(emergencyCallSettingFragment, appComponent.appUrlsProvider.get());
    }

    /**
     * Same single app URLs injection as the other two emergency call setting screens.
     */
    @Override
    public void injectEmergencyCallMailSettingFragment(EmergencyCallMailSettingFragment emergencyCallMailSettingFragment) {
        EmergencyCallMailSettingFragment_MembersInjector.injectAppUrls(emergencyCallMailSettingFragment, appComponent.appUrlsProvider.get());
    }

    /**
     * The update check screen is filled from shoeiConnectionProvider, like the update screen it
     * sits beside.
     */
    @Override
    public void injectHlHudUpdateCheckFragment(HlHudUpdateCheckFragment hlHudUpdateCheckFragment) {
        HlHudUpdateCheckFragment_MembersInjector.injectShoeiConnectionManager(hlHudUpdateCheckFragment, appComponent.shoeiConnectionProvider.get());
    }

    @Override
    public void injectHlHudUpdateFailedFragment(HlHudUpdateFailedFragment hlHudUpdateFailedFragment) {
    }

    @Override
    public void injectBikeVinSettingFragment(BikeVinSettingFragment bikeVinSettingFragment) {
    }

    @Override
    public void injectEmergencyCallTransferInputFragment(EmergencyCallTransferInputFragment emergencyCallTransferInputFragment) {
    }

    @Override
    public void injectTouringRoadTopFragment(TouringRoadTopFragment touringRoadTopFragment) {
    }

    @Override
    public void injectAboutThisAppFragment(AboutThisAppFragment aboutThisAppFragment) {
    }

    @Override
    public void injectEmergencyCallTransferIssueFragment(EmergencyCallTransferIssueFragment emergencyCallTransferIssueFragment) {
    }

    @Override
    public void injectEmergencyHistoryFragment(EmergencyHistoryFragment emergencyHistoryFragment) {
    }

    @Override
    public void injectBikeModelSearchFragment(BikeModelSearchFragment bikeModelSearchFragment) {
    }

    /**
     * The last of the six fragments filled from shoeiConnectionProvider; each reads the provider
     * again at its own injection.
     */
    @Override
    public void injectHlHudSettingDisplayShowFragment(HlHudSettingDisplayShowFragment hlHudSettingDisplayShowFragment) {
        HlHudSettingDisplayShowFragment_MembersInjector.injectShoeiConnectionManager(hlHudSettingDisplayShowFragment, appComponent.shoeiConnectionProvider.get());
    }

    @Override
    public void injectPublishedRidersRouteFilterFragment(PublishedRidersRouteFilterFragment publishedRidersRouteFilterFragment) {
    }
}
