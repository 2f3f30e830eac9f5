/*
 * Reads marked fields of an object by reflection, but only when the object's class carries the
 * model annotation. The primary-marked field comes back as one wrapped value. The secondary-marked
 * fields come back as a list of named entries prefixed by an element's name. Only fields declared
 * on the object's own class are examined, not inherited ones.
 */
package com.dalmefen.notesv3library.common.model.notes.secondarydata;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SecondaryDataProcessor {

    private SecondaryDataProcessor() {
    }

    /**
     * Returns null for a null object, an unannotated class, or a class with no marked field. A
     * marked field that holds null still yields a wrapper, with a null value.
     */
    public static PrimaryData extractPrimaryData(Object object) {
        if(object == null) {
            return null;
        }

        Class<?> clazz = object.getClass();
        if(clazz.isAnnotationPresent(SecondaryDataModel.class)) {
            for (final Field f : clazz.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryDataAttribute.class)) {
                    f.setAccessible(true);
                    try {
                        Object value = f.get(object);
                        // With several marked fields, the first one that reflection lists is
                        // returned.
                        return new PrimaryData(value);

                    } catch (IllegalAccessException e) {
                        // An access failure is only logged, and the loop moves on to the next
                        // field.
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }


    public static List<SecondaryData> extractSecondaryData(Element element, Object object) {
        List<SecondaryData> list = new ArrayList<>();
        if(object == null) {
            // A null object gives an empty list, never null.
            return list;
        }

        Class<?> clazz = object.getClass();
        if(clazz.isAnnotationPresent(SecondaryDataModel.class)) {
            for (final Field f : clazz.getDeclaredFields()) {
                if (f.isAnnotationPresent(SecondaryDataAttribute.class)) {
                    f.setAccessible(true);
                    try {
                        // Joins the element name and the field name, e.g. element "address" and
                        // field "city" give "address.city". A null element fails here only once a
                        // marked field is found.
                        String name = element.getName() + "." + f.getName();
                        Object value = f.get(object);
                        list.add(new SecondaryData(name, value));

                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }
}
