/*
 * Bottom sheet that lets the user choose an image from the gallery or take one with the camera,
 * then hands its path to the parent fragment. A gallery pick starts ACTION_GET_CONTENT with code
 * 124 and passes the returned URI to ImagePicker, whose onFileReady callback carries a temp file.
 * A camera shot first creates a file, sends its FileProvider URI to the camera app with code 123,
 * and keeps the file's path in pendingPath. Both routes end in deliverResult. ImagePicker is
 * created in onCreate and released in onDestroy.
 */
package ru.t1l.feature.chat.presentation

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.createImageFile
import app.ui.showToastResource
import imagepicker.ImagePicker
import ru.t1l.feature.chat.R
import binding.ButtonsBinding as PickImageLayoutBinding
import app.util.canResolveIntent
import ru.t1l.common.extension.dataBinding as viewBinding
import java.io.File
import java.io.IOException

class PickImageBottomSheet : BottomSheetDialogFragment(), ImagePicker.Listener {


    private val binding: PickImageLayoutBinding by viewBinding(R.layout.pick_image_layout)
    /**
     * Stays null before onCreate. It is released in onDestroy.
     */
    private var imagePicker: ImagePicker? = null
    /**
     * Absolute path of the file the camera writes into. It is set just before the camera launches
     * and read when code 123 returns.
     */
    private var pendingPath: String? = null


    // Hands the image path to the parent fragment as request code 125
    private fun deliverResult(path: String) {
        // With no parent fragment the path is dropped, but the sheet still closes.
        val fragment = parentFragment
        if (fragment != null) {
            val extras = Intent()
            extras.putExtra("ru.t1l.feature.chat.path", path)
            fragment.onActivityResult(125, Activity.RESULT_OK, extras)
        }
        dismiss()
    }

    private fun onFileClicked(view: View) {
        launchGallery()
    }

    private fun onImageClicked(view: View?) {
        launchCamera()
    }

    private fun launchGallery() {
        val i = Intent(Intent.ACTION_PICK)
        i.type = "image/*"
        i.action = Intent.ACTION_GET_CONTENT
        i.putExtra("return-data", true)
        startActivityForResult(i, 124)
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageFile: File = try {
            val context = requireContext()
            context.createImageFile()
        } catch (ex: IOException) {
            // If the file cannot be created, the camera does not start and the user sees nothing.
            return
        }

        // The camera app gets a content URI built from the string resource's authority, never the
        // raw file path.
        val photoURI = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider_authority), imageFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

        // On API 21 and below the URI is also set as clip data with read and write grant flags, so
        // the camera app is allowed to write to it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            intent.clipData = ClipData.newRawUri("", photoURI)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        pendingPath = imageFile.absolutePath
        startActivityForResult(intent, 123)
    }

    private fun showError() {
        val resId = R.string.pick_image_error
        showToastResource(resId)
    }

    /**
     * ImagePicker's attach callback only shows the pick_image_error toast.
     */
    override fun onAttachClick() {
        showError()
    }

    override fun onFileReady(tempFile: File, filename: String, mimeType: String) {
        deliverResult(tempFile.path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored. pendingPath keeps its old value until the next camera
        // launch.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // camera capture
            123 -> {
                pendingPath?.let { deliverResult(it) }
            }
            // gallery pick
            124 -> {
                // A gallery result without a URI ends here with no message.
                val uri = data?.data ?: return
                // The picked URI goes to ImagePicker. When it calls onFileReady, the temp file's
                // path is delivered.
                imagePicker?.onImagePicked(uri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext works here because onCreate runs after the fragment is attached.
        imagePicker = ImagePicker(this, requireContext())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        imagePicker?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.positiveButton.setOnClickListener { onFileClicked(it) }
        binding.negativeButton.setOnClickListener { onImageClicked(it) }
        // The positive button opens the gallery and the negative button opens the camera. Each is
        // shown only if its intent resolves on the device.
        binding.positiveButton.visibility = if (requireContext().canResolveIntent(Intent(Intent.ACTION_PICK))) View.VISIBLE else View.GONE
        binding.negativeButton.visibility = if (requireContext().canResolveIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE))) View.VISIBLE else View.GONE
    }

    companion object
}
