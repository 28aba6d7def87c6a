/*
 * Takes files that the tunnel engine receives over Tailscale Taildrop, copies each into lasting
 * storage and posts a notification that opens the copy. attachTo gives the engine a cache folder
 * and registers this object as its receiver. The engine then calls onFileReceived, which starts
 * handleIncomingFile on the IO dispatcher. That method tries a user-chosen SAF folder, then public
 * Download/Taildrop, then the app's own files directory, stopping at the first that works. It then
 * deletes the cached file and passes the resulting URI to showNotification.
 */
package app.torberen.blockads.service.tailscale

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.format.Formatter

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import app.torberen.blockads.R
import app.torberen.blockads.data.datastore.prefs.TailscalePreferences

import java.io.File
import java.net.URLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

import tunnel.Engine
import tunnel.TaildropReceiver

/**
 * Copy jobs run in the supplied scope, so cancelling that scope also cancels copies still in
 * progress.
 */
class TailscaleTaildropManager(
    private val context: Context,
    private val tailscalePreferences: TailscalePreferences,
    private val scope: CoroutineScope
) : TaildropReceiver {

    companion object {
        /**
         * This ID is used both to create the channel and to build each notification, so the two
         * must match.
         */
        const val CHANNEL_ID = "blockads_tailscale_channel"
    }

    /** The folder the engine saves received files in (Engine.setTailscaleTaildropDir). */
    val incomingDir = File(context.cacheDir, "taildrop_incoming").apply { mkdirs() }

    /** Makes this the engine's receiver of Taildrop files, which it saves in [incomingDir]. */
    fun attachTo(engine: Engine) {
        engine.setTailscaleTaildropDir(incomingDir.path)
        engine.setTailscaleTaildropReceiver(this)
    }

    /**
     * Returns true at once, before any copy runs, so the result does not show whether saving
     * worked; copy failures are only logged. The cached path is rebuilt from fileName inside
     * incomingDir.
     */
    override fun onFileReceived(fileName: String, senderIP: String, size: Long): Boolean {
        Timber.d("Taildrop file received: $fileName ($size bytes) from $senderIP")
        
        // Runs on the IO dispatcher because the preference read and the file copies block.
        scope.launch(Dispatchers.IO) {
            handleIncomingFile(fileName, File(incomingDir, fileName).path, size)
        }
        
        return true
    }

    private suspend fun handleIncomingFile(fileName: String, tempPath: String, size: Long) {
        val tempFile = File(tempPath)
        // If no file exists under that name, nothing is saved and no notification is posted.
        if (!tempFile.exists()) {
            Timber.e("Taildrop temp file does not exist: $tempPath")
            return
        }

        try {
            // first() reads the current setting once. An empty string means no SAF folder is set,
            // and step 1 is skipped.
            val dirUriStr = tailscalePreferences.taildropDirUri.first()
            // For example, photo.jpg gives image/jpeg. An unknown extension gives null, which
            // falls back to application/octet-stream.
            val mimeType = URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream"

            // Stays null until a step stores a URI. Each later step runs only while it is still
            // null, so the first step that succeeds wins.
            var savedUri: Uri? = null

            // 1. Try SAF document URI if configured in settings
            try {
                if (dirUriStr.isNotEmpty()) {
                    val treeUri = Uri.parse(dirUriStr)
                    // createDocument needs a parent document URI, so the root document ID of the
                    // tree is turned into one within that tree.
                    val docId = DocumentsContract.getTreeDocumentId(treeUri)
                    val docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId)
                    val newDocUri = DocumentsContract.createDocument(context.contentResolver, docUri, mimeType, fileName)
                    if (newDocUri != null) {
                        context.contentResolver.openOutputStream(newDocUri)?.use { outStream ->
                            tempFile.inputStream().use { inStream ->
                                inStream.copyTo(outStream)
                            }
                        }
                        savedUri = newDocUri
                    }
                }
            } catch (e: Throwable) {
                // Any error in this step is logged, and control moves on to the public folder.
                Timber.w(e, "Failed to save to SAF document URI, falling back to public Download/Taildrop")
            }

            // 2. Try public external storage Download/Taildrop directory
            if (savedUri == null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Taildrop")
                            // IS_PENDING set to 1 hides the row from other apps while the bytes
                            // are being written.
                            put(MediaStore.MediaColumns.IS_PENDING, 1)
                        }
                        val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                        if (uri != null) {
                            context.contentResolver.openOutputStream(uri)?.use { outStream ->
                                tempFile.inputStream().use { inStream ->
                                    inStream.copyTo(outStream)
                                }
                            }
                            // Clears the values and sets IS_PENDING to 0, which makes the finished
                            // file visible.
                            values.clear()
                            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                            context.contentResolver.update(uri, values, null, null)
                            savedUri = uri
                        }
                    } else {
                        // Before Android Q, the file is written straight into the public Downloads
                        // folder, and resolveInside keeps the name within Taildrop.
                        val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        val taildropDir = File(publicDir, "Taildrop")
                        taildropDir.mkdirs()
                        val outFile = resolveInside(taildropDir, fileName)
                        tempFile.inputStream().use { inStream ->
                            outFile.outputStream().use { outStream ->
                                inStream.copyTo(outStream)
                            }
                        }
                        // getUriForFile throws if no FileProvider with this authority covers the
                        // path. The catch below then sends control to step 3.
                        savedUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", outFile)
                    }
                } catch (e: Throwable) {
                    Timber.w(e, "Failed to save to public Download/Taildrop, falling back to app files dir")
                }
            }

            // 3. Fallback to the app's own files directory
            if (savedUri == null) {
                // getExternalFilesDir can return null, for example when external storage is
                // unavailable. The fallback is then filesDir/taildrop.
                val receivedDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "taildrop").apply { mkdirs() }
                val targetFile = resolveInside(receivedDir, fileName)
                tempFile.inputStream().use { inStream ->
                    targetFile.outputStream().use { outStream ->
                        inStream.copyTo(outStream)
                    }
                }
                savedUri = try {
                    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", targetFile)
                } catch (e: Throwable) {
                    Uri.fromFile(targetFile)
                }
            }

            // Reached only after a step has saved the file. If step 3 throws, the outer catch logs
            // the error and the cached copy stays.
            tempFile.delete()
            showNotification(fileName, size, savedUri)
        } catch (e: Exception) {
            Timber.e(e, "Failed to persist Taildrop file $fileName")
        }
    }

    /**
     * Both paths are canonicalized, so ".." and symlinks are resolved first. Example: base
     * /d/Taildrop with name ../x resolves to /d/x, which lacks the prefix /d/Taildrop/, so require
     * throws IllegalArgumentException. Appending the separator also rejects a sibling such as
     * /d/TaildropX.
     */
    private fun resolveInside(baseDir: File, name: String): File {
        val base = baseDir.canonicalFile
        val target = File(base, name).canonicalFile
        require(target.path.startsWith(base.path + File.separator)) {
            "Taildrop file name resolves outside of ${base.path}: $name"
        }
        return target
    }

    private fun showNotification(fileName: String, size: Long, uri: Uri?) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        
        // Channels only exist on O and later. Creating an existing channel again does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.tailscale_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.tailscale_notification_channel_desc)
            }
            notificationManager.createNotificationChannel(channel)
        }

        val pendingIntent = uri?.let { resolvedUri ->
            val mimeType = URLConnection.guessContentTypeFromName(fileName) ?: "*/*"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(resolvedUri, mimeType)
                // The read grant lets the viewing app open a content URI. NEW_TASK is needed
                // because the activity is started from outside an activity.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The request code comes from the file name's hash. With FLAG_UPDATE_CURRENT, a
            // matching PendingIntent that already exists is updated rather than created again.
            PendingIntent.getActivity(
                context, fileName.hashCode(), intent, 
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.tailscale_taildrop_received_title))
            .setContentText(context.getString(R.string.tailscale_taildrop_received_text, fileName, Formatter.formatFileSize(context, size)))
            .setSmallIcon(R.drawable.ic_shield_on)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Without a URI, the notification has no tap target and no open button.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
            builder.addAction(
                R.drawable.ic_shield_on,
                context.getString(R.string.tailscale_taildrop_open_file),
                pendingIntent
            )
        }

        // The ID is the current time in milliseconds modulo 100000, so it ranges from 0 to 99999.
        // For example, 1234567 gives 34567.
        notificationManager.notify(
            (System.currentTimeMillis() % 100000).toInt(),
            builder.build()
        )
    }
}
