package com.dalmefen.notesv3library.common.model.notes.secondarydata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * every field must be annotated with this annotation to make it a secondary data
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface SecondaryDataAttribute {
    // extractSecondaryData does not use this name; entry names come from the element name and the
    // field name.
    String name() default "";
}
