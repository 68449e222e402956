package com.brabetra.gmh.ui.actor

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.memory.ActionRegistry

/**
 * Activity without UI that passes the action carried in the launch [Intent]'s
 * extras to its handler and finishes itself without animation.
 */
class Activator: AppCompatActivity() {
    fun handleIntent(activatorIntent: Intent) {
        val key = activatorIntent.getStringExtra("ACTION_KEY") ?: return
        val value = activatorIntent.getStringExtra("ACTION_VALUE") ?: return

        // The handler registered for the key receives the value
        val handler = ActionRegistry.handlerFor(applicationContext, key) ?: return finish()
        handler.dispatch(value)
        finish()
    }

    /**
     * Overridden so every finish, including the one after dispatch, runs without an exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Suppresses the entry transition as well.
        overridePendingTransition(0, 0)
        intent?.let { handleIntent(it) }
    }

    /**
     * An intent that reaches an already running instance is dispatched the same way as the first
     * one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
