package com.meldevex.android.model;

// Payment settings of a lift, including the available payment options
public interface LiftInfo
{
    /**
     * PaymentOptions returns its currency id here, or -1 when the key is missing.
     */
    public int getId();
    public boolean supportsPaymentType(LiftPayment paymentType);
    public LiftPayment getPaymentType();
    public boolean isAdacMembershipAllowed();

    public PaymentOption getNoBookingOption();
    public PaymentOption getBookingCashOption();
    public PaymentOption getBookingOnlineOption();
}
