/*
 * Hosts the reward screen. It reads the "perk-id" extra and renders RewardScreen, and it finishes
 * when the user goes back or when loading is set to true. A single ComponentManager is created
 * lazily and shared by the context-available listener, generatedComponent and onCreate. onCreate
 * takes the manager's saved-state holder and, when the holder reports itself invalid, gives it the
 * default creation extras. onDestroy clears those extras again.
 */
package com.jalbenia.tech.reward.get

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import components.ComponentManager
import injection.ComponentProvider
import app.reward2.RewardScreen
import androidx.compose.runtime.Composer
import app.ui.lambdas.ScreenActivity
import statehandle.StateHandleHolder
import viewmodelfactory.ActivityViewModelFactory

class GetRewardActivity : ScreenActivity(), ComponentProvider {
    private var savedStateHandleHolder: StateHandleHolder? = null

    @Volatile
    private var componentManager: ComponentManager? = null

    private val componentManagerLock = Any()

    /**
     * Makes sure the component is requested only on the first context-available callback.
     */
    private var injected = false

    init {
        // Runs once the activity context is available
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                generatedComponent()
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun renderContent(modifier: Modifier, composer: Composer, changed: Int) {
        // A missing "perk-id" extra becomes an empty placeId rather than null.
        val content: @Composable () -> Unit = {
        val intent = intent
        val placeId = intent.getStringExtra("perk-id") ?: ""

        RewardScreen(
            placeId = placeId,
            onBack = {
                finish()
            },
            modifier = modifier
        )
        }
        // The content lambda is invoked directly with the supplied composer and a changed value of
        // 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * True closes the screen; false does nothing.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            finish()
        }
    }

    /**
     * Wraps the inherited factory, so this activity's view models are built through
     * ActivityViewModelFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ActivityViewModelFactory.create(this, super.defaultViewModelProviderFactory)

    override fun screenResId(): Int {
        return 2131951948
    }

    // Lazily creates the component manager with double-checked locking
    fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentProvider) {
            val holder = componentManager().savedStateHandleHolder()
            savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras that onCreate may have set, so the holder no longer carries them after
        // this activity ends.
        savedStateHandleHolder?.extras = null
    }
}
