/*
 * Holds observable pricing state for the send screen. It wraps the lift parameters and a server
 * LiftInfo and derives from them the active payment option, the fee, earning and net amounts, and
 * the price bounds, which it formats as text. Setters write through to the lift parameters and
 * then fire named property events so views recompute. PropertyChangeSupport delivers each event
 * because null old and new values are never treated as equal. Until setPricing is called,
 * getActivePricing returns null, so the fee and earning are zero and the bounds use defaults.
 */
package com.meldevex.android.ui.spaces.post;

import android.text.TextUtils;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.LiftCurrency;
import com.meldevex.android.model.LiftInfo;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.model.PaymentOption;
import com.meldevex.android.model.PlaceDetails;
import com.meldevex.android.model.PlaceInfo;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.util.TextNormalizer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public final class PriceModel
{
    /**
     * Server pricing. It stays null until setPricing and is the source of every payment option
     * below.
     */
    private LiftInfo pricing;
    private PropertyChangeSupport changeSupport;
    private CPLiftParameters liftParameters;
    private UserProfile liftContext;
    private int backupPrice;

    public PriceModel(CPLiftParameters liftParameters, UserProfile liftContext)
    {
        changeSupport = new PropertyChangeSupport(this);
        this.liftParameters = liftParameters;
        this.liftContext = liftContext;
    }

    /**
     * Computes the fee from the first commission: seats plus price percent of the lift price. With
     * seats 0.5, price 10 and a lift price of 20, it is 0.5 + 0.1 x 20 = 2.5. With no active
     * option or no commission, it is 0.
     */
    private double computeBasePrice()
    {
        double basePrice = 0.0D;
        PaymentOption paymentOption = getActivePricing();
        if(paymentOption != null)
        {
            PlaceInfo placeInfo = paymentOption.getFirstCommission();
            if(placeInfo != null)
            {
                double seats = placeInfo.seats;
                double price = placeInfo.price;
                basePrice = seats + (price / 100D) * (double)liftParameters.getPrice();
            }
        }
        return basePrice;
    }

    /**
     * Subtracts the discounted charge from the full fee, which reduces to placeDetails.price
     * percent of the lift price minus placeDetails.seats. Take commission seats 0.5 and price 10,
     * discount seats 0.3 and price 5, and a lift price of 20: the result is 2.5 - (0.5 + 0.3 +
     * 0.05 x 20) = 0.7. It needs both a discount and a commission, otherwise it is 0.
     */
    private double computeNetEarning()
    {
        double netEarning = 0.0D;
        PaymentOption paymentOption = getActivePricing();
        if(paymentOption != null)
        {
            PlaceDetails placeDetails = paymentOption.getFirstDiscount();
            PlaceInfo placeInfo = paymentOption.getFirstCommission();
            if(placeDetails != null && placeInfo != null)
            {
                double passengers = (double)liftParameters.getPrice();
                double seats = placeInfo.seats;
                double price = placeInfo.price;
                double placeSeats = placeDetails.seats;
                double priceFee = placeDetails.price;
                netEarning = seats + (price / 100D) * passengers - (seats + placeSeats + ((price - priceFee) / 100D) * passengers);
            }
        }
        return netEarning;
    }

    /**
     * The currency code the amounts are formatted with: the pricing's currency id once pricing is
     * loaded, and the lift's currency before that.
     */
    private int getDecimalPlaces()
    {
        // Each text getter passes this value to TextNormalizer.formatPrice, so the formatted texts
        // change once setPricing stores a LiftInfo.
        return pricing != null ? pricing.getId() : liftParameters.getCurrency().getValue();
    }

    /**
     * Picks the LiftInfo option that matches the lift's payment: the no-booking option for
     * undefined, the booking cash option for cash and the booking online option for Paypal. It
     * returns null without pricing or for any other payment value.
     */
    public final PaymentOption getActivePricing()
    {
        PaymentOption paymentOption = null;
        if(pricing != null)
            if(liftParameters.getPayment() == LiftPayment.enLiftPayment_Undefined)
            {
                paymentOption = pricing.getNoBookingOption();
            } else
            {
                if(liftParameters.getPayment() == LiftPayment.enLiftPayment_Cash)
                    return pricing.getBookingCashOption();
                if(liftParameters.getPayment() == LiftPayment.enLiftPayment_Paypal)
                    return pricing.getBookingOnlineOption();
            }
        return paymentOption;
    }

    /**
     * The value is stored through setPrice. The four events make the price, fee and
     * earning texts recompute.
     */
    public final void setPrice(int price)
    {
        liftParameters.setPrice(price);
        // Listeners must read the new values through the getters, since every event carries null
        // old and new values.
        changeSupport.firePropertyChange("Price", null, null);
        changeSupport.firePropertyChange("PriceDisplay", null, null);
        changeSupport.firePropertyChange("FeeDisplay", null, null);
        changeSupport.firePropertyChange("EarningDisplay", null, null);
    }

    /**
     * Replaces the pricing and fires every event whose value depends on it, including the bounds
     * and the booking flag, because the active option can change with it.
     */
    public final void setPricing(LiftInfo pricing)
    {
        this.pricing = pricing;
        changeSupport.firePropertyChange("LiftPricing", null, null);
        changeSupport.firePropertyChange("PriceDisplay", null, null);
        changeSupport.firePropertyChange("FeeDisplay", null, null);
        changeSupport.firePropertyChange("EarningDisplay", null, null);
        changeSupport.firePropertyChange("PriceMin", null, null);
        changeSupport.firePropertyChange("PriceMax", null, null);
        changeSupport.firePropertyChange("ForcedBookingSystem", null, null);
    }

    public final void setPaymentType(LiftPayment paymentType)
    {
        // The payment is written before the events fire, so listeners that call getActivePricing
        // see the new option.
        liftParameters.setPayment(paymentType);
        changeSupport.firePropertyChange("BookingSystemActive", null, null);
        changeSupport.firePropertyChange("FeeDisplay", null, null);
        changeSupport.firePropertyChange("EarningDisplay", null, null);
        PaymentOption paymentOption = getActivePricing();
        if(paymentOption != null)
        {
            // A price below the new option's minimum is raised to it through setPrice, which also
            // fires the price events. For example, a price of 3 under a minimum of 5 becomes 5.
            // Integer.MIN_VALUE, the unset price SendResultCallback checks for, is below any
            // minimum as well.
            int minPrice = paymentOption.minPrice;
            if(liftParameters.getPrice() < minPrice)
                setPrice(minPrice);
        }
    }

    /**
     * Keeps the current price before the price dialog changes it.
     */
    public final void backupPricing()
    {
        backupPrice = liftParameters.getPrice();
    }

    public final void addPropertyChangeListener(PropertyChangeListener listener)
    {
        changeSupport.addPropertyChangeListener(listener);
    }

    public final PaymentOption getCashPricing()
    {
        // Null until pricing is loaded. Unlike getActivePricing, this ignores the lift's current
        // payment.
        return pricing != null ? pricing.getBookingCashOption() : null;
    }

    public final PaymentOption getPaypalPricing()
    {
        return pricing != null ? pricing.getBookingOnlineOption() : null;
    }

    /**
     * True only when the active option's first commission has a non-empty code; false without
     * pricing.
     */
    public final boolean hasAccountNumber()
    {
        boolean hasAccount = false;
        PaymentOption paymentOption = getActivePricing();
        if(paymentOption != null)
        {
            PlaceInfo placeInfo = paymentOption.getFirstCommission();
            if(placeInfo != null && !TextUtils.isEmpty(placeInfo.code))
                hasAccount = true;
        }
        return hasAccount;
    }

    public final LiftPayment getPaymentType()
    {
        return liftParameters.getPayment();
    }

    public final LiftInfo getPricing()
    {
        return pricing;
    }

    public final int getPrice()
    {
        return liftParameters.getPrice();
    }

    public final LiftPayment getPayment()
    {
        return liftParameters.getPayment();
    }

    /**
     * The lift's currency, whose code formats the amounts.
     */
    public final LiftCurrency getPriceFormat()
    {
        return liftParameters.getCurrency();
    }

    public final String getPriceText()
    {
        String priceText;
        int passengers;
        passengers = liftParameters.getPrice();
        // Prices below 2 show the not-specified text instead of an amount. Otherwise a price of
        // 20, for example, is formatted as "20.00" before TextNormalizer.formatPrice.
        if(passengers < 2)
        {
            priceText = CarpoolingApplication.getAppContext().getString(ResourceIds2.priceNotSpecified);
            return priceText;
        } else
        {
            int decimals = getDecimalPlaces();
            priceText = TextNormalizer.formatPrice(String.format("%.2f", new Object[] {
                Double.valueOf(passengers)
            }), decimals);
            return priceText;
        }
    }

    public final String getFeeText()
    {
        // Formats computeBasePrice to two decimals, so a fee of 2.5 becomes "2.50".
        double basePrice = computeBasePrice();
        int decimalPlaces = getDecimalPlaces();
        return TextNormalizer.formatPrice(String.format("%.2f", new Object[] {
            Double.valueOf(basePrice)
        }), decimalPlaces);
    }

    public final String getEarningText()
    {
        double netEarning = computeNetEarning();
        int decimalPlaces = getDecimalPlaces();
        return TextNormalizer.formatPrice(String.format("%.2f", new Object[] {
            Double.valueOf(netEarning)
        }), decimalPlaces);
    }

    public final String getNetText()
    {
        // Net is the lift price minus the difference between fee and earning. With price 20, fee
        // 2.5 and earning 0.7, it is 20 - (2.5 - 0.7) = 18.2, formatted as "18.20".
        double basePrice = computeBasePrice();
        double netEarning = computeNetEarning();
        double maxPassengers = liftParameters.getPrice();
        return TextNormalizer.formatPrice(String.format("%.2f", new Object[] {
            Double.valueOf(maxPassengers - (basePrice - netEarning))
        }), getDecimalPlaces());
    }

    public final int getMinPrice()
    {
        // Without an active option the bounds fall back to 0 here and 100 in getMaxPrice.
        PaymentOption paymentOption = getActivePricing();
        return paymentOption != null ? paymentOption.minPrice : 0;
    }

    public final int getMaxPrice()
    {
        PaymentOption paymentOption = getActivePricing();
        return paymentOption != null ? paymentOption.maxPrice : 100;
    }

    public final String getCurrency()
    {
        // Returns the active option's recommendedPriceRange, or an empty string when there is no
        // active option.
        PaymentOption paymentOption = getActivePricing();
        return paymentOption != null ? paymentOption.recommendedPriceRange : "";
    }

    public final boolean isPricingUnavailable()
    {
        // True until pricing with a no-booking option is loaded, whatever the lift's payment type.
        return pricing == null || pricing.getNoBookingOption() == null;
    }
}
