package com.talrolio.talrolio.models;

import java.util.ArrayList;

/**
 * The payers the user keeps; activeId is the id of the one in use.
 */
public class PaymentModels {
    public static class PaymentModel {
        public int id;
        public String firstName;
        public String lastName;
        public String email;
    }

    public ArrayList<PaymentModel> list = new ArrayList<>();
    public int activeId = -1;

    public static PaymentModels newInstance() {
        return new PaymentModels();
    }

    public void add(PaymentModel payment) {
        list.add(payment);
    }
}
