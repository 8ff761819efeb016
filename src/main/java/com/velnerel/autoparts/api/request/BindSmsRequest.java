/*
 * Request body for a card-binding SMS step that holds a user name, ID card, card number and card
 * mobile.
 */
package com.velnerel.autoparts.api.request;

public class BindSmsRequest {

    private String user_name;
    private String id_card;
    private String card_num;
    private String card_mobile;

    /**
     * The two-argument form leaves user_name and id_card null, and the getters then report them as
     * "".
     */
    public BindSmsRequest(String card_num, String card_mobile) {
        this.card_num = card_num;
        this.card_mobile = card_mobile;
    }

    public BindSmsRequest(String user_name, String id_card, String card_num, String card_mobile) {
        this.user_name = user_name;
        this.id_card = id_card;
        this.card_num = card_num;
        this.card_mobile = card_mobile;
    }

    public String getCard_mobile() {
        // Every getter here maps null to "", so a reader never sees null even when a constructor
        // or setter left a field unset.
        return card_mobile == null ? "" : card_mobile;
    }

    public String getCard_num() {
        return card_num == null ? "" : card_num;
    }

    public String getId_card() {
        return id_card == null ? "" : id_card;
    }

    public String getUser_name() {
        return user_name == null ? "" : user_name;
    }

    public void setCard_mobile(String card_mobile) {
        this.card_mobile = card_mobile;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
