/*
 * Injection contract for LinguaChatMainActivity; BaseActivity.inject() casts its activity
 * component to this interface.
 */
package app.ads2;

import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity;

public interface MainActivityInjector {
  void injectMainActivity(LinguaChatMainActivity activity);
}
