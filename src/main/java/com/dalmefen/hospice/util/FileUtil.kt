/*
 * Turns Android Uris into filesystem paths or app-storage copies, reads file names, sizes and MIME
 * types, deletes files, and builds JPEG and PDF files from images. getPathFromUri chooses a
 * strategy from the Uri's scheme and authority. A content Uri yields its last path segment, a copy
 * in cacheDir or filesDir, or the provider's _data column. A file Uri gives its path, and document
 * Uris are split by provider. Image copies a Uri into a temp file, compresses it through
 * ImageCompressor and saves a JPEG. PdfDoc draws one letter-size page per image and writes it
 * through createTempFile with a FilenameFormat.
 */
package com.dalmefen.hospice.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.annotation.RequiresApi
import androidx.core.net.toFile

import com.dalmefen.hospice.util.compressor.ImageCompressor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

import kotlin.math.min

object FileUtil {
    private const val FILE = "file"
    private const val MIME_TYPE = "mime_type"
    private const val PRIMARY = "primary"

    private const val VIDEO = "video"
    private const val AUDIO = "audio"

    private const val COM_ANDROID_EXTERNAL_STORAGE_DOCUMENTS =
        "com.android.externalstorage.documents"
    private const val COM_ANDROID_PROVIDERS_DOWNLOADS_DOCUMENTS =
        "com.android.providers.downloads.documents"
    private const val COM_ANDROID_PROVIDERS_MEDIA_DOCUMENTS =
        "com.android.providers.media.documents"
    private const val COM_GOOGLE_ANDROID_APPS_DOCS_STORAGE =
        "com.google.android.apps.docs.storage"
    private const val COM_GOOGLE_ANDROID_APPS_DOCS_STORAGE_LEGACY =
        "com.google.android.apps.docs.storage.legacy"
    private const val COM_GOOGLE_ANDROID_APPS_PHOTOS_CONTENT =
        "com.google.android.apps.photos.content"

    const val IMAGE = "image"
    const val PDF = "PDF"
    const val JPG = "JPG"

    private const val MAX_FILE_SIZE = 5242880     // equals to (5*1024*1024) => 5mb
    /**
     * 612 by 792 points is 8.5 by 11 inches at 72 points per inch. The same numbers serve both as
     * the PDF page size and as the pixel size the bitmaps are scaled to.
     */
    private const val LETTER_SIZE_WIDTH = 612     // width in pt
    private const val LETTER_SIZE_HEIGHT = 792    // height in pt

    /**
     * Only the first entry is read below; a numeric downloads id is appended to it with
     * ContentUris.withAppendedId.
     */
    private val CONTENT_URI_PREFIXES_TO_TRY = arrayOf(
        "content://downloads/public_downloads",
        "content://downloads/my_downloads",
        "content://downloads/all_downloads"
    )

    /**
     * Shared across calls and written only by the pre-M downloads branch. It is never reset, so it
     * keeps the last Uri built there; the media branch declares a local of the same name that
     * shadows it.
     */
    private var contentUri: Uri? = null

    /**
     * Returns a path string or null when no branch yields one. For content Uris on API 24 and
     * above, apart from the two special authorities, the result points at a copy inside filesDir
     * rather than the original, so deleting or editing that path only touches the copy.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        var filePath: String? = null

        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {

            // The photos authority is answered from the Uri text alone, with no provider query.
            if (isGooglePhotosUri(uri)) {
                filePath = uri.lastPathSegment
            } else if (isGoogleDriveDocument(uri)) {
                // Drive content is copied into cacheDir and the copy's path is returned.
                filePath = getDriveFilePath(uri, context)
            } else {
                // From N onward the content is streamed into filesDir; below N the provider's
                // _data column is read instead.
                filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getMediaFilePathForN(uri, context)
                } else {
                    getDataColumn(context, uri, null, null)
                }
            }
        } else if (FILE.equals(uri.scheme, ignoreCase = true)) {
            filePath = uri.path
        } else if (DocumentsContract.isDocumentUri(context, uri)) {
            // DocumentProvider
            when {
                isExternalStorageDocument(uri) -> { // ExternalStorageProvider
                    // Ids have the form type:relative path, e.g. primary:DCIM/a.jpg splits into
                    // primary and DCIM/a.jpg. An id with no colon yields one element, and
                    // getPathFromExtSD then fails on pathData[1].
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()
                    val pathFromExtSD = getPathFromExtSD(split)
                    filePath = if (pathFromExtSD !== "") pathFromExtSD else null
                }
                isDownloadsDocument(uri) -> { // DownloadsProvider
                    // From M the display name is queried first and joined to the public Download
                    // folder, with the id-based lookups as a fallback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        var cursor: Cursor? = null
                        try {
                            cursor = context.contentResolver
                                .query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)

                            if (cursor != null && cursor.moveToFirst()) {
                                val fileName = cursor.getString(0)
                                // Built from the display name alone, e.g. report.pdf gives
                                // <external storage>/Download/report.pdf, and returned without
                                // checking that the file exists.
                                val path = Environment.getExternalStorageDirectory()
                                    .toString() + "/Download/" + fileName
                                if (!TextUtils.isEmpty(path))
                                    return path
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            cursor?.close()
                        }
                        val id = DocumentsContract.getDocumentId(uri)

                        if (!TextUtils.isEmpty(id)) {
                            // A raw: id carries an absolute path after the prefix, which is
                            // returned as it is.
                            if (id.startsWith("raw:")) {
                                return id.replaceFirst("raw:".toRegex(), "")
                            }

                            if (CONTENT_URI_PREFIXES_TO_TRY.isNotEmpty()) {
                                var contentUriPrefixesToTry = CONTENT_URI_PREFIXES_TO_TRY[0]
                                return try {
                                    val downloadUri = ContentUris.withAppendedId(
                                        Uri.parse(contentUriPrefixesToTry),
                                        java.lang.Long.valueOf(id)
                                    )
                                    getDataColumn(context, downloadUri, null, null)
                                } catch (e: NumberFormatException) {
                                    contentUriPrefixesToTry = uri.path!!
                                    contentUriPrefixesToTry.replaceFirst(
                                        "^/document/raw:".toRegex(),
                                        ""
                                    ).replaceFirst("^raw:".toRegex(), "")
                                }
                            }
                        }

                    } else {
                        // Below M there is no name query; only raw: ids and numeric ids are
                        // handled.
                        val id = DocumentsContract.getDocumentId(uri)

                        if (id.startsWith("raw:")) {
                            return id.replaceFirst("raw:".toRegex(), "")
                        }
                        try {
                            contentUri = ContentUris.withAppendedId(
                                Uri.parse(CONTENT_URI_PREFIXES_TO_TRY[0]), java.lang.Long.valueOf(id)
                            )
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                        // If no Uri was ever built, the branch ends and the still-null filePath is
                        // returned.
                        if (contentUri != null) {
                            return getDataColumn(context, contentUri, null, null)
                        }
                    }
                }

                isMediaDocument(uri) -> { // MediaProvider
                    // Media ids are type:row id, e.g. image:1234; the type picks the MediaStore
                    // table and the number is matched against _id.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    // Any type other than image, video or audio leaves contentUri null.
                    // getDataColumn then fails on uri!! inside its try and returns null.
                    when (type) {
                        IMAGE -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        VIDEO -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        AUDIO -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    filePath = getDataColumn(context, contentUri, selection, selectionArgs)
                }

                isGoogleDriveDocument(uri) -> {
                    filePath = getDriveFilePath(uri, context)
                }
            }
        }

        return filePath
    }


    /**
     * Reads the _data column of the first matching row. Returns null when the cursor is null or
     * empty, the column is missing, or any exception occurs; the cursor is closed on every path.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?,
        selection: String?, selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        var value: String? = null
        try {
            cursor = context.contentResolver.query(
                uri!!,
                projection,
                selection,
                selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                value = cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return value
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return COM_ANDROID_EXTERNAL_STORAGE_DOCUMENTS == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return COM_ANDROID_PROVIDERS_DOWNLOADS_DOCUMENTS == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return COM_ANDROID_PROVIDERS_MEDIA_DOCUMENTS == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Drive
     */
    private fun isGoogleDriveDocument(uri: Uri): Boolean {
        return COM_GOOGLE_ANDROID_APPS_DOCS_STORAGE == uri.authority || COM_GOOGLE_ANDROID_APPS_DOCS_STORAGE_LEGACY == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return COM_GOOGLE_ANDROID_APPS_PHOTOS_CONTENT == uri.authority
    }

    /**
     * Deletes the last listed file of the DCIM camera folder from the media store.
     *
     * @param context The program's context.
     */
    fun deleteCameraFile(context: Context) {
        // Targets <external storage>/DCIM/Camera/, creating it when it is missing.
        val cameraImagesDir = File(
            String.format(
                "%s/%s/%s/",
                Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DCIM, "Camera"
            )
        )
        var files: Array<String>
        if (!cameraImagesDir.exists()) {
            cameraImagesDir.mkdirs()
        }
        if (cameraImagesDir.isDirectory) {
            // The entry taken is whichever name File.list() returns last; that method does not
            // promise any order.
            files = cameraImagesDir.list()
            val length = files.size
            if (length > 0) {
                val file = File(
                    cameraImagesDir,
                    files[length - 1]
                ).absolutePath
                deletePhoto(context, file)
            }
        }
    }

    /**
     * @param context   The program's context.
     * @param imagePath The image path.
     */
    fun deletePhoto(context: Context, imagePath: String) {
        // Removes image rows whose _data column equals the path. Video.Media.DATA and
        // Images.Media.DATA name the same column. A path with no matching row deletes nothing.
        context.contentResolver.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.DATA + "=?", arrayOf(imagePath)
        )
    }

    /**
     * Delete file from system memory
     *
     * @param path The completed path where a file lies eg: /storage/emulated/0/Hospice/Images/image.jpg.
     */
    fun deleteFile(path: String) {
        val file = File(path)
        // The result of delete() is ignored, so a failed delete gives no signal to the caller.
        if (file.exists()) file.delete()
    }

    /**
     * @param uri     The uri of content provider // file://, contentProvider://
     * @param context The program's context.
     * @return FileName The name of the file.
     */
    fun getFileDisplayName(uri: Uri, context: Context): String? {
        var result: String? = null
        // Only content Uris are queried. File Uris and failed lookups fall back to the text after
        // the last slash, e.g. /a/b/photo.jpg gives photo.jpg.
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cursor = context.contentResolver
                .query(uri, null, null, null, null)
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(
                            cursor.getColumnIndex(
                                MediaStore.MediaColumns.DISPLAY_NAME
                            )
                        )
                    }
                } finally {
                    cursor.close()
                }
            }
        }
        if (result == null) {
            result = uri.path
            // Throws when no display name was found and the Uri has no path.
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    /**
     * @param uri     The uri of content provider // file://, contentProvider://
     * @param context The program's context.
     * @return FileSize The size in bytes.
     */
    fun getFileSize(uri: Uri, context: Context): Int {
        // Stays 0 for other schemes and whenever reading fails.
        var size = 0
        val scheme = uri.scheme
        if (ContentResolver.SCHEME_CONTENT == scheme) {
            try {
                val fileInputStream = context.contentResolver.openInputStream(uri)
                if (fileInputStream != null) {
                    // The size comes from InputStream.available(), which estimates the bytes
                    // readable without blocking and is not a guaranteed total length.
                    size = fileInputStream.use { it.available() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (FILE == scheme) {
            val path = uri.path
            try {
                // length() is 0 for a missing file, and toInt() wraps for files larger than
                // Int.MAX_VALUE bytes.
                size = File(path!!).length().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return size
    }

    /**
     * @param path The absolute path of a file.
     * @return the name of the file.
     */
    fun getFileName(path: String?): String? {
        // Null for a null, empty or nonexistent path; otherwise the last segment of the path.
        return if (!path.isNullOrEmpty()) {
            val file = File(path)
            if (file.exists())
                return file.name

            else
                null

        } else {
            null
        }
    }

    /**
     * @param filePath The absolute path of a file.
     * @return EXTENSION, extension of the file
     */

    fun getFileExtension(filePath: String): String {
        // Text after the last dot of the name, or empty when there is none, e.g.
        // /x/report.final.pdf gives pdf. The file need not exist.
        val file = File(filePath)
        return file.extension
    }

    /**
     * @param path The absolute path of a file.
     * @return size, size of the file
     */
    fun getFileSize(path: String?): Long {
        // -1 marks a null, empty or missing path, so callers comparing against a positive limit
        // treat such paths as small.
        return if (!path.isNullOrEmpty()) {
            val file = File(path)
            if (file.exists())
                return file.length()
            else
                -1

        } else {
            -1
        }
    }

    /**
     * @param context The program's context.
     * @param uri     The uri to be checked.
     * @return MimeType, mime_type of the file.
     */
    fun getMimeType(context: Context, uri: Uri?): String? {
        return if (uri != null) {
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) context.contentResolver
                .getType(uri) else {
                val fileExtension =
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
            }
        } else null

    }

    /**
     * @return true : if sdcard available, false : if sdcard not present or available
     */

    fun isSdCardPresent(): Boolean {
        // True only for the fully mounted state; a read-only mount gives false.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * Creates a file in the specified directory with a name formed from a [FilenameFormat].
     *
     * @param storageDirectory A directory to store the temporary file in.
     * @param filenameFormat   A format specifying how to name the file.
     */
    fun createTempFile(storageDirectory: File, filenameFormat: FilenameFormat): File {
        // The mkdirs result is not checked. A path that exists as a plain file is caught by the
        // directory check below.
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs()
        }

        if (!storageDirectory.isDirectory) {
            throw IllegalArgumentException("storageDirectory should be a directory")
        }

        // The format's %s receives the current time in milliseconds, e.g. IMG_%s becomes
        // IMG_<millis>. File.createTempFile then adds its own random digits before the extension
        // and creates the empty file, so two calls in the same millisecond still get distinct
        // files.
        var filename = filenameFormat.format
        val timestamp = System.currentTimeMillis().toString() + ""
        filename = String.format(filename, timestamp)
        return File.createTempFile(filename, filenameFormat.extension, storageDirectory)
    }

    /**
     * Creates a file in the specified directory with a name provided as param
     * @param storageDirectory A directory to store the temporary file in.
     * @param fileName The name of the file to create.
     */
    @Throws(IOException::class)
    fun createTempFileWithActualName(storageDirectory: File, fileName: String): File {
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs()
        }
        if (!storageDirectory.isDirectory) {
            throw IllegalArgumentException("storageDirectory should be a directory")
        }
        // Only the last segment of the given name is used, so the file stays inside the storage directory
        val tempFile = File(storageDirectory, File(fileName).name)
        // If the name already exists, createNewFile returns false and leaves that file in place,
        // so the same File is returned and later writes overwrite it.
        tempFile.createNewFile()
        return tempFile
    }

    /**
     * @param filePath The absolute path of a file in memory.
     * @return existence of the file.
     */
    private fun fileExists(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists()
    }

    /**
     * Tries primary external storage, then the SECONDARY_STORAGE directory, and finally returns
     * the EXTERNAL_STORAGE candidate whether or not it exists. An unset variable makes getenv
     * return null, which is concatenated as the text null.
     */
    private fun getPathFromExtSD(pathData: Array<String>): String {
        val type = pathData[0]
        val relativePath = "/" + pathData[1]
        // Case is ignored, so PRIMARY:Download/a.pdf also maps to <external
        // storage>/Download/a.pdf.
        if (PRIMARY.equals(type, ignoreCase = true)) {
            val fullPath = Environment.getExternalStorageDirectory()
                .toString() + relativePath
            if (fileExists(fullPath)) {
                return fullPath
            }
        }
        var filePath = System.getenv("SECONDARY_STORAGE") + relativePath
        if (fileExists(filePath)) {
            return filePath
        }
        filePath = System.getenv("EXTERNAL_STORAGE") + relativePath
        fileExists(filePath)
        return filePath
    }

    /**
     * Copies the content of a Google Drive uri into the cache directory.
     *
     * @param uri     The Uri to copy.
     * @param context The program's context.
     * @return The path of the copied file.
     */
    private fun getDriveFilePath(uri: Uri, context: Context): String {
        // Reads the provider's display name, then streams the content into cacheDir under that
        // name, overwriting any cached file of the same name.
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        // Only the last segment of the provider's name is used, so the copy stays inside the cache directory
        val file = File(context.cacheDir, File(name).name)
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)
            // available() is capped at 1 MiB and then raised to at least DEFAULT_BUFFER_SIZE
            // (8192), e.g. 3 MiB available gives a 1 MiB buffer and 100 bytes gives 8192.
            val bufferSize: Int = min(inputStream!!.available(), 1024 * 1024).coerceAtLeast(DEFAULT_BUFFER_SIZE)
            val buffers = ByteArray(bufferSize)
            var read: Int
            // Loops until read() returns -1, writing only the count read in each pass.
            while (((inputStream.read(buffers)).also { read = it }) != -1) {
                outputStream.write(buffers, 0, read)
            }
            inputStream.close()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.path
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private fun getMediaFilePathForN(uri: Uri?, context: Context): String {
        // With a null Uri the returned path is filesDir itself.
        var file = File(context.filesDir, "")
        if (uri != null) {
            val returnCursor = context.contentResolver.query(uri, null, null, null, null)
            val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            val name = returnCursor.getString(nameIndex)
            returnCursor.close()
            // Only the last segment of the provider's name is used, so the copy stays inside the files directory
            file = File(context.filesDir, File(name).name)
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(file)
                // Same buffer sizing and copy loop as getDriveFilePath, but into filesDir, so the
                // copy persists until deleted rather than living in the cache.
                val bufferSize: Int = min(inputStream!!.available(), 1024 * 1024).coerceAtLeast(DEFAULT_BUFFER_SIZE)
                val buffers = ByteArray(bufferSize)
                var read: Int
                while (((inputStream.read(buffers)).also { read = it }) != -1) {
                    outputStream.write(buffers, 0, read)
                }
                inputStream.close()
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return file.path
    }

    /**
     * Returns true if any of the attached file size are more than 5MB
     */
    fun isContainsMoreThanFiveMBFile(context: Context, uris: List<Uri>): Boolean {
        // Returns at the first Uri over the limit. Each Uri passes through getPathFromUri, so on N
        // and above every content Uri is copied into filesDir before its size is read. A null path
        // sizes as -1 and never counts as too large.
        uris.forEach { uri ->
            val filePath = getPathFromUri(context, uri)
            val fileSize = getFileSize(filePath)
            // Strictly greater, so a file of exactly 5242880 bytes is allowed.
            if (fileSize > MAX_FILE_SIZE) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true if the attached file size is more than 5MB
     */
    fun isContainsMoreThanFiveMB(context: Context, uri: Uri): Boolean {
        // Same path resolution and strict comparison as the list version, for one Uri.
        val filePath = getPathFromUri(context, uri)
        val fileSize = getFileSize(filePath)
        if (fileSize > MAX_FILE_SIZE) {
            return true
        }
        return false
    }
    /**
     * Writes JPEG files into filesDir from a Uri or a Bitmap, and handles deletion and a
     * fixed-name PNG save.
     */
    object Image {
        /**
         * Pairs the bitmap with the file it was saved to and that file's absolute path.
         */
        data class ImageFile(
            val image: Bitmap,
            val file: File,
            val path: String
        )

        /**
         * Used by saveImageCopy; encodeBitmapToFile uses PNG instead.
         */
        private val COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG

        /**
         * Create compress image file from Uri.
         */
        fun createImageFileFromUri(context: Context, uri: Uri?): ImageFile? {
            // Both files are created in filesDir before the Uri is checked. One receives the raw
            // bytes and the other the compressed JPEG.
            val tempImageFile = createTempFile(
                storageDirectory = context.filesDir,
                filenameFormat = FilenameFormat.IMG
            ) ?: throw IllegalStateException("Path of temp image file cannot be found")

            val compressedImageFile = createTempFile(
                storageDirectory = context.filesDir,
                filenameFormat = FilenameFormat.IMG
            ) ?: throw IllegalStateException("Path of compressed image file cannot be found")

            uri?.let {
                // A null stream throws here, and this method has no catch, so the exception
                // reaches the caller.
                val inputStream = context.contentResolver.openInputStream(it) ?: throw IllegalStateException("Input stream is null")
                inputStream.use { input ->
                    FileOutputStream(tempImageFile).use { output ->
                        input.copyTo(output)
                    }
                }

                if (tempImageFile.exists()) {
                    // Height is passed before width, so 792 and 612 are the bounds. The returned
                    // bitmap is both saved and handed back in the result.
                    val compressBitmap: Bitmap = ImageCompressor.decodeBitmapAndCompress(tempImageFile, null, LETTER_SIZE_HEIGHT.toFloat(), LETTER_SIZE_WIDTH.toFloat())
                    saveImageCopy(compressBitmap, compressedImageFile)

                    // Removes the raw copy once the JPEG is written. deleteImageFileInUri needs a
                    // file-scheme Uri, which Uri.fromFile supplies.
                    val fileToBeDeleted = Uri.fromFile(tempImageFile)
                    deleteImageFileInUri(context, fileToBeDeleted)

                    return ImageFile(
                        image = compressBitmap,
                        file = compressedImageFile,
                        path = compressedImageFile.absolutePath
                    )
                }
            }

            // Reached when the Uri is null or the raw copy does not exist.
            return null
        }

        /**
         * Create compress image file from Bitmap.
         */
        fun createImageFileFromBitmap(context: Context, bitmap: Bitmap?): ImageFile? {
            val compressedImageFile = createTempFile(
                storageDirectory = context.filesDir,
                filenameFormat = FilenameFormat.IMG
            ) ?: throw IllegalStateException("Path of compressed image file cannot be found")

            // Errors from saving become null here, unlike createImageFileFromUri, though
            // createTempFile above can still throw. The bitmap in the result is the caller's own,
            // not a decoded copy of the file.
            return try {
                bitmap?.let {
                    saveImageCopy(it, compressedImageFile)
                    if (compressedImageFile.exists()) {
                        return ImageFile(
                            image = it,
                            file = compressedImageFile,
                            path = compressedImageFile.absolutePath
                        )
                    }
                }
                null
            } catch (e: Exception) {
                null
            }
        }

        /**
         * To delete image(Jpg, PNG) from Uri
         */
        fun deleteImageFileInUri(context: Context, uri: Uri?) {
            uri?.let {
                // toFile() accepts only file-scheme Uris and throws for any other. After a
                // successful delete, the path is rescanned so the media store drops it.
                val fdelete = it.toFile()
                if (fdelete.delete()) {
                    MediaScannerConnection.scanFile(context, arrayOf(fdelete.toString()), null, null)
                }
            }
        }

        @Throws(IOException::class)
        private fun saveImageCopy(bitmap: Bitmap, file: File) {
            // Compresses into memory at quality 80 on the 0–100 scale, then writes the bytes,
            // replacing any earlier content of the file.
            val byteArrayOutputStream = ByteArrayOutputStream()
            val quality = 80
            bitmap.compress(COMPRESS_FORMAT, quality, byteArrayOutputStream)
            val bytes = byteArrayOutputStream.toByteArray()
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(bytes)
            fileOutputStream.flush()
            fileOutputStream.close()
        }

        @Throws(IOException::class)
        fun encodeBitmapToFile(context: Context, bitmap: Bitmap): File {
            val cw = ContextWrapper(context)
            // getDir creates or opens app_Images under the app's private data directory. The fixed
            // name signature.png means each call overwrites the previous file.
            val directory: File = cw.getDir("Images", Context.MODE_PRIVATE)
            val mypath = File(directory,"signature.png")
            var fos: OutputStream? = null
            fos = FileOutputStream(mypath)
            // PNG is lossless, so the quality 50 argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos)
            fos.flush()
            fos.close()
            return mypath
        }

    }

    /**
     * Builds PDF files in filesDir from images, or copies a PDF or document Uri there.
     */
    object PdfDoc {

        /**
         * Convert to pdf doc from uris or from a bitmap
         */
        @Throws(Exception::class)
        fun convertToPdf(
            context: Context,
            uris: List<Uri>?,
            bitmap: Bitmap?,
            path: String?
        ): File {
            // Exactly one source must be given. A bitmap with no Uris gives one page, and Uris
            // with no bitmap give one page per image. Both or neither leave docBuilder null and
            // reach the exception below.
            val docBuilder: PdfDocument? = when {
                uris.isNullOrEmpty() && bitmap != null -> createPDFDocFromBitmap(bitmap, path)
                !uris.isNullOrEmpty() && bitmap == null -> createPDFDocFromUris(
                    uris,
                    context
                )
                else -> null
            }

            docBuilder?.let {
                // writePDFDocToFile also closes the document.
                val file = writePDFDocToFile(context, it)
                file?.let {
                    return file
                }
            }

            throw Exception("Not able to create file")
        }

        @Throws(Exception::class)
        fun getPDFFile(context: Context, uri: Uri): File {
            val pdfFile = createTempFile(
                storageDirectory = context.filesDir,
                filenameFormat = FilenameFormat.PDF
            ) ?: throw IllegalStateException("Path of temp file cannot be found")

            // Bytes are copied unchanged, and nothing checks that they form a PDF. Any failure,
            // including a null stream, is rethrown as the same generic exception without its
            // cause.
            return try {
                val inputStream =
                    context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("Input stream is null")
                inputStream.use { input ->
                    FileOutputStream(pdfFile).use { output ->
                        input.copyTo(output)
                    }
                }

                if (pdfFile.exists().not()) {
                    throw Exception("File not exists")
                }

                pdfFile
            } catch (e: Exception) {
                throw Exception("File not exists")
            }
        }

        fun getTempDocFile(context: Context, uri: Uri, fileName: String): File {
            // Keeps the caller's file name, so a second call with the same name reuses and
            // overwrites the same file in filesDir.
            val tempFile = createTempFileWithActualName(
                storageDirectory = context.filesDir,
                fileName = fileName
            ) ?: throw IllegalStateException("Path of temp file cannot be found")

            return try {
                val inputStream =
                    context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("Input stream is null")
                inputStream.use { input ->
                    FileOutputStream(tempFile).use { output ->
                        input.copyTo(output)
                    }
                }

                if (tempFile.exists().not()) {
                    throw Exception("File not exists")
                }

                tempFile
            } catch (e: Exception) {
                e.printStackTrace()
                throw Exception("File not exists")
            }
        }

        @Throws(IOException::class)
        private fun createPDFDocFromBitmap(bitmap: Bitmap, path: String?): PdfDocument {
            // With a path, ImageCompressor.correctOrientation receives both the bitmap and its
            // path; without one, the bitmap is used as given.
            val finalBitmap = if (path != null) ImageCompressor.correctOrientation(bitmap, path) else bitmap

            // Scaling to exactly 612 by 792 ignores the aspect ratio, so a 1000 by 1000 image is
            // shrunk to 0.612 of its width and 0.792 of its height. filter false skips bilinear
            // filtering.
            val resizedBitmap: Bitmap = Bitmap.createScaledBitmap(
                finalBitmap,
                LETTER_SIZE_WIDTH,
                LETTER_SIZE_HEIGHT,
                false
            )
            val docBuilder = PdfDocument()

            // A single page of the same size as the bitmap, which is drawn at the origin and fills
            // it.
            val pageInfo =
                PdfDocument.PageInfo.Builder(LETTER_SIZE_WIDTH, LETTER_SIZE_HEIGHT, 1)
                    .create()
            val page: PdfDocument.Page = docBuilder.startPage(pageInfo)
            val canvas: Canvas? = page.canvas
            canvas?.drawBitmap(resizedBitmap, 0f, 0f, Paint())
            docBuilder.finishPage(page)
            return docBuilder
        }

        private fun createPDFDocFromUris(uriList: List<Uri>, context: Context): PdfDocument {
            val docBuilder = PdfDocument()
            // Each Uri goes through createImageFileFromUri, which leaves a compressed JPEG in
            // filesDir and can throw. A null result skips that Uri without adding a page.
            uriList.forEach { uri ->
                val imageFile = Image.createImageFileFromUri(context, uri)
                imageFile?.let {
                    // Every page passes 1 as its number, and pages are added in list order.
                    val pageInfo =
                        PdfDocument.PageInfo.Builder(LETTER_SIZE_WIDTH, LETTER_SIZE_HEIGHT, 1)
                            .create()
                    val page: PdfDocument.Page = docBuilder.startPage(pageInfo)
                    val bitmap: Bitmap = Bitmap.createScaledBitmap(
                        it.image,
                        LETTER_SIZE_WIDTH,
                        LETTER_SIZE_HEIGHT,
                        false
                    )
                    val canvas: Canvas? = page.canvas
                    // The bitmap already has the page size, so this 5 pt offset leaves a 5 pt gap
                    // at the top and left and pushes 5 pt past the right and bottom edges (5 + 612
                    // = 617).
                    val top = 5f
                    val start = 5f
                    canvas?.drawBitmap(bitmap, start, top, Paint())
                    docBuilder.finishPage(page)
                }
            }

            // With no usable Uri the document has no pages and is still returned for writing.
            return docBuilder
        }

        /**
         * Return pdf file
         */
        @Throws(Exception::class)
        private fun writePDFDocToFile(context: Context, pdfDocument: PdfDocument): File {
            // Writes into a new DOC_<millis>.pdf in filesDir and then closes the document, so the
            // PdfDocument must not be used after this call.
            val pdfDir = context.filesDir
            val pdfFile = createTempFile(
                storageDirectory = pdfDir,
                filenameFormat = FilenameFormat.DOC
            )

            val fileOutputStream = FileOutputStream(pdfFile)
            pdfDocument.writeTo(fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            pdfDocument.close()

            return pdfFile ?: throw Exception("Unable to create pdf document file")
        }

    }

    /**
     * File name formats for use with [createTempFile].
     */

    sealed class FilenameFormat(val format: String, val extension: String) {
        /**
         * %s receives the millisecond timestamp in createTempFile. PDF and DOC both end in .pdf:
         * DOC names files PdfDoc builds from images, and PDF names the copies made by getPDFFile.
         */
        object PDF : FilenameFormat("PDF_%s", ".pdf")
        object IMG : FilenameFormat("IMG_%s", ".jpg")
        object DOC : FilenameFormat("DOC_%s", ".pdf")
    }
}
