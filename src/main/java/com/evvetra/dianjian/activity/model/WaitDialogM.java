/*
 * Holds the visibility and hint text of a waiting dialog; show and dismiss change this instance
 * and return it for chaining.
 */
package com.evvetra.dianjian.activity.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WaitDialogM {
   private boolean isShow;
   private String hint;

   public WaitDialogM show(String showHint) {
      this.isShow = true;
      this.hint = showHint;
      return this;
   }

   /**
    * Leaves the hint unchanged.
    */
   public WaitDialogM dismiss() {
      this.isShow = false;
      return this;
   }
}
