package com.jalrolia.gamepower.bean;

/**
 * Holds one entry with an int integral, a create_time string and a change_reason string, plus a
 * toString that renders them as JSON-shaped text.
 */
public class IntegralBillBean {

    private int integral;
    private String create_time;
    private String change_reason;

    public String getChange_reason() {
        return change_reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIntegral() {
        return integral;
    }

    public void setChange_reason(String change_reason) {
        this.change_reason = change_reason;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, leaving integral unquoted and wrapping both strings in
        // quotes exactly as given. For example, integral 5, create_time "t" and change_reason "r"
        // give {"integral": 5,"create_time": "t","change_reason": "r"}, and a null string appears
        // as "null" inside quotes.
        return "{" +
                "\"integral\": " + integral +
                ",\"create_time\": " + "\"" + create_time + "\"" +
                ",\"change_reason\": " + "\"" + change_reason + "\"" +
                '}';
    }
}
