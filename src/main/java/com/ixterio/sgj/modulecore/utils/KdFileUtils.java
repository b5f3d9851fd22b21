/*
 * Builds the app's directory paths under external storage and creates them on request. It also
 * offers small file helpers for existence checks, recursive deletion, renaming and Base64 reading.
 * The storage root is computed once and cached in storageRoot, and appRootDir is fixed from it
 * when the class loads.
 */
package com.ixterio.sgj.modulecore.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件操作工具类.
 */
public class KdFileUtils {

    public static final int IMAGE_CACHE_SPACE = 0;
    public static final int CAMERA_SPACE = 1;
    public static final int DRAWING_SPACE = 2;
    public static final int DOWNLOAD_SPACE = 3;

    /**
     * Initialised during class loading by calling getStorageRoot, which fills storageRoot.
     * storageRoot has no initializer of its own, so that value is kept; giving it one would reset
     * it afterwards.
     */
    public static final String appRootDir = getStorageRoot() + "finance-sgj";
    public static String storageRoot;

    /**
     * 按分类获取目录路径, 目录不存在时创建
     */
    public static String getDirByType(Context context, int type) {
        // Each known type maps to a subfolder of appRootDir ending with a separator; an unknown
        // type leaves the path empty and returns it.
        String path = "";
        switch (type) {
            case IMAGE_CACHE_SPACE: {
                // 应用层cache文件夹
                path = appRootDir + File.separator + "imgCache" + File.separator;
                break;
            }
            case CAMERA_SPACE: {
                // 相机拍照文件夹
                path = appRootDir + File.separator + "camera" + File.separator;
                break;
            }
            case DRAWING_SPACE: {
                // 绘图图片文件夹
                path = appRootDir + File.separator + "drawing" + File.separator;
                break;
            }
            case DOWNLOAD_SPACE: {
                // 下载文件存放文件夹
                path = appRootDir + File.separator + "download" + File.separator;
                break;
            }
        }
        if (!fileExists(path)) {
            // mkdirs also creates any missing parent folders.
            createDir(path);
        }
        return path;
    }

    public static String getStorageRoot() {
        if (storageRoot == null) {
            storageRoot = Environment.getExternalStorageDirectory() + File.separator;
        }
        return storageRoot;
    }

    /**
     * 创建路径
     */
    public static boolean createDir(String path) {
        return new File(path).mkdirs();
    }

    public static boolean fileExists(String path){
        return new File(path).exists();
    }

    /**
     * 判断文件夹是有存在.
     */
    public static boolean isExistingDir(File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    /**
     * 删除目录,目录下的文件和文件夹也会递归删除.
     */
    public static boolean deleteRecursively(File file) {
        boolean result = false;
        // A directory's children are deleted first because delete fails on a non-empty directory.
        // The first child that cannot be deleted stops the walk and returns false, leaving the
        // rest in place.
        if (isExistingDir(file)) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursively(new File(file, children[i]))) {
                    return result;
                }
            }
        }
        result = file.delete();
        return result;
    }

    /**
     * 重命名文件
     */
    public static void renameFile(File file,String name) throws IOException {
        // Does nothing when the file or name is null or the file does not exist; the renamed file
        // stays in the same parent folder.
        if(file!=null&&name!=null&&file.exists()){
            File newFile = new File(file.getParent() + "/" + name);

            //如果文件存在就删除掉
            if (newFile.exists()) {
                // An existing target is deleted and recreated empty before renameTo is called.
                newFile.delete();//文件已存在就删除
                newFile.createNewFile();
            }

            file.renameTo(newFile);//重命名文件
        }
    }

    /**
     * 给定路径, 获取其转换为 Base64 编码格式
     */
    public static String fileToBase64(String filePath) {
        String result = null;
        if(!TextUtils.isEmpty(filePath)) {
            InputStream in = null;
            try {
                in = new FileInputStream(filePath);
                // Reads once into a buffer sized by available(), then encodes with Base64.DEFAULT,
                // which inserts line breaks; an empty path or an IOException gives null.
                byte[] b = new byte[in.available()];
                in.read(b);
                result = Base64.encodeToString(b, Base64.DEFAULT);
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                if(in != null) {
                    try {
                        in.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

}
