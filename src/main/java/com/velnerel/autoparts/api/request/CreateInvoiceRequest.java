package com.velnerel.autoparts.api.request;

/**
 * Invoice request. Every String starts as "", not null, so a field that is never set goes out as
 * an empty value.
 */
public class CreateInvoiceRequest extends BaseRequest {
    /**
     * The amount is a float, so decimal amounts are held only approximately.
     */
    private float amount;
    private String bank = "";
    private String bankAccount = "";
    private String email = "";
    private String enterpriseRegisterAddress = "";
    private String enterpriseRegisterPhone = "";
    private String head = "";
    private String note = "";
    private String phone = "";
    private String taxCode = "";
    /**
     * type and amount default to 0 when never set.
     */
    private int type;


    /**
     * @return the amount
     */
    public float getAmount() {
        return amount;
    }


    /**
     * @return the bank
     */
    public String getBank() {
        return bank;
    }


    /**
     * @return the bankAccount
     */
    public String getBankAccount() {
        return bankAccount;
    }


    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }


    /**
     * @return the enterpriseRegisterAddress
     */
    public String getEnterpriseRegisterAddress() {
        return enterpriseRegisterAddress;
    }


    /**
     * @return the enterpriseRegisterPhone
     */
    public String getEnterpriseRegisterPhone() {
        return enterpriseRegisterPhone;
    }


    /**
     * @return the head
     */
    public String getHead() {
        return head;
    }


    /**
     * @return the note
     */
    public String getNote() {
        return note;
    }


    /**
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }


    /**
     * @return the taxCode
     */
    public String getTaxCode() {
        return taxCode;
    }


    /**
     * @return the type
     */
    public int getType() {
        return type;
    }


    /**
     * @param amount
     *            the amount to set
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }


    /**
     * @param bank
     *            the bank to set
     */
    public void setBank(String bank) {
        this.bank = bank;
    }


    /**
     * @param bankAccount
     *            the bankAccount to set
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }


    /**
     * @param email
     *            the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }


    /**
     * @param enterpriseRegisterAddress
     *            the enterpriseRegisterAddress to set
     */
    public void setEnterpriseRegisterAddress(String enterpriseRegisterAddress) {
        this.enterpriseRegisterAddress = enterpriseRegisterAddress;
    }


    /**
     * @param enterpriseRegisterPhone
     *            the enterpriseRegisterPhone to set
     */
    public void setEnterpriseRegisterPhone(String enterpriseRegisterPhone) {
        this.enterpriseRegisterPhone = enterpriseRegisterPhone;
    }


    /**
     * @param head
     *            the head to set
     */
    public void setHead(String head) {
        this.head = head;
    }


    /**
     * @param note
     *            the note to set
     */
    public void setNote(String note) {
        this.note = note;
    }


    /**
     * @param phone
     *            the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * @param taxCode
     *            the taxCode to set
     */
    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }


    /**
     * @param type
     *            the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

}
