/*
 * Extends Glide's AppGlideModule without overriding anything, leaving library defaults.
 */
package com.lorvavex.mirotapp.util.img;

import com.bumptech.glide.module.AppGlideModule;

public class GalleryModule extends AppGlideModule {}
