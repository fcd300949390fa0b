/*
 * Holds the status part of a response: a numeric code, a name, a message, a flow type and a detail
 * string. Jackson serialises these fields in the fixed order given by @JsonPropertyOrder. The
 * constructor sets defaults, so a new instance reports code 0, FlowType.NONE and an empty detail,
 * while the name and message stay null. detailResult is written through DetailResultSerializer
 * instead of Jackson's default string handling.
 */
package com.sysabex.dssgate.client.dto.base;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.client.serializer.DetailResultSerializer;

@JsonPropertyOrder(
        { "resultCode", "resultName", "resultMessage", "flowType", "detailResult" })
public class ResultStatusDto extends BaseDto {

    // A fixed value keeps Java serialisation of saved instances matching across compatible changes
    // to the class.
    private static final long serialVersionUID = 2587432277793121806L;

    // This field is boxed, so setResultCode(null) is accepted and toString then prints null.
    private Integer resultCode = 0;

    private String resultName;

    private String resultMessage;

    private FlowType flowType;

    @JsonSerialize(using = DetailResultSerializer.class)
    private String detailResult;

    public ResultStatusDto() {
        super();
        setFlowType(FlowType.NONE);
        // Starting non-empty-safe as "" means the serializer and toString never see null unless a
        // caller sets it.
        detailResult = "";
    }

    public String getDetailResult() {
        return detailResult;
    }

    public FlowType getFlowType() {
        return flowType;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getResultName() {
        return resultName;
    }

    public void setDetailResult(String detailResult) {
        this.detailResult = detailResult;
    }

    public void setFlowType(FlowType flowType) {
        this.flowType = flowType;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    @Override
    public String toString() {
        // The order here differs from the JSON order: flowType comes before detailResult, and
        // resultMessage comes last.
        return "ResultStatusDto [resultCode=" + resultCode + ", resultName=" + resultName + ", flowType="
                + getFlowType() + ", detailResult=" + detailResult + ", resultMessage=" + resultMessage + "]";
    }

}
