package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson reads and writes the fields directly, not the getters, so the casing of getuInfo and
 * getMOid has no effect on JSON. Bean tools derive the property name "uInfo" from getuInfo, and
 * renaming it to getUInfo would change that name to "UInfo".
 */
public class User {

    @SerializedName("corpName")
    @Expose
    private String corpName;
    /**
     * The Boolean flags in this class stay null when their key is missing. Test them with
     * Boolean.TRUE.equals(...) rather than unboxing, which throws on null.
     */
    @SerializedName("hasTradePwd")
    @Expose
    private Boolean hasTradePwd;
    @SerializedName("masterName")
    @Expose
    private String masterName;
    @SerializedName("masterUid")
    @Expose
    private String masterUid;
    /**
     * Because User has a no-arg constructor, Gson runs this initializer. A response without
     * "roles" therefore keeps an empty list, while an explicit null replaces it.
     */
    @SerializedName("roles")
    @Expose
    private List<String> roles = new ArrayList<String>();
    @SerializedName("uInfo")
    @Expose
    private UInfo uInfo;
    @SerializedName("mOid")
    @Expose
    private MOid mOid;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("isQuser")
    @Expose
    private Boolean isQuser;
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("isAuthed")
    @Expose
    private Boolean isAuthed;
    @SerializedName("isAnon")
    @Expose
    private Boolean isAnon;
    @SerializedName("tempProfile")
    @Expose
    private TempProfile tempProfile;
    /**
     * Dates are kept as the received strings. Nothing here parses, validates or orders them.
     */
    @SerializedName("lastLogonDt")
    @Expose
    private String lastLogonDt;
    @SerializedName("secType")
    @Expose
    private String secType;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("createDt")
    @Expose
    private String createDt;
    @SerializedName("profile")
    @Expose
    private Profile profile;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Gson uses this constructor, so field initializers run during parsing and roles starts as an
     * empty list.
     */
    public User(){

    }

    /**
     * Sets every field except corpName, hasTradePwd, masterName, masterUid and uInfo, which stay
     * null. A null roles argument overrides the empty default.
     */
    public User(MOid mOid, String status, Boolean isQuser, String userType, Boolean isAuthed, Boolean isAnon, TempProfile tempProfile, String lastLogonDt, String secType, String userId, String name, List<String> roles, String createDt, Profile profile, String mobile, String email) {
        this.mOid = mOid;
        this.status = status;
        this.isQuser = isQuser;
        this.userType = userType;
        this.isAuthed = isAuthed;
        this.isAnon = isAnon;
        this.tempProfile = tempProfile;
        this.lastLogonDt = lastLogonDt;
        this.secType = secType;
        this.userId = userId;
        this.name = name;
        // Stores the caller's list itself, so later changes made through that reference show up in
        // this User.
        this.roles = roles;
        this.createDt = createDt;
        this.profile = profile;
        this.mobile = mobile;
        this.email = email;
    }

    /**
     * @return The corpName
     */
    public String getCorpName() {
        return corpName;
    }

    /**
     * @return The createDt
     */
    public String getCreateDt() {
        return createDt;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return The hasTradePwd
     */
    public Boolean getHasTradePwd() {
        return hasTradePwd;
    }

    /**
     * @return The isAnon
     */
    public Boolean getIsAnon() {
        return isAnon;
    }

    /**
     * @return The isAuthed
     */
    public Boolean getIsAuthed() {
        return isAuthed;
    }

    /**
     * @return The isQuser
     */
    public Boolean getIsQuser() {
        return isQuser;
    }

    /**
     * @return The lastLogonDt
     */
    public String getLastLogonDt() {
        return lastLogonDt;
    }

    /**
     * @return The mOid
     */
    public MOid getMOid() {
        return mOid;
    }

    /**
     * @return The masterName
     */
    public String getMasterName() {
        return masterName;
    }

    /**
     * @return The masterUid
     */
    public String getMasterUid() {
        return masterUid;
    }

    /**
     * @return The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The profile
     */
    public Profile getProfile() {
        return profile;
    }

    /**
     * @return The roles
     */
    public List<String> getRoles() {
        // Returns the internal list, not a copy, so adding or removing entries alters this User.
        return roles;
    }

    /**
     * @return The secType
     */
    public String getSecType() {
        return secType;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The tempProfile
     */
    public TempProfile getTempProfile() {
        return tempProfile;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return The userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @return The uInfo
     */
    public UInfo getuInfo() {
        return uInfo;
    }

    /**
     * @param corpName The corpName
     */
    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    /**
     * @param createDt The createDt
     */
    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param hasTradePwd The hasTradePwd
     */
    public void setHasTradePwd(Boolean hasTradePwd) {
        this.hasTradePwd = hasTradePwd;
    }

    /**
     * @param isAnon The isAnon
     */
    public void setIsAnon(Boolean isAnon) {
        this.isAnon = isAnon;
    }

    /**
     * @param isAuthed The isAuthed
     */
    public void setIsAuthed(Boolean isAuthed) {
        this.isAuthed = isAuthed;
    }

    /**
     * @param isQuser The isQuser
     */
    public void setIsQuser(Boolean isQuser) {
        this.isQuser = isQuser;
    }

    /**
     * @param lastLogonDt The lastLogonDt
     */
    public void setLastLogonDt(String lastLogonDt) {
        this.lastLogonDt = lastLogonDt;
    }

    /**
     * @param mOid The mOid
     */
    public void setMOid(MOid mOid) {
        this.mOid = mOid;
    }

    /**
     * @param masterName The masterName
     */
    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    /**
     * @param masterUid The masterUid
     */
    public void setMasterUid(String masterUid) {
        this.masterUid = masterUid;
    }

    /**
     * @param mobile The mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param profile The profile
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * @param roles The roles
     */
    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    /**
     * @param secType The secType
     */
    public void setSecType(String secType) {
        this.secType = secType;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param tempProfile The tempProfile
     */
    public void setTempProfile(TempProfile tempProfile) {
        this.tempProfile = tempProfile;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @param userType The userType
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * @param uInfo The uInfo
     */
    public void setuInfo(UInfo uInfo) {
        this.uInfo = uInfo;
    }

}
