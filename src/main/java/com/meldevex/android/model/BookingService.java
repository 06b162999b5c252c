/*
 * Declares asynchronous lookup of lift payment information for a list of integer ids, and removal
 * of lifts by id.
 */
package com.meldevex.android.model;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface BookingService
{
    public ListenableFuture<LiftInfo> fetchLifts(List<Integer> idsToFetch);
    public void removeLifts(List<Integer> idsToRemove);
}
