/*
 * Holds one record as Strings: an id, carId, a reason, a user's name and mobile number, and a
 * start and end time. It also holds totalPage, the page count of the list the record belongs to.
 * Nothing is parsed or checked; each getter returns what its setter stored.
 */
package com.sl.aiyetuan.entity;

public class Yue {

    private String id;
    private String cbk_reason;
    private String usr_name;
    private String usr_mobile;
    private String cbk_start_time;
    private String cbk_end_time;
    /**
     * An int, so it is 0 when never set, unlike the String fields, which start null.
     */
    private int totalPage;
    private String carId;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCbk_reason() {
        return cbk_reason;
    }

    public void setCbk_reason(String cbk_reason) {
        this.cbk_reason = cbk_reason;
    }

    public String getUsr_name() {
        return usr_name;
    }

    public void setUsr_name(String usr_name) {
        this.usr_name = usr_name;
    }

    public String getUsr_mobile() {
        return usr_mobile;
    }

    public void setUsr_mobile(String usr_mobile) {
        this.usr_mobile = usr_mobile;
    }

    public String getCbk_start_time() {
        return cbk_start_time;
    }

    public void setCbk_start_time(String cbk_start_time) {
        this.cbk_start_time = cbk_start_time;
    }

    public String getCbk_end_time() {
        return cbk_end_time;
    }

    public void setCbk_end_time(String cbk_end_time) {
        this.cbk_end_time = cbk_end_time;
    }
}
