package com.jalbenia.tech.basket.add

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.notifications.ui.ContextAvailableListener
import managers.ComponentManager
import provider.ComponentProvider

/**
 * The base Hilt generates for @AndroidEntryPoint BasketActivity (written by hand, as the build runs
 * no annotation processing): the activity's component, and view models (the checkout's timeslot
 * dialog, SelectTimeslotViewModel) from the app's component through its factory.
 */
abstract class Hilt_BasketActivity : FragmentActivity(), ComponentProvider {
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ContextAvailableListener(this, 0))
    }

    override fun getComponent(): Any = componentManager.getComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = bh.u_2.B(this, super.defaultViewModelProviderFactory)
}
