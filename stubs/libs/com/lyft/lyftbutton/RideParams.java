// Stand-in for the unserved Lyft SDK (com.lyft.lyftbutton): where a ride starts and ends, and its
// promo code. Only what the app calls: Builder.setPickupLocation, setDropoffLocation, setPromoCode,
// build.
package com.lyft.lyftbutton;

public final class RideParams {
    private final Double pickupLat;
    private final Double pickupLng;
    private final Double dropoffLat;
    private final Double dropoffLng;
    private final String promoCode;

    private RideParams(Builder builder) {
        pickupLat = builder.pickupLat;
        pickupLng = builder.pickupLng;
        dropoffLat = builder.dropoffLat;
        dropoffLng = builder.dropoffLng;
        promoCode = builder.promoCode;
    }

    boolean hasDropoff() {
        return dropoffLat != null && dropoffLng != null;
    }

    public static final class Builder {
        private Double pickupLat;
        private Double pickupLng;
        private Double dropoffLat;
        private Double dropoffLng;
        private String promoCode;

        public Builder setPickupLocation(double latitude, double longitude) {
            pickupLat = latitude;
            pickupLng = longitude;
            return this;
        }

        public Builder setDropoffLocation(double latitude, double longitude) {
            dropoffLat = latitude;
            dropoffLng = longitude;
            return this;
        }

        public Builder setPromoCode(String promoCode) {
            this.promoCode = promoCode;
            return this;
        }

        public RideParams build() {
            return new RideParams(this);
        }
    }
}
