/*
 * Request body that asks for a repayment SMS for a bound card and a repay serial number.
 */
package com.velnerel.autoparts.api.request;

public class RePaySmsRequest {
    public RePaySmsRequest(String bind_card_id, String repaySn) {
        this.bind_card_id = bind_card_id;
        this.repaySn = repaySn;
    }

    private String bind_card_id;
    private String repaySn;

    /**
     * Getters map null to "", so either constructor argument may be null.
     */
    public String getBind_card_id() {
        return bind_card_id == null ? "" : bind_card_id;
    }

    public String getRepaySn() {
        return repaySn == null ? "" : repaySn;
    }

    public void setBind_card_id(String bind_card_id) {
        this.bind_card_id = bind_card_id;
    }

    public void setRepaySn(String repaySn) {
        this.repaySn = repaySn;
    }
}
