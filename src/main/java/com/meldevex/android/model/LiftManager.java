/*
 * A shared instance holding the current search and offer parameters, plus a way to start lift
 * requests in the background. Each request runs a LiftRequestTask on a single-thread executor made
 * for that call and comes back as a ListenableFuture. The setters swap the stored object, so
 * callers still holding the old reference keep seeing the old values.
 */
package com.meldevex.android.model;

import com.meldevex.android.util.ApiResponse;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public final class LiftManager {

    private static LiftManager instance = null;
    
	private CPLiftParameters searchParams = new CPLiftParameters();
    private CPLiftParameters offerParams = new CPLiftParameters();

    public static LiftManager getInstance() {
        if(instance == null) {
            instance = new LiftManager();
         }        
    	return instance;
    }
	
    public final ListenableFuture<ApiResponse> requestLifts(final String locId) {
		// -1 with an empty reason makes LiftRequestTask send the plain body without a reason.
		return requestLiftsPage(locId, -1, "");
	}
    
	public final ListenableFuture<ApiResponse> requestLiftsPage(final String locId, final int code, final String reason) {
	    final ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        final ListenableFuture<ApiResponse> ret = executor.submit(new LiftRequestTask(this, code, reason, locId));
        // The task already submitted still runs after shutdown, and the thread then exits.
        executor.shutdown();		
        return ret;
	}

	final public void setSearchParams(final CPLiftParameters searchParams) {
		this.searchParams = searchParams;
	}

	final public CPLiftParameters getSearchParams() {
		return searchParams;
	}
    
	final public void setOfferParams(final CPLiftParameters offerParams) {
		this.offerParams = offerParams;
	}
	
	final public CPLiftParameters getOfferParams() {
		return offerParams;
	}
}
