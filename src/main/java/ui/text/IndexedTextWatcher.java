package ui.text;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Forwards each text change to the listener together with the index given at construction; both
 * are fixed for the life of the watcher.
 */
public final class IndexedTextWatcher implements TextViewBindingAdapter.OnTextChanged {

  final int index;
  final OnIndexedTextChanged listener;

  public interface OnIndexedTextChanged {

    /**
     * This method is called to notify you that, within <code>s</code>,
     * the <code>count</code> characters beginning at <code>start</code>
     * have just replaced old text that had length <code>before</code>.
     */
    void onIndexedTextChanged(int index, CharSequence s, int start, int before, int count);
  }

  public IndexedTextWatcher(OnIndexedTextChanged listener, int index) {
    this.listener = listener;
    this.index = index;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Arguments pass through unchanged; only the index is added.
    listener.onIndexedTextChanged(index, s, start, before, count);
  }

}
