/*
 * Static helpers for the on-disk stream store: measuring cache and directory sizes, appending
 * screen frames and meta lines to the current stream, listing and grouping stream folders, and
 * deleting them. Paths come from StreamingService and ServerUrls. getStreams lists stream folders
 * sorted by key, and getStreamsGroups turns such a list into meta and screen file groups with size
 * totals. saveScreen and appendMetaStream create the current stream directory when needed and only
 * append, so each stream file grows over the session.
 */
package app.tracking;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pro.userx.ServerUrls;

/**
 * Utilities for working with files
 */
public abstract class FileUtils {

    /**
     * Returns the total size under the storage path, 0 when the directory is absent, or -1 when
     * building or measuring it throws.
     */
    public static long getCacheSize() {
        try {
            File cacheDirectory = new File(ServerUrls.getStoragePath());
            return getFileSize(cacheDirectory);
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * Sums the lengths of every regular file under file with a breadth-first queue instead of
     * recursion. A plain file returns its own length, and a null or missing file returns 0.
     */
    public static long getFileSize(File file) {
        long fileSize = 0L;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                return file.length();
            } else {
                LinkedList existingFiles = new LinkedList();
                existingFiles.add(file);

                while (true) {
                    File[] children;
                    int count;
                    // The nested loops skip queued entries that no longer exist and directories
                    // whose listing fails (listFiles returns null). They return the sum once the
                    // queue is empty.
                    do {
                        File file1;
                        do {
                            if (existingFiles.isEmpty()) {
                                return fileSize;
                            }

                            file1 = (File) existingFiles.remove(0);
                        } while (!file1.exists());

                        children = file1.listFiles();
                    } while (children == null);

                    count = children.length;

                    for (int i = 0; i < count; ++i) {
                        File f = children[i];
                        // Subdirectories are queued to be visited later; only non-directory
                        // entries add to the total, so a directory contributes no bytes of its
                        // own.
                        if (f.isDirectory()) {
                            existingFiles.add(f);
                        } else {
                            fileSize += f.length();
                        }
                    }
                }
            }
        }
        return fileSize;
    }

    /**
     * Copies in 8192-byte chunks until read returns a count of zero or less, and returns the
     * number of bytes written. Neither stream is closed here.
     */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        byte buffer[] = new byte[8192];
        long copied = 0;
        int read;
        while ((read = input.read(buffer)) > 0) {
            output.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }


    public static InputStream openInputStream(String path) throws FileNotFoundException {
        return new FileInputStream(path);
    }

    /**
     * Compresses the bitmap and appends it to screens.bin in the current stream directory,
     * skipping the write when the compressed bytes hash the same as prevImageHash. Returns the new
     * StoredFile, or null when the frame matched the previous hash or any step threw.
     */
    public static StoredFile saveScreen(Bitmap img, String prevImageHash) {
        String fileName = StreamingService.getCurrentStreamPath();
        File dir = new File(fileName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        StoredFile file = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // WEBP at quality 30. The hash is taken over these compressed bytes, so the duplicate
            // check compares encoded output, not pixels.
            img.compress(Bitmap.CompressFormat.WEBP, 30, out);
            byte data[] = out.toByteArray();
            String imgHash = DeviceUtils.hash(data);
            if (!imgHash.equals(prevImageHash)) {
                File screensFile = new File(fileName, "screens.bin");
                long imgElapsedTime = TimeUtils.elapsedRealtime();
                // Append mode makes each call add one record: the elapsed-realtime stamp, the data
                // length, then the image bytes. The length written before the payload marks where
                // that record ends.
                FileOutputStream fstream = new FileOutputStream(screensFile, true);

                byte[] offsetBytes = DeviceUtils.longToBytes(imgElapsedTime);
                fstream.write(offsetBytes);

                byte[] lengthBytes = DeviceUtils.intToBytes(data.length);
                fstream.write(lengthBytes);

                out.writeTo(fstream);
                fstream.flush();
                fstream.close();

                file = new StoredFile(imgElapsedTime, fileName, data.length, imgHash);

                // Pushed only after the record is flushed and closed, so the event refers to bytes
                // already in the file.
                StreamingService.pushImageEvent(file);
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            Logger.logErrorWithThrowable("FileUtils", e.getMessage(), e);
        }
        return file;
    }

    /**
     * Walks the StreamEntry list in order, collecting meta file paths and screen stream names,
     * summing their sizes, and packing screen files into TimedScreenList batches. A stream with
     * neither file is left out of allStreams. Returns null if anything throws.
     */
    public static ViewSnapshot getStreamsGroups(List streams) {
        try {
            List metaStreams = new ArrayList();
            List videoStreams = new ArrayList();
            List screenStreams = new ArrayList();
            long metaSize = 0;
            long videoSize = 0;
            List allStreams = new ArrayList();

            for (Iterator iterator = streams.iterator(); iterator.hasNext(); ) {
                boolean attended = false;
                StreamEntry stream = (StreamEntry) iterator.next();
                String streamName = stream.getStreamName();

                String streamDir = StreamingService.getMetaFile(streamName);
                File metaFile = new File(streamDir);
                if (metaFile.exists()) {
                    attended = true;
                    metaStreams.add(streamDir);
                    metaSize += getFileSize(metaFile);
                }

                streamDir = StreamingService.getScreensFile(streamName);
                File screenFile = new File(streamDir);
                if (screenFile.exists()) {
                    attended = true;
                    // Screen streams are recorded by name, while meta streams are recorded by file
                    // path.
                    screenStreams.add(streamName);
                    long screenFileSize = getFileSize(screenFile);
                    videoSize += screenFileSize;

                    // once the last TimedScreenList exceeds 3 MB, start a new one
                    TimedScreenList screenList;
                    if (videoStreams.isEmpty()) {
                        screenList = new TimedScreenList(DeviceUtils.toList(new String[]{streamDir}), screenFileSize);
                        videoStreams.add(screenList);
                    } else {
                        screenList = (TimedScreenList) videoStreams.get(videoStreams.size() - 1);
                        // The running byte total is kept in the list's duration and checked before
                        // the file is added, so a batch can pass 3145728 by one file. Example: a
                        // batch at 3,000,000 bytes takes a 500,000-byte file and reaches
                        // 3,500,000; the next file then starts a new batch.
                        if (screenList.getDuration() <= 3145728L) {
                            screenList.addItem(streamDir);
                            screenList.addDuration(screenFileSize);
                        } else {
                            screenList = new TimedScreenList(DeviceUtils.toList(new String[]{streamDir}), screenFileSize);
                            videoStreams.add(screenList);
                        }
                    }
                }

                if (attended) {
                    allStreams.add(streamName);
                }
            }

            return new ViewSnapshot(allStreams, screenStreams, metaStreams, videoStreams, metaSize, videoSize);
        } catch (Exception e) {
            Logger.logErrorWithThrowable("FileUtils", "getStreamsGroups err!", e);
            return null;
        }
    }

    /**
     * Copies the whole file at path into stream and closes only the input; stream stays open for
     * the caller.
     */
    public static void writeFileToStream(String path, OutputStream stream) throws IOException {
        InputStream input = openInputStream(path);
        copyStream(input, stream);
        input.close();
    }

    /**
     * Builds one StreamEntry per child of the streams root, flagging entries of at least 3145728
     * bytes, and sorts them by each entry's sort key. A missing root yields an empty list. A child
     * whose name is not a number makes Long.parseLong throw out of this method.
     */
    public static List getStreams() {
        List result;

        String streamsDir = StreamingService.getStreamsRoot();
        File streamsDirFile = new File(streamsDir);
        if (!streamsDirFile.exists()) {
            result = new ArrayList();
        } else {
            result = new LinkedList();
            File[] filesList = streamsDirFile.listFiles();

            if (filesList != null) {
                for (File file : filesList) {
                    String streamKey = file.getName();
                    result.add(new StreamEntry(streamKey, getFileSize(file) >= 3145728L, Long.parseLong(streamKey)));
                }
            }

            Collections.sort(result, new Comparator<StreamEntry>() {
                public int compare(StreamEntry o1, StreamEntry o2) {
                    return DeviceUtils.compare(o1.getSortKey(), o2.getSortKey());
                }
            });
        }
        return result;
    }

    /**
     * True only when the stream directory exists and was last modified more than 604800000 ms
     * (seven days) before the local clock. Any exception counts as not old.
     */
    public static boolean isOldStream(String name) {
        boolean result = false;
        try {
            File streamDir = new File(StreamingService.getUserStreamDir(name));
            if (streamDir.exists()) {
                result = (TimeUtils.getLocalTimeMillis() - streamDir.lastModified() > 604800000L);
            }
        } catch (Exception e) {
            Logger.logWarning("FileUtils", "Error in isOldStreamFolder! Msg: " + e.getMessage());
            result = false;
        }
        return result;
    }

    /**
     * Children are deleted before the directory itself, since a non-empty directory cannot be
     * removed. The results of delete are ignored.
     */
    public static void deleteRecursively(String fileOrDirectory) {
        File file = new File(fileOrDirectory);
        if (!file.exists()) return;

        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child.getPath());
            }
        }
        file.delete();
    }

    /**
     * Appends stream plus a newline to meta.stream in the current stream directory, so each call
     * adds one line. Returns false only when opening or writing the file throws.
     */
    public static boolean appendMetaStream(String stream) {
        boolean result = true;
        String streamDir = StreamingService.getCurrentStreamDir();
        File streamDirFile = new File(streamDir);
        if (!streamDirFile.exists()) {
            streamDirFile.mkdirs();
        }

        try {
            File metaFile = new File(streamDir, "meta.stream");
            FileWriter writer = new FileWriter(metaFile, true);
            writer.write(stream);
            writer.write("\n");
            writer.flush();
            writer.close();

        } catch (Exception e) {
            Logger.logErrorWithThrowable("FileUtils", e.getMessage(), e);
            result = false;
        }
        return result;
    }

}
