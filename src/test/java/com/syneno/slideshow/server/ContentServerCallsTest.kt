/*
 * Runs the app's music, theme and template loaders and the video upload against a local
 * ContentServer that serves a folder tree, then checks each result against the folders and files
 * on disk. setUp initialises Hawk, starts the server on port 0 with a temporary upload folder and
 * points BuildConfig.SERVER_URL at it, so every test gets a fresh server; tearDown stops it.
 * Results come back on the main looper, so each call is followed by waitFor, which idles that
 * looper until the captured value is set. folders() and files() read the expected names straight
 * from the data tree, so a new folder or file changes the expectation without any edit here.
 */
package com.syneno.slideshow.server

import android.os.Looper
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.BuildConfig
import com.syneno.slideshow.models.DataCategory
import com.syneno.slideshow.models.GifTheme
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.models.template.CategoryTemplate
import com.syneno.slideshow.models.template.TemplateNewModel
import com.syneno.slideshow.network.model.CategoryTemplateNetwork
import com.syneno.slideshow.network.model.TemplateNetwork
import com.syneno.slideshow.utils.GifThemeUtils
import com.syneno.slideshow.utils.HomeViewModel
import com.syneno.slideshow.utils.MusicUtils
import com.syneno.slideshow.utils.TemplateUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/** The app's calls to the content server, against the stand-in serving stubs/server/data. */
@RunWith(RobolectricTestRunner::class)
class ContentServerCallsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A relative path, resolved against the directory the tests run in.
     */
    private val data = File("stubs/server/data")
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        Hawk.init(app).build() // as MainActivity.onCreate does; GifThemeUtils caches in Hawk
        // Port 0 lets the system choose a free port, and url() then reports the real address.
        server = ContentServer.start(data, 0, tmp.newFolder("uploads"))
        // Every loader in a test uses this URL unless the test reassigns it, as the stopped-server
        // test does.
        BuildConfig.SERVER_URL = server.url()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun musicListsAreTheSongsOfTheFolder() {
        for (category in folders("music")) {
            var songs: List<Music>? = null
            // The category id comes from ContentServer.idOf for the folder path and is passed as a
            // string.
            MusicUtils().getMusic(ContentServer.idOf("music/$category").toString()) { songs = it }
            waitFor { songs != null }
            assertEquals(files("music/$category", "mp3"), songs!!.map { it.name }.sorted())
            // Each audio link must point at this server, not only name the right song.
            assertTrue(songs!!.all { it.audio.startsWith(server.url()) })
        }
        var all: List<Music>? = null
        // With null, the expected result is the union of every music folder's mp3 names.
        MusicUtils().getMusicRemote(null) { all = it }
        waitFor { all != null }
        assertEquals(folders("music").flatMap { files("music/$it", "mp3") }.sorted(), all!!.map { it.name }.sorted())
    }

    @Test
    fun themeCategoriesAndThemesAreTheFolders() {
        var categories: List<DataCategory>? = null
        GifThemeUtils().getGifCategory { categories = it }
        waitFor { categories != null }
        assertEquals(folders("themes"), categories!!.map { it.name!! }.sorted())
        for (category in categories!!) {
            var themes: List<GifTheme>? = null
            GifThemeUtils().getGif(category.id!!) { themes = it }
            waitFor { themes != null }
            // Each theme list starts with an entry named none, so it is dropped before the rest
            // are compared with the folder's zip files.
            assertEquals("none", themes!![0].name)
            assertEquals(files("themes/${category.name}", "zip"), themes!!.drop(1).map { it.name }.sorted())
        }
    }

    @Test
    fun templateCategoriesAndTemplatesAreTheFolders() {
        val home = HomeViewModel(app)
        home.getAllCategory()
        home.getAllTemplate()
        // Both loads run at the same time, so the wait covers both LiveData values.
        waitFor { home.listCategoryState.value != null && home.listTemplateState.value != null }
        val categories = home.listCategoryState.value!!
        assertEquals(folders("templates"), categories.map { it.name }.sorted())
        // Templates are the second-level folders: for example, templates/Travel/trip contributes
        // "trip".
        assertEquals(
            folders("templates").flatMap { folders("templates/$it") }.sorted(),
            home.listTemplateState.value!!.map { it.name }.sorted()
        )
        for (category in categories) {
            var templates: List<TemplateNewModel>? = null
            TemplateUtils().getTemplate(CategoryTemplate(category.id.toString(), category.name, null)) { templates = it }
            waitFor { templates != null }
            assertEquals(folders("templates/${category.name}"), templates!!.map { it.name }.sorted())
        }
    }

    @Test
    fun uploadStoresTheVideoInTheServersUploadFolder() {
        // Byte i is (i * 7) truncated to a byte, so index 40 holds 280 - 256 = 24. A lost or
        // corrupted chunk then shows up in the byte comparison.
        val video = tmp.newFile("my_video.mp4").apply { writeBytes(ByteArray(40_000) { (it * 7).toByte() }) }
        HomeViewModel(app).uploadFileToServer(video.path)
        val stored = File(server.uploadDir(), "my_video.mp4")
        // The upload finishes asynchronously, so the wait is on the stored length before the bytes
        // are compared.
        waitFor { stored.length() == video.length() }
        assertArrayEquals(video.readBytes(), stored.readBytes())
    }

    @Test
    fun stoppedServerGivesTheFailureResults() {
        // One good fetch first: the theme categories are cached for a later failure.
        var cached: List<DataCategory>? = null
        GifThemeUtils().getGifCategory { cached = it }
        waitFor { cached != null }

        // Starting and then stopping a server yields a URL on which nothing listens, so every call
        // below fails to connect.
        val gone = ContentServer.start(data, 0)
        gone.stop()
        BuildConfig.SERVER_URL = gone.url()

        val home = HomeViewModel(app)
        val categoryStates = mutableListOf<List<CategoryTemplateNetwork>?>()
        val templateStates = mutableListOf<List<TemplateNetwork>?>()
        // observeForever records every value published, nulls included, so the lists show exactly
        // what a failure sets.
        home.listCategoryState.observeForever { categoryStates.add(it) }
        home.listTemplateState.observeForever { templateStates.add(it) }
        home.getAllCategory()
        home.getAllTemplate()
        var templates: List<TemplateNewModel>? = null
        TemplateUtils().getTemplate(CategoryTemplate("1", "any", null)) { templates = it }
        val themeResults = mutableListOf<List<DataCategory>?>()
        GifThemeUtils().getGifCategory { themeResults.add(it) }
        // All four calls run at once, and the wait lasts until each has reported.
        waitFor { categoryStates.isNotEmpty() && templateStates.isNotEmpty() && templates != null && themeResults.isNotEmpty() }

        // Each loader fails its own way: categories become an empty list, templates become null,
        // getTemplate gives an empty list, and theme categories fall back to the list fetched
        // earlier.
        assertEquals(listOf(emptyList<CategoryTemplateNetwork>()), categoryStates)
        assertEquals(listOf<List<TemplateNetwork>?>(null), templateStates)
        assertEquals(emptyList<TemplateNewModel>(), templates)
        assertEquals(cached, themeResults.last())
    }

    /** Sub-folder names of data/path, sorted (hidden ones left out). */
    private fun folders(path: String): List<String> =
        File(data, path).listFiles()!!.filter { it.isDirectory && !it.name.startsWith(".") }.map { it.name }.sorted()

    /** Names without extension of the data/path files ending in .ext, sorted. */
    private fun files(path: String, ext: String): List<String> =
        File(data, path).listFiles()!!.filter { it.isFile && it.extension == ext }.map { it.nameWithoutExtension }.sorted()

    /** Runs the main looper (where Retrofit delivers) until done, for at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is fixed once, so the whole wait, not each pass, is limited to 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling before the check means a result that is already queued is delivered even on
            // the first pass.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // After the deadline, check throws IllegalStateException with this message.
            check(System.currentTimeMillis() < end) { "no answer within 10 s" }
            Thread.sleep(20)
        }
    }
}
