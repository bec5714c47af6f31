/*
 * Carries one handling record: its id, the result text and a list of result image or video paths.
 */
package com.evvetra.dianjian.model.dj;

import java.util.List;

public class HandleM {
    private int id;
    private String solveResults; // 处理结果信息

    private List<String> solveFilePath; // 处理结果图片/视频

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSolveResults() {
        return solveResults;
    }

    public void setSolveResults(String solveResults) {
        this.solveResults = solveResults;
    }

    /**
     * No default list is created, so this returns null until setSolveFilePath is called.
     */
    public List<String> getSolveFilePath() {
        return solveFilePath;
    }

    public void setSolveFilePath(List<String> solveFilePath) {
        this.solveFilePath = solveFilePath;
    }
}
