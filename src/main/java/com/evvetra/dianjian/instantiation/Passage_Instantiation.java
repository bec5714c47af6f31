/*
 * Holds one shared, lazily created object of default passage settings, two ints and five Strings,
 * that callers reach through getInstance and then read or change with the getters and setters. The
 * argument-taking getInstance seeds values only on the call that creates the object; every later
 * call returns the same object untouched.
 */
package com.evvetra.dianjian.instantiation;

/* *
 * 通道默认设置类
 * */
public class Passage_Instantiation {

    /**
     * Stays null until the first getInstance call of either overload, then refers to the one
     * shared object.
     */
    private static Passage_Instantiation instantiation;

    private int PassageCondition;
    private int FaceSensor;

    private String FaceDepartment;
    private String FaceFace;
    private String FaceUserId;
    private String FaceSensorID;
    private String FaceSensorTest;


    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private Passage_Instantiation() {
    }

    public static Passage_Instantiation getInstance() {
        if (null == instantiation) {
            instantiation = new Passage_Instantiation();
        }
        return instantiation;
    }

    /**
     * If either overload ran earlier, these arguments are dropped and the old values stay; change
     * them through the setters instead. Example: getInstance() followed by getInstance(1, ...)
     * leaves PassageCondition at 0.
     */
    public static Passage_Instantiation getInstance(int passageCondition, String faceUserId, String faceDepartment, String faceFace, int faceSensor, String faceSensorID, String faceSensorTest) {
        if (null == instantiation) {
            instantiation = new Passage_Instantiation();
            instantiation.setPassageCondition(passageCondition);
            instantiation.setFaceUserId(faceUserId);
            instantiation.setFaceDepartment(faceDepartment);
            instantiation.setFaceFace(faceFace);
            instantiation.setFaceSensor(faceSensor);
            instantiation.setFaceSensorID(faceSensorID);
            instantiation.setFaceSensorTest(faceSensorTest);
        }
        return instantiation;
    }

    public int getPassageCondition() {
        return PassageCondition;
    }

    public void setPassageCondition(int passageCondition) {
        PassageCondition = passageCondition;
    }

    public String getFaceUserId() {
        return FaceUserId;
    }

    public void setFaceUserId(String faceUserId) {
        FaceUserId = faceUserId;
    }

    public String getFaceDepartment() {
        return FaceDepartment;
    }

    public void setFaceDepartment(String faceDepartment) {
        FaceDepartment = faceDepartment;
    }

    public String getFaceFace() {
        return FaceFace;
    }

    public void setFaceFace(String faceFace) {
        FaceFace = faceFace;
    }

    public int getFaceSensor() {
        return FaceSensor;
    }

    public void setFaceSensor(int faceSensor) {
        FaceSensor = faceSensor;
    }

    public String getFaceSensorID() {
        return FaceSensorID;
    }

    public void setFaceSensorID(String faceSensorID) {
        FaceSensorID = faceSensorID;
    }

    public String getFaceSensorTest() {
        return FaceSensorTest;
    }

    public void setFaceSensorTest(String faceSensorTest) {
        FaceSensorTest = faceSensorTest;
    }

}
