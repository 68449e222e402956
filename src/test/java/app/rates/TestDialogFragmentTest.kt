package app.rates

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import app.main.LinksClickListener
import app.rates.live.DialogClickListener
import app.tasks.DialogBinding
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.MainActivity
import com.brabetra.gmh.ui.main.fragments.TabFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The activation-code dialog reached from the main screen's "enter activation code" link. */
@RunWith(RobolectricTestRunner::class)
class TestDialogFragmentTest {

    private fun open(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { TabFixture.idle(5) }

    @Test
    fun enterCodeLinkOpensTheDialogWhoseMessageNameIsHidden() {
        val activity = open()
        LinksClickListener(activity, 2).onClick(null)
        try {
            TabFixture.idle(5)
            fail("the dialog's message is looked up by a hidden resource name")
        } catch (e: Resources.NotFoundException) {
            // Expected here: Strings.decode stays undecoded, so getIdentifier gives 0.
        }
        assertTrue(activity.supportFragmentManager.fragments.any { it is TestDialogFragment })
    }

    @Test
    fun applyReturnsTheTypedCodeAndRefusesAnEmptyOne() {
        val activity = open()
        val fragment = TestDialogFragment().apply {
            arguments = Bundle().apply { putString("0X3", "act"); putString("whichDialog", "code") }
        }
        // Added into a container, so it shows no dialog: the dialog's message name is hidden (see the test above).
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "code").commitNow()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("act", activity) { _, bundle -> result = bundle }
        val layout = activity.layoutInflater.inflate(R.layout.view_test_dialog, null, false) as FrameLayout
        val input = layout.findViewById<EditText>(R.id.test)!!
        val apply = DialogClickListener(0, DialogBinding(29, layout, input), fragment)

        input.setText("")
        try {
            apply.onClick(null as DialogInterface?, DialogInterface.BUTTON_POSITIVE)
            fail("the empty-code message is looked up by a hidden resource name")
        } catch (e: Resources.NotFoundException) {
            // Expected: the snackbar's text name stays undecoded.
        }
        TabFixture.idle(2)
        assertNull(result)

        input.setText("ABCD-1234")
        apply.onClick(null as DialogInterface?, DialogInterface.BUTTON_POSITIVE)
        TabFixture.idle(2)
        assertEquals("ABCD-1234", result!!.getString("0X1"))
        assertEquals("POSITIVE", result!!.getString("button"))
        assertEquals("code", result!!.getString("whichDialog"))
    }
}
