/*
 * Mutable contact record for one agent, filled through setters. Every field starts null and is
 * stored exactly as given, with no checks on format or length.
 */
package app.game.base.api.account;

/**
 * An agent who sells and buys gold for money, reached by phone, address or Facebook.
 */
public class Account {
    private String fullName;
    private String username;
    private String password;
    private String phone;
    private String address;
    /**
     * Kept as a plain string; nothing here checks that it is a link.
     */
    private String facebookUrl;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }
}
