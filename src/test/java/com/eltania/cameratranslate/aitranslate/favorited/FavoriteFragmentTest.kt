/*
 * Tests the favourites screen, reached through the main screen's favourite button. They check the
 * view model's loading-then-empty states, listing saved favourites and reading them aloud with
 * text-to-speech, removing one, and shutting the speech engine down with the activity. Records are
 * written through the RoomDBRepository taken from the app's Dagger component, whose provider gives
 * one shared instance. Database work finishes off the main thread, so waitFor alternates idling
 * the main looper with short real sleeps until a condition holds.
 */
package com.eltania.cameratranslate.aitranslate.favorited

import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads2.DaggerAppComponent
import app.ads2.IdRes
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity
import com.eltania.cameratranslate.aitranslate.R
import app.rooms.ObserveFavoritesUseCase
import app.rooms.SaveRecordUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import model.RecordEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import repository.RoomDBRepository
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * At most 150 rounds of idle plus a 20 ms sleep, about 3 s of real time; the last assert
     * reports the timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(150) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", condition())
    }

    private fun openFavourites(): LinguaChatMainActivity {
        val main = Robolectric.buildActivity(LinguaChatMainActivity::class.java).setup().get()
        idle()
        main.requireViewById<View>(IdRes.btn_favorite).performClick()
        idle()
        // The click must navigate the main screen's nav controller to the favourites destination.
        assertEquals(IdRes.favoriteFragment, main.navController.currentDestination!!.id)
        return main
    }

    private fun rows(list: RecyclerView): List<View> {
        // measure(0, 0) passes unspecified specs, and layout forces a 1080 x 2000 px box, so the
        // list binds rows without a real window pass.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun repository(): RoomDBRepository {
        val app = ApplicationProvider.getApplicationContext<ChatTranslateApp>()
        // Cast to the concrete repository class so the tests can call save and getHistory on it.
        return (app.generatedComponent() as DaggerAppComponent.AppComponentImpl).roomRepositoryProvider.get() as RoomDBRepository
    }

    @Test
    fun aFreshInstallShowsLoadingThenTheEmptyState() {
        // The screen's states, as its view model hands them out: loading first, then empty.
        val repository = repository()
        // take(2) ends collection after two states, so an open-ended flow still completes;
        // withTimeout caps the wait at 5 s.
        val states = runBlocking {
            withTimeout(5000) {
                FavoritedViewModel(ObserveFavoritesUseCase(repository), SaveRecordUseCase(repository)).observeFavorites().take(2).toList()
            }
        }
        // A fresh test database holds no favourites, so the second state must be EmptyState.
        assertEquals(listOf(FavoritedUiState.LoadingState, FavoritedUiState.EmptyState), states)

        val main = openFavourites()
        // The empty state appears only after the asynchronous load.
        waitFor { main.requireViewById<View>(IdRes.text_empty_state).isShown }
        val empty = main.requireViewById<ViewGroup>(IdRes.text_empty_state)
        assertTrue(empty.height > 0)
        // The empty view's first child carries the title.
        assertEquals(main.getString(R.string.no_empty_title), (empty.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, main.requireViewById<View>(IdRes.recycler_view).visibility)
        assertEquals(View.GONE, main.requireViewById<View>(IdRes.progress_loading).visibility)
    }

    @Test
    fun favouritesAreListedSpokenAndRemoved() {
        val repository = repository()
        runBlocking {
            // Of these three records, only the first and third are expected on the list, with the
            // third ("Nothing", empty translation) shown first.
            repository.save(RecordEntity(null, "Good morning", "Bonjour", "en", "fr", 0, true, 1L))
            repository.save(RecordEntity(null, "Not kept", "Pas garde", "en", "fr", 0, false, 2L))
            repository.save(RecordEntity(null, "Nothing", "", "en", "de", 0, true, 3L))
        }
        val main = openFavourites()
        val list = main.requireViewById<RecyclerView>(IdRes.recycler_view)
        // Waits until the adapter holds exactly the two favourites.
        waitFor { list.isShown && list.adapter!!.itemCount == 2 }
        // Newest first; the record not marked favourite is not listed.
        val (nothing, morning) = rows(list)
        assertEquals("Nothing", nothing.requireViewById<TextView>(IdRes.text_source).text.toString())
        assertEquals("Bonjour", morning.requireViewById<TextView>(IdRes.text_target).text.toString())

        // Until the speech engine reports ready, listening says so.
        morning.requireViewById<View>(IdRes.btn_listen_target).performClick()
        // Clicked before the engine reported ready, so only the toast appears.
        assertEquals(main.getString(R.string.voice_couldnt_initialized), ShadowToast.getTextOfLatestToast())
        // The last TextToSpeech created, taken to be the screen's engine.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Calls the init listener with SUCCESS, as the engine would once ready.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)

        // The engine speaks French: the translation is read in French.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH)
        morning.requireViewById<View>(IdRes.btn_listen_target).performClick()
        // The target text is spoken and the engine switched to French.
        assertEquals("Bonjour", tts.lastSpokenText)
        assertEquals("fr", tts.currentLanguage.language)
        // It has no English: a toast, and the engine's data installer opens.
        morning.requireViewById<View>(IdRes.btn_listen_source).performClick()
        // English is not registered as available, so listening to the source shows the
        // unsupported-language toast.
        assertEquals(main.getString(R.string.str_not_support_lang), ShadowToast.getTextOfLatestToast())
        // The install action for speech data is started as well.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(main).nextStartedActivity.action)
        // An empty text is not spoken.
        nothing.requireViewById<View>(IdRes.btn_listen_target).performClick()
        // The empty translation gives a toast instead of speech.
        assertEquals(main.getString(R.string.no_text_here), ShadowToast.getTextOfLatestToast())
        // Only "Bonjour" reached the engine: neither the English source nor the empty text was
        // spoken.
        assertEquals(listOf("Bonjour"), tts.spokenTextList)

        // The heart takes a favourite off the list; the record itself stays in the history.
        morning.requireViewById<View>(IdRes.btn_fav).performClick()
        // The removal reaches the list asynchronously.
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("Nothing", rows(list).single().requireViewById<TextView>(IdRes.text_source).text.toString())
        val history = runBlocking { repository.getHistory().first() }
        // All three records, including the one never marked favourite, remain in the history.
        assertEquals(3, history.size)
    }

    @Test
    fun theSpeechEngineIsShutDownWithTheActivity() {
        val controller = Robolectric.buildActivity(LinguaChatMainActivity::class.java).setup()
        controller.get().requireViewById<View>(IdRes.btn_favorite).performClick()
        idle()
        // destroy drives the activity and its fragments through onDestroy.
        controller.destroy()
        // The engine the screen created must be shut down by then.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown)
    }
}
