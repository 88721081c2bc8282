package app.basket2;

import androidx.annotation.Nullable;

/**
 * The result may be null.
 */
public interface ValueLoader {
  
  @Nullable
  Object load(final int key, final boolean overwrite, kotlin.coroutines.Continuation completion);
}
