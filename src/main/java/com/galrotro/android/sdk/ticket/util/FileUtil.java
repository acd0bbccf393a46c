package com.galrotro.android.sdk.ticket.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers for deleting files and for copying content-resolver data into local files.
 */
public final class FileUtil {

    public static final int BUFFER_SIZE = 8192;

    // Private constructor prevents instantiation.
    private FileUtil() {
        throw new AssertionError("No Instances.");
    }

    /**
     * Deletes a Directory and/or File or Files
     *
     * @param itemPath The path of the File or Directory to delete.
     * @return true if the deletion was successful.
     */
    public static boolean deleteFileOrDir(final File itemPath) {

        // nothing to delete
        if (!itemPath.exists())
            return false;

        // if the item is a directory, then delete its files, otherwise, Delete the File.
        return (itemPath.isDirectory()) ? deleteDir(itemPath) : itemPath.delete();
    }

    /**
     * Deletes the contents of a Directory as well as the Directory itself. If unable to delete a File (i.e. read-only), that File is skipped.
     *
     * @param dirFile The directory to delete.
     * @return true if the directory was successfully deleted.
     */
    public static boolean deleteDir(final File dirFile) {

        // Returns false for a missing path or a plain file, so callers should use deleteFileOrDir
        // on plain files.
        if (!dirFile.exists() || !dirFile.isDirectory())
            return false;

        // Iterate through the directory entries.
        final String[] dirLeafs = dirFile.list();

        // list() returns null on an I/O error; in that case only the directory itself is tried,
        // and that fails if it is not empty.
        if (dirLeafs != null) {

            for (final String subDir : dirLeafs) {

                final File subDirFile = new File(dirFile, subDir);

                // Results of the child deletions are ignored; a child that cannot be deleted
                // leaves the directory non-empty, so the final delete returns false.
                if (subDirFile.isDirectory())
                    deleteDir(subDirFile);

                else
                    subDirFile.delete();
            }
        }
        // The directory itself is deleted last.
        return dirFile.delete();
    }

    /**
     * Returns a FileProvider content Uri for the cached copy, copying from externalTicketUri first
     * when the cache file is missing or empty. Returns null when that copy fails.
     */
    public static Uri convertFileToContentUri(final Context context, final String providerAuthority, final Uri externalTicketUri,
                                       final File internalTicketFile) {

        // Stays null unless a cached or newly copied file exists.
        Uri internalFileContentUri = null;

        // check to see if the file is already in our local file cache
        if (!internalTicketFile.exists() || internalTicketFile.length() <= 0) {

            // the file is not in the cache, so pull the file from the content resolver into local file storage
            // if it cannot be copied, then we will return a null content uri
            if (writeExternalFileToLocal(context, externalTicketUri, internalTicketFile)) {

                // providerAuthority must match a FileProvider declared in the manifest, and the
                // file must lie under one of its configured paths, or getUriForFile throws.
                internalFileContentUri = FileProvider.getUriForFile(context, providerAuthority, internalTicketFile);

            }

        } else {

            // The file is already in our local file cache, return the Uri
            internalFileContentUri = FileProvider.getUriForFile(context, providerAuthority, internalTicketFile);

        }

        return internalFileContentUri;
    }

    /**
     * Copies the raw bytes of contentUri into localFile. Returns false when the resolver gives no
     * stream or an IOException occurs. A failed copy can leave localFile empty.
     */
    public static boolean writeExternalFileToLocal(final Context context, final Uri contentUri, final File localFile) {

        // create the folder structure necessary and find the file to download
        localFile.getParentFile().mkdirs();

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {

            inputStream = context.getContentResolver().openInputStream(contentUri);
            // The output file is opened before the null check on the input, so a null stream still
            // leaves an empty localFile behind.
            outputStream = new FileOutputStream(localFile);

            if (inputStream != null) {

                byte[] b = new byte[BUFFER_SIZE];
                int bytesRead;
                // Only the bytesRead bytes are written, because the last read usually fills only
                // part of the buffer.
                while ((bytesRead = inputStream.read(b)) != -1) {

                    outputStream.write(b, 0, bytesRead);
                }

                return true;
            }

            return false;

        } catch (IOException e) {
            localFile.delete();
            return false;

        } finally {

            // Each close is wrapped on its own so that a failing close on the output does not skip
            // closing the input.
            if (outputStream != null) {

                try {
                    outputStream.close();

                } catch (IOException e) {
                }
            }

            if (inputStream != null) {

                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Decodes the image at contentUri and writes it again as JPEG at quality 100. The result is a
     * new encoding, not a copy of the original bytes.
     */
    public static boolean writeExternalImageToLocal(final Context context, final Uri contentUri, final File localFile) {

        // create the folder structure necessary and find the file to download
        localFile.getParentFile().mkdirs();

        InputStream inputStream = null;
        OutputStream outputStream = null;

        Bitmap bitmap = null;

        try {

            inputStream = context.getContentResolver().openInputStream(contentUri);
            outputStream = new FileOutputStream(localFile);

            // decodeStream returns null for data it cannot decode, in which case false is returned.
            bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null)
                return false;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            return true;

        } catch (IOException e) {
            return false;

        } finally {

            // The bitmap is recycled to release its pixel memory once it has been written.
            if (bitmap != null && !bitmap.isRecycled()) {

                bitmap.recycle();

            }

            if (outputStream != null) {

                try {
                    outputStream.close();

                } catch (IOException e) {
                }
            }

            if (inputStream != null) {

                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
