/*
 * Names four content categories and maps each one to a folder path under the current user's id.
 */
package com.evvetra.dianjian.model.dj;

import com.ixmero.wskbase.AppManager;

public enum DiskType {
    TASK_CHECK_CONTENT,// 任务检测内容{userId;}
    TROUBLE_CONTENT, // 故障申报{userId;}
    REPAIR_CONTENT, // 报修{userId;}
    MAINTAIN_CONTENT; // 保养{userId;}

    /**
     * Reads the user id from AppManager on every call, so the path follows any change to that id;
     * e.g. TROUBLE_CONTENT yields "<userId>/trouble/content".
     */
    public String getFilePath() {
        switch (this) {
            case TASK_CHECK_CONTENT:
                return AppManager.getUserId() + "/task/checkcontent";
            case TROUBLE_CONTENT:
                return AppManager.getUserId() + "/trouble/content";
            case REPAIR_CONTENT:
                return AppManager.getUserId() + "/repair/content";
            case MAINTAIN_CONTENT:
                return AppManager.getUserId() + "/maintain/content";
            default:
                return "/other";
        }
    }
}
