/*
 * Shares its simple name with java.io.File, so code using both must fully qualify one; Lombok
 * generates isFolder, isSelect and isVisibility for the booleans.
 */
package com.briviria.appsj.entity;

import android.graphics.Bitmap;

import lombok.Getter;
import lombok.Setter;

/** One row of the file lists: a file or folder on storage and its list state. */
@Getter
@Setter
public class File {
    private String fileName;
    private String filePath;
    private String fileType;
    private boolean folder;
    private Bitmap fileVideoThumbnail;
    private boolean select;
    private boolean visibility;
}
