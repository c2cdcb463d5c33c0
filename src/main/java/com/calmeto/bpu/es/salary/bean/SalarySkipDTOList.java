package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson bean for one payroll row. Every money value is kept as the text the JSON carried, for
 * example 1234.50 stays "1234.50" instead of becoming a double. Callers must parse before doing
 * arithmetic.
 */
public class SalarySkipDTOList implements Serializable{

    /**
     * All amount fields below are Strings. Nothing here checks that they are numeric, non-empty or
     * that totals equal the sum of their parts.
     */
    @SerializedName("companyTotalAmount")
    @Expose
    private String companyTotalAmount;
    @SerializedName("leaveDeduction")
    @Expose
    private String leaveDeduction;
    /**
     * The time fields are plain text. Nothing here parses or validates their format.
     */
    @SerializedName("lastModifiedTime")
    @Expose
    private String lastModifiedTime;
    @SerializedName("medicalPersonalAmount")
    @Expose
    private String medicalPersonalAmount;
    /**
     * idCard and idCard1 to idCard3 are independent fields. Nothing here keeps them consistent or
     * picks one of them.
     */
    @SerializedName("idCard")
    @Expose
    private String idCard;
    @SerializedName("salaryEndTime")
    @Expose
    private String salaryEndTime;
    @SerializedName("batchBankName")
    @Expose
    private String batchBankName;
    /**
     * bankCard and bankCard1 to bankCard3 are independent fields with no rule here about which one
     * applies.
     */
    @SerializedName("bankCard1")
    @Expose
    private String bankCard1;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("fivePersonalTotalAmount")
    @Expose
    private String fivePersonalTotalAmount;
    @SerializedName("corpId")
    @Expose
    private String corpId;
    @SerializedName("houseFundsPersonalAmount")
    @Expose
    private String houseFundsPersonalAmount;
    @SerializedName("endowmentPersonalAmount")
    @Expose
    private String endowmentPersonalAmount;
    @SerializedName("fiveBase")
    @Expose
    private String fiveBase;
    /**
     * The JSON key "corpName" fills userName. getUserName and setUserName therefore carry what the
     * wire calls corpName, and serializing writes it back under "corpName". Renaming the field
     * does not change the key.
     */
    @SerializedName("corpName")
    @Expose
    private String userName;
    @SerializedName("unemploymentCompanyAmount")
    @Expose
    private String unemploymentCompanyAmount;
    @SerializedName("createTime")
    @Expose
    private String createTime;
    @SerializedName("totalPay")
    @Expose
    private String totalPay;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("salaryTime")
    @Expose
    private String salaryTime;
    @SerializedName("payRollName")
    @Expose
    private String payRollName;
    @SerializedName("birthCompanyAmount")
    @Expose
    private String birthCompanyAmount;
    /**
     * This is separate from userName, which holds the "corpName" value.
     */
    @SerializedName("bankUserName")
    @Expose
    private String bankUserName;
    @SerializedName("orderNo")
    @Expose
    private String orderNo;
    @SerializedName("personalIncomeTax")
    @Expose
    private String personalIncomeTax;
    @SerializedName("fine")
    @Expose
    private String fine;
    @SerializedName("fundTotalAmount")
    @Expose
    private String fundTotalAmount;
    @SerializedName("fiveCompanyTotalAmount")
    @Expose
    private String fiveCompanyTotalAmount;
    @SerializedName("maxSalary")
    @Expose
    private String maxSalary;
    @SerializedName("houseFundsCompanyAmount")
    @Expose
    private String houseFundsCompanyAmount;
    @SerializedName("unemploymentPersonalAmount")
    @Expose
    private String unemploymentPersonalAmount;
    @SerializedName("injuryCompanyAmount")
    @Expose
    private String injuryCompanyAmount;
    @SerializedName("subsidy")
    @Expose
    private String subsidy;
    @SerializedName("bankCard")
    @Expose
    private String bankCard;
    @SerializedName("houseFundsBase")
    @Expose
    private String houseFundsBase;
    /**
     * version, id and payrollId are Integer. A missing key leaves them null, so unboxing to int
     * throws. A fractional or out-of-int-range value makes Gson fail the whole parse.
     */
    @SerializedName("version")
    @Expose
    private Integer version;
    @SerializedName("realPay")
    @Expose
    private String realPay;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("fiveTotalAmount")
    @Expose
    private String fiveTotalAmount;
    @SerializedName("basicSalary")
    @Expose
    private String basicSalary;
    @SerializedName("bankCard2")
    @Expose
    private String bankCard2;
    @SerializedName("payrollNumber")
    @Expose
    private String payrollNumber;
    @SerializedName("salaryBeginTime")
    @Expose
    private String salaryBeginTime;
    @SerializedName("idCard2")
    @Expose
    private String idCard2;
    @SerializedName("medicalCompanyAmount")
    @Expose
    private String medicalCompanyAmount;
    @SerializedName("contractSalary")
    @Expose
    private String contractSalary;
    @SerializedName("payrollId")
    @Expose
    private Integer payrollId;
    @SerializedName("achievementBonus")
    @Expose
    private String achievementBonus;
    @SerializedName("idCard3")
    @Expose
    private String idCard3;
    @SerializedName("bankCard3")
    @Expose
    private String bankCard3;
    @SerializedName("endowmentCompanyAmount")
    @Expose
    private String endowmentCompanyAmount;
    @SerializedName("idCard1")
    @Expose
    private String idCard1;
    @SerializedName("personalTotalAmount")
    @Expose
    private String personalTotalAmount;

    /**
     * @return The companyTotalAmount
     */
    public String getCompanyTotalAmount() {
        return companyTotalAmount;
    }

    /**
     * @param companyTotalAmount The companyTotalAmount
     */
    public void setCompanyTotalAmount(String companyTotalAmount) {
        this.companyTotalAmount = companyTotalAmount;
    }

    /**
     * @return The leaveDeduction
     */
    public String getLeaveDeduction() {
        return leaveDeduction;
    }

    /**
     * @param leaveDeduction The leaveDeduction
     */
    public void setLeaveDeduction(String leaveDeduction) {
        this.leaveDeduction = leaveDeduction;
    }

    /**
     * @return The lastModifiedTime
     */
    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    /**
     * @param lastModifiedTime The lastModifiedTime
     */
    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    /**
     * @return The medicalPersonalAmount
     */
    public String getMedicalPersonalAmount() {
        return medicalPersonalAmount;
    }

    /**
     * @param medicalPersonalAmount The medicalPersonalAmount
     */
    public void setMedicalPersonalAmount(String medicalPersonalAmount) {
        this.medicalPersonalAmount = medicalPersonalAmount;
    }

    /**
     * @return The idCard
     */
    public String getIdCard() {
        return idCard;
    }

    /**
     * @param idCard The idCard
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * @return The salaryEndTime
     */
    public String getSalaryEndTime() {
        return salaryEndTime;
    }

    /**
     * @param salaryEndTime The salaryEndTime
     */
    public void setSalaryEndTime(String salaryEndTime) {
        this.salaryEndTime = salaryEndTime;
    }

    /**
     * @return The batchBankName
     */
    public String getBatchBankName() {
        return batchBankName;
    }

    /**
     * @param batchBankName The batchBankName
     */
    public void setBatchBankName(String batchBankName) {
        this.batchBankName = batchBankName;
    }

    /**
     * @return The bankCard1
     */
    public String getBankCard1() {
        return bankCard1;
    }

    /**
     * @param bankCard1 The bankCard1
     */
    public void setBankCard1(String bankCard1) {
        this.bankCard1 = bankCard1;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The fivePersonalTotalAmount
     */
    public String getFivePersonalTotalAmount() {
        return fivePersonalTotalAmount;
    }

    /**
     * @param fivePersonalTotalAmount The fivePersonalTotalAmount
     */
    public void setFivePersonalTotalAmount(String fivePersonalTotalAmount) {
        this.fivePersonalTotalAmount = fivePersonalTotalAmount;
    }

    /**
     * @return The corpId
     */
    public String getCorpId() {
        return corpId;
    }

    /**
     * @param corpId The corpId
     */
    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * @return The houseFundsPersonalAmount
     */
    public String getHouseFundsPersonalAmount() {
        return houseFundsPersonalAmount;
    }

    /**
     * @param houseFundsPersonalAmount The houseFundsPersonalAmount
     */
    public void setHouseFundsPersonalAmount(String houseFundsPersonalAmount) {
        this.houseFundsPersonalAmount = houseFundsPersonalAmount;
    }

    /**
     * @return The endowmentPersonalAmount
     */
    public String getEndowmentPersonalAmount() {
        return endowmentPersonalAmount;
    }

    /**
     * @param endowmentPersonalAmount The endowmentPersonalAmount
     */
    public void setEndowmentPersonalAmount(String endowmentPersonalAmount) {
        this.endowmentPersonalAmount = endowmentPersonalAmount;
    }

    /**
     * @return The fiveBase
     */
    public String getFiveBase() {
        return fiveBase;
    }

    /**
     * @param fiveBase The fiveBase
     */
    public void setFiveBase(String fiveBase) {
        this.fiveBase = fiveBase;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        // Returns the value read from the "corpName" key.
        return userName;
    }

    /**
     * @param userName The userName
     */
    public void setUserName(String userName) {
        // The value is written out under the "corpName" key when serialized.
        this.userName = userName;
    }

    /**
     * @return The unemploymentCompanyAmount
     */
    public String getUnemploymentCompanyAmount() {
        return unemploymentCompanyAmount;
    }

    /**
     * @param unemploymentCompanyAmount The unemploymentCompanyAmount
     */
    public void setUnemploymentCompanyAmount(String unemploymentCompanyAmount) {
        this.unemploymentCompanyAmount = unemploymentCompanyAmount;
    }

    /**
     * @return The createTime
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * @param createTime The createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * @return The totalPay
     */
    public String getTotalPay() {
        return totalPay;
    }

    /**
     * @param totalPay The totalPay
     */
    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    /**
     * @return The bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @param bankName The bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return The salaryTime
     */
    public String getSalaryTime() {
        return salaryTime;
    }

    /**
     * @param salaryTime The salaryTime
     */
    public void setSalaryTime(String salaryTime) {
        this.salaryTime = salaryTime;
    }

    /**
     * @return The payRollName
     */
    public String getPayRollName() {
        return payRollName;
    }

    /**
     * @param payRollName The payRollName
     */
    public void setPayRollName(String payRollName) {
        this.payRollName = payRollName;
    }

    /**
     * @return The birthCompanyAmount
     */
    public String getBirthCompanyAmount() {
        return birthCompanyAmount;
    }

    /**
     * @param birthCompanyAmount The birthCompanyAmount
     */
    public void setBirthCompanyAmount(String birthCompanyAmount) {
        this.birthCompanyAmount = birthCompanyAmount;
    }

    /**
     * @return The bankUserName
     */
    public String getBankUserName() {
        return bankUserName;
    }

    /**
     * @param bankUserName The bankUserName
     */
    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    /**
     * @return The orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * @param orderNo The orderNo
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * @return The personalIncomeTax
     */
    public String getPersonalIncomeTax() {
        return personalIncomeTax;
    }

    /**
     * @param personalIncomeTax The personalIncomeTax
     */
    public void setPersonalIncomeTax(String personalIncomeTax) {
        this.personalIncomeTax = personalIncomeTax;
    }

    /**
     * @return The fine
     */
    public String getFine() {
        return fine;
    }

    /**
     * @param fine The fine
     */
    public void setFine(String fine) {
        this.fine = fine;
    }

    /**
     * @return The fundTotalAmount
     */
    public String getFundTotalAmount() {
        return fundTotalAmount;
    }

    /**
     * @param fundTotalAmount The fundTotalAmount
     */
    public void setFundTotalAmount(String fundTotalAmount) {
        this.fundTotalAmount = fundTotalAmount;
    }

    /**
     * @return The fiveCompanyTotalAmount
     */
    public String getFiveCompanyTotalAmount() {
        return fiveCompanyTotalAmount;
    }

    /**
     * @param fiveCompanyTotalAmount The fiveCompanyTotalAmount
     */
    public void setFiveCompanyTotalAmount(String fiveCompanyTotalAmount) {
        this.fiveCompanyTotalAmount = fiveCompanyTotalAmount;
    }

    /**
     * @return The maxSalary
     */
    public String getMaxSalary() {
        return maxSalary;
    }

    /**
     * @param maxSalary The maxSalary
     */
    public void setMaxSalary(String maxSalary) {
        this.maxSalary = maxSalary;
    }

    /**
     * @return The houseFundsCompanyAmount
     */
    public String getHouseFundsCompanyAmount() {
        return houseFundsCompanyAmount;
    }

    /**
     * @param houseFundsCompanyAmount The houseFundsCompanyAmount
     */
    public void setHouseFundsCompanyAmount(String houseFundsCompanyAmount) {
        this.houseFundsCompanyAmount = houseFundsCompanyAmount;
    }

    /**
     * @return The unemploymentPersonalAmount
     */
    public String getUnemploymentPersonalAmount() {
        return unemploymentPersonalAmount;
    }

    /**
     * @param unemploymentPersonalAmount The unemploymentPersonalAmount
     */
    public void setUnemploymentPersonalAmount(String unemploymentPersonalAmount) {
        this.unemploymentPersonalAmount = unemploymentPersonalAmount;
    }

    /**
     * @return The injuryCompanyAmount
     */
    public String getInjuryCompanyAmount() {
        return injuryCompanyAmount;
    }

    /**
     * @param injuryCompanyAmount The injuryCompanyAmount
     */
    public void setInjuryCompanyAmount(String injuryCompanyAmount) {
        this.injuryCompanyAmount = injuryCompanyAmount;
    }

    /**
     * @return The subsidy
     */
    public String getSubsidy() {
        return subsidy;
    }

    /**
     * @param subsidy The subsidy
     */
    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    /**
     * @return The bankCard
     */
    public String getBankCard() {
        return bankCard;
    }

    /**
     * @param bankCard The bankCard
     */
    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    /**
     * @return The houseFundsBase
     */
    public String getHouseFundsBase() {
        return houseFundsBase;
    }

    /**
     * @param houseFundsBase The houseFundsBase
     */
    public void setHouseFundsBase(String houseFundsBase) {
        this.houseFundsBase = houseFundsBase;
    }

    /**
     * @return The version
     */
    public Integer getVersion() {
        // Null when the JSON had no "version" key.
        return version;
    }

    /**
     * @param version The version
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * @return The realPay
     */
    public String getRealPay() {
        return realPay;
    }

    /**
     * @param realPay The realPay
     */
    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        // Null when the JSON had no "id" key.
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The fiveTotalAmount
     */
    public String getFiveTotalAmount() {
        return fiveTotalAmount;
    }

    /**
     * @param fiveTotalAmount The fiveTotalAmount
     */
    public void setFiveTotalAmount(String fiveTotalAmount) {
        this.fiveTotalAmount = fiveTotalAmount;
    }

    /**
     * @return The basicSalary
     */
    public String getBasicSalary() {
        return basicSalary;
    }

    /**
     * @param basicSalary The basicSalary
     */
    public void setBasicSalary(String basicSalary) {
        this.basicSalary = basicSalary;
    }

    /**
     * @return The bankCard2
     */
    public String getBankCard2() {
        return bankCard2;
    }

    /**
     * @param bankCard2 The bankCard2
     */
    public void setBankCard2(String bankCard2) {
        this.bankCard2 = bankCard2;
    }

    /**
     * @return The payrollNumber
     */
    public String getPayrollNumber() {
        return payrollNumber;
    }

    /**
     * @param payrollNumber The payrollNumber
     */
    public void setPayrollNumber(String payrollNumber) {
        this.payrollNumber = payrollNumber;
    }

    /**
     * @return The salaryBeginTime
     */
    public String getSalaryBeginTime() {
        return salaryBeginTime;
    }

    /**
     * @param salaryBeginTime The salaryBeginTime
     */
    public void setSalaryBeginTime(String salaryBeginTime) {
        this.salaryBeginTime = salaryBeginTime;
    }

    /**
     * @return The idCard2
     */
    public String getIdCard2() {
        return idCard2;
    }

    /**
     * @param idCard2 The idCard2
     */
    public void setIdCard2(String idCard2) {
        this.idCard2 = idCard2;
    }

    /**
     * @return The medicalCompanyAmount
     */
    public String getMedicalCompanyAmount() {
        return medicalCompanyAmount;
    }

    /**
     * @param medicalCompanyAmount The medicalCompanyAmount
     */
    public void setMedicalCompanyAmount(String medicalCompanyAmount) {
        this.medicalCompanyAmount = medicalCompanyAmount;
    }

    /**
     * @return The contractSalary
     */
    public String getContractSalary() {
        return contractSalary;
    }

    /**
     * @param contractSalary The contractSalary
     */
    public void setContractSalary(String contractSalary) {
        this.contractSalary = contractSalary;
    }

    /**
     * @return The payrollId
     */
    public Integer getPayrollId() {
        // Null when the JSON had no "payrollId" key.
        return payrollId;
    }

    /**
     * @param payrollId The payrollId
     */
    public void setPayrollId(Integer payrollId) {
        this.payrollId = payrollId;
    }

    /**
     * @return The achievementBonus
     */
    public String getAchievementBonus() {
        return achievementBonus;
    }

    /**
     * @param achievementBonus The achievementBonus
     */
    public void setAchievementBonus(String achievementBonus) {
        this.achievementBonus = achievementBonus;
    }

    /**
     * @return The idCard3
     */
    public String getIdCard3() {
        return idCard3;
    }

    /**
     * @param idCard3 The idCard3
     */
    public void setIdCard3(String idCard3) {
        this.idCard3 = idCard3;
    }

    /**
     * @return The bankCard3
     */
    public String getBankCard3() {
        return bankCard3;
    }

    /**
     * @param bankCard3 The bankCard3
     */
    public void setBankCard3(String bankCard3) {
        this.bankCard3 = bankCard3;
    }

    /**
     * @return The endowmentCompanyAmount
     */
    public String getEndowmentCompanyAmount() {
        return endowmentCompanyAmount;
    }

    /**
     * @param endowmentCompanyAmount The endowmentCompanyAmount
     */
    public void setEndowmentCompanyAmount(String endowmentCompanyAmount) {
        this.endowmentCompanyAmount = endowmentCompanyAmount;
    }

    /**
     * @return The idCard1
     */
    public String getIdCard1() {
        return idCard1;
    }

    /**
     * @param idCard1 The idCard1
     */
    public void setIdCard1(String idCard1) {
        this.idCard1 = idCard1;
    }

    /**
     * @return The personalTotalAmount
     */
    public String getPersonalTotalAmount() {
        return personalTotalAmount;
    }

    /**
     * @param personalTotalAmount The personalTotalAmount
     */
    public void setPersonalTotalAmount(String personalTotalAmount) {
        this.personalTotalAmount = personalTotalAmount;
    }
}
