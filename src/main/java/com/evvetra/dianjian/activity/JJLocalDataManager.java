/*
 * Keeps one process-wide, in-memory copy of the task list, with an id-keyed map for lookups of
 * tasks and of equipment inside a task. setJJTaskInfoList replaces the list and rebuilds the map,
 * so both always reflect the last list given.
 */
package com.evvetra.dianjian.activity;

import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.TaskInfoDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum JJLocalDataManager {
     INSTANCE;

     private List<TaskInfoDB> jjTaskInfoList = new ArrayList<>();

     public void setJJTaskInfoList(List<TaskInfoDB> list) {
          // The list is kept by reference; a null list is stored and then makes the loop below
          // throw NullPointerException.
          jjTaskInfoList = list;




          jjTaskInfoMap.clear();
          for (TaskInfoDB taskInfoDB : list) {
               // With duplicate task ids the later entry in the list wins in the map.
               jjTaskInfoMap.put(taskInfoDB.getId(), taskInfoDB);
          }
     }

     public List<TaskInfoDB> getJjTaskInfoList() {
          return jjTaskInfoList;
     }

     private Map<Long, TaskInfoDB> jjTaskInfoMap = new HashMap<>();

     public TaskInfoDB getTaskInfoById(Long taskId) {
          return jjTaskInfoMap.get(taskId);
     }

     /**
      * Searches the task's equipment in order and returns the first id match, or null when the
      * task is unknown, has no equipment list, or holds no matching device.
      */
     public EquipmentInfoDB getEquipInfoById(Long taskId, Long deviceId) {
          TaskInfoDB taskInfoDB = jjTaskInfoMap.get(taskId);
          if(taskInfoDB != null) {
               if(taskInfoDB.getEquipmentList() != null) {
                    for(EquipmentInfoDB equipmentInfoDB : taskInfoDB.getEquipmentList()) {
                         if(equipmentInfoDB.getId().equals(deviceId)) {
                              return equipmentInfoDB;
                         }
                    }
               }
          }
          return null;
     }
}
