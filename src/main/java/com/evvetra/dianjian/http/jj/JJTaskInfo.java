package com.evvetra.dianjian.http.jj;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;

import java.util.List;

import lombok.Data;

// id	integer($int64)
// inspectClock	string
// inspectType	integer($int32)
// operatorId	integer($int64)
// operatorName	string
// taskBeginTime	string
// taskEndTime	string
// taskName	    string
// taskStatus	integer($int32) 1:执行中 0:待执行 2:已完成 3:已超时

@Data
public class JJTaskInfo {
    private List<JJTaskEquipmentInfo> equipmentList;
    private Long id;
    private String inspectClock;
    private Integer inspectType;
    private Long operatorId;
    private String operatorName;
    private String taskBeginTime;
    private String taskEndTime;
    private String taskName;
    private Integer taskStatus;

    /**
     * Any status other than 1, 2 or 3, including 0 and unknown codes, maps to the not-started
     * text; null gives an empty string.
     */
    public static String getTaskStatusStr(Integer st) {
        if (st == null) return "";
        if (st == 1 ) {
            return StringUtils.getString(R.string.task_state_ing_hint);
        }
        if (st == 2 ) {
            return StringUtils.getString(R.string.task_state_finish_hint);
        }
        if (st == 3 ) {
            return StringUtils.getString(R.string.task_state_timeout_hint);
        }

        return StringUtils.getString(R.string.task_state_notstart_hint);
    }

    /**
     * Timed-out tasks (3) count as finished along with completed ones (2); null is not finished.
     */
    public static boolean getTaskStatusFinished(Integer st) {
        if (st == null) return false;
        if (st == 1 ) {
            return false;
        }
        if (st == 2 ) {
            return true;
        }
        if (st == 3 ) {
            return true;
        }
        return false;
    }

    /**
     * Returns ARGB colour ints. Status 0, unknown codes and null share the last value.
     */
    public static int getTaskStatusColor(Integer st) {
        if (st == null) return 0xFFEFEFEF;
        if (st == 1 ) {
            return 0xFFFFEA00 ;
        }
        if (st == 2 ) {
            return 0xFFFFFFFF;
        }
        if (st == 3 ) {
            return 0xFFFF1711;
        }
        return 0xFFEFEFEF;
    }
}
