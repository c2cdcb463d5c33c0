/*
 * Maps one service record read from JSON by Gson: plain string fields for the months, types, name
 * and ID number sit beside several nested DTO objects, each under its own key, plus a person
 * detail and a new flag. No field has an initializer, so any key missing from the JSON leaves that
 * field null, and callers must check each nested object before use. The class holds no logic; each
 * getter returns the stored reference and each setter replaces it.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a whole record can be passed as one serialized value, provided each nested DTO
 * type is serializable too.
 */
public class ServiceDetail implements Serializable {

    /**
     * Months are kept as raw strings; nothing here parses or checks their format or that the begin
     * month precedes the end month.
     */
    @SerializedName("busEndMonth")
    @Expose
    private String busEndMonth;
    /**
     * The nested DTO fields are independent; this class sets no rule that only one of them is
     * filled.
     */
    @SerializedName("backPaySosInfoDTO")
    @Expose
    private BackPaySosInfoDTO backPaySosInfoDTO;
    @SerializedName("backPayPhfInfoDTO")
    @Expose
    private BackPayPhfInfoDTO backPayPhfInfoDTO;
    @SerializedName("sosMedicInfoDTO")
    @Expose
    private SosMedicInfoDTO sosMedicInfoDTO;
    @SerializedName("serviceTypeDes")
    @Expose
    private String serviceTypeDes;
    @SerializedName("intoSosInfoDTO")
    @Expose
    private IntoSosInfoDTO intoSosInfoDTO;
    @SerializedName("sosNewInfoDTO")
    @Expose
    private SosNewInfoDTO sosNewInfoDTO;
    @SerializedName("intoPhfInfoDTO")
    @Expose
    private IntoPhfInfoDTO intoPhfInfoDTO;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("busType")
    @Expose
    private String busType;
    @SerializedName("idNumber")
    @Expose
    private String idNumber;
    @SerializedName("busBeginMonth")
    @Expose
    private String busBeginMonth;
    @SerializedName("personDetail")
    @Expose
    private PersonDetail personDetail;
    @SerializedName("phfPickupInfoDTO")
    @Expose
    private PhfPickupInfoDTO phfPickupInfoDTO;
    /**
     * Named _new because new is a Java keyword; SerializedName still binds it to the JSON key new.
     */
    @SerializedName("new")
    @Expose
    private Boolean _new;

    public BackPayPhfInfoDTO getBackPayPhfInfoDTO() {
        return backPayPhfInfoDTO;
    }

    public BackPaySosInfoDTO getBackPaySosInfoDTO() {
        return backPaySosInfoDTO;
    }

    public String getBusBeginMonth() {
        return busBeginMonth;
    }

    public String getBusEndMonth() {
        return busEndMonth;
    }

    public String getBusType() {
        return busType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public IntoPhfInfoDTO getIntoPhfInfoDTO() {
        return intoPhfInfoDTO;
    }

    public IntoSosInfoDTO getIntoSosInfoDTO() {
        return intoSosInfoDTO;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a Boolean that is null when the key was absent, so unboxing it directly, as in an if
     * condition, throws NullPointerException.
     */
    public Boolean getNew() {
        return _new;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this record.
     */
    public PersonDetail getPersonDetail() {
        return personDetail;
    }

    public PhfPickupInfoDTO getPhfPickupInfoDTO() {
        return phfPickupInfoDTO;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeDes() {
        return serviceTypeDes;
    }

    public SosMedicInfoDTO getSosMedicInfoDTO() {
        return sosMedicInfoDTO;
    }

    public SosNewInfoDTO getSosNewInfoDTO() {
        return sosNewInfoDTO;
    }

    public void setBackPayPhfInfoDTO(BackPayPhfInfoDTO backPayPhfInfoDTO) {
        this.backPayPhfInfoDTO = backPayPhfInfoDTO;
    }

    public void setBackPaySosInfoDTO(BackPaySosInfoDTO backPaySosInfoDTO) {
        this.backPaySosInfoDTO = backPaySosInfoDTO;
    }

    public void setBusBeginMonth(String busBeginMonth) {
        this.busBeginMonth = busBeginMonth;
    }

    public void setBusEndMonth(String busEndMonth) {
        this.busEndMonth = busEndMonth;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIntoPhfInfoDTO(IntoPhfInfoDTO intoPhfInfoDTO) {
        this.intoPhfInfoDTO = intoPhfInfoDTO;
    }

    public void setIntoSosInfoDTO(IntoSosInfoDTO intoSosInfoDTO) {
        this.intoSosInfoDTO = intoSosInfoDTO;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts null, which puts the flag back in the same state as a missing key.
     */
    public void setNew(Boolean _new) {
        this._new = _new;
    }

    public void setPersonDetail(PersonDetail personDetail) {
        this.personDetail = personDetail;
    }

    public void setPhfPickupInfoDTO(PhfPickupInfoDTO phfPickupInfoDTO) {
        this.phfPickupInfoDTO = phfPickupInfoDTO;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeDes(String serviceTypeDes) {
        this.serviceTypeDes = serviceTypeDes;
    }

    public void setSosMedicInfoDTO(SosMedicInfoDTO sosMedicInfoDTO) {
        this.sosMedicInfoDTO = sosMedicInfoDTO;
    }

    public void setSosNewInfoDTO(SosNewInfoDTO sosNewInfoDTO) {
        this.sosNewInfoDTO = sosNewInfoDTO;
    }
}
