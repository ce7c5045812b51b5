package bank.checker;

/**
 * One row of tbl_bank: the bank's name, its balance-enquiry and customer-care numbers and the
 * name of its image.
 */
public class Bank {

    public String id;
    public String bankName;
    public String enquiry;
    public String customer;
    public String image;

    public Bank(String id, String bankName, String enquiry, String customer, String image) {
        this.id = id;
        this.bankName = bankName;
        this.enquiry = enquiry;
        this.customer = customer;
        this.image = image;
    }
}
