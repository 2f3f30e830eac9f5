/*
 * Describes a view style by a type code, message and flags.
 */
package com.dalmefen.notesv3library.formbuilder.viewstyle.interfaces;

public interface IViewStyle
{
    int getType();

    String getMessage();

    int getFlags();
}
