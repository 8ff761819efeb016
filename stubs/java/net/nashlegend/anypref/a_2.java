/*
 * Stand-in for AnyPref (net.nashlegend.anypref, entry class called a_2): maps the public fields
 * of a model class annotated with @PrefModel to the SharedPreferences file it names. Supports
 * String, int, long, float and boolean fields; static and final fields are left out.
 */
package net.nashlegend.anypref;

import android.content.Context;
import android.content.SharedPreferences;

import net.nashlegend.anypref.annotations.PrefModel;
import net.nashlegend.anypref.annotations.b_2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private static Context context;

    /**
     * Initialises the mapper with the application context; must run before any other call.
     */
    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Reads the stored model into a new instance. A field with nothing stored keeps its declared
     * default: the annotation's d for a String field, else the value a new instance holds.
     */
    public static <T> T b(Class<T> clazz) {
        SharedPreferences sp = prefs(clazz);
        try {
            T obj = clazz.newInstance();
            for (Field f : fields(clazz)) {
                String key = f.getName();
                Class<?> type = f.getType();
                if (type == String.class) {
                    b_2 def = f.getAnnotation(b_2.class);
                    f.set(obj, sp.getString(key, def != null ? def.d() : (String) f.get(obj)));
                } else if (type == int.class) {
                    f.setInt(obj, sp.getInt(key, f.getInt(obj)));
                } else if (type == long.class) {
                    f.setLong(obj, sp.getLong(key, f.getLong(obj)));
                } else if (type == float.class) {
                    f.setFloat(obj, sp.getFloat(key, f.getFloat(obj)));
                } else if (type == boolean.class) {
                    f.setBoolean(obj, sp.getBoolean(key, f.getBoolean(obj)));
                }
            }
            return obj;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot read " + clazz.getName(), e);
        }
    }

    /**
     * Saves every supported public field of obj; a null String removes its key.
     */
    public static void a(Object obj) {
        Class<?> clazz = obj.getClass();
        SharedPreferences.Editor editor = prefs(clazz).edit();
        try {
            for (Field f : fields(clazz)) {
                String key = f.getName();
                Class<?> type = f.getType();
                if (type == String.class) {
                    editor.putString(key, (String) f.get(obj));
                } else if (type == int.class) {
                    editor.putInt(key, f.getInt(obj));
                } else if (type == long.class) {
                    editor.putLong(key, f.getLong(obj));
                } else if (type == float.class) {
                    editor.putFloat(key, f.getFloat(obj));
                } else if (type == boolean.class) {
                    editor.putBoolean(key, f.getBoolean(obj));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot save " + clazz.getName(), e);
        }
        editor.commit();
    }

    /**
     * Clears everything stored for the model class.
     */
    public static void a(Class<?> clazz) {
        prefs(clazz).edit().clear().commit();
    }

    private static SharedPreferences prefs(Class<?> clazz) {
        PrefModel model = clazz.getAnnotation(PrefModel.class);
        if (model == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no @PrefModel");
        }
        return context.getSharedPreferences(model.a(), Context.MODE_PRIVATE);
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Field f : clazz.getFields()) {
            int mod = f.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                list.add(f);
            }
        }
        return list;
    }
}
