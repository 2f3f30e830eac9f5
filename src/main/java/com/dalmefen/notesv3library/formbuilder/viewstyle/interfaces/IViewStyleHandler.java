/*
 * Declares one callback that receives an IViewStyle to apply.
 */
package com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces;

public interface IViewStyleHandler
{
    void handleViewStyle(IViewStyle viewStyle);
}
