/*
 * Carries one stored file's id, name, suffix, URL and audit fields, with accessors and equality
 * supplied by @Data.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJFileResult {
    private Long id;
    private String createTime;
    private String createBy;
    private String updateBy;
    private String updateTime;
    private String delFlag;
    private String fileName;
    private String fileSuffix;
    private String fileUrl;
}
