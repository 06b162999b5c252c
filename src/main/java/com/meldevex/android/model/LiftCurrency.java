package com.meldevex.android.model;

public enum LiftCurrency 
{		
	/**
	 * getValue returns the currency code, 1 to 4.
	 */
	enLiftCurrency_EUR(1),
	enLiftCurrency_CHF(2),
	enLiftCurrency_GBP(3),
	enLiftCurrency_PLN(4);	
		
	private final int value;
	  private LiftCurrency(int value) 
	  {
	   this.value = value;
	  }
	  public int getValue()
	  {
		  return this.value;
	  }
	  /**
	   * The code TextNormalizer.formatPrice formats amounts of this currency with.
	   */
	  public int getDecimals()
	  {
		  return this.value;
	  }
};
