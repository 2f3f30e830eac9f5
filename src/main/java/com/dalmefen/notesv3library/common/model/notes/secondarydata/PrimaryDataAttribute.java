package com.dalmefen.notesv3library.common.model.notes.secondarydata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * every field must be annotated with this annotation to make it a primary data
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PrimaryDataAttribute {
    // extractPrimaryData does not use this name; it reads the first annotated field it finds.
    String name() default "";
}
