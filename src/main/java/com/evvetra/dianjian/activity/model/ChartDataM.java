/*
 * Lombok builder-backed value for one chart entry: an x label, its array of y values and a unit
 * string.
 */
package com.evvetra.dianjian.activity.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ChartDataM {
  private String xLabel;
  private Double[] yArr;
  private String unit;
}
