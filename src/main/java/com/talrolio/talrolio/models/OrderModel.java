package com.talrolio.talrolio.models;

/**
 * The order being made. Choosing a product starts a new, empty one.
 */
public class OrderModel {
    public static OrderModel instance = new OrderModel();

    public static void resetInstance() {
        instance = new OrderModel();
    }
}
