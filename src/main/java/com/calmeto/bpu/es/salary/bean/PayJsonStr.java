package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayJsonStr implements Serializable {

	/**
	 * amount, amountRefunded and amountSettle are Integer. Gson throws JsonSyntaxException for a
	 * fraction or a number beyond int range, and a missing key leaves null, so check before
	 * unboxing.
	 */
	@SerializedName("amount")
	@Expose
	private Integer amount;
	@SerializedName("amount_refunded")
	@Expose
	private Integer amountRefunded;
	@SerializedName("amount_settle")
	@Expose
	private Integer amountSettle;
	@SerializedName("app")
	@Expose
	private String app;
	@SerializedName("body")
	@Expose
	private String body;
	@SerializedName("channel")
	@Expose
	private String channel;
	@SerializedName("client_ip")
	@Expose
	private String clientIp;
	/**
	 * created and timeExpire are Integer too, so a value past 2147483647 fails to parse instead of
	 * wrapping.
	 */
	@SerializedName("created")
	@Expose
	private Integer created;
	@SerializedName("credential")
	@Expose
	private Credential credential;
	@SerializedName("currency")
	@Expose
	private String currency;
	/**
	 * Object-typed fields take whatever shape the JSON holds. Gson gives a String, a Double for
	 * any number, a Boolean, a LinkedTreeMap for an object, or null. Check the runtime type before
	 * casting.
	 */
	@SerializedName("description")
	@Expose
	private Object description;
	@SerializedName("extra")
	@Expose
	private Extra extra;
	@SerializedName("failure_code")
	@Expose
	private Object failureCode;
	@SerializedName("failure_msg")
	@Expose
	private Object failureMsg;
	@SerializedName("id")
	@Expose
	private String id;
	/**
	 * livemode, paid and refunded are Boolean and null when the key is absent. "if (getPaid())"
	 * then throws NullPointerException, while Boolean.TRUE.equals(getPaid()) does not.
	 */
	@SerializedName("livemode")
	@Expose
	private Boolean livemode;
	@SerializedName("metadata")
	@Expose
	private Metadata metadata;
	@SerializedName("object")
	@Expose
	private String object;
	@SerializedName("order_no")
	@Expose
	private String orderNo;
	@SerializedName("paid")
	@Expose
	private Boolean paid;
	@SerializedName("refunded")
	@Expose
	private Boolean refunded;
	@SerializedName("refunds")
	@Expose
	private Refunds refunds;
	@SerializedName("subject")
	@Expose
	private String subject;
	@SerializedName("time_expire")
	@Expose
	private Integer timeExpire;
	/**
	 * timePaid is Object while created is Integer, so a numeric time here arrives as a Double. For
	 * example 1500000000 becomes 1.5E9 and needs longValue() before use as a time.
	 */
	@SerializedName("time_paid")
	@Expose
	private Object timePaid;
	@SerializedName("time_settle")
	@Expose
	private Object timeSettle;
	@SerializedName("transaction_no")
	@Expose
	private Object transactionNo;

	/**
	 * 
	 * @return The amount
	 */
	public Integer getAmount() {
		return amount;
	}

	/**
	 * 
	 * @param amount
	 *            The amount
	 */
	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	/**
	 * 
	 * @return The amountRefunded
	 */
	public Integer getAmountRefunded() {
		return amountRefunded;
	}

	/**
	 * 
	 * @param amountRefunded
	 *            The amount_refunded
	 */
	public void setAmountRefunded(Integer amountRefunded) {
		this.amountRefunded = amountRefunded;
	}

	/**
	 * 
	 * @return The amountSettle
	 */
	public Integer getAmountSettle() {
		return amountSettle;
	}

	/**
	 * 
	 * @param amountSettle
	 *            The amount_settle
	 */
	public void setAmountSettle(Integer amountSettle) {
		this.amountSettle = amountSettle;
	}

	/**
	 * 
	 * @return The app
	 */
	public String getApp() {
		return app;
	}

	/**
	 * 
	 * @param app
	 *            The app
	 */
	public void setApp(String app) {
		this.app = app;
	}

	/**
	 * 
	 * @return The body
	 */
	public String getBody() {
		return body;
	}

	/**
	 * 
	 * @param body
	 *            The body
	 */
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * 
	 * @return The channel
	 */
	public String getChannel() {
		return channel;
	}

	/**
	 * 
	 * @param channel
	 *            The channel
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * 
	 * @return The clientIp
	 */
	public String getClientIp() {
		return clientIp;
	}

	/**
	 * 
	 * @param clientIp
	 *            The client_ip
	 */
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	/**
	 * 
	 * @return The created
	 */
	public Integer getCreated() {
		return created;
	}

	/**
	 * 
	 * @param created
	 *            The created
	 */
	public void setCreated(Integer created) {
		this.created = created;
	}

	/**
	 * 
	 * @return The credential
	 */
	public Credential getCredential() {
		return credential;
	}

	/**
	 * 
	 * @param credential
	 *            The credential
	 */
	public void setCredential(Credential credential) {
		this.credential = credential;
	}

	/**
	 * 
	 * @return The currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * 
	 * @param currency
	 *            The currency
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * 
	 * @return The description
	 */
	public Object getDescription() {
		return description;
	}

	/**
	 * 
	 * @param description
	 *            The description
	 */
	public void setDescription(Object description) {
		this.description = description;
	}

	/**
	 * 
	 * @return The extra
	 */
	public Extra getExtra() {
		return extra;
	}

	/**
	 * 
	 * @param extra
	 *            The extra
	 */
	public void setExtra(Extra extra) {
		this.extra = extra;
	}

	/**
	 * 
	 * @return The failureCode
	 */
	public Object getFailureCode() {
		return failureCode;
	}

	/**
	 * 
	 * @param failureCode
	 *            The failure_code
	 */
	public void setFailureCode(Object failureCode) {
		this.failureCode = failureCode;
	}

	/**
	 * 
	 * @return The failureMsg
	 */
	public Object getFailureMsg() {
		return failureMsg;
	}

	/**
	 * 
	 * @param failureMsg
	 *            The failure_msg
	 */
	public void setFailureMsg(Object failureMsg) {
		this.failureMsg = failureMsg;
	}

	/**
	 * 
	 * @return The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *            The id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @return The livemode
	 */
	public Boolean getLivemode() {
		return livemode;
	}

	/**
	 * 
	 * @param livemode
	 *            The livemode
	 */
	public void setLivemode(Boolean livemode) {
		this.livemode = livemode;
	}

	/**
	 * 
	 * @return The metadata
	 */
	public Metadata getMetadata() {
		return metadata;
	}

	/**
	 * 
	 * @param metadata
	 *            The metadata
	 */
	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

	/**
	 * 
	 * @return The object
	 */
	public String getObject() {
		return object;
	}

	/**
	 * 
	 * @param object
	 *            The object
	 */
	public void setObject(String object) {
		this.object = object;
	}

	/**
	 * 
	 * @return The orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * 
	 * @param orderNo
	 *            The order_no
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * 
	 * @return The paid
	 */
	public Boolean getPaid() {
		return paid;
	}

	/**
	 * 
	 * @param paid
	 *            The paid
	 */
	public void setPaid(Boolean paid) {
		this.paid = paid;
	}

	/**
	 * 
	 * @return The refunded
	 */
	public Boolean getRefunded() {
		return refunded;
	}

	/**
	 * 
	 * @param refunded
	 *            The refunded
	 */
	public void setRefunded(Boolean refunded) {
		this.refunded = refunded;
	}

	/**
	 * 
	 * @return The refunds
	 */
	public Refunds getRefunds() {
		return refunds;
	}

	/**
	 * 
	 * @param refunds
	 *            The refunds
	 */
	public void setRefunds(Refunds refunds) {
		this.refunds = refunds;
	}

	/**
	 * 
	 * @return The subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * 
	 * @param subject
	 *            The subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * 
	 * @return The timeExpire
	 */
	public Integer getTimeExpire() {
		return timeExpire;
	}

	/**
	 * 
	 * @param timeExpire
	 *            The time_expire
	 */
	public void setTimeExpire(Integer timeExpire) {
		this.timeExpire = timeExpire;
	}

	/**
	 * 
	 * @return The timePaid
	 */
	public Object getTimePaid() {
		return timePaid;
	}

	/**
	 * 
	 * @param timePaid
	 *            The time_paid
	 */
	public void setTimePaid(Object timePaid) {
		this.timePaid = timePaid;
	}

	/**
	 * 
	 * @return The timeSettle
	 */
	public Object getTimeSettle() {
		return timeSettle;
	}

	/**
	 * 
	 * @param timeSettle
	 *            The time_settle
	 */
	public void setTimeSettle(Object timeSettle) {
		this.timeSettle = timeSettle;
	}

	/**
	 * 
	 * @return The transactionNo
	 */
	public Object getTransactionNo() {
		return transactionNo;
	}

	/**
	 * 
	 * @param transactionNo
	 *            The transaction_no
	 */
	public void setTransactionNo(Object transactionNo) {
		this.transactionNo = transactionNo;
	}

}
