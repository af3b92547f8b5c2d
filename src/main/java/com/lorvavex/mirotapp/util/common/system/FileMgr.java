/*
 * Static helpers for the app's file storage: a recursive copy of a file or directory tree, and
 * Java serialization of one object per file under a directory. saveObjectFile, readObjectFile and
 * deleteFile all build the path as dirPath plus the separator plus fileID, so an object saved with
 * two arguments is found again with the same two. No state is kept between calls.
 */
package com.lorvavex.mirotapp.util.common.system;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class FileMgr {

    /**
     * Recurses depth-first: a directory becomes a directory at dst (created with mkdir, so only
     * one level) and each child is copied under the same name, while a plain file is streamed into
     * dst, overwriting it.
     */
    public static void copy(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.exists()) {
                dst.mkdir();
            }

            if (src != null) {
                // list() returns null on an I/O error, and the check below then copies no
                // children.
                String[] strChildFile = src.list();
                if (strChildFile != null) {
                    for (int i = 0; i < strChildFile.length; i++) {
                        File childSrcFile = new File(src, strChildFile[i]);
                        File childDstFile = new File(dst, strChildFile[i]);
                        copy(childSrcFile, childDstFile);
                    }
                }
            }
        } else {
            // Both streams are closed however the copy ends
            try (InputStream in = new FileInputStream(src);
                 OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, so a 2500-byte file is written as 1024, 1024
                // and 452 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

	/**
     * @param dirPath
     *            : 디렉토리
     * @param object
     *            : 오브젝트
     * @throws Exception
     */
    public static void saveObjectFile(String dirPath, String fileID, Object object) throws Exception {
        File dir = new File(dirPath);

        if (!dir.exists()) {
            // mkdirs also creates missing parents, so a nested dirPath works on the first save.
            dir.mkdirs();
        }

        String filepath = dirPath + File.separator + fileID;
        try (FileOutputStream fileStream = new FileOutputStream(filepath);
             ObjectOutputStream os = new ObjectOutputStream(fileStream)) {
            // The object and everything it references must be Serializable, or writeObject throws
            // to the caller.
            os.writeObject(object);
        }
    }

    /**
     * @param dirPath
     *            : 대상 디렉토리
     * @param fileID
     *            : 파일이름
     * @return
     * @throws Exception
     */
    public static Object readObjectFile(String dirPath, String fileID) throws Exception {
        ObjectInputStream is = null;
        FileInputStream fileStream = null;
        try {
            File dir = new File(dirPath);
            // Unlike saveObjectFile, failures while opening or reading give null, so a caller
            // cannot tell a missing file from unreadable data.
            if (!dir.exists()) {
                return null;
            }

            String filepath = dirPath + File.separator + fileID;
            fileStream = new FileInputStream(filepath);

            is = new ObjectInputStream(fileStream);
            // The caller casts this back to the type that was saved.
            Object readObject = is.readObject();
            return readObject;

        } catch (FileNotFoundException e) {
            Log.d("readObjectFile", "File Not Found");
            return null;
        } catch (Exception e) {
            Log.d("readObjectFile", e.toString());
            return null;
        } finally {
            // is stays null when the failure came before the stream was built; closing is also
            // closes fileStream.
            if (is != null) {
                is.close();
            } else if (fileStream != null) {
                fileStream.close();
            }
        }
    }

    /**
     * 파일 삭제
     * @param dirPath
     * @param fileID
     * @return
     * @throws Exception
     */
    public static boolean deleteFile(String dirPath, String fileID) throws Exception {
        File dir = new File(dirPath);
        // Returns false only when the directory is missing; true means the directory exists,
        // whether or not the file was there.
        if (!dir.exists()) {
            return false;
        }

        String filePath = dirPath + File.separator + fileID;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        return true;
    }


}
