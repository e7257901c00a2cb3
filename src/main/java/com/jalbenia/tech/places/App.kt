/*
 * Sets up the app process. onCreate first fixes the app type, then calls initDependencies, which
 * builds the MerchantRepository and the shared dependency holder from the Dagger component once.
 * Next it creates the high-importance place alert channel on API 26 and up, and starts Intercom,
 * which reads the intercomRepository that initDependencies set. Finally, two coroutines in the
 * process lifecycle scope log Intercom in as an unidentified user and observe merchant settings.
 */
package com.jalbenia.tech.places

import Bh.b_2
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.widget.n1_2
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import appconfig.AppTypeHolder
import apptype.AppType
import di.AppComponent
import di.DaggerAppComponent
import fi.M_2
import app.intercom.IntercomRepository
import intercom.IntercomRepositoryImpl
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import location.LocationUseCase
import app.merchant.MerchantRepository
import theme.ThemeConfig
import w1.N_2
import yh.f_2

class App : Application(), b_2 {
	private var dependencies: n1_2? = null
	lateinit var intercomRepository: IntercomRepository
	private var settingsStore: MerchantRepository? = null

	/**
	 * Once set, a second call to initDependencies skips building the dependencies.
	 */
	private var dependenciesInitialized = false

	private val component = f_2 {
		DaggerAppComponent.builder().application(this).build()
	}
	override fun a(): Any = component.a()


	fun initDependencies() {
		if (!dependenciesInitialized) {
			dependenciesInitialized = true

			val appComponent = component.a() as AppComponent
			intercomRepository = appComponent.intercomRepositoryProvider.get()
			appComponent.settingsRepositoryProvider.get()
			settingsStore = MerchantRepository(
				appComponent.merchantApiProvider.get(),
				appComponent.preferencesStoreProvider.get(),
				appComponent.merchantsDaoProvider.get(),
			)
			val userIdUseCase = appComponent.userIdUseCaseProvider.get()
			val settingsRepository = appComponent.settingsRepositoryProvider.get()
			val locationUseCase = LocationUseCase(appComponent.locationRepositoryProvider.get(), false)
			val activityOrderUseCase = appComponent.activityOrderUseCase()
			val reverseGeocodeLocationUseCase = appComponent.reverseGeocodeLocationUseCaseProvider.get()
			val orderHandler = appComponent.orderHandler()
			val appDependencies = n1_2()
			appDependencies.e = userIdUseCase
			appDependencies.x = settingsRepository
			appDependencies.y = locationUseCase
			appDependencies.z = activityOrderUseCase
			appDependencies.A = reverseGeocodeLocationUseCase
			appDependencies.B = orderHandler
			dependencies = appDependencies
		}
		super.onCreate()
	}

	override fun onCreate() {
		// Set before anything else because isBrandedApp is derived from it; with PlacesApp set
		// here, isBrandedApp comes out false.
		AppTypeHolder.currentAppType = AppType.PlacesApp
		// Set for every build other than the places app
		ThemeConfig.isBrandedApp =
			AppTypeHolder.currentAppType != AppType.PlacesApp

		initDependencies()

		val notifangerPlace = N_2(this)

		// channel is null below API 26, where notification channels do not exist; the !! below
		// runs only under the same version check.
		val channel = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			val channelPlace = NotificationChannel(
				getString(R.string.alert_channel_place),
				getString(R.string.label_alert_channel_place),
				NotificationManager.IMPORTANCE_HIGH,
			)
			channelPlace.apply {
				description = null
				group = null
				setShowBadge(true)
				val attributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
				setSound(Settings.System.DEFAULT_NOTIFICATION_URI, attributes)
				enableLights(false)
				lightColor = 0
				vibrationPattern = null
				enableVibration(false)
			}
		} else {
			null
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notifangerPlace.b.createNotificationChannel(channel!!)
		}

		// The cast requires intercomRepository to be an IntercomRepositoryImpl, because its
		// application is passed to Intercom.initialize; any other implementation throws
		// ClassCastException here.
		val intercomRepo = intercomRepository as IntercomRepositoryImpl
		Intercom.initialize(
			intercomRepo.application,
			"YOUR_INTERCOM_API_KEY",
			"YOUR_INTERCOM_APP_ID"
		)
		Intercom.setLogLevel(8)
		appScope.launch(M_2.b) {
			intercomRepository.loginUnidentifiedUser()
		}
		appScope.launch {
			settingsStore?.observeSettings()
		}

	}

	/**
	 * Although declared after onCreate, it is initialized during construction, before onCreate
	 * runs, so the launches above can use it; the process lifecycle scope is not tied to any
	 * activity.
	 */
	private val appScope = ProcessLifecycleOwner.get().lifecycleScope
}
