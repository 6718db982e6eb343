/*
 * Holds one path string, which stays null until it is filled.
 */
package com.dravibex.driver.data.entity;

// 图片上传结果
public class UploadPhotoBean {

    private String path;

    public String getPath() {
        return path;
    }
}
