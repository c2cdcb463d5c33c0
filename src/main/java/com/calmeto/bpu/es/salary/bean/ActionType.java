package com.calmeto.bpu.es.salary.bean;

/**
 * 我关心的代办事项
 */
public enum ActionType {
    /**
     * Enum names may serve as wire values, so renaming one can break matching.
     */
    CHANGE_PHONE,//修改手机号码
    APPLY_FOR_HOUSEFUND,//缴存公积金提取申请
    APPLY_FOR_MEDICAL_CARE //医疗保险报销申请
}
