package com.calmeto.bpu.es.salary.bean;

/**
 * 账户类型
 */
public enum AccountType {
    /**
     * If serialized by name, renaming a constant changes the value on the wire.
     */
    PERSON,// 个人户
    CORP,//企业户
    AGENT_ORG//微代付(非平台制造)
}
