/*
 * Caches one pricing request per route, keyed by the list of city ids, and hands the same future
 * to every caller that asks for an equal list.
 */
package com.meldevex.android.model;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class RouteCache implements BookingService {
	
	private Map<List<Integer>, ListenableFuture<LiftInfo>> routeFutures = new HashMap<>();
	
	public RouteCache() {
		super();
	}

	@Override
	public ListenableFuture<LiftInfo> fetchLifts(List<Integer> cityIds) {
		ListenableFuture<LiftInfo> liftFuture = null;
		// Fewer than two cities is not a route, so null is returned and nothing is cached.
		if ( cityIds == null || cityIds.size() < 2 ) {
			return null;
		}
		
		// Keys compare by list equality, so the same ids in the same order share a future, while a
		// reordered list starts a new request.
		if ( this.routeFutures.containsKey(cityIds) ) {
			liftFuture = this.routeFutures.get(cityIds);
		} else {
			// one executor per request; shutting it down lets the submitted task finish
			ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
			liftFuture = executor.submit(new RouteCallable(this, cityIds));
			// The caller's list itself becomes the key, so it must not be changed afterwards or
			// the entry can no longer be found.
			this.routeFutures.put(cityIds, liftFuture);
			executor.shutdown();
		}
		
		return liftFuture;
	}
	
	@Override
	public void removeLifts(List<Integer> cityIds) {
		if ( this.routeFutures.containsKey(cityIds) ) {
			this.routeFutures.remove(cityIds);
		}
	}
}
