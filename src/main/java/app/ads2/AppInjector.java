/*
 * Injection contract for ChatTranslateApp; BaseApplication.inject() casts its generated component
 * to this interface.
 */
package app.ads2;

import com.eltania.cameratranslate.aitranslate.ChatTranslateApp;

public interface AppInjector {
  void injectApp(ChatTranslateApp app);
}
