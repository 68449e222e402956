package app.lang

import com.brabetra.gmh.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The language list: the system default first, then the offered tags, with no app locale set selecting the system default. */
@RunWith(RobolectricTestRunner::class)
class LanguageListTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theListStartsWithTheSystemDefaultThenTheOfferedTags() {
        val unset = runBlocking { LanguageViewModel().langCode(app).first() }
        assertEquals("", unset.region)
        assertEquals(listOf("", "en", "de", "es-ES"), unset.langTags!!.take(4))
        assertEquals(1 + app.resources.getStringArray(R.array.lang_tags).size, unset.langTags!!.size)
    }
}
