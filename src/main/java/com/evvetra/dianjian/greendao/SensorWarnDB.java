package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class SensorWarnDB {



    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "sensorID")
    private String sensorID;
    @Property(nameInDb = "sensorName")
    private String sensorName;
    @Property(nameInDb = "warnString")
    private String warnString;

    @Property(nameInDb = "aX_max")
    private Double aX_max;
    @Property(nameInDb = "aY_max")
    private Double aY_max;
    @Property(nameInDb = "aZ_max")
    private Double aZ_max;

    @Property(nameInDb = "vX_max")
    private Double vX_max;
    @Property(nameInDb = "vY_max")
    private Double vY_max;
    @Property(nameInDb = "vZ_max")
    private Double vZ_max;

    @Property(nameInDb = "sX_max")
    private Integer sX_max;
    @Property(nameInDb = "sY_max")
    private Integer sY_max;
    @Property(nameInDb = "sZ_max")
    private Integer sZ_max;

    @Property(nameInDb = "tem_max")
    private Double tem_max;

    @Property(nameInDb = "aX")
    private Double aX;
    @Property(nameInDb = "aY")
    private Double aY;
    @Property(nameInDb = "aZ")
    private Double aZ;

    @Property(nameInDb = "vX")
    private Double vX;
    @Property(nameInDb = "vY")
    private Double vY;
    @Property(nameInDb = "vZ")
    private Double vZ;
    @Property(nameInDb = "sX")
    private Integer sX;
    @Property(nameInDb = "sY")
    private Integer sY;
    @Property(nameInDb = "sZ")
    private Integer sZ;
    @Property(nameInDb = "tem")
    private Double tem;

    @Property(nameInDb = "aXBool")
    private boolean aXBool;
    @Property(nameInDb = "aYBool")
    private boolean aYBool;
    @Property(nameInDb = "aZBool")
    private boolean aZBool;
    @Property(nameInDb = "vXBool")
    private boolean vXBool;
    @Property(nameInDb = "vYBool")
    private boolean vYBool;
    @Property(nameInDb = "vZBool")
    private boolean vZBool;
    @Property(nameInDb = "sXBool")
    private boolean sXBool;
    @Property(nameInDb = "sYBool")
    private boolean sYBool;
    @Property(nameInDb = "sZBool")
    private boolean sZBool;
    @Property(nameInDb = "tBool")
    private boolean tBool;

    @Property(nameInDb = "createTime")
    private Long createTime;

    @Property(nameInDb = "isRead")
    private Boolean isRead = false;
    @Generated(hash = 738334718)
    public SensorWarnDB(Long id, String sensorID, String sensorName,
            String warnString, Double aX_max, Double aY_max, Double aZ_max,
            Double vX_max, Double vY_max, Double vZ_max, Integer sX_max,
            Integer sY_max, Integer sZ_max, Double tem_max, Double aX, Double aY,
            Double aZ, Double vX, Double vY, Double vZ, Integer sX, Integer sY,
            Integer sZ, Double tem, boolean aXBool, boolean aYBool,
            boolean aZBool, boolean vXBool, boolean vYBool, boolean vZBool,
            boolean sXBool, boolean sYBool, boolean sZBool, boolean tBool,
            Long createTime, Boolean isRead) {
        this.id = id;
        this.sensorID = sensorID;
        this.sensorName = sensorName;
        this.warnString = warnString;
        this.aX_max = aX_max;
        this.aY_max = aY_max;
        this.aZ_max = aZ_max;
        this.vX_max = vX_max;
        this.vY_max = vY_max;
        this.vZ_max = vZ_max;
        this.sX_max = sX_max;
        this.sY_max = sY_max;
        this.sZ_max = sZ_max;
        this.tem_max = tem_max;
        this.aX = aX;
        this.aY = aY;
        this.aZ = aZ;
        this.vX = vX;
        this.vY = vY;
        this.vZ = vZ;
        this.sX = sX;
        this.sY = sY;
        this.sZ = sZ;
        this.tem = tem;
        this.aXBool = aXBool;
        this.aYBool = aYBool;
        this.aZBool = aZBool;
        this.vXBool = vXBool;
        this.vYBool = vYBool;
        this.vZBool = vZBool;
        this.sXBool = sXBool;
        this.sYBool = sYBool;
        this.sZBool = sZBool;
        this.tBool = tBool;
        this.createTime = createTime;
        this.isRead = isRead;
    }
    @Generated(hash = 1128270207)
    public SensorWarnDB() {
    }
    public Long getId() {
        return this.id;
    }
    public SensorWarnDB setId(Long id) {
        this.id = id;
        return this;
    }
    public String getSensorID() {
        return this.sensorID;
    }
    public void setSensorID(String sensorID) {
        this.sensorID = sensorID;
    }
    public String getSensorName() {
        return this.sensorName;
    }
    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }
    public String getWarnString() {
        return this.warnString;
    }
    public void setWarnString(String warnString) {
        this.warnString = warnString;
    }
    public Double getAX_max() {
        return this.aX_max;
    }
    public void setAX_max(Double aX_max) {
        this.aX_max = aX_max;
    }
    public Double getAY_max() {
        return this.aY_max;
    }
    public void setAY_max(Double aY_max) {
        this.aY_max = aY_max;
    }
    public Double getAZ_max() {
        return this.aZ_max;
    }
    public void setAZ_max(Double aZ_max) {
        this.aZ_max = aZ_max;
    }
    public Double getVX_max() {
        return this.vX_max;
    }
    public void setVX_max(Double vX_max) {
        this.vX_max = vX_max;
    }
    public Double getVY_max() {
        return this.vY_max;
    }
    public void setVY_max(Double vY_max) {
        this.vY_max = vY_max;
    }
    public Double getVZ_max() {
        return this.vZ_max;
    }
    public void setVZ_max(Double vZ_max) {
        this.vZ_max = vZ_max;
    }
    public Integer getSX_max() {
        return this.sX_max;
    }
    public void setSX_max(Integer sX_max) {
        this.sX_max = sX_max;
    }
    public Integer getSY_max() {
        return this.sY_max;
    }
    public void setSY_max(Integer sY_max) {
        this.sY_max = sY_max;
    }
    public Integer getSZ_max() {
        return this.sZ_max;
    }
    public void setSZ_max(Integer sZ_max) {
        this.sZ_max = sZ_max;
    }
    public Double getTem_max() {
        return this.tem_max;
    }
    public void setTem_max(Double tem_max) {
        this.tem_max = tem_max;
    }
    public Double getAX() {
        return this.aX;
    }
    public void setAX(Double aX) {
        this.aX = aX;
    }
    public Double getAY() {
        return this.aY;
    }
    public void setAY(Double aY) {
        this.aY = aY;
    }
    public Double getAZ() {
        return this.aZ;
    }
    public void setAZ(Double aZ) {
        this.aZ = aZ;
    }
    public Double getVX() {
        return this.vX;
    }
    public void setVX(Double vX) {
        this.vX = vX;
    }
    public Double getVY() {
        return this.vY;
    }
    public void setVY(Double vY) {
        this.vY = vY;
    }
    public Double getVZ() {
        return this.vZ;
    }
    public void setVZ(Double vZ) {
        this.vZ = vZ;
    }
    public Integer getSX() {
        return this.sX;
    }
    public void setSX(Integer sX) {
        this.sX = sX;
    }
    public Integer getSY() {
        return this.sY;
    }
    public void setSY(Integer sY) {
        this.sY = sY;
    }
    public Integer getSZ() {
        return this.sZ;
    }
    public void setSZ(Integer sZ) {
        this.sZ = sZ;
    }
    public Double getTem() {
        return this.tem;
    }
    public void setTem(Double tem) {
        this.tem = tem;
    }
    public boolean getAXBool() {
        return this.aXBool;
    }
    public void setAXBool(boolean aXBool) {
        this.aXBool = aXBool;
    }
    public boolean getAYBool() {
        return this.aYBool;
    }
    public void setAYBool(boolean aYBool) {
        this.aYBool = aYBool;
    }
    public boolean getAZBool() {
        return this.aZBool;
    }
    public void setAZBool(boolean aZBool) {
        this.aZBool = aZBool;
    }
    public boolean getVXBool() {
        return this.vXBool;
    }
    public void setVXBool(boolean vXBool) {
        this.vXBool = vXBool;
    }
    public boolean getVYBool() {
        return this.vYBool;
    }
    public void setVYBool(boolean vYBool) {
        this.vYBool = vYBool;
    }
    public boolean getVZBool() {
        return this.vZBool;
    }
    public void setVZBool(boolean vZBool) {
        this.vZBool = vZBool;
    }
    public boolean getSXBool() {
        return this.sXBool;
    }
    public void setSXBool(boolean sXBool) {
        this.sXBool = sXBool;
    }
    public boolean getSYBool() {
        return this.sYBool;
    }
    public void setSYBool(boolean sYBool) {
        this.sYBool = sYBool;
    }
    public boolean getSZBool() {
        return this.sZBool;
    }
    public void setSZBool(boolean sZBool) {
        this.sZBool = sZBool;
    }
    public boolean getTBool() {
        return this.tBool;
    }
    public void setTBool(boolean tBool) {
        this.tBool = tBool;
    }
    public Long getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    public Boolean getIsRead() {
        return this.isRead;
    }
    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

}
