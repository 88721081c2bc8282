/*
 * Member injector that writes the ViewModelProvider.Factory straight into ChatFragment's factory
 * field, without checking for null.
 */
package chat;

import androidx.lifecycle.ViewModelProvider;

import ru.t1l.feature.chat.presentation.ChatFragment;

public abstract class ChatFragmentInjector
{
    public static void injectViewModelFactory(ChatFragment fragment, ViewModelProvider.Factory viewModelFactory)
    {
        fragment.factory = viewModelFactory;
    }
}
