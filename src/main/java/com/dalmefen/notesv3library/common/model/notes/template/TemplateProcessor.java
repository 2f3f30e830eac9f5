/*
 * Returns the string form of the first field marked as template detail, if the object's class
 * carries the template model annotation. Otherwise it returns an empty string.
 */
package com.dalmefen.notesv3library.common.model.notes.template;

import java.lang.reflect.Field;

public class TemplateProcessor {
    private TemplateProcessor() {
    }

    public static String getTemplateDetails(Object object) {
        String templateDetail = "";
        if(object == null) {
            return templateDetail;
        }

        Class<?> clazz = object.getClass();
        if(clazz.isAnnotationPresent(TemplateModel.class)) {
            for (final Field f : clazz.getDeclaredFields()) {
                if (f.isAnnotationPresent(TemplateDetail.class)) {

                    f.setAccessible(true);
                    try {
                        if (f.get(object) != null)
                            templateDetail = f.get(object).toString();
                        // The first marked field ends the search even when its value is null or
                        // cannot be read, leaving the result empty.
                        break;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        break;
                    }

                }
            }
        }
        return templateDetail;
    }
}
