/*
 * Builds a LiftInfo from a payment-settings JSON string. The constructor reads a currency id, a
 * default payment type, a membership flag and up to three PaymentOption entries, each parsed by
 * parseOption from its own key. The getters return those values, and supportsPaymentType answers
 * by whether the option matching a payment type was present. A null, empty or unparsable string
 * leaves every field at its Java default, so paymentType and all three options are null.
 */
package com.meldevex.android.model;

import com.google.common.base.Strings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentOptions implements LiftInfo
{
    /**
     * Returned by getId; -1 when the key is missing, and 0 when the JSON could not be read at all.
     */
    int currencyId;
    LiftPayment paymentType;
    boolean canAddAdacMembership;
    PaymentOption noBookingOption;
    PaymentOption bookingCashOption;
    PaymentOption bookingOnlineOption;

    public PaymentOptions(String jsonPaymentOptions)
    {
        boolean emptyJson = Strings.isNullOrEmpty(jsonPaymentOptions);
        try
        {
            if (!emptyJson) {
                JSONObject jsonObject = new JSONObject(jsonPaymentOptions);
                this.currencyId = jsonObject.optInt("currency_id", -1);

                // Codes 1 and 2 select cash and the Paypal constant; a missing key gives 0, and
                // any other number maps to undefined, so 3 becomes enLiftPayment_Undefined.
                int default_payment_type = jsonObject.optInt("default_payment_type", 0);
                if (1 == default_payment_type) {
                    this.paymentType = LiftPayment.enLiftPayment_Cash;
                } else if (2 == default_payment_type) {
                    this.paymentType = LiftPayment.enLiftPayment_Paypal;
                } else {
                    this.paymentType = LiftPayment.enLiftPayment_Undefined;
                }

                this.canAddAdacMembership = jsonObject.optBoolean("can_add_adac_membership", false);
                this.noBookingOption = parseOption(jsonObject, "no_booking_option");
                this.bookingCashOption = parseOption(jsonObject, "booking_cash_option");
                this.bookingOnlineOption = parseOption(jsonObject, "booking_online_option");
            }
        }
        catch (JSONException ignored)
        {
        }
    }
    /**
     * Returns null when the key is absent or not an object, and supportsPaymentType relies on that
     * to report the option as unsupported.
     */
    private static PaymentOption parseOption(JSONObject joObject, String optionKey)
    {
        PaymentOption paymentOption = null;

        if (joObject != null)
        {
            JSONObject jsonOption = joObject.optJSONObject(optionKey);
            if (jsonOption != null)
            {
                paymentOption = new PaymentOption();

                paymentOption.description = jsonOption.optString("description", "");
                // Missing prices fall back to the undefined price level's value, -1.
                paymentOption.minPrice = jsonOption.optInt("min", PriceLimit.enLiftPrice_Undefined.getValue());
                paymentOption.maxPrice = jsonOption.optInt("max", PriceLimit.enLiftPrice_Undefined.getValue());
                paymentOption.recommendedPrice = jsonOption.optInt("recommended_price", PriceLimit.enLiftPrice_Undefined.getValue());
                paymentOption.recommendedPriceRange = jsonOption.optString("recommended_price_range", "");

                JSONArray jsonArray = jsonOption.optJSONArray("commissions");
                // Both lists are replaced only for a non-empty array; otherwise commissions stays
                // null and discounts keeps its initial empty list.
                if (jsonArray != null && jsonArray.length() > 0)
                {
                    paymentOption.commissions = new ArrayList<PlaceInfo>();     //--- regular commissions
                    paymentOption.discounts = new ArrayList<PlaceDetails>();    //--- discounts

                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonNode = jsonArray.optJSONObject(i);
                        if (jsonNode != null)
                        {
                            // Each entry is sorted by its type text, ignoring case; entries typed
                            // neither commission nor discount are dropped.
                            String szType_Commission = jsonNode.optString("type", "");
                            if ("commission".equalsIgnoreCase(szType_Commission))
                            {
                                PlaceInfo placeInfo = new PlaceInfo();

                                // The fields take other meanings here: code holds the description,
                                // text the type, price the percentage and seats the fixed amount.
                                // For example
                                // {"type":"Commission","percentage":7.5,"fixed_amount":2} yields
                                // text "Commission", price 7.5 and seats 2.
                                placeInfo.code = jsonNode.optString("description", "");
                                placeInfo.text = jsonNode.optString("type", "");
                                placeInfo.price = jsonNode.optDouble("percentage", 0.0);
                                placeInfo.seats = jsonNode.optInt("fixed_amount", 0);
                                paymentOption.commissions.add(placeInfo);
                            }
                            else
                            {
                                String szType_Discount = jsonNode.optString("type", "");
                                if ("discount".equalsIgnoreCase(szType_Discount))
                                {
                                    PlaceDetails placeDiscount = new PlaceDetails();

                                    placeDiscount.code = jsonNode.optString("description", "");
                                    placeDiscount.text = jsonNode.optString("type", "");
                                    placeDiscount.price = jsonNode.optDouble("percentage", 0.0);
                                    placeDiscount.seats = jsonNode.optInt("fixed_amount", 0);
                                    paymentOption.discounts.add(placeDiscount);
                                }
                            }
                        }
                    }
                }

                // A present array replaces the initial empty list; entries whose get raises
                // JSONException are skipped and the rest are kept in order.
                jsonArray = jsonOption.optJSONArray("requires_payout_account");
                if (jsonArray != null) {
                    paymentOption.payoutAccounts = new ArrayList<String>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            String szValue = (String) jsonArray.get(i);
                            paymentOption.payoutAccounts.add(szValue);
                        } catch (JSONException ignored) {
                        }
                    }
                }
                jsonArray = jsonOption.optJSONArray("requires_payin_account");
                if (jsonArray != null) {
                    paymentOption.payinAccounts = new ArrayList<String>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            String szValue = (String) jsonArray.get(i);
                            paymentOption.payinAccounts.add(szValue);
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
        }

        return paymentOption;
    }

    /**
     * The interface id is served from currency_id.
     */
    @Override
    public final int getId()
    {
        return this.currencyId;
    }
    /**
     * Undefined stands for the no-booking option, cash for the cash booking option and Paypal for
     * the online option; a null or any other type gives false.
     */
    @Override
    public final boolean supportsPaymentType(LiftPayment paymentType)
    {
        boolean hasSupport = false;
        if (LiftPayment.enLiftPayment_Undefined == paymentType) {
            hasSupport = this.noBookingOption != null;
        } else if (LiftPayment.enLiftPayment_Cash == paymentType) {
            hasSupport = this.bookingCashOption != null;
        } else if (LiftPayment.enLiftPayment_Paypal == paymentType) {
            hasSupport = this.bookingOnlineOption != null;
        }
        return hasSupport;
    }
    @Override
    public final LiftPayment getPaymentType()
    {
        return this.paymentType;
    }
    @Override
    public final boolean isAdacMembershipAllowed()
    {
        return this.canAddAdacMembership;
    }
    @Override
    public final PaymentOption getNoBookingOption()
    {
        return this.noBookingOption;
    }
    @Override
    public final PaymentOption getBookingCashOption()
    {
        return this.bookingCashOption;
    }
    @Override
    public final PaymentOption getBookingOnlineOption()
    {
        return this.bookingOnlineOption;
    }


}
