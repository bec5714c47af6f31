/*
 * Lombok data holder for a titled content row with a line-visibility flag and an integer what tag.
 * The three-argument constructor leaves what at 0, and the four-argument one sets it. The Lombok
 * all-args constructor takes what first, so its parameter order differs from the four-argument
 * one.
 */
package com.evvetra.dianjian.activity.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SensorConfigM {

     /**
      * Stays 0 unless the four-argument or all-args constructor sets it.
      */
     private int what = 0;

     private String title;

     private String content;

     private boolean lineVisible = true;

     public SensorConfigM(String title, String content, boolean lineVisible){
          this.title = title;
          this.content = content;
          this.lineVisible = lineVisible;
     }

     public SensorConfigM(String title, String content, boolean lineVisible, int what){
          this.title = title;
          this.content = content;
          this.lineVisible = lineVisible;
          this.what = what;
     }

     /**
      * Has an empty body, so calling it changes no state.
      */
     public void click(int position){

     }
}
