/*
 * Plain data holder for one payment option, filled by PaymentOptions.parseOption, with prices,
 * commission and discount entries, and required account names.
 */
package com.meldevex.android.model;

import java.util.ArrayList;
import java.util.List;

// A single payment option: price limits, commissions, discounts and required accounts
public final class PaymentOption
{
    public String description;
    public int minPrice;
    public int maxPrice;
    public int recommendedPrice;

    public String recommendedPriceRange;
    /**
     * Starts null, unlike the other lists, and becomes a list only when the option has a non-empty
     * commissions array.
     */
    public List<PlaceInfo> commissions;
    public List<PlaceDetails> discounts = new ArrayList<>();
    public List<String> payoutAccounts = new ArrayList<>();
    public List<String> payinAccounts = new ArrayList<>();

    /**
     * Returns null when the list is null or empty, otherwise its first element; getFirstDiscount
     * works the same way.
     */
    public final PlaceInfo getFirstCommission()
    {
        return null == this.commissions || this.commissions.isEmpty()
                ? null : this.commissions.get(0);
    }

    public final PlaceDetails getFirstDiscount()
    {
        return null == this.discounts || this.discounts.isEmpty()
                ? null : this.discounts.get(0);
    }
}
