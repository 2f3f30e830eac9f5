package com.dalmefen.hospice.util.compressor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import com.dalmefen.hospice.util.Constant
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Decodes images, scales them to fit a requested box, applies EXIF rotation, writes them
 * compressed, and encodes files as Base64.
 */
object ImageCompressor {

    /**
     * Decode and sample down a bitmap from a file to the requested width and height, then
     * write it compressed to the given file path.
     *
     * @param imageFile The file that holds the image.
     * @param reqHeight The requested height of the resulting bitmap
     * @param reqWidth The requested width of the resulting bitmap
     * @param filePath path where compressed image is to be saved
     * @param quality quality of image
     * @param compressFormat format to compress the image into; nothing is written when null
     *
     * @return The file at the given file path
     */
    fun compressImageFile(
        imageFile: File,
        reqHeight: Float,
        reqWidth: Float,
        filePath: String,
        quality: Int,
        compressFormat: Bitmap.CompressFormat?
    ): File {

        val file = File(filePath)
        // Creates any missing parent folders so that FileOutputStream can open the target path.
        file.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

        var fileOutputStream: FileOutputStream? = null
        try {
            val stream = FileOutputStream(filePath)
            fileOutputStream = stream
            // When compressFormat is null, the output file is still created or truncated but left
            // empty.
            compressFormat?.let {
                decodeBitmapAndCompress(imageFile, null, reqHeight, reqWidth).compress(
                    it,
                    quality,
                    stream
                )
            }
        } finally {
            // Runs even if decoding or compressing throws, so the stream is always closed.
            fileOutputStream?.flush()
            fileOutputStream?.close()
        }
        return file
    }

    /**
     * Decode and sample down a bitmap from a file to the requested width and height.
     *
     * @param imageFile The file that holds the image.
     * @param fileDescriptor The descriptor to read the image from when no file is given
     * @param reqHeight The requested height of the resulting bitmap
     * @param reqWidth The requested width of the resulting bitmap
     *
     * @return A bitmap scaled to fit the requested width and height, keeping the original
     *         aspect ratio
     */
    fun decodeBitmapAndCompress(
        imageFile: File?,
        fileDescriptor: FileDescriptor?,
        reqHeight: Float,
        reqWidth: Float
    ): Bitmap {

        val options = BitmapFactory.Options()
        // This first pass only fills outWidth and outHeight. It allocates no pixels.
        options.inJustDecodeBounds = true
        if (imageFile != null)
            BitmapFactory.decodeFile(imageFile.absolutePath, options)
        else
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)

        var actualHeight = options.outHeight.toFloat()
        var actualWidth = options.outWidth.toFloat()
        val imgRatio = actualWidth / actualHeight
        val maxRatio = reqWidth / reqHeight

        // A 4000x3000 image with a 1000x1000 request has ratio 1.33, which is above 1, so the
        // target is 1000x750. Images already inside the box keep their size.
        if (actualHeight > reqHeight || actualWidth > reqWidth) {
            //If Height is greater
            if (imgRatio < maxRatio) {
                actualWidth *= reqHeight / actualHeight
                actualHeight = reqHeight
                //If Width is greater
            } else if (imgRatio > maxRatio) {
                actualHeight *= reqWidth / actualWidth
                actualWidth = reqWidth
                //If height and width are equal
            } else {
                actualHeight = reqHeight
                actualWidth = reqWidth
            }
        }

        // Must run while options still hold the full-size bounds, before the second decode
        // overwrites them.
        options.inSampleSize = calculateSampleSize(options, reqHeight, reqWidth)
        options.inJustDecodeBounds = false

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            options.inDither = false
        }
        options.inTempStorage = ByteArray(16 * 1024)

        val bitmap: Bitmap

        if (imageFile != null)
            bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
        else {
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        }

        // outWidth and outHeight now hold the subsampled size. A decoded width of 2000 with a
        // target of 1000 gives 0.5.
        val ratioX = actualWidth / options.outWidth
        val ratioY = actualHeight / options.outHeight
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaledBitmap =
            Bitmap.createBitmap(actualWidth.toInt(), actualHeight.toInt(), Bitmap.Config.ARGB_8888)

        val scaleMatrix = Matrix()
        // Scaling about the center, with the source drawn centered, makes the decoded image fill
        // the target bitmap.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(
            bitmap,
            middleX - bitmap.width / 2,
            middleY - bitmap.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        // Only scaledBitmap survives; the decoded source is released here.
        bitmap.recycle()
        // Orientation is read from the file path, so images decoded from a descriptor are returned
        // unrotated.
        return if (imageFile != null)
            correctOrientation(scaledBitmap, imageFile.absolutePath)
        else
            scaledBitmap

    }

    /**
     * This method is responsible for solving the rotation issue if exist.
     *
     * @param bitmap The bitmap image that we want to rotate
     * @param path The path of the image file whose EXIF orientation is read
     *
     * @return The bitmap image that is fixed from rotation problem
     */
    fun correctOrientation(
        bitmap: Bitmap,
        path: String
    ): Bitmap {

        val exif = ExifInterface(path)
        val orientation: Int =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        // Returns the same bitmap instance when no rotation applies.
        if (orientation == ExifInterface.ORIENTATION_UNDEFINED || orientation == ExifInterface.ORIENTATION_NORMAL) {
            return bitmap
        }

        val matrix = Matrix()
        // Mirrored and transposed orientations leave an identity matrix, so an unrotated copy is
        // returned.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                matrix.postRotate(Constant.ROTATION_ANGLE_90)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                matrix.postRotate(Constant.ROTATION_ANGLE_180)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                matrix.postRotate(Constant.ROTATION_ANGLE_270)
            }
        }

        // A 90 or 270 degree rotation swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Returns 1 when the image fits. For 4000x3000 into 1000x1000 it returns 2, because 1500/2
     * falls below 1000.
     */
    private fun calculateSampleSize(
        options: BitmapFactory.Options,
        reqHeight: Float,
        reqWidth: Float
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            // Starts at 2 once either side exceeds the request, even if halving drops below it.
            inSampleSize = 2

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Holds the last encoding. A failed read returns null.
     */
    private var encodedfile: String? = null

    fun getBase64forCompressedImage(compressFile: File): String? {
        val bytes = ByteArray(compressFile.length().toInt())
        try {
            val fileInputStream = FileInputStream(compressFile)
            fileInputStream.use { it.read(bytes) }
            // DEFAULT inserts line breaks into the output.
            encodedfile = Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
            encodedfile = null
        }
        return encodedfile
    }
}
