package com.meldevex.android.ui.widget.selection;

/**
 * Controller class for displaying items that can be selected or deselected as part of a grouped list.
 */
public final class CtrlSelectionModel {

}
