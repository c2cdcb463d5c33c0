/*
 * Carries one failed service order as read from JSON: identifying strings, an error message, a
 * Boolean flag and five nested DTOs that Gson fills from same-named keys. Each nested DTO field
 * stays null when its key is absent, so callers must null-check before reading through one. The
 * class has no logic beyond plain accessors.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 服务订单错误信息实体
 */

public class ServiceOrderError {
    /**
     * errorMsg is free text taken as given; the class does not build it from the nested DTOs.
     */
    @SerializedName("errorMsg")
    @Expose
    private String errorMsg;

    @SerializedName("idNumber")
    @Expose
    private String idNumber;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The JSON key is "new", a Java keyword, so the field is named _new and is exposed as getNew
     * and setNew. It is a boxed Boolean: when the key is absent it is null, and unboxing it into a
     * boolean then throws NullPointerException.
     */
    @SerializedName("new")
    @Expose
    private Boolean _new;

    @SerializedName("newSosErrorDTO")
    @Expose
    private NewSosErrorDTO newSosErrorDTO;

    @SerializedName("phfPickupErrorDTO")
    @Expose
    private PhfPickupErrorDTO phfPickupErrorDTO;

    @SerializedName("serviceId")
    @Expose
    private String serviceId;

    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    @SerializedName("serviceTypeDes")
    @Expose
    private String serviceTypeDes;

    @SerializedName("siBaseInfoDTO")
    @Expose
    private SiBaseInfoDTO siBaseInfoDTO;

    /**
     * Holds a SosMedicErrorDTO, whose only content is the mobile and backMobile strings.
     */
    @SerializedName("sosMedicErrorDTO")
    @Expose
    private SosMedicErrorDTO sosMedicErrorDTO;

    /**
     * The key and the type are both spelled updateMobileErroDTO, so the JSON must use exactly that
     * spelling for Gson to fill this field.
     */
    @SerializedName("updateMobileErroDTO")
    @Expose
    private UpdateMobileErroDTO updateMobileErroDTO;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public Boolean getNew() {
        return _new;
    }

    public NewSosErrorDTO getNewSosErrorDTO() {
        return newSosErrorDTO;
    }

    public PhfPickupErrorDTO getPhfPickupErrorDTO() {
        return phfPickupErrorDTO;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeDes() {
        return serviceTypeDes;
    }

    public SiBaseInfoDTO getSiBaseInfoDTO() {
        return siBaseInfoDTO;
    }

    public SosMedicErrorDTO getSosMedicErrorDTO() {
        return sosMedicErrorDTO;
    }

    public UpdateMobileErroDTO getUpdateMobileErroDTO() {
        return updateMobileErroDTO;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(Boolean _new) {
        this._new = _new;
    }

    public void setNewSosErrorDTO(NewSosErrorDTO newSosErrorDTO) {
        this.newSosErrorDTO = newSosErrorDTO;
    }

    public void setPhfPickupErrorDTO(PhfPickupErrorDTO phfPickupErrorDTO) {
        this.phfPickupErrorDTO = phfPickupErrorDTO;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeDes(String serviceTypeDes) {
        this.serviceTypeDes = serviceTypeDes;
    }

    public void setSiBaseInfoDTO(SiBaseInfoDTO siBaseInfoDTO) {
        this.siBaseInfoDTO = siBaseInfoDTO;
    }

    public void setSosMedicErrorDTO(SosMedicErrorDTO sosMedicErrorDTO) {
        this.sosMedicErrorDTO = sosMedicErrorDTO;
    }

    public void setUpdateMobileErroDTO(UpdateMobileErroDTO updateMobileErroDTO) {
        this.updateMobileErroDTO = updateMobileErroDTO;
    }
}
