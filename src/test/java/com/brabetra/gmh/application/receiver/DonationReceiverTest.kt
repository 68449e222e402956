package com.brabetra.gmh.application.receiver

import android.content.Intent
import com.brabetra.gmh.ui.main.fragments.TabFixture
import di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A broadcast to the donation receiver runs its DonationAction on IO; the billing stand-in keeps it unpaid. */
@RunWith(RobolectricTestRunner::class)
class DonationReceiverTest {

    @Test
    fun broadcastRunsTheDonationActionAndStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, DonationReceiver::class.java.name)
        val declared = app.packageManager.queryBroadcastReceivers(intent, 0).map { it.activityInfo.name }
        assertEquals(listOf(DonationReceiver::class.java.name), declared)

        val repository = AppComponent.of(app).donationRepositoryProvider.get()
        val asked = repository.answers.get()
        val receiver = DonationReceiver()
        receiver.onReceive(app, intent)
        for (i in 0 until 300) {
            if (repository.answers.get() > asked) break
            TabFixture.idle(1)
        }

        // The action asked the billing stand-in once, which answered unpaid.
        assertEquals(asked + 1, repository.answers.get())
        assertTrue(receiver.initialized)
        assertSame(repository, receiver.donationManager.repository)
        assertFalse(repository.isPaid)
    }
}
