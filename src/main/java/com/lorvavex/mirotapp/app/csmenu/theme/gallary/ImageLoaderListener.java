/*
 * Callback pair through which an image load delivers images and folders, or a failure.
 */
package com.lorvavex.mirotapp.app.csmenu.theme.gallary;

import java.util.List;

public interface ImageLoaderListener {

    void onImageLoaded(List<Image> images, List<Folder> folders);

    void onFailed(Throwable ex);
}
