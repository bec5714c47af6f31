/*
 * Pairs a storage category with a file name and stamps the moment the object was built; the
 * category's getFilePath supplies the folder under the current user's id.
 */
package com.evvetra.dianjian.model.dj;

public class DiskPathInfoM {
    private DiskType diskType;
    private String filename;
    private Long createTime;

    public DiskPathInfoM(DiskType diskType, String filename) {
        this.diskType = diskType;
        this.filename = filename;
        // Milliseconds since the epoch at construction; setCreateTime can later replace it,
        // including with null.
        createTime = System.currentTimeMillis();
    }

    public DiskType getDiskType() {
        return diskType;
    }

    public void setDiskType(DiskType diskType) {
        this.diskType = diskType;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
