/*
 * Builds objects on demand from two injected inputs, choosing the recipe by the integer kind
 * inside get(). Each branch casts source and provider to the types it needs, unwraps them through
 * get() or the a field, and assembles loggers, stores, analytics records, device info, view
 * actions, tasks or a payments client. Casts are only checked when get() runs, so a kind paired
 * with the wrong inputs fails there with ClassCastException. Kind 3 delegates to
 * createDeviceInfoProvider, which reads package data from the Context.
 */
package pay2

import Lh.i_2
import Ih.y_2
import app.ui.ContextAction
import app.auth.link.ConfigSupplier
import app.ui.lambda3.ViewActionFunction
import launcher.AwardResponse
import launcher.CursorUtil
import pay.NoteRecord
import payment.analytics.AnalyticsEventLogger
import googlepay.PaymentsClientFactory
import googlepay.StringPair
import analytics.AnalyticsExecutor
import analytics.DeviceInfoProvider
import deviceinfo.DeviceInfoProviderFactory
import executors.AnalyticsExecutorProvider
import functions.ConfigValueFunction
import logging.Logger
import logging.Loggers
import store.ContextStore
import store.NamedStore
import store.StoreFactory
import tasks.ContextTask
import tracking.PaymentDeviceInfoProvider
import work.WorkContextFactory
import android.content.Context
import android.content.pm.PackageInfo

/**
 * Builds one of several objects, chosen by [kind], from [source] and [provider].
 */
class FactoryProvider(
    private val source: Any,
    private val provider: Gh.a_2,
    private val kind: Int
) : Ch.g_2 {

    // The first argument is not used.
    constructor(owner: Any?, source: Ch.g_2, provider: Gh.a_2, kind: Int) : this(source, provider, kind)

    /**
     * Nothing is cached here; every call reruns the chosen branch and its provider lookups.
     */
    override fun get(): Any? {
        return when (kind) {
            // provider must itself be a FactoryProvider whose get() yields a DeviceInfoProvider,
            // which is paired with the executor from source.
            0 -> {
                val context = (source as AnalyticsExecutorProvider).get() as AnalyticsExecutor
                val repo = (provider as FactoryProvider).get() as DeviceInfoProvider
                LargeCompositeRecord(context, repo)
            }
            1 -> {
                // The Boolean from provider picks between the enabled and disabled Loggers values.
                val isFullInflation = (provider as Ch.g_2).get() as Boolean
                (source as androidx.credentials.playservices.b_2)

                if (isFullInflation) {
                    Loggers.enabled
                } else {
                    Loggers.disabled
                }
            }
            2 -> {
                val context = (source as Ch.d_2).a as Context
                val state = (provider as Ch.d_2).a as AwardResponse
                // A missing config or a missing name makes this branch return null, so callers of
                // get() can receive null for kind 2.
                val merchantName = state.config?.name
                if (merchantName != null) {
                    context.let {
                        val logger = y_2.e
                        val applicationContext = context.applicationContext
                        val defaultConfig = Loggers.disabled

                        val executor = AnalyticsExecutor(
                            defaultConfig,
                            fi.M_2.b
                        )
                        val contextAction = ContextAction(applicationContext, 17)
                        val grantAvailabilityPool = PaymentDeviceInfoProvider(applicationContext, contextAction, logger)

                        // The merchant name goes both to StoreFactory.create and to the
                        // NamedStore, and the nested record is built with the disabled Loggers
                        // value.
                        StoreFactory.create(
                            context,
                            merchantName,
                            androidx.credentials.playservices.b_2(),
                            ContextStore(context),
                            NamedStore(context, merchantName),
                            LargeCompositeRecord(executor, grantAvailabilityPool)
                        )
                    }
                } else {
                    null
                }
            }
            3 -> {
                val context = (source as Ch.d_2).a as Context
                // provider is passed whole rather than unwrapped, since createDeviceInfoProvider
                // takes the supplier as a Ch.g_2.
                val configSupplier = provider as ConfigSupplier
                createDeviceInfoProvider(context, configSupplier)
            }
            4 -> {
                val context = (source as Ch.d_2).a as Context
                val state = provider.get() as i_2
                ViewActionFunction(context, 4, state)
            }
            5 -> {
                val context = (source as AnalyticsExecutorProvider).get() as AnalyticsExecutor
                val repo = (provider as DeviceInfoProviderFactory).get() as DeviceInfoProvider
                val ioContext = WorkContextFactory.instance.get() as i_2
                AnalyticsEventLogger(context, repo, ioContext)
            }
            6 -> {
                val applicationContext = (source as Ch.g_2).get() as Context
                val configRepo = provider.get() as Logger

                ContextTask(
                    applicationContext,
                    3,
                    configRepo
                )
            }
            else -> {
                // Every kind outside 0 to 6 lands here and builds a payments client from the
                // pair's options.
                val config = (source as Ch.d_2).a as StringPair
                val factory = (provider as Ch.g_2).get() as PaymentsClientFactory
                factory.create(config.options)
            }
        }
    }

    companion object {

        @JvmStatic
        fun createDeviceInfoProvider(context: Context, paymentConfiguration: Ch.g_2): DeviceInfoProvider {
            val packageManager = context.packageManager
            // orEmpty keeps the name non-null for DeviceInfoProvider, while the lookup below still
            // uses the raw packageName.
            val packageName = context.packageName.orEmpty()

            // Any throwable from the lookup, such as an unknown package, is caught and leaves
            // packageInfo null.
            val packageInfo: PackageInfo? = runCatching {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }.getOrNull()

            val configFactory = ConfigValueFunction(paymentConfiguration, 0)
            val dimensionProvider = CursorUtil(context)


            return DeviceInfoProvider(
                packageManager,
                packageInfo,
                packageName,
                configFactory,
                NoteRecord(dimensionProvider, 3)
            )
        }
    }
}
