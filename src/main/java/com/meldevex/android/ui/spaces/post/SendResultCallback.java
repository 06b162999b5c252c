/*
 * Applies a pricing response to the send screen, and on failure drops the cached pricing and
 * closes the screen. On success it settles the lift's payment on a type the pricing supports and
 * stores the pricing in the price model. It then fills in a recommended price when none is set,
 * and only after that enables the screen through SendSuccessRunnable. The model updates run on
 * whatever thread calls back; only the final runnables are posted to the UI thread.
 */
package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.model.LiftInfo;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.model.PaymentOption;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

/**
 * Applies a pricing result on the send screen. The results list holds the route's city ids, whose
 * cached pricing is dropped if the request fails.
 */
final class SendResultCallback implements FutureCallback
{
    
    final PostSendActivity activity;
    /**
     * Handed to SendFailureRunnable, which removes these entries from the lift's seat map.
     */
    final List results;

    SendResultCallback(PostSendActivity postsendactivity, List list)
    {
        super();
        activity = postsendactivity;
        results = list;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        LiftInfo liftInfo = (LiftInfo)obj;
        // A locked payment keeps the user's choice. Otherwise the server's payment type replaces
        // it before the support check below.
        if(!activity.paymentLocked)
            activity.liftParameters.setPayment(liftInfo.getPaymentType());
        LiftPayment liftPayment = activity.liftParameters.getPayment();
        // Switch to another payment type the pricing supports
        if(!liftInfo.supportsPaymentType(liftPayment))
        {
            // The fallback order depends on the current type. Undefined tries cash then Paypal,
            // cash tries Paypal then undefined, and Paypal tries cash then undefined. If none
            // fits, the error flag is set and the payment stays as it was. For example, cash with
            // pricing that supports only undefined becomes undefined.
            if(LiftPayment.enLiftPayment_Undefined == liftPayment)
            {
                if(liftInfo.supportsPaymentType(LiftPayment.enLiftPayment_Cash))
                    activity.liftParameters.setPayment(LiftPayment.enLiftPayment_Cash);
                else
                if(liftInfo.supportsPaymentType(LiftPayment.enLiftPayment_Paypal))
                    activity.liftParameters.setPayment(LiftPayment.enLiftPayment_Paypal);
                else
                    RegistrationStatus.markError();
            } else
            if(LiftPayment.enLiftPayment_Cash == liftPayment)
            {
                if(liftInfo.supportsPaymentType(LiftPayment.enLiftPayment_Paypal))
                    activity.liftParameters.setPayment(LiftPayment.enLiftPayment_Paypal);
                else
                if(liftInfo.supportsPaymentType(LiftPayment.enLiftPayment_Undefined))
                    activity.liftParameters.setPayment(LiftPayment.enLiftPayment_Undefined);
                else
                    RegistrationStatus.markError();
            } else
            if(LiftPayment.enLiftPayment_Paypal == liftPayment)
            {
                if(liftInfo.supportsPaymentType(LiftPayment.enLiftPayment_Cash))
                    activity.liftParameters.setPayment(LiftPayment.enLiftPayment_Cash);
                else
                if(liftInfo.supportsPaymentType(LiftPayment.enLiftPayment_Undefined))
                    activity.liftParameters.setPayment(LiftPayment.enLiftPayment_Undefined);
                else
                    RegistrationStatus.markError();
            }
        }
        // Pricing is stored before the price check because getActivePricing returns null without
        // it, which would make the recommended price 0.
        activity.priceModel.setPricing(liftInfo);
        // No price set yet: use the recommended one
        if(activity.priceModel.getPrice() == Integer.MIN_VALUE)
        {
            PaymentOption paymentOption = activity.priceModel.getActivePricing();
            int recommendedPrice;
            if(paymentOption != null)
                recommendedPrice = paymentOption.recommendedPrice;
            else
                recommendedPrice = 0;
            activity.priceModel.setPrice(recommendedPrice);
        }
        activity.runOnUiThread(new SendSuccessRunnable(this));
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        // Only a non-null throwable touches the registration status and the log; the failure
        // runnable is posted either way.
        if(throwable != null)
        {
            throwable.getMessage();
            RegistrationStatus.markSuccess();
            throwable.printStackTrace();
        }
        activity.runOnUiThread(new SendFailureRunnable(this));
    }
}
