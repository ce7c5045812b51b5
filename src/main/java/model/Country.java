package model;

/**
 * One country of the ISD list: its name and its dial code as shown.
 */
public class Country {
    public String name;
    public String dialCode;

    public Country(String name, String dialCode) {
        this.name = name;
        this.dialCode = dialCode;
    }

    @Override
    public String toString() {
        return name + " " + dialCode;
    }
}
