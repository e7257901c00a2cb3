package com.jalbenia.tech.places

import Bh.b_2
import H1.c_2
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import appconfig.AppTypeHolder
import apptype.AppType
import bottomnav.BottomNavItem
import com.google.android.gms.internal.measurement.F1_2
import app.data.session.D_2
import kotlinx.coroutines.launch
import nfcintent.NfcIntentHandler
import app.ui.compose2.AppColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import startup.MainScreen
import app.main.LoadingState
import app.main.MarkerInterface
import app.main.SimpleNavigationConfig
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.produceState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformWhile
import app.home.DefaultTab
import app.home.OrderRef
import app.home.RouteTab
import app.main.FullNavigationConfig
import app.main.MainState
import app.main.OtherState
import com.jalbenia.tech.onboarding.OnboardingViewModel
import app.main.NotificationType
import deeplink.DeepLinkState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalbenia.tech.nfc.NfcViewModel
import app.nfc.NfcTagDeliveryAction
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.common2.ComposeUtils
import snackbar.SnackbarLocals

class MainActivity : ComponentActivity(), b_2 {
	private var componentManager: D_2? = null

	/**
	 * Double-checked locking: volatile plus componentLock ensure only one yh.b_2 is created, even
	 * under concurrent a() calls.
	 */
	@Volatile
	private var componentManagerInstance: yh.b_2? = null

	private val componentLock = Any()

	override fun a(): Any {
		return componentManager().a()
	}

	fun componentManager(): yh.b_2 {
		return componentManagerInstance ?: synchronized(componentLock) {
			componentManagerInstance ?: yh.b_2(this).also { componentManagerInstance = it }
		}
	}

	var injected: Boolean = false

	val mainViewModel: MainActivityViewModel by viewModels()

	/** The main view model under the name the main screen's jobs read (ResetFlagJob, SessionCollector). */
	val viewModel: MainActivityViewModel get() = mainViewModel

	/**
	 * Calls super.onCreate itself, so onCreate must call this first and must not call super again.
	 */
	fun initOnCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// componentManager stays null unless the application implements b_2; onDestroy then does
		// nothing.
		if (application is b_2) {
			val holder: D_2 = componentManager().c()
			this.componentManager = holder
			// Stores this activity's default creation extras on the holder; onDestroy clears them.
			if (holder.n()) {
				holder.e = this.defaultViewModelCreationExtras
			}
		}
	}


	/**
	 * viewModels() uses this factory, so mainViewModel is created through the wrapped factory.
	 */
	override val defaultViewModelProviderFactory: ViewModelProvider.Factory
		get() = bh.u_2.B(this, super.defaultViewModelProviderFactory)

	/**
	 * Runs when the context becomes available, before onCreate. The flag keeps injection to one
	 * run.
	 */
	init {
		addOnContextAvailableListener {
			if (!injected) {
				injected = true
				(a() as MainActivity_GeneratedInjector).injectMainActivity(this)
			}
		}
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		initOnCreate(savedInstanceState)
		// API 31 and up uses c_2; older versions use F1_2.
		val permissionsState: F1_2 =
			if (Build.VERSION.SDK_INT >= 31) {
				c_2(this)
			} else {
				F1_2(this)
			}

		permissionsState.l()
		// The lambda reads isLoading each time it is invoked, not once.
		permissionsState.t { mainViewModel.isLoading.value }
		// Runs in lifecycleScope, so it is cancelled on destroy. The intent handling below does
		// not wait for it.
		lifecycleScope.launch {
			mainViewModel.initialize()
		}
		// The same two handlers run again in onNewIntent for intents that arrive later.
		handleFcmIntent(intent)
		handleIntentData(intent)
		e.o_2.a(this)
		setContent {
			MainScaffold(isDarkTheme = isSystemInDarkTheme())
		}
	}

	@Composable
	internal fun RowScope.BottomNavigationItems(navController: NavController, isLoggedIn: Boolean) {
		val isDarkTheme = isSystemInDarkTheme()
		val navBackStackEntry by navController.currentBackStackEntryAsState()
		val currentDestination = navBackStackEntry?.destination
		val selectedColor = if (isDarkTheme) AppColors.secondary else AppColors.primary
		val unselectedColor = if (isDarkTheme) AppColors.tertiary else AppColors.secondary
		var iconColor: Color
		val items = buildList<BottomNavItem> {
			// Home for logged-in users, otherwise Welcome. Rewards appears for one app type only.
			add(if (isLoggedIn) BottomNavItem.Home else BottomNavItem.Welcome)
			if (AppTypeHolder.currentAppType == AppType.AriseCoffeeRoasters) {
				add(BottomNavItem.Rewards)
			}
			add(BottomNavItem.Orders)
			add(BottomNavItem.Account)
		}
		items.forEach { item ->
			val selected = currentDestination?.hierarchy?.any { it.route == item.route } == true
			iconColor = if (selected) selectedColor else unselectedColor
			NavigationBarItem(
				selected = selected,
				onClick = {
					navController.navigate(item.route) {
						// Avoids stacking a second copy when the current tab is tapped again.
						launchSingleTop = true
						// Saved tab state is restored only for logged-in users.
						restoreState = isLoggedIn
					}
				},
				icon = {
					Icon(painter = painterResource(item.icon), contentDescription = null, tint = iconColor)
				},
				label = {
					Text(text = stringResource(item.title), color = iconColor)
				},
				colors = NavigationBarItemDefaults.colors(
					selectedIconColor = iconColor,
					indicatorColor = Color.Transparent
				),
			)
		}
	}


	private fun handleFcmIntent(intent: Intent?) {
		intent ?: return
		// fcm-message takes precedence; an intent carrying both extras has only fcm-message
		// handled.
		if (intent.hasExtra("fcm-message")) {
			val fcmMessage = intent.getStringExtra("fcm-message").orEmpty()
			mainViewModel.onFcmMessagingServiceIntent(fcmMessage)
			// Clear the consumed message so it is not handled again
			intent.putExtra("fcm-message", "")
		} else if (intent.extras?.containsKey("parameters") == true) {
			// A missing value becomes an empty string.
			val param = intent.extras?.getString("parameters").orEmpty()
			mainViewModel.onOrderTrackListenerIntent(param)
		}
	}

	private fun handleIntentData(intent: Intent?) {
		// Only NDEF-discovered intents go to the NFC handler.
		if (intent?.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
			NfcIntentHandler.setIntentFromOnNewIntent(intent)
		}
		// The data URI is forwarded for every intent, as an empty string when absent.
		val myAppData: String = intent?.data?.toString().orEmpty()
		mainViewModel.onIntentFilterData(myAppData)
	}

	override fun onDestroy() {
		super.onDestroy()
		val componentManager = this.componentManager
		if (componentManager != null) {
			// Drops the extras reference so the holder does not keep this activity's extras after
			// destruction.
			componentManager.e = null
		}
	}
	/**
	 * setIntent is not called here, so getIntent() still returns the launch intent.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		handleFcmIntent(intent)
		handleIntentData(intent)
	}

	companion object {
		/**
		 * [BottomNavigationItems] in compiled form (the accessor app.main.MainNavBarContent calls):
		 * the bar's tab items of [activity] in [rowScope], with the composer and change flags passed.
		 */
		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun BottomBarItems(activity: MainActivity, rowScope: RowScope, navController: NavController, isLoggedIn: Boolean, composer: Composer, changed: Int) {
			val content: @Composable () -> Unit = { with(activity) { rowScope.BottomNavigationItems(navController, isLoggedIn) } }
			(content as (Composer, Int) -> Unit)(composer, 0)
		}
	}
}

/**
 * The main screen: the first commit's MainScreen (the tabs' navigation host above the bottom
 * navigation bar, its bar colours and its navigation effect) with the state this activity decides.
 */
@Composable
fun MainActivity.MainScaffold(isDarkTheme: Boolean) {
	val uiState by mainViewModel.uiState.collectAsStateWithLifecycle()
	val isLoggedIn = (uiState.screen as? MainScreen.Main)?.isLoggedIn == true
	val navController = rememberNavController()
	val pending by mainViewModel.loadingState.collectAsStateWithLifecycle()
	val loading = remember { mutableStateOf(false) }
	val screen = uiState.screen
	// A tag tapped onto the app (an NDEF intent at launch or later) is read by the NFC flow.
	val nfc: NfcViewModel = viewModel(this)
	LaunchedEffect(nfc) {
		NfcIntentHandler.pendingIntent.collect {
			// The intent's tag and message wait in ComposeUtils.cachedLottieSpec; NfcTagDeliveryAction hands them on once.
			@Suppress("UNCHECKED_CAST")
			if (NfcIntentHandler.takeIntent() != null) (NfcTagDeliveryAction(nfc, null) as suspend CoroutineScope.() -> Unit)(this)
		}
	}
	// While the user's settings say onboarding is not done, OtherState leads to its pages; once it is
	// done in this run, the main state's links and pushes are followed (a later sign-out's guest does not start over).
	val onboarding: OnboardingViewModel = viewModel(this)
	val onboarded by produceState<Boolean?>(null, onboarding) {
		onboarding.preferences.observeOnboardingCompleted().transformWhile { emit(it); !it }.collect { value = it }
	}
	// The main state is built once the splash is gone (MainScreen restarts its navigation when isReady changes).
	val ready = onboarded == true && screen is MainScreen.Main && !uiState.isSplashVisible
	// A tapped push (fcm-message) opens its order, or the wallet tab: the message is taken once, when the
	// main state is built from it (a later link or state change builds it without the handled message).
	val message = remember(pending, ready, screen) {
		pending.notification?.notification?.takeUnless { !ready || pending.isHandled }
			?.also { if (it.action == NotificationType.Order || it.action == NotificationType.Wallet) pending.isHandled = true }
	}
	val state: MarkerInterface = when {
		onboarded == false -> OtherState
		ready -> {
			val tab = if (message?.action == NotificationType.Wallet) RouteTab(BottomNavItem.Rewards.route) else DefaultTab
			val order = message?.takeIf { it.action == NotificationType.Order }?.let { OrderRef(it.id) }
			MainState(tab, order, ((screen as MainScreen.Main).deepLink as? DeepLinkState.Resolved)?.result, FullNavigationConfig)
		}
		else -> LoadingState
	}
	// With nowhere to lead (the start tab, no message, no link) the state stays LoadingState: the tabs the user is on stay.
	val shown = if (state == MainState(DefaultTab, null, null, FullNavigationConfig)) LoadingState else state
	val config = if (isLoggedIn) SimpleNavigationConfig else FullNavigationConfig
	val contentState = remember { MutableTransitionState(false) }
	// The sheets' messages (the app's JSON form: "mg" is the text) show in the main screen's snackbar host.
	val snackbarHostState = remember { SnackbarHostState() }
	CompositionLocalProvider(SnackbarLocals.localHostState provides snackbarHostState) {
		MaterialTheme(colorScheme = if (isDarkTheme) darkColorScheme() else lightColorScheme()) {
			val barColor = rememberUpdatedState(Color(AppColors.navigationBarColor(currentComposer).toULong()))
			val main = app.main.MainScreen(shown, config, contentState, this@MainScaffold, barColor, navController, loading,
				navController.previousBackStackEntry != null, FullNavigationConfig)
			main(currentComposer, 0)
		}
	}
}
