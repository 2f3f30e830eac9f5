package com.dalmefen.notesv3library.common.model.notes.secondarydata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * class must be annotated with this annotation to make it a secondary data
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SecondaryDataModel {
}
