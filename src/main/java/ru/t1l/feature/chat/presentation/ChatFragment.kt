/*
 * Chat screen that renders ChatViewModel through data binding and reacts to its one-shot UI
 * actions: scrolling, toasts, and opening the image picker sheet. Images reach the view model's
 * sendImage in two ways. One is the child PickImageBottomSheet, which calls onActivityResult with
 * code 125 and a path extra. The other is ImagePicker.Listener's onFileReady. Animated scrolls
 * wait 1000 ms and are tracked in pendingScrolls, so onPause can cancel them and onResume can post
 * them again. An insets listener keeps the bottom container above the keyboard or the system bars.
 */
package ru.t1l.feature.chat.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import chat.ChatViewModel
import app.ui.observeEvent
import app.ui.setPaddingOrKeep
import app.ui.showToast
import imagepicker.ImagePicker
import javax.inject.Inject
import app.ui2.hideKeyboard
import ru.t1l.core.BaseDaggerFragment
import ru.t1l.feature.chat.R
import binding.ListScreenBinding as ChatLayoutBinding
import app.ui.state.UiAction as ChatEvent
import app.util.canResolveIntent
import ru.t1l.common.extension.dataBinding as viewBinding
import java.io.File

class ChatFragment : BaseDaggerFragment(),ImagePicker.Listener {

    @Inject lateinit var factory: ViewModelProvider.Factory
    private val viewModel: ChatViewModel by lazy { ViewModelProvider(this, factory).get(ChatViewModel::class.java) }

    private val binding: ChatLayoutBinding by viewBinding(R.layout.chat_layout)

    /**
     * Delayed scrolls still waiting to run. Each one removes itself when it fires, so the list
     * holds only unfinished scrolls.
     */
    private val pendingScrolls = mutableListOf<Runnable>()


    private fun handle(event: ChatEvent) {
        when (event) {
            is ChatEvent.ScrollToPosition -> scrollToMessage(event.index, event.animated)
            is ChatEvent.ShowDialog -> showError(event)
            // A NoAction event opens the image picker sheet.
            ChatEvent.NoAction -> onAddAttachmentClicked()
        }
    }

    private fun showError(event: ChatEvent.ShowDialog) {
        showToast(event.text)
    }

    /**
     * An animated scroll waits 1000 ms and then scrolls smoothly. A plain scroll jumps to the
     * position on the next message loop pass.
     */
    private fun scrollToMessage(index: Int, animated: Boolean) {
        if (animated) {
            val scroll = object : Runnable {
                override fun run() {
                    // Removes itself before scrolling, so a later onResume cannot post a scroll
                    // that already ran.
                    pendingScrolls.remove(this)
                    scrollDelayed(index)
                }
            }
            pendingScrolls.add(scroll)
            binding.recyclerView.postDelayed(scroll, 1000)
        } else {
            binding.recyclerView.post { scrollImmediately(index) }
        }
    }

    private fun onAddAttachmentClicked() {
        PickImageBottomSheet().show(
            childFragmentManager,
            "pick_image"
        )
    }

    private fun scrollDelayed(index: Int) {
        runWhenViewCreated { binding.recyclerView.smoothScrollToPosition(index) }
    }

    private fun scrollImmediately(index: Int) {
        binding.recyclerView.scrollToPosition(index)
    }


    override fun onAttachClick() {
        viewModel.showFileError()
    }

    override fun onFileReady(tempFile: File, filename: String, mimeType: String) {
        viewModel.sendImage(tempFile.path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 125: image path delivered by PickImageBottomSheet
        if (requestCode == 125 && data != null) {
            // A result without the path extra is ignored.
            data.getStringExtra("ru.t1l.feature.chat.path")?.run {
                viewModel.sendImage(this)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // This drops the pending delayed scrolls, so none fires while paused.
        pendingScrolls.forEach { binding.recyclerView.removeCallbacks(it) }
        // The keyboard is hidden only when the fragment is being removed, not on every pause.
        if (isRemoving) {
            binding.root.hideKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Each waiting scroll is removed first so it is never queued twice. It then waits a full
        // 1000 ms from resume, not the time it had left.
        pendingScrolls.forEach {
            binding.recyclerView.removeCallbacks(it)
            binding.recyclerView.postDelayed(it, 1000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            observeEvent(viewModel.alertsLive, ::handle)

        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view1: View, windowInsets: WindowInsetsCompat -> applyInsets(view1, windowInsets) }

        val context = requireContext()
        // The button is hidden only when neither a pick nor a camera intent resolves. Either one
        // is enough to show it, and the sheet then shows only the choices that resolve.
        binding.secondButton.visibility = if (!context.canResolveIntent(Intent(Intent.ACTION_PICK)) && !context.canResolveIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE))) View.GONE else View.VISIBLE
    }

    // Keeps the bottom layout above the keyboard, or above the system bars when the keyboard is hidden
    private fun applyInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val systemInsets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // With the keyboard open (ime bottom 800, nav bar 48) the padding is 800. With it closed
        // the ime bottom is 0, so the padding is 48.
        val bottomInset: Int = imeInsets.bottom.takeIf { it > 0 } ?: systemInsets.bottom
        binding.container.setPaddingOrKeep(paddingBottom = bottomInset)
        return windowInsets
    }

    companion object {
        private var resumed = false

        fun create(): ChatFragment {
           return ChatFragment()
        }
    }
}
