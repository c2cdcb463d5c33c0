/*
 * Holds values that Gson reads from or writes to JSON, one field per key. Each @SerializedName
 * names the key, and each @Expose keeps the field when Gson is built to skip unannotated fields.
 * An instance carries whatever subset of keys a given document has. Keys absent from the JSON
 * leave their field at its Java default: null for objects and wrapper types, false for the two
 * primitive booleans, and an empty ArrayList for the lists initialised in their declarations.
 * Every method reads or replaces exactly one field, so no call order matters and nothing is shared
 * beyond the fields themselves.
 */
package com.calmeto.bpu.es.salary.bean;

import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calmeto.bpu.es.salary.base.AccountParam;
import com.calmeto.bpu.es.salary.bean.insurence.IndSosInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-arg one; that is
 * what makes the field initialisers below run and survive for keys the JSON leaves out.
 */
public class Data {

    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("accountParam")
    @Expose
    private AccountParam accountParam;
    /**
     * A primitive, so a missing "allow" key reads as false and is indistinguishable from an
     * explicit false.
     */
    @SerializedName("allow")
    @Expose
    private boolean allow ;
    @SerializedName("bill")
    @Expose
    private Bill bill;
    @SerializedName("calRule")
    @Expose
    private CalRule calRule;
    @SerializedName("cardBin")
    @Expose
    private CardBin cardBin;
    @SerializedName("chargeJson")
    @Expose
    private Charge chargeJson;
    /**
     * Boxed Integer: stays null when "count" is absent, so unboxing it into an int without a null
     * check throws NullPointerException.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("csUid")
    @Expose
    private String csUid;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("detail")
    @Expose
    private Detail detail;
    @SerializedName("detailSos")
    @Expose
    private DetailSos detailSos;
    @SerializedName("hasTradePasswd")
    @Expose
    private String hasTradePasswd;
    @SerializedName("hermesBindResult")
    @Expose
    private HermesBindResult hermesBindResult;
    @SerializedName("hermesCode")
    @Expose
    private String hermesCode;
    @SerializedName("hermesStatus")
    @Expose
    private String hermesStatus;
    @SerializedName("idNum")
    @Expose
    private String idNum;
    /**
     * Unlike most lists further down, this one has no initialiser, so it is null rather than empty
     * when "indSosInfo" is missing; phfCompanyInfo and oIdTypeList behave the same way.
     */
    @SerializedName("indSosInfo")
    @Expose
    private List<IndSosInfo> indSosInfo;
    @SerializedName("indSosInfoProgress")
    @Expose
    private String indSosInfoProgress;
    /**
     * The JSON key keeps the "is" prefix while the accessors drop it (isModify and setModify);
     * Gson goes by the field and its annotation, not by accessor names.
     */
    @SerializedName("isModify")
    @Expose
    private boolean isModify;
    @SerializedName("message")
    @Expose
    private Message message;
    @SerializedName("months")
    @Expose
    private String months;
    /**
     * Field and key differ: this holds the value of the "result" key, typed as mResult.
     */
    @SerializedName("result")
    @Expose
    private mResult mresult;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("orderNumber")
    @Expose
    private String orderNumber;
    @SerializedName("pg")
    @Expose
    private Pg pg;
    @SerializedName("phfCompanyInfo")
    @Expose
    private List<PhfCompanyInfo> phfCompanyInfo;
    @SerializedName("phfEndDay")
    @Expose
    private String phfEndDay;
    @SerializedName("phfInfoProgress")
    @Expose
    private String phfInfoProgress;
    @SerializedName("phfMonth")
    @Expose
    private String phfMonth;
    @SerializedName("phfTotalInfo")
    @Expose
    private PhfTotalInfo phfTotalInfo;
    @SerializedName("remember")
    @Expose
    private String remember;
    @SerializedName("resource")
    @Expose
    private String resource;
    /**
     * The element type is Object, so Gson has no class to map into; under Gson's default settings
     * JSON objects arrive as maps, arrays as lists and numbers as Double.
     */
    @SerializedName("rs")
    @Expose
    private List<Object> rs = new ArrayList<Object>();
    @SerializedName("serviceDetail")
    @Expose
    private ServiceDetail serviceDetail;
    @SerializedName("serviceOrderError")
    @Expose
    private ServiceOrderError serviceOrderError;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;
    @SerializedName("siInfo")
    @Expose
    private SiInfo siInfo;
    @SerializedName("siMsg")
    @Expose
    private String siMsg;
    @SerializedName("sosEndDay")
    @Expose
    private String sosEndDay;
    @SerializedName("sosMonth")
    @Expose
    private String sosMonth;
    @SerializedName("srcMobile")
    @Expose
    private String srcMobile;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("taskId")
    @Expose
    private String taskId;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("trades")
    @Expose
    private Trades trades;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when "up" is missing.
     */
    @SerializedName("up")
    @Expose
    private Boolean up;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Read from the "logonedUser" key, not "user".
     */
    @SerializedName("logonedUser")
    @Expose
    private User user;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * Starts as an empty list, so code reading it right after construction, or after a document
     * without "csList", can iterate without a null check; rs, serviceOrders, skipList, areas,
     * servicePackages and hospitals follow the same rule.
     */
    @SerializedName("csList")
    @Expose
    private List<String> csList = new ArrayList<String>();
    @SerializedName("serviceOrders")
    @Expose
    private List<ServiceOrder> serviceOrders = new ArrayList<ServiceOrder>();
    @SerializedName("skipList")
    @Expose
    private List<SkipList> skipList = new ArrayList<SkipList>();
    /**
     * Filled from the singular "area" key; its elements are the Province type nested in the
     * AddressPicker library class.
     */
    @SerializedName("area")
    @Expose
    private List<AddressPicker.Province> areas = new ArrayList<AddressPicker.Province>();


    /**
     * 获取套餐列表
     */
    @SerializedName("servicePackages")
    @Expose
    private List<ServicePackage> servicePackages = new ArrayList<ServicePackage>();
    /**
     * 证件类型列表
     */
    @SerializedName("oIdType")
    @Expose
    private List<OIdType> oIdTypeList;
    /**
     * 证件编号
     */
    @SerializedName("oId")
    @Expose
    private String oId;

    /**
     * Elements are the Hospital type nested in ItemContent.
     */
    @SerializedName("hospitals")
    @Expose
    private List<ItemContent.Hospital> hospitals = new ArrayList<ItemContent.Hospital>();


    public String getAccountNo() {
        return accountNo;
    }

    public AccountParam getAccountParam() {
        return accountParam;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * bean; every list getter here behaves the same way.
     */
    public List<AddressPicker.Province> getAreas() {
        return areas;
    }

    public Bill getBill() {
        return bill;
    }

    public CalRule getCalRule() {
        return calRule;
    }

    public CardBin getCardBin() {
        return cardBin;
    }

    public Charge getChargeJson() {
        return chargeJson;
    }

    public Integer getCount() {
        return count;
    }

    public List<String> getCsList() {
        return csList;
    }

    public String getCsUid() {
        return csUid;
    }

    public String getDescription() {
        return description;
    }

    public Detail getDetail() {
        return detail;
    }

    public DetailSos getDetailSos() {
        return detailSos;
    }

    public String getHasTradePasswd() {
        return hasTradePasswd;
    }

    public HermesBindResult getHermesBindResult() {
        return hermesBindResult;
    }

    public String getHermesCode() {
        return hermesCode;
    }

    public String getHermesStatus() {
        return hermesStatus;
    }

    public List<ItemContent.Hospital> getHospitals() {
        return hospitals;
    }

    public String getIdNum() {
        return idNum;
    }

    public List<IndSosInfo> getIndSosInfo() {
        return indSosInfo;
    }

    public String getIndSosInfoProgress() {
        return indSosInfoProgress;
    }

    public Message getMessage() {
        return message;
    }

    public String getMonths() {
        return months;
    }

    /**
     * The accessor pair follows the field name mresult, while the JSON side uses "result".
     */
    public mResult getMresult() {
        return mresult;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Pg getPg() {
        return pg;
    }

    public List<PhfCompanyInfo> getPhfCompanyInfo() {
        return phfCompanyInfo;
    }

    public String getPhfEndDay() {
        return phfEndDay;
    }

    public String getPhfInfoProgress() {
        return phfInfoProgress;
    }

    public String getPhfMonth() {
        return phfMonth;
    }

    public PhfTotalInfo getPhfTotalInfo() {
        return phfTotalInfo;
    }

    public String getRemember() {
        return remember;
    }

    public String getResource() {
        return resource;
    }

    /**
     * Callers must cast each element, since the list is typed Object; see the note on the field
     * for what Gson puts there.
     */
    public List<Object> getRs() {
        return rs;
    }

    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    public ServiceOrderError getServiceOrderError() {
        return serviceOrderError;
    }

    public List<ServiceOrder> getServiceOrders() {
        return serviceOrders;
    }

    public List<ServicePackage> getServicePackages() {
        return servicePackages;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SiInfo getSiInfo() {
        return siInfo;
    }

    public String getSiMsg() {
        return siMsg;
    }

    public List<SkipList> getSkipList() {
        return skipList;
    }

    public String getSosEndDay() {
        return sosEndDay;
    }

    public String getSosMonth() {
        return sosMonth;
    }

    public String getSrcMobile() {
        return srcMobile;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getToken() {
        return token;
    }

    public Trades getTrades() {
        return trades;
    }

    public Boolean getUp() {
        return up;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the object read from "logonedUser", or null when that key was absent.
     */
    public User getUser() {
        return user;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Named after the field oId, so the lower-case "o" follows "get" and "set" directly.
     */
    public String getoId() {
        return oId;
    }

    public List<OIdType> getoIdTypeList() {
        return oIdTypeList;
    }

    /**
     * Returns false both when "allow" was false and when it was missing.
     */
    public boolean isAllow() {
        return allow;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountParam(AccountParam accountParam) {
        this.accountParam = accountParam;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty default and makes getAreas
     * return null. Every list setter here works the same way.
     */
    public void setAreas(List<AddressPicker.Province> areas) {
        this.areas = areas;
    }

    public void setBill(Bill bill) {
        this.bill = bill;
    }

    public void setCalRule(CalRule calRule) {
        this.calRule = calRule;
    }

    public void setCardBin(CardBin cardBin) {
        this.cardBin = cardBin;
    }

    public void setChargeJson(Charge chargeJson) {
        this.chargeJson = chargeJson;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCsList(List<String> csList) {
        this.csList = csList;
    }

    public void setCsUid(String csUid) {
        this.csUid = csUid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setDetailSos(DetailSos detailSos) {
        this.detailSos = detailSos;
    }

    public void setHasTradePasswd(String hasTradePasswd) {
        this.hasTradePasswd = hasTradePasswd;
    }

    public void setHermesBindResult(HermesBindResult hermesBindResult) {
        this.hermesBindResult = hermesBindResult;
    }

    public void setHermesCode(String hermesCode) {
        this.hermesCode = hermesCode;
    }

    public void setHermesStatus(String hermesStatus) {
        this.hermesStatus = hermesStatus;
    }

    public void setHospitals(List<ItemContent.Hospital> hospitals) {
        this.hospitals = hospitals;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setIndSosInfo(List<IndSosInfo> indSosInfo) {
        this.indSosInfo = indSosInfo;
    }

    public void setIndSosInfoProgress(String indSosInfoProgress) {
        this.indSosInfoProgress = indSosInfoProgress;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Writes the isModify field; the parameter name carries no "is" prefix.
     */
    public void setModify(boolean modify) {
        isModify = modify;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public void setMresult(mResult mresult) {
        this.mresult = mresult;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPg(Pg pg) {
        this.pg = pg;
    }

    public void setPhfCompanyInfo(List<PhfCompanyInfo> phfCompanyInfo) {
        this.phfCompanyInfo = phfCompanyInfo;
    }

    public void setPhfEndDay(String phfEndDay) {
        this.phfEndDay = phfEndDay;
    }

    public void setPhfInfoProgress(String phfInfoProgress) {
        this.phfInfoProgress = phfInfoProgress;
    }

    public void setPhfMonth(String phfMonth) {
        this.phfMonth = phfMonth;
    }

    public void setPhfTotalInfo(PhfTotalInfo phfTotalInfo) {
        this.phfTotalInfo = phfTotalInfo;
    }

    public void setRemember(String remember) {
        this.remember = remember;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * Elements may be of any type here, unlike the typed lists.
     */
    public void setRs(List<Object> rs) {
        this.rs = rs;
    }

    public void setServiceDetail(ServiceDetail serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    public void setServiceOrderError(ServiceOrderError serviceOrderError) {
        this.serviceOrderError = serviceOrderError;
    }

    public void setServiceOrders(List<ServiceOrder> serviceOrders) {
        this.serviceOrders = serviceOrders;
    }

    public void setServicePackages(List<ServicePackage> servicePackages) {
        this.servicePackages = servicePackages;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSiInfo(SiInfo siInfo) {
        this.siInfo = siInfo;
    }

    public void setSiMsg(String siMsg) {
        this.siMsg = siMsg;
    }

    public void setSkipList(List<SkipList> skipList) {
        this.skipList = skipList;
    }

    public void setSosEndDay(String sosEndDay) {
        this.sosEndDay = sosEndDay;
    }

    public void setSosMonth(String sosMonth) {
        this.sosMonth = sosMonth;
    }

    public void setSrcMobile(String srcMobile) {
        this.srcMobile = srcMobile;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrades(Trades trades) {
        this.trades = trades;
    }

    public void setUp(Boolean up) {
        this.up = up;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }

    /**
     * Accepts null, which is also the field's value when the "oIdType" key is absent.
     */
    public void setoIdTypeList(List<OIdType> oIdTypeList) {
        this.oIdTypeList = oIdTypeList;
    }
}
