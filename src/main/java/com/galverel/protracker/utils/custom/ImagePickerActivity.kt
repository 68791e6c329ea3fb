/*
 * Gets an image from the camera or the gallery and hands back a processed JPEG copy. onCreate
 * reads the options from the intent extras and starts one of two result launchers. Each launcher's
 * callback either passes a Uri to handleImage or cancels. handleImage decodes the image, rotates
 * it by EXIF, crops it, scales it, writes the file and finishes with the result. cameraFile is the
 * one piece of state that links the camera launch to its callback. It is written to the saved
 * state so the callback can still find the file after the activity is recreated.
 */
package com.galverel.protracker.utils.custom

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.galverel.protracker.databinding.ActivityImagePickerBinding
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a picture with the camera or picks one from the gallery, as chosen by the
 * INTENT_IMAGE_PICKER_OPTION extra, then writes a JPEG copy into cacheDir, centre-cropped to
 * X:Y when the aspect ratio is locked and scaled down to the maximum width and height when those
 * are set. The result is RESULT_OK with the file's Uri in the "path" extra, or RESULT_CANCELED.
 */
class ImagePickerActivity : AppCompatActivity() {

    /**
     * Set in onCreate, so it must not be read before that.
     */
    lateinit var viewBinding: ActivityImagePickerBinding

    private var lockAspectRatio = false
    private var aspectRatioX = 1
    private var aspectRatioY = 1
    private var setBitmapMaxWidthHeight = false
    private var bitmapMaxWidth = 1000
    private var bitmapMaxHeight = 1000
    /**
     * The limit is applied only when it is switched on and both maximums are positive. With a
     * maximum of 0, no sampling and no scaling are done.
     */
    private val limitsSize get() = setBitmapMaxWidthHeight && bitmapMaxWidth > 0 && bitmapMaxHeight > 0

    // The file the camera writes into; kept across a recreation while the camera is open.
    private var cameraFile: File? = null

    /**
     * Registered as a property initializer, which satisfies the rule that launchers are registered
     * before the activity is started. The length check treats an empty file as a failed capture
     * even when the camera reports success.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val file = cameraFile
            if (success && file != null && file.length() > 0) {
                handleImage(Uri.fromFile(file))
                // handleImage has already written its own copy, so the camera's file is no longer
                // needed.
                file.delete()
            } else {
                setResultCancelled()
            }
        }

    /**
     * GetContent delivers null when the user leaves the picker without choosing.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) handleImage(uri) else setResultCancelled()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // When an extra is missing, each read falls back to the field's initial value.
        lockAspectRatio = intent.getBooleanExtra(INTENT_LOCK_ASPECT_RATIO, false)
        aspectRatioX = intent.getIntExtra(INTENT_ASPECT_RATIO_X, aspectRatioX)
        aspectRatioY = intent.getIntExtra(INTENT_ASPECT_RATIO_Y, aspectRatioY)
        setBitmapMaxWidthHeight = intent.getBooleanExtra(INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, false)
        bitmapMaxWidth = intent.getIntExtra(INTENT_BITMAP_MAX_WIDTH, bitmapMaxWidth)
        bitmapMaxHeight = intent.getIntExtra(INTENT_BITMAP_MAX_HEIGHT, bitmapMaxHeight)

        // After a recreation, launching again would open a second camera or picker.
        if (savedInstanceState != null) {
            // The camera or gallery was already launched; its result arrives through the launcher.
            cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE)?.let { File(it) }
            return
        }
        // A missing option extra reads as -1 and cancels straight away.
        when (intent.getIntExtra(INTENT_IMAGE_PICKER_OPTION, -1)) {
            REQUEST_IMAGE_CAPTURE -> takeCameraImage()
            REQUEST_GALLERY_IMAGE -> chooseImageFromGallery()
            else -> setResultCancelled()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved for the gallery path, where cameraFile stays null.
        cameraFile?.let { outState.putString(STATE_CAMERA_FILE, it.absolutePath) }
    }

    private fun takeCameraImage() {
        // The timestamp gives each capture its own file name.
        val file = File(cacheDir, "camera_image_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        // The authority must match the FileProvider declared in the manifest.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        cameraLauncher.launch(uri)
    }

    private fun chooseImageFromGallery() {
        galleryLauncher.launch("image/*")
    }

    private fun handleImage(source: Uri) {
        try {
            // Null when the stream cannot be opened or does not decode as an image.
            var bitmap = decodeBitmap(source)
            if (bitmap == null) {
                setResultCancelled()
                return
            }
            // Rotating comes before cropping so the crop is taken on the upright image. Otherwise
            // a portrait photo stored sideways would be cropped along the wrong axis.
            bitmap = rotateByExif(source, bitmap)
            // Positive ratios are required because cropToAspectRatio divides by them.
            if (lockAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
                bitmap = cropToAspectRatio(bitmap, aspectRatioX, aspectRatioY)
            }
            // Scaling comes after cropping, so the maximums bound the final output size.
            if (limitsSize) {
                bitmap = scaleDown(bitmap, bitmapMaxWidth, bitmapMaxHeight)
            }
            val outFile = File(cacheDir, "image_picker_${System.currentTimeMillis()}.jpg")
            // Quality 90 on a 0 to 100 scale. use closes the stream even if compress throws.
            FileOutputStream(outFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResultOk(Uri.fromFile(outFile))
        } catch (e: Exception) {
            Log.e(TAG, "Could not read the picked image", e)
            setResultCancelled()
        }
    }

    /**
     * Decodes the image, sampled down by a power of two when it is at least twice the maximum
     * size, so a large photo does not have to be held at full resolution.
     */
    private fun decodeBitmap(source: Uri): Bitmap? {
        val options = BitmapFactory.Options()
        if (limitsSize) {
            // This first pass reads only the dimensions. It consumes its stream, so the pixels are
            // decoded from a second stream.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sampleSize = 1
            // Doubles the sample size while the halved image would still meet both maximums.
            // Example: 4000x3000 with maximums of 1000: 2000x1500 passes, so the size becomes 2,
            // but 1000x750 fails on height. The image is decoded at 2000x1500, and scaleDown then
            // brings it to 1000x750.
            while (bounds.outWidth / (sampleSize * 2) >= bitmapMaxWidth &&
                bounds.outHeight / (sampleSize * 2) >= bitmapMaxHeight
            ) {
                sampleSize *= 2
            }
            options.inSampleSize = sampleSize
        }
        return contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    // The JPEG written here carries no EXIF, so the camera's orientation tag is applied to the
    // pixels.
    private fun rotateByExif(source: Uri, bitmap: Bitmap): Bitmap {
        // Read from a fresh stream. Any failure to read EXIF counts as normal orientation.
        val orientation = try {
            contentResolver.openInputStream(source)?.use {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        // Only the three plain rotations are applied. Mirrored and other orientation values return
        // the bitmap unchanged.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // For 90 and 270 degrees the output's width and height are swapped. Passing true filters
        // the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun cropToAspectRatio(bitmap: Bitmap, ratioX: Int, ratioY: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // Keep the largest centred X:Y area.
        return if (width.toLong() * ratioY > height.toLong() * ratioX) {
            val newWidth = (height.toLong() * ratioX / ratioY).toInt().coerceAtLeast(1)
            Bitmap.createBitmap(bitmap, (width - newWidth) / 2, 0, newWidth, height)
        } else if (width.toLong() * ratioY < height.toLong() * ratioX) {
            // Example: 3000x4000 at 16:9 gives 27000 < 64000, so the height becomes 3000*9/16 =
            // 1687, offset by (4000-1687)/2 = 1156.
            val newHeight = (width.toLong() * ratioY / ratioX).toInt().coerceAtLeast(1)
            Bitmap.createBitmap(bitmap, 0, (height - newHeight) / 2, width, newHeight)
        } else {
            bitmap
        }
    }

    private fun scaleDown(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // Images are never scaled up.
        if (bitmap.width <= maxWidth && bitmap.height <= maxHeight) return bitmap
        // The smaller factor keeps both sides within bounds and keeps the aspect ratio. Example:
        // 2000x1500 into 1000x1000 gives min(0.5, 0.667) = 0.5, so 1000x750.
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val newWidth = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val newHeight = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    private fun setResultOk(imagePath: Uri) {
        val intent = Intent()
        // The Uri goes in as a Parcelable extra, so the caller reads "path" as a Uri, not a
        // String.
        intent.putExtra("path", imagePath)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setResultCancelled() {
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Receives the choice made in showImagePickerOptions.
     */
    interface PickerOptionListener {
        fun onTakeCameraSelected()
        fun onChooseGallerySelected()
    }

    companion object {
        private const val TAG = "ImagePickerActivity"
        private const val STATE_CAMERA_FILE = "camera_file"

        /**
         * Keys of the intent extras read in onCreate.
         */
        const val INTENT_IMAGE_PICKER_OPTION = "image_picker_option"
        const val INTENT_ASPECT_RATIO_X = "aspect_ratio_x"
        const val INTENT_ASPECT_RATIO_Y = "aspect_ratio_y"
        const val INTENT_LOCK_ASPECT_RATIO = "lock_aspect_ratio"
        const val INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT = "set_bitmap_max_width_height"
        const val INTENT_BITMAP_MAX_WIDTH = "max_width"
        const val INTENT_BITMAP_MAX_HEIGHT = "max_height"

        /**
         * Values for INTENT_IMAGE_PICKER_OPTION. Any other value cancels.
         */
        const val REQUEST_IMAGE_CAPTURE = 0
        const val REQUEST_GALLERY_IMAGE = 1

        /**
         * Asks whether to take a picture or choose one from the gallery. Dismissing the dialog
         * calls neither.
         */
        fun showImagePickerOptions(context: Context, listener: PickerOptionListener) {
            // The order of this array must match the which indices 0 and 1 handled below.
            val options = arrayOf("Take a picture", "Choose from gallery")
            AlertDialog.Builder(context)
                .setItems(options) { _, which ->
                    when (which) {
                        0 -> listener.onTakeCameraSelected()
                        1 -> listener.onChooseGallerySelected()
                    }
                }
                .create()
                .show()
        }
    }
}
