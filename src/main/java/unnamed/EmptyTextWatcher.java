/*
 * Base text watcher with no-op before-change and during-change callbacks; subclasses implement
 * only afterTextChanged, because onTextChanged is final.
 */
package unnamed;

import android.text.TextWatcher;

public abstract class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
