/*
 * Plain mutable holder of string values and display settings, with a getter and setter per field
 * and no logic or validation.
 */
package com.evvetra.dianjian.activity.model;

public class BleSensorInfoM {
  private String name;
  private String mac;
  private String id;
  private String type;
  /**
   * The z-prefixed values are kept as strings exactly as set; nothing here parses or checks them.
   */
  private String zV;
  private String zF;
  private String zS;
  private String zR;
  private String zA;
  private String updateTime;
  /**
   * The int fields batteryIcon, temIcon, stateBG and stateColor stay 0 until set.
   */
  private int batteryIcon;
  private String batteryHint;
  private int temIcon;
  private String temHint;
  private String stateHint;
  private int stateBG;
  private int stateColor;
  /**
   * Exposed as a boolean property named wifi through isWifi and setWifi, and false unless set.
   */
  private boolean isWifi = false;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getBatteryHint() {
    return batteryHint;
  }

  public void setBatteryHint(String batteryHint) {
    this.batteryHint = batteryHint;
  }

  public int getBatteryIcon() {
    return batteryIcon;
  }

  public void setBatteryIcon(int batteryIcon) {
    this.batteryIcon = batteryIcon;
  }

  public String getTemHint() {
    return temHint;
  }

  public void setTemHint(String temHint) {
    this.temHint = temHint;
  }

  public int getTemIcon() {
    return temIcon;
  }

  public void setTemIcon(int temIcon) {
    this.temIcon = temIcon;
  }

  public String getMac() {
    return mac;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Because the second letter is uppercase, the accessors are named getzV and setzV, which
   * JavaBeans introspection maps to a property named zV; the other z fields follow the same
   * pattern.
   */
  public String getzV() {
    return zV;
  }

  public void setzV(String zV) {
    this.zV = zV;
  }

  public String getzF() {
    return zF;
  }

  public void setzF(String zF) {
    this.zF = zF;
  }

  public String getzS() {
    return zS;
  }

  public void setzS(String zS) {
    this.zS = zS;
  }

  public String getzA() {
    return zA;
  }

  public void setzA(String zA) {
    this.zA = zA;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public String getStateHint() {
    return stateHint;
  }

  public void setStateHint(String stateHint) {
    this.stateHint = stateHint;
  }

  public int getStateBG() {
    return stateBG;
  }

  public void setStateBG(int stateBG) {
    this.stateBG = stateBG;
  }

  public int getStateColor() {
    return stateColor;
  }

  public void setStateColor(int stateColor) {
    this.stateColor = stateColor;
  }

  public boolean isWifi() {
    return isWifi;
  }

  public void setWifi(boolean wifi) {
    isWifi = wifi;
  }

  /**
   * The type field is set and read through this pair like the rest, and stays null until set.
   */
  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public String getzR() {
    return zR;
  }

  public void setzR(String zR) {
    this.zR = zR;
  }
}
