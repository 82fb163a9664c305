/*
 * Declares one abstract type with no members. It joins the fragment-scope injector interfaces of
 * the app's screens and of the chat, conversation and translate modules with Hilt's fragment
 * component contracts. A single fragment component object can then be cast to the injector each
 * fragment needs.
 */
package app.ads2;

import app.pages.IntroFragment_GeneratedInjector;
import app.screens.LanguagesFragment_GeneratedInjector;
import app.screens.OnboardingFragment_GeneratedInjector;

import com.eltania.cameratranslate.aitranslate.favorited.FavoriteFragment_GeneratedInjector;
import com.eltania.cameratranslate.aitranslate.home.HomeFragment_GeneratedInjector;
import com.eltania.cameratranslate.aitranslate.home.SettingsFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import lib.module.chat.ui.ChatFragment_GeneratedInjector;
import lib.module.chat.ui.ChatTranslateFragment_GeneratedInjector;
import lib.module.chat.ui.MessageItemFragment_GeneratedInjector;
import lib.module.conversation.ConversationFragment_GeneratedInjector;
import lib.module.translate.ui.menu.HistoryFragment_GeneratedInjector;
import lib.module.translate.ui.translate.TranslateFragment_GeneratedInjector;

/**
 * Two interfaces share the simple name FavoriteFragment_GeneratedInjector. The imported one is the
 * com.eltania favorited one, so the lib.module.translate one has to be written fully qualified.
 */
public abstract class FragmentEntryPoint
    implements FavoriteFragment_GeneratedInjector, ChatFragment_GeneratedInjector, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        lib.module.translate.ui.menu.FavoriteFragment_GeneratedInjector,
        HistoryFragment_GeneratedInjector, TranslateFragment_GeneratedInjector,
        MessageItemFragment_GeneratedInjector, ConversationFragment_GeneratedInjector,
        ChatTranslateFragment_GeneratedInjector, HomeFragment_GeneratedInjector,
        SettingsFragment_GeneratedInjector, LanguagesFragment_GeneratedInjector,
        OnboardingFragment_GeneratedInjector, IntroFragment_GeneratedInjector { }
