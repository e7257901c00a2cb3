package intercom

import android.app.Application
import app.intercom.IntercomRepository
import app.intercom.IntercomSession
import config.AppConfig

/**
 * The IntercomRepository the component provides (App reads its [application] to initialize the
 * SDK); the support-chat calls are IntercomSession's.
 */
class IntercomRepositoryImpl(val application: Application) :
    IntercomRepository by IntercomSession(application, AppConfig(0))
