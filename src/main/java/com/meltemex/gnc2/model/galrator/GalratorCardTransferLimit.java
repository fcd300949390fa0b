package com.meltemex.gnc2.model.galrator;

/**
 * The smallest and largest amount (in kuruş) and the currency of a transfer.
 */
public class GalratorCardTransferLimit {
    private GalratorCardTransferLimit.Limit data;

    public GalratorCardTransferLimit.Limit getData() {
        return data;
    }

    public static class Limit {
        private String lowerAmount;
        private String upperAmount;
        private String currency;

        public String getLowerAmount() {
            return lowerAmount;
        }

        public String getUpperAmount() {
            return upperAmount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
