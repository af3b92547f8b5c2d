package com.lorvavex.mirotapp.app.csmenu.theme.gallary;

import java.util.ArrayList;

/**
 * A gallery folder (MediaStore bucket) and the images found in it.
 */
public class Folder {
    private String folderName;
    private ArrayList<Image> images = new ArrayList<>();

    public Folder(String folderName) {
        this.folderName = folderName;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
