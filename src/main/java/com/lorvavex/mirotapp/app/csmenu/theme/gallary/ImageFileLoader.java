package com.lorvavex.mirotapp.app.csmenu.theme.gallary;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the device's images from the MediaStore on a worker thread and hands them to an
 * ImageLoaderListener. The listener is called on that worker thread, so callers post UI work to
 * the main thread themselves.
 */
public class ImageFileLoader {
    private Context mContext;
    private ExecutorService mExecutorService;

    private final String[] projection = new String[]{
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    public ImageFileLoader(Context context) {
        this.mContext = context;
    }

    /**
     * @param isFolderMode   also group the images by folder; otherwise folders is null
     * @param onlyVideo      load videos only
     * @param includeVideo   load videos together with the images
     * @param excludedImages files to leave out
     */
    public void loadDeviceImages(final boolean isFolderMode, final boolean onlyVideo, final boolean includeVideo,
                                 final ArrayList<File> excludedImages, final ImageLoaderListener listener) {
        getExecutorService().execute(new ImageLoadRunnable(isFolderMode, onlyVideo, includeVideo, excludedImages, listener));
    }

    /**
     * Stops a load in progress; its listener is not called. A later loadDeviceImages starts a new
     * worker.
     */
    public void abortLoadImages() {
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
    }

    private ExecutorService getExecutorService() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    private class ImageLoadRunnable implements Runnable {
        private boolean isFolderMode;
        private boolean onlyVideo;
        private boolean includeVideo;
        private ArrayList<File> excludedImages;
        private ImageLoaderListener listener;

        public ImageLoadRunnable(boolean isFolderMode, boolean onlyVideo, boolean includeVideo,
                                 ArrayList<File> excludedImages, ImageLoaderListener listener) {
            this.isFolderMode = isFolderMode;
            this.onlyVideo = onlyVideo;
            this.includeVideo = includeVideo;
            this.excludedImages = excludedImages;
            this.listener = listener;
        }

        /**
         * Selection on the MediaStore files table by media type: images, videos, or both.
         */
        private String getSelection() {
            String image = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

            if (onlyVideo) {
                return video;
            }
            if (includeVideo) {
                return image + " OR " + video;
            }
            return image;
        }

        @Override
        public void run() {
            Cursor cursor = null;
            try {
                Uri uri = MediaStore.Files.getContentUri("external");
                // 최근에 추가된 이미지부터
                cursor = mContext.getContentResolver().query(uri, projection, getSelection(), null,
                        MediaStore.Files.FileColumns.DATE_ADDED + " DESC");

                if (cursor == null) {
                    listener.onFailed(new NullPointerException("MediaStore query returned no cursor"));
                    return;
                }

                List<Image> images = new ArrayList<>();
                LinkedHashMap<String, Folder> folderMap = new LinkedHashMap<>();

                while (cursor.moveToNext()) {
                    // abortLoadImages interrupts the worker: stop without reporting
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }

                    String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                    String bucket = cursor.getString(cursor.getColumnIndex(projection[1]));

                    if (path == null || excludedImages.contains(new File(path))) {
                        continue;
                    }

                    Image image = new Image(path);
                    images.add(image);

                    if (isFolderMode) {
                        Folder folder = folderMap.get(bucket);
                        if (folder == null) {
                            folder = new Folder(bucket);
                            folderMap.put(bucket, folder);
                        }
                        folder.getImages().add(image);
                    }
                }

                List<Folder> folders = isFolderMode ? new ArrayList<>(folderMap.values()) : null;
                listener.onImageLoaded(images, folders);
            } catch (Exception e) {
                listener.onFailed(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
