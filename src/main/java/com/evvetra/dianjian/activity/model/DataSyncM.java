/*
 * Tracks one sync item's title and state, and derives a hint string and an ARGB color from the
 * state code in setState; the builder assigns fields directly and skips that step.
 */
package com.evvetra.dianjian.activity.model;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DataSyncM {
  private String tag;
  private String title;
  private String stateHint;
  private int state;//0:loading  1:success  2:faild  -1:unstart
  private int stateColor;
  private int resId;

  /**
   * Example: tag "a", a string resource id and state 1 give that string as the title, the success
   * hint and color 0xFF2CBA83.
   */
  public DataSyncM(String tag, int title, int state){
    this.tag = tag;
    this.resId = title;
    this.title = StringUtils.getString(title);
    setState(state);
  }

  public void setState(int state){
    this.state = state;
    // Re-reads the title from resId on every state change; objects made with the builder or the
    // no-args constructor keep resId 0 and their title unchanged.
    if (resId != 0) {
      this.title = StringUtils.getString(resId);
    }
    // Any other state only updates state and title (when resId is set), and keeps the previous hint and color.
    switch (state){
      case 0:
        stateHint = StringUtils.getString(R.string.loading_tip);
        stateColor = 0xFF7296C1;
        break;
      case 1:
        stateHint = StringUtils.getString(R.string.success_loading_tip);
        stateColor = 0xFF2CBA83;
        break;
      case 2:
        stateHint = StringUtils.getString(R.string.load_faild_tip);
        stateColor = 0xFFFE0600;
        break;
      case -1:
        stateHint = StringUtils.getString(R.string.unstart_tip);
        stateColor = 0xFFB5B5B5;
        break;
      default:
        break;
    }
  }
}
