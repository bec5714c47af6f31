/*
 * Enum singleton caching which home sections are visible: init copies the five flags from a
 * ViewShowM into a map, and later lookups read that map.
 */
package com.evvetra.dianjian;

import com.evvetra.dianjian.activity.model.ViewShowM;

import java.util.HashMap;
import java.util.Map;

public enum ViewShowManager {
    INSTANCE;
    private Map<String, Boolean> viewShowMap = new HashMap<>();
    public static final String HOME_REMOTE = "HOME_REMOTE";
    public static final String HOME_TASK = "HOME_TASK";
    public static final String HOME_MANAGE = "HOME_MANAGE";
    public static final String HOME_NEWS = "HOME_NEWS";
    public static final String HOME_MINE = "HOME_MINE";

    public void init(ViewShowM viewShowM){
        this.viewShowMap.put(HOME_REMOTE,viewShowM.isRemoteShow());
        this.viewShowMap.put(HOME_TASK,viewShowM.isLocalShow());
        this.viewShowMap.put(HOME_MANAGE,viewShowM.isManageShow());
        this.viewShowMap.put(HOME_NEWS,viewShowM.isNewsShow());
        this.viewShowMap.put(HOME_MINE,viewShowM.isMineShow());
    }

    public boolean getViewShow(String key){
        // A missing key yields false, so calls made before init report every section as hidden.
        return this.viewShowMap.get(key)==null?false:this.viewShowMap.get(key);
    }

    /**
     * Returns the index of the first visible section, checked in the order task 0, remote 1,
     * manage 2, news 3, and falls back to 4 even when mine is hidden. For example, task hidden and
     * remote shown gives 1.
     */
    public int getViewShowIntMin(){
        if(getViewShow(HOME_TASK)){
            return 0;
        }else if(getViewShow(HOME_REMOTE)){
            return 1;
        }else if(getViewShow(HOME_MANAGE)){
            return 2;
        }else if(getViewShow(HOME_NEWS)){
            return 3;
        }else{
            return 4;
        }
    }
}
