package com.melrirel.jodiff;

import com.melrirel.jodiff.annonations.DiffName;
import com.melrirel.jodiff.annonations.DiffTransient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoDiff {

    public static Map<Field, Object> compare(Object oldObject, Object newObject) throws Exception {

        Map<Field, Object> map = new HashMap<>();
        for(Field field : getAllFields(newObject.getClass())){
            field.setAccessible(true);
            if(!field.isAnnotationPresent(DiffTransient.class)) {
                Object newObjectValue = field.get(newObject);
                Object oldObjectValue = oldObject != null ? field.get(oldObject) : null;
                if (newObjectValue != null && !newObjectValue.equals(oldObjectValue)) { // Different Value
                    map.put(field, newObjectValue);
                }
            }
        }
        return map;
    }

    public static Map<String, Object> pureCompare(Object oldObject, Object newObject) throws Exception {

        Map<String, Object> map = new HashMap<>();
        for(Field field : getAllFields(newObject.getClass())) {
            field.setAccessible(true);

            if(!field.isAnnotationPresent(DiffTransient.class)) {
                Object newObjectValue = field.get(newObject);
                Object oldObjectValue = oldObject != null ? field.get(oldObject) : null;

                String fieldName;

                if(field.isAnnotationPresent(DiffName.class)) {
                    fieldName = field.getAnnotation(DiffName.class).value();
                } else {
                    fieldName = field.getName();
                }

                if(newObjectValue != null) {

                    if(!newObjectValue.equals(oldObjectValue)) { // Different Value
                        map.put(fieldName, newObjectValue);
                    } else {
                        if(oldObjectValue != null) {
                            if(!oldObjectValue.equals(newObjectValue)) {
                                map.put(fieldName, newObjectValue);
                            }
                        }
                    }
                }
            }
        }
        return map;
    }

    private static List<Field> getAllFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for(Class<?> c = type; c != null; c = c.getSuperclass()) {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        }
        return fields;
    }

}
