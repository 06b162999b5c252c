package com.meldevex.android.controls.form;

/**
 * Marks a view that forms place in their containers; it declares no methods.
 */
public interface FormItem {

}
