package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson binding for a charge whose JSON keys are snake_case. Every field depends on its
 * SerializedName for that mapping: renaming the Java field is harmless, but changing a key string
 * stops that value from binding. JSON keys not listed here are ignored on parse.
 */
public class Charge {

	@Expose
	@SerializedName("order_no")
	private String orderNo;

	/**
	 * Amounts are boxed Integers, so they are null when absent. A JSON number outside the int
	 * range makes Gson fail the whole parse rather than clip the value.
	 */
	@Expose
	@SerializedName("amount_settle")
	private Integer amountSettle;
	
	@Expose
	@SerializedName("amount")
	private Integer amount;
	
	@Expose
	@SerializedName("client_ip")
	private String clientIp;
	
	@Expose
	@SerializedName("amount_refunded")
	private Integer amountRefunded;
	
	@Expose
	@SerializedName("channel")
	private String channel;
	
	/**
	 * Fields typed Object take whatever JSON shape arrives. Gson yields null, a String, a Double
	 * for any number, or a map for a nested object, so check the runtime type before casting.
	 */
	@Expose
	@SerializedName("failure_code")
	private Object failureCode;
	
	@Expose
	@SerializedName("object")
	private String object;
	
	/**
	 * created and timeExpire are Integer and share the int-range limit of the amount fields.
	 */
	@Expose
	@SerializedName("created")
	private Integer created;
	
	@Expose
	@SerializedName("time_expire")
	private Integer timeExpire;
	
	/**
	 * The credential is a nested object. A missing key or JSON null leaves this reference null.
	 */
	@Expose
	@SerializedName("credential")
	private Credential credential;
	
	@Expose
	@SerializedName("currency")
	private String currency;
	
	@Expose
	@SerializedName("failure_msg")
	private Object failureMsg;
	
	@Expose
	@SerializedName("body")
	private String body;
	
	/**
	 * paid, refunded and livemode are Boolean wrappers, so an absent key gives null. Auto-unboxing
	 * that null into a boolean throws NullPointerException.
	 */
	@Expose
	@SerializedName("paid")
	private Boolean paid;

	@Expose
	@SerializedName("refunded")
	private Boolean refunded;
	
	@Expose
	@SerializedName("id")
	private String id;
	
	@Expose
	@SerializedName("time_settle")
	private Object timeSettle;
	
	/**
	 * metadata, refunds and extra are nested objects bound through their own classes. Each is null
	 * when its key is missing.
	 */
	@Expose
	@SerializedName("metadata")
	private Metadata metadata;

	@Expose
	@SerializedName("time_paid")
	private Object timePaid;
	
	@Expose
	@SerializedName("refunds")
	private Refunds refunds;
	
	/**
	 * Like failureCode, transactionNo is typed Object, so its runtime type follows the JSON value.
	 */
	@Expose
	@SerializedName("transaction_no")
	private Object transactionNo;
	
	@Expose
	@SerializedName("app")
	private String app;
	
	@Expose
	@SerializedName("livemode")
	private Boolean livemode;
	
	@Expose
	@SerializedName("subject")
	private String subject;
	
	@Expose
	@SerializedName("description")
	private Object description;
	
	@Expose
	@SerializedName("extra")
	private Extra extra;

	/**
	 * Get the orderNo.
	 * 
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * Set the orderNo.
	 * 
	 * @param orderNo
	 *            the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Get the amountSettle.
	 * 
	 * @return the amountSettle
	 */
	public Integer getAmountSettle() {
		return amountSettle;
	}

	/**
	 * Set the amountSettle.
	 * 
	 * @param amountSettle
	 *            the amountSettle to set
	 */
	public void setAmountSettle(Integer amountSettle) {
		this.amountSettle = amountSettle;
	}

	/**
	 * Get the amount.
	 * 
	 * @return the amount
	 */
	public Integer getAmount() {
		return amount;
	}

	/**
	 * Set the amount.
	 * 
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	/**
	 * Get the clientIp.
	 * 
	 * @return the clientIp
	 */
	public String getClientIp() {
		return clientIp;
	}

	/**
	 * Set the clientIp.
	 * 
	 * @param clientIp
	 *            the clientIp to set
	 */
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	/**
	 * Get the amountRefunded.
	 * 
	 * @return the amountRefunded
	 */
	public Integer getAmountRefunded() {
		return amountRefunded;
	}

	/**
	 * Set the amountRefunded.
	 * 
	 * @param amountRefunded
	 *            the amountRefunded to set
	 */
	public void setAmountRefunded(Integer amountRefunded) {
		this.amountRefunded = amountRefunded;
	}

	/**
	 * Get the channel.
	 * 
	 * @return the channel
	 */
	public String getChannel() {
		return channel;
	}

	/**
	 * Set the channel.
	 * 
	 * @param channel
	 *            the channel to set
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * Get the failureCode.
	 * 
	 * @return the failureCode
	 */
	public Object getFailureCode() {
		return failureCode;
	}

	/**
	 * Set the failureCode.
	 * 
	 * @param failureCode
	 *            the failureCode to set
	 */
	public void setFailureCode(Object failureCode) {
		this.failureCode = failureCode;
	}

	/**
	 * Get the object.
	 * 
	 * @return the object
	 */
	public String getObject() {
		return object;
	}

	/**
	 * Set the object.
	 * 
	 * @param object
	 *            the object to set
	 */
	public void setObject(String object) {
		this.object = object;
	}

	/**
	 * Get the created.
	 * 
	 * @return the created
	 */
	public Integer getCreated() {
		return created;
	}

	/**
	 * Set the created.
	 * 
	 * @param created
	 *            the created to set
	 */
	public void setCreated(Integer created) {
		this.created = created;
	}

	/**
	 * Get the timeExpire.
	 * 
	 * @return the timeExpire
	 */
	public Integer getTimeExpire() {
		return timeExpire;
	}

	/**
	 * Set the timeExpire.
	 * 
	 * @param timeExpire
	 *            the timeExpire to set
	 */
	public void setTimeExpire(Integer timeExpire) {
		this.timeExpire = timeExpire;
	}

	/**
	 * Get the credential.
	 * 
	 * @return the credential
	 */
	public Credential getCredential() {
		return credential;
	}

	/**
	 * Set the credential.
	 * 
	 * @param credential
	 *            the credential to set
	 */
	public void setCredential(Credential credential) {
		this.credential = credential;
	}

	/**
	 * Get the currency.
	 * 
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * Set the currency.
	 * 
	 * @param currency
	 *            the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Get the failureMsg.
	 * 
	 * @return the failureMsg
	 */
	public Object getFailureMsg() {
		return failureMsg;
	}

	/**
	 * Set the failureMsg.
	 * 
	 * @param failureMsg
	 *            the failureMsg to set
	 */
	public void setFailureMsg(Object failureMsg) {
		this.failureMsg = failureMsg;
	}

	/**
	 * Get the body.
	 * 
	 * @return the body
	 */
	public String getBody() {
		return body;
	}

	/**
	 * Set the body.
	 * 
	 * @param body
	 *            the body to set
	 */
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * Get the paid.
	 * 
	 * @return the paid
	 */
	public Boolean getPaid() {
		return paid;
	}

	/**
	 * Set the paid.
	 * 
	 * @param paid
	 *            the paid to set
	 */
	public void setPaid(Boolean paid) {
		this.paid = paid;
	}

	/**
	 * Get the refunded.
	 * 
	 * @return the refunded
	 */
	public Boolean getRefunded() {
		return refunded;
	}

	/**
	 * Set the refunded.
	 * 
	 * @param refunded
	 *            the refunded to set
	 */
	public void setRefunded(Boolean refunded) {
		this.refunded = refunded;
	}

	/**
	 * Get the id.
	 * 
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set the id.
	 * 
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Get the timeSettle.
	 * 
	 * @return the timeSettle
	 */
	public Object getTimeSettle() {
		return timeSettle;
	}

	/**
	 * Set the timeSettle.
	 * 
	 * @param timeSettle
	 *            the timeSettle to set
	 */
	public void setTimeSettle(Object timeSettle) {
		this.timeSettle = timeSettle;
	}

	/**
	 * Get the metadata.
	 * 
	 * @return the metadata
	 */
	public Metadata getMetadata() {
		return metadata;
	}

	/**
	 * Set the metadata.
	 * 
	 * @param metadata
	 *            the metadata to set
	 */
	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

	/**
	 * Get the timePaid.
	 * 
	 * @return the timePaid
	 */
	public Object getTimePaid() {
		return timePaid;
	}

	/**
	 * Set the timePaid.
	 * 
	 * @param timePaid
	 *            the timePaid to set
	 */
	public void setTimePaid(Object timePaid) {
		this.timePaid = timePaid;
	}

	/**
	 * Get the refunds.
	 * 
	 * @return the refunds
	 */
	public Refunds getRefunds() {
		return refunds;
	}

	/**
	 * Set the refunds.
	 * 
	 * @param refunds
	 *            the refunds to set
	 */
	public void setRefunds(Refunds refunds) {
		this.refunds = refunds;
	}

	/**
	 * Get the transactionNo.
	 * 
	 * @return the transactionNo
	 */
	public Object getTransactionNo() {
		return transactionNo;
	}

	/**
	 * Set the transactionNo.
	 * 
	 * @param transactionNo
	 *            the transactionNo to set
	 */
	public void setTransactionNo(Object transactionNo) {
		this.transactionNo = transactionNo;
	}

	/**
	 * Get the app.
	 * 
	 * @return the app
	 */
	public String getApp() {
		return app;
	}

	/**
	 * Set the app.
	 * 
	 * @param app
	 *            the app to set
	 */
	public void setApp(String app) {
		this.app = app;
	}

	/**
	 * Get the livemode.
	 * 
	 * @return the livemode
	 */
	public Boolean getLivemode() {
		return livemode;
	}

	/**
	 * Set the livemode.
	 * 
	 * @param livemode
	 *            the livemode to set
	 */
	public void setLivemode(Boolean livemode) {
		this.livemode = livemode;
	}

	/**
	 * Get the subject.
	 * 
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * Set the subject.
	 * 
	 * @param subject
	 *            the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Get the description.
	 * 
	 * @return the description
	 */
	public Object getDescription() {
		return description;
	}

	/**
	 * Set the description.
	 * 
	 * @param description
	 *            the description to set
	 */
	public void setDescription(Object description) {
		this.description = description;
	}

	/**
	 * Get the extra.
	 * 
	 * @return the extra
	 */
	public Extra getExtra() {
		return extra;
	}

	/**
	 * Set the extra.
	 * 
	 * @param extra
	 *            the extra to set
	 */
	public void setExtra(Extra extra) {
		this.extra = extra;
	}

}
