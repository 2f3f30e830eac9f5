/*
 * Marks a validation outcome that can also serve as a view style.
 */
package com.dalmefen.notesv3library.validation.interfaces;

import com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces.IViewStyle;

public interface IValidationResult extends IViewStyle {
}
