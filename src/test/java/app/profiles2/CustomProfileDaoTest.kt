package app.profiles2

import androidx.room.Room
import androidx.room.util.performBlocking
import app.model.resolution.RefreshRateSpec
import app.profile.CustomProfile
import app.profile.CustomProfileF
import com.brabetra.gmh.data.sources.local.custom_profiles_db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The queries of app_db's profile DAO: each reads its own table, and a package's row is replaced, not doubled. */
@RunWith(RobolectricTestRunner::class)
class CustomProfileDaoTest {
    private lateinit var db: AppDatabase
    private lateinit var dao: CustomProfileDao

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        dao = db.customProfileDao()
    }

    @After
    fun close() = db.close()

    @Test
    fun eachQueryReadsItsOwnTableAndASecondRowOfAPackageReplacesTheFirst() {
        val adp = RefreshRateSpec(1, 60f, 120f, 0f, 0f)
        val fixed = RefreshRateSpec(2, 90f, 90f, 0f, 0f)
        performBlocking(db, false, true) { c ->
            dao.insertAdapter.insert(c, listOf(CustomProfileF("com.example.maps", adp, 3), CustomProfileF("com.example.maps", fixed, 3)))
            dao.updateAdapter.insert(c, listOf(CustomProfile("com.example.camera", adp, 0)))
        }
        @Suppress("UNCHECKED_CAST")
        val files = runBlocking { dao.observeFileProfiles().first() } as List<CustomProfileF>
        @Suppress("UNCHECKED_CAST")
        val profiles = runBlocking { dao.observeProfiles().first() } as List<CustomProfile>
        assertEquals(listOf(CustomProfileF("com.example.maps", fixed, 3)), files)
        assertEquals(listOf(CustomProfile("com.example.camera", adp, 0)), profiles)
    }
}
