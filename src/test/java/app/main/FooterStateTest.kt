package app.main

import androidx.appcompat.widget.Toast
import app.activation.ActivationCodes
import app.prefs.StateMapperCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the main screen's footer reads the permission state and the stored licence status. */
class FooterStateTest {
    @Suppress("UNCHECKED_CAST")
    private val footer = StateMapperCoroutine(4, null, 1) as suspend (Any?, Any?, Boolean) -> FooterUiState

    private fun state(code: Int?, permissionGranted: Boolean) =
        runBlocking { footer(Toast(code, "status"), permissionGranted, true) }

    @Test
    fun grantCardShowsOnlyWithoutWriteSecureSettings() {
        assertTrue(state(null, false).connected)
        assertFalse(state(null, true).connected)
    }

    @Test
    fun linksOfferActivationUntilTheLicenceIsActivated() {
        val none = state(null, true)
        assertTrue(none.authorized)
        assertEquals(ActivateAction.ACT, none.activateAction)

        val expired = state(ActivationCodes.expiredCode * ActivationCodes.multiplier, true)
        assertTrue(expired.authorized)
        assertEquals(ActivateAction.EAC, expired.activateAction)

        assertFalse(state(ActivationCodes.activatedCode * ActivationCodes.multiplier, true).authorized)
    }
}
