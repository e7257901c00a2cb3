/*
 * Links the application-wide component with an AppComponent in one object that implements many
 * injector interfaces, MainActivityInjector among them. getViewModelNames lists the fully
 * qualified class names of the app's view models as an immutable set. The set is built with the
 * ImmutableSet.of form that takes six single elements followed by a varargs array.
 */
package app.main;

import com.google.common.collect.ImmutableSet;

public final class ViewModelRegistry implements r9.b_2, u9.b_2, J9.O_2, N9.b_2, Q9.c_2, ka.d_2, qc.a_2, qc.b_2, zc.a_2, Hc.j_2, Sc.q_2, Wc.d_2, ud.a_2, ud.b_2, Cd.i_2, Fd.b_2, Gd.g_2, MainActivityInjector, Pd.d_2, Yd.g_2, le.d_2, me.b_2, me.c_2, te.d_2, ue.d_2, xh.a_2, xh.e_2, Bh.a_2 {
    /**
     * Application-wide component, kept as passed to the constructor.
     */
    public final AppSingletonComponent app;
    /**
     * Per-instance AppComponent holding the two providers built from FactoryProvider.
     */
    public final AppComponent component;

    /**
     * Both references are stored as given; the registry builds nothing of its own.
     */
    public ViewModelRegistry(AppSingletonComponent app, AppComponent component) {
        this.app = app;
        this.component = component;
    }

    /**
     * The first six names go in as single arguments and the other 47 in the trailing array. All 53
     * are distinct, so the set has 53 entries, iterating in the order written. A name repeated
     * later would be dropped silently rather than raise an error.
     */
    public final ImmutableSet getViewModelNames() {
        return ImmutableSet.of("com.jalbenia.tech.review.add.AddReviewViewModel", "com.jalbenia.tech.basket.add.AddToBasketViewModel", "com.jalbenia.tech.address.list.addresses.AddressesListViewModel", "com.jalbenia.tech.home.AriseHomeViewModel", "com.jalbenia.tech.news.details.ArticleDetailsViewModel", "com.jalbenia.tech.auth.options.AuthOptionsViewModel", new String[]{"com.jalbenia.tech.basket.basket.BasketViewModel", "com.jalbenia.tech.business.details.BusinessDetailsViewModel", "com.jalbenia.tech.checkout.CheckoutSummaryViewModel", "com.jalbenia.tech.profile.settings.personal.delete.account.DeleteAccountViewModel", "com.jalbenia.tech.events.details.EventDetailsViewModel", "com.jalbenia.tech.events.list.EventsViewModel", "com.jalbenia.tech.business.details.services.external.ExternalServicesViewModel", "com.jalbenia.tech.filter.FilterWidgetViewModel", "com.jalbenia.tech.menu.details.pager.FoodPagerViewModel", "com.jalbenia.tech.gallery.GalleryViewModel", "com.jalbenia.tech.reward.get.GetRewardViewModel", "com.jalbenia.tech.home.HomeScreenViewModel", "com.jalbenia.tech.location.LocationSinglePaneViewModel", "com.jalbenia.tech.auth.login.LoginWithEmailViewModel", "com.jalbenia.tech.places.MainActivityViewModel", "com.jalbenia.tech.mapnlist.MapAndListViewModel", "com.jalbenia.tech.profile.settings.personal.marketing.communications.MarketingCommunicationsViewModel", "com.jalbenia.tech.profile.settings.personal.measurement.system.MeasurementSystemViewModel", "com.jalbenia.tech.menu.details.MenuDetailsViewModel", "com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel", "com.jalbenia.tech.checkout.payment.beldedor.BeldedorPaymentViewModel", "com.jalbenia.tech.news.list.NewsViewModel", "com.jalbenia.tech.nfc.NfcViewModel", "com.jalbenia.tech.notifications.NotificationListViewModel", "com.jalbenia.tech.preferences.main.NutritionMainViewModel", "com.jalbenia.tech.preferences.onboarding.NutritionOnboardingViewModel", "com.jalbenia.tech.onboarding.OnboardingViewModel", "com.jalbenia.tech.orders.details.OrderDetailsViewModel", "com.jalbenia.tech.orders.list.OrderListViewModel", "com.jalbenia.tech.profile.settings.personal.payment.country.PaymentCountriesViewModel", "com.jalbenia.tech.profile.settings.personal.payment.method.PaymentMethodsViewModel", "com.jalbenia.tech.checkout.payment.PaymentViewModel", "com.jalbenia.tech.profile.settings.personal.details.PersonalDetailsViewModel", "com.jalbenia.tech.profile.settings.personal.PersonalSettingsViewModel", "com.jalbenia.tech.profile.main.ProfileViewModel", "com.jalbenia.tech.business.details.promo.PromoListViewModel", "com.jalbenia.tech.redeem.RedeemCodeViewModel", "com.jalbenia.tech.review.list.ReviewListViewModel", "com.jalbenia.tech.location.search.SearchLocationViewModel", "com.jalbenia.tech.menu.select.menu.SelectMenuViewModel", "com.jalbenia.tech.menu.select.orderfun.SelectOrderFunctionsViewModel", "com.jalbenia.tech.timeslots.SelectTimeslotViewModel", "com.jalbenia.tech.auth.signup.SignUpViewModel", "com.jalbenia.tech.sort.SortByViewModel", "com.jalbenia.tech.checkout.payment.cashback.TypeCashbackViewModel", "com.jalbenia.tech.location.update.UpdateAddressViewModel", "com.jalbenia.tech.wallet.WalletViewModel"});
    }
}
