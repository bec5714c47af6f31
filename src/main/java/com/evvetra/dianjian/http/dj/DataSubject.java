/*
 * A configurable request: update methods return a subject for chaining, and execute runs it.
 */
package com.evvetra.dianjian.http.dj;

public interface DataSubject {

    void execute();

    DataSubject updateFilePath(String filePath);

    DataSubject updateBodyJson(String json);

    DataSubject updateParamItem(String key, Object value);

    DataSubject updateHeaderItem(String key, String value);
}
