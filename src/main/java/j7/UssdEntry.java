package j7;

/**
 * One USSD code of a carrier: what it does and the code to dial.
 */
public class UssdEntry {

    public String name;
    public String code;

    public UssdEntry(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
