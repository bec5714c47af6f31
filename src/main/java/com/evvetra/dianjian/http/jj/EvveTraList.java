/*
 * Lombok data bean whose getHttpImage resolves one image URL: it prefers the first fileList entry
 * and writes it into defaultFile, so the getter changes state.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class EvveTraList {
    private String sensorType;
    private Long alarmLevel;
    private Double battery;
    private String createTime;
    private Long mappingId;
    private String mappingName;
    private Long online;
    private String sensorId;
    private Double temp;
    private Double vibrate;
    private Double vibrateX;
    private Double vibrateY;
    private Double vibrateZ;
    private List<JJImageUrl> fileList;
    private JJImageUrl defaultFile;

    // Uses the first entry of fileList as defaultFile when it has a URL; returns defaultFile's URL or null.
    public String getHttpImage() {

        // The checks short-circuit in order, so a null or empty list, a null first entry, or a
        // null or empty URL skips the reassignment without a NullPointerException.
        if (this.fileList != null && !this.fileList.isEmpty() && this.fileList.get(0) != null && this.fileList.get(0).getFileUrl() != null && !this.fileList.get(0).getFileUrl().isEmpty()) {
            // Replaces any defaultFile set earlier through the setter.
            this.defaultFile = this.fileList.get(0);
        }

        // Example: an empty fileList and a defaultFile URL of "a.jpg" returns "a.jpg"; an empty
        // URL returns null.
        if (this.defaultFile != null && this.defaultFile.getFileUrl() != null && !this.defaultFile.getFileUrl().isEmpty()) {
            return this.defaultFile.getFileUrl();
        } else {
            return null;
        }
    }
}
